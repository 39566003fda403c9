package unnamed;

import com.bf.midlet.BF_MIDlet;

/**
 * Ring and rails: three volleys of an eight-way ring plus straight shots at y - 40 and y + 40, 400 ms apart.
 */
public final class Mode2Attack1 implements Runnable {
    private final Monster monster;

    public Mode2Attack1(Monster monster) {
        this.monster = monster;
    }

    public final void run() {
        for (int i = 0; i < 3; i++) {
            if (i > 0) {
                try {
                    Thread.sleep(400);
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
            fire(1, 0, x - 40, y - 40);
            fire(1, 0, x - 40, y + 40);
        }
    }

    private static void fire(int type, int variant, int x, int y) {
        BF_MIDlet.instance.game.projectiles.addElement(new Projectile(type, variant, x, y));
    }
}
