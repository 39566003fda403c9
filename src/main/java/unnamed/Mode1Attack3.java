package unnamed;

import com.bf.midlet.BF_MIDlet;

/**
 * Closing scissors: five volleys of two straight shots closing from y +/- 60 to y +/- 12, then a big fast shot, 200 ms apart.
 */
public final class Mode1Attack3 implements Runnable {
    private final Monster monster;

    public Mode1Attack3(Monster monster) {
        this.monster = monster;
    }

    public final void run() {
        for (int i = 0; i < 5; i++) {
            if (i > 0) {
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    return;
                }
            }
            if (!monster.isAlive() || BF_MIDlet.instance.game.enemy != monster) {
                return;
            }
            int x = monster.getPosition()[0];
            int y = monster.getPosition()[1];
            int d = 60 - i * 12;
            fire(1, 0, x - 40, y - d);
            fire(1, 0, x - 40, y + d);
            if (i == 4) {
                fire(2, 3, x - 40, y);
            }
        }
    }

    private static void fire(int type, int variant, int x, int y) {
        BF_MIDlet.instance.game.projectiles.addElement(new Projectile(type, variant, x, y));
    }
}
