package unnamed;

import com.bf.midlet.BF_MIDlet;

/**
 * Cross cannon: three volleys of a cross-then-diagonals burst, a big fast shot and straight shots at y +/- 50, 500 ms apart.
 */
public final class Mode2Attack4 implements Runnable {
    private final Monster monster;

    public Mode2Attack4(Monster monster) {
        this.monster = monster;
    }

    public final void run() {
        for (int i = 0; i < 3; i++) {
            if (i > 0) {
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    return;
                }
            }
            if (!monster.isAlive() || BF_MIDlet.instance.game.enemy != monster) {
                return;
            }
            int x = monster.getPosition()[0];
            int y = monster.getPosition()[1];
            fire(0, 6, x, y);
            fire(2, 3, x - 40, y);
            fire(1, 0, x - 40, y - 50);
            fire(1, 0, x - 40, y + 50);
        }
    }

    private static void fire(int type, int variant, int x, int y) {
        BF_MIDlet.instance.game.projectiles.addElement(new Projectile(type, variant, x, y));
    }
}
