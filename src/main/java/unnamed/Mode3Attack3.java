package unnamed;

/**
 * Summon the raider: a spiral and wave 6 called in, then a spiral with a tracker 1000 ms later.
 */
public final class Mode3Attack3 extends BossAttack {

    public Mode3Attack3(Monster monster) {
        super(monster, 2, 1000);
    }

    final void volley(int i, int x, int y) {
        fire(0, 5, x, y);
        if (i == 0) {
            Enemy2.spawnWave(6);
        } else {
            fire(5, 0, x - 40, y);
        }
    }
}
