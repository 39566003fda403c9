package unnamed;

import com.bf.midlet.BF_MIDlet;

/**
 * Spiral wall: two volleys of a spiral plus big slow shots at y - 25 and y + 25, 700 ms apart.
 */
public final class Mode2Attack2 implements Runnable {
    private final Monster monster;

    public Mode2Attack2(Monster monster) {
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
            fire(0, 5, x, y);
            fire(2, 4, x - 40, y - 25);
            fire(2, 4, x - 40, y + 25);
        }
    }

    private static void fire(int type, int variant, int x, int y) {
        BF_MIDlet.instance.game.projectiles.addElement(new Projectile(type, variant, x, y));
    }
}
