package unnamed;

import com.bf.midlet.BF_MIDlet;

/**
 * Triple row: four volleys of three straight shots at y - 30, y and y + 30, 250 ms apart.
 */
public final class Mode1Attack0 implements Runnable {
    private final Monster monster;

    public Mode1Attack0(Monster monster) {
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
            fire(1, 0, x - 40, y - 30);
            fire(1, 0, x - 40, y);
            fire(1, 0, x - 40, y + 30);
        }
    }

    private static void fire(int type, int variant, int x, int y) {
        BF_MIDlet.instance.game.projectiles.addElement(new Projectile(type, variant, x, y));
    }
}
