package unnamed;

import com.bf.midlet.BF_MIDlet;

/**
 * Summon the front line: an eight-way ring, wave 0 called in, then a second ring 700 ms later.
 */
public final class Mode3Attack0 implements Runnable {
    private final Monster monster;

    public Mode3Attack0(Monster monster) {
        this.monster = monster;
    }

    public final void run() {
        for (int i = 0; i < 2; i++) {
            if (i > 0) {
                try {
                    Thread.sleep(700);
                } catch (InterruptedException e) {
                    return;
                }
            }
            if (!monster.isAlive() || BF_MIDlet.instance.game.enemy != monster) {
                return;
            }
            int x = monster.getPosition()[0];
            int y = monster.getPosition()[1];
            fire(0, 4, x, y);
            if (i == 0) {
                Enemy2.spawnWave(0);
            }
        }
    }

    private static void fire(int type, int variant, int x, int y) {
        BF_MIDlet.instance.game.projectiles.addElement(new Projectile(type, variant, x, y));
    }
}
