package unnamed;

import com.bf.midlet.BF_MIDlet;

/**
 * Cross and aim: four volleys alternating a cross-then-diagonals burst and an aimed shot, 450 ms apart.
 */
public final class Mode0Attack3 implements Runnable {
    private final Monster monster;

    public Mode0Attack3(Monster monster) {
        this.monster = monster;
    }

    public final void run() {
        for (int i = 0; i < 4; i++) {
            if (i > 0) {
                try {
                    Thread.sleep(450);
                } catch (InterruptedException e) {
                    return;
                }
            }
            if (!monster.isAlive() || BF_MIDlet.instance.game.enemy != monster) {
                return;
            }
            int x = monster.getPosition()[0];
            int y = monster.getPosition()[1];
            if (i % 2 == 0) {
                fire(0, 6, x, y);
            } else {
                Monster.setPause(monster, 450);
                fire(0, 3, x - 40, y);
            }
        }
    }

    private static void fire(int type, int variant, int x, int y) {
        BF_MIDlet.instance.game.projectiles.addElement(new Projectile(type, variant, x, y));
    }
}
