package unnamed;

import com.bf.midlet.BF_MIDlet;

/**
 * Summon the left stream: aimed shots with the boss held still, wave 3 called in, three volleys 400 ms apart.
 */
public final class Mode3Attack1 implements Runnable {
    private final Monster monster;

    public Mode3Attack1(Monster monster) {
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
            Monster.setPause(monster, 400);
            fire(0, 3, x - 40, y);
            if (i == 0) {
                Enemy2.spawnWave(3);
            }
        }
    }

    private static void fire(int type, int variant, int x, int y) {
        BF_MIDlet.instance.game.projectiles.addElement(new Projectile(type, variant, x, y));
    }
}
