package unnamed;

import com.bf.midlet.BF_MIDlet;

/**
 * Slow cannon: three big slow shots alternating 20 px above and below the gun, 500 ms apart.
 */
public final class Mode1Attack1 implements Runnable {
    private final Monster monster;

    public Mode1Attack1(Monster monster) {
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
            fire(2, 4, x - 40, i % 2 == 0 ? y - 20 : y + 20);
        }
    }

    private static void fire(int type, int variant, int x, int y) {
        BF_MIDlet.instance.game.projectiles.addElement(new Projectile(type, variant, x, y));
    }
}
