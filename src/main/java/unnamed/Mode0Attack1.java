package unnamed;

import com.bf.midlet.BF_MIDlet;

/**
 * Eight-way rings: two rings of eight shots from the boss's centre, 600 ms apart.
 */
public final class Mode0Attack1 implements Runnable {
    private final Monster monster;

    public Mode0Attack1(Monster monster) {
        this.monster = monster;
    }

    public final void run() {
        for (int i = 0; i < 2; i++) {
            if (i > 0) {
                try {
                    Thread.sleep(600);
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
        }
    }

    private static void fire(int type, int variant, int x, int y) {
        BF_MIDlet.instance.game.projectiles.addElement(new Projectile(type, variant, x, y));
    }
}
