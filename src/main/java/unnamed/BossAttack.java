package unnamed;

import com.bf.midlet.BF_MIDlet;

/**
 * One boss attack, run in a thread of its own: a number of volleys from the boss's position, a
 * gap apart, the first at once. It ends early once the boss is dead or no longer the level's.
 */
abstract class BossAttack implements Runnable {
    protected final Monster monster;
    private final int volleys;
    private final int gap;

    BossAttack(Monster monster, int volleys, int gap) {
        this.monster = monster;
        this.volleys = volleys;
        this.gap = gap;
    }

    public final void run() {
        for (int i = 0; i < this.volleys; i++) {
            if (i > 0) {
                try {
                    Thread.sleep(this.gap);
                } catch (InterruptedException e) {
                    return;
                }
            }
            if (!this.monster.isAlive() || BF_MIDlet.instance.game.boss != this.monster) {
                return;
            }
            volley(i, this.monster.getPosition()[0], this.monster.getPosition()[1]);
        }
    }

    /**
     * Fires volley i from the boss at x, y; its gun is at x - 40.
     */
    abstract void volley(int i, int x, int y);

    static void fire(int type, int variant, int x, int y) {
        BF_MIDlet.instance.game.projectiles.addElement(new Projectile(type, variant, x, y));
    }
}
