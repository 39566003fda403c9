package unnamed;

/**
 * Summon the front line: an eight-way ring, wave 0 called in, then a second ring 700 ms later.
 */
public final class Mode3Attack0 extends BossAttack {

    public Mode3Attack0(Monster monster) {
        super(monster, 2, 700);
    }

    final void volley(int i, int x, int y) {
        fire(0, 4, x, y);
        if (i == 0) {
            Enemy2.spawnWave(0);
        }
    }
}
