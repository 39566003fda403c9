package unnamed;

import com.bf.midlet.BF_MIDlet;

/**
 * Summon the raider: a spiral and wave 6 called in, then a spiral with a tracker 1000 ms later.
 */
public final class Mode3Attack3 implements Runnable {
    private final Monster monster;

    public Mode3Attack3(Monster monster) {
        this.monster = monster;
    }

    public final void run() {
        for (int i = 0; i < 2; i++) {
            if (i > 0) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    return;
                }
            }
            if (!monster.isAlive() || BF_MIDlet.instance.game.enemy != monster) {
                return;
            }
            int x = monster.getPosition()[0];
            int y = monster.getPosition()[1];
            fire(0, 5, x, y);
            if (i == 0) {
                Enemy2.spawnWave(6);
            } else {
                fire(5, 0, x - 40, y);
            }
        }
    }

    private static void fire(int type, int variant, int x, int y) {
        BF_MIDlet.instance.game.projectiles.addElement(new Projectile(type, variant, x, y));
    }
}
