package unnamed;

import com.bf.midlet.BF_MIDlet;

/**
 * Summon the flankers: four-shot straight rows at y - 45 .. y + 45, wave 10 called in, three volleys 300 ms apart.
 */
public final class Mode3Attack2 implements Runnable {
    private final Monster monster;

    public Mode3Attack2(Monster monster) {
        this.monster = monster;
    }

    public final void run() {
        for (int i = 0; i < 3; i++) {
            if (i > 0) {
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    return;
                }
            }
            if (!monster.isAlive() || BF_MIDlet.instance.game.enemy != monster) {
                return;
            }
            int x = monster.getPosition()[0];
            int y = monster.getPosition()[1];
            fire(1, 0, x - 40, y - 45);
            fire(1, 0, x - 40, y - 15);
            fire(1, 0, x - 40, y + 15);
            fire(1, 0, x - 40, y + 45);
            if (i == 0) {
                Enemy2.spawnWave(10);
            }
        }
    }

    private static void fire(int type, int variant, int x, int y) {
        BF_MIDlet.instance.game.projectiles.addElement(new Projectile(type, variant, x, y));
    }
}
