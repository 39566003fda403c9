package unnamed;

import com.bf.midlet.BF_MIDlet;

/**
 * Fast cannon stream: holds the boss still, then five big fast shots from the gun, 150 ms apart.
 */
public final class Mode1Attack2 implements Runnable {
    private final Monster monster;

    public Mode1Attack2(Monster monster) {
        this.monster = monster;
    }

    public final void run() {
        for (int i = 0; i < 5; i++) {
            if (i > 0) {
                try {
                    Thread.sleep(150);
                } catch (InterruptedException e) {
                    return;
                }
            }
            if (!monster.isAlive() || BF_MIDlet.instance.game.enemy != monster) {
                return;
            }
            int x = monster.getPosition()[0];
            int y = monster.getPosition()[1];
            if (i == 0) {
                Monster.setPause(monster, 750);
            }
            fire(2, 3, x - 40, y);
        }
    }

    private static void fire(int type, int variant, int x, int y) {
        BF_MIDlet.instance.game.projectiles.addElement(new Projectile(type, variant, x, y));
    }
}
