package unnamed;

import com.bf.midlet.BF_MIDlet;

/**
 * Hunters: holds the boss still, then two trackers that burst into eight, 900 ms apart.
 */
public final class Mode2Attack0 implements Runnable {
    private final Monster monster;

    public Mode2Attack0(Monster monster) {
        this.monster = monster;
    }

    public final void run() {
        for (int i = 0; i < 2; i++) {
            if (i > 0) {
                try {
                    Thread.sleep(900);
                } catch (InterruptedException e) {
                    return;
                }
            }
            if (!monster.isAlive() || BF_MIDlet.instance.game.enemy != monster) {
                return;
            }
            int x = monster.getPosition()[0];
            int y = monster.getPosition()[1];
            Monster.setPause(monster, 900);
            fire(5, 0, x - 40, y);
        }
    }

    private static void fire(int type, int variant, int x, int y) {
        BF_MIDlet.instance.game.projectiles.addElement(new Projectile(type, variant, x, y));
    }
}
