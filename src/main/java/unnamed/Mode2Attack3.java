package unnamed;

import com.bf.midlet.BF_MIDlet;

/**
 * Tracker and snipe: a tracker, then three aimed shots with the boss held still, 250 ms apart.
 */
public final class Mode2Attack3 implements Runnable {
    private final Monster monster;

    public Mode2Attack3(Monster monster) {
        this.monster = monster;
    }

    public final void run() {
        for (int i = 0; i < 4; i++) {
            if (i > 0) {
                try {
                    Thread.sleep(250);
                } catch (InterruptedException e) {
                    return;
                }
            }
            if (!monster.isAlive() || BF_MIDlet.instance.game.enemy != monster) {
                return;
            }
            int x = monster.getPosition()[0];
            int y = monster.getPosition()[1];
            if (i == 0) {
                fire(5, 0, x - 40, y);
            } else {
                Monster.setPause(monster, 250);
                fire(0, 3, x - 40, y);
            }
        }
    }

    private static void fire(int type, int variant, int x, int y) {
        BF_MIDlet.instance.game.projectiles.addElement(new Projectile(type, variant, x, y));
    }
}
