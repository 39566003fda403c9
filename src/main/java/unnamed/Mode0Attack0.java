package unnamed;

import com.bf.midlet.BF_MIDlet;

/**
 * Aimed burst: holds the boss still, then three shots at the player from its gun, 300 ms apart.
 */
public final class Mode0Attack0 implements Runnable {
    private final Monster monster;

    public Mode0Attack0(Monster monster) {
        this.monster = monster;
    }

    public final void run() {
        for (int i = 0; i < 3; i++) {
            if (i > 0) {
                try {
                    Thread.sleep(300);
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
            fire(0, 3, x - 40, y);
        }
    }

    private static void fire(int type, int variant, int x, int y) {
        BF_MIDlet.instance.game.projectiles.addElement(new Projectile(type, variant, x, y));
    }
}
