package unnamed;

import com.bf.midlet.BF_MIDlet;

/**
 * Twin spirals: three volleys of two spirals from above and below the gun, 800 ms apart.
 */
public final class Mode0Attack2 implements Runnable {
    private final Monster monster;

    public Mode0Attack2(Monster monster) {
        this.monster = monster;
    }

    public final void run() {
        for (int i = 0; i < 3; i++) {
            if (i > 0) {
                try {
                    Thread.sleep(800);
                } catch (InterruptedException e) {
                    return;
                }
            }
            if (!monster.isAlive() || BF_MIDlet.instance.game.enemy != monster) {
                return;
            }
            int x = monster.getPosition()[0];
            int y = monster.getPosition()[1];
            fire(0, 5, x - 40, y - 25);
            fire(0, 5, x - 40, y + 25);
        }
    }

    private static void fire(int type, int variant, int x, int y) {
        BF_MIDlet.instance.game.projectiles.addElement(new Projectile(type, variant, x, y));
    }
}
