package unnamed;

/**
 * Tracker and snipe: a tracker, then three aimed shots with the boss held still, 250 ms apart.
 */
public final class Mode2Attack3 extends BossAttack {

    public Mode2Attack3(Monster monster) {
        super(monster, 4, 250);
    }

    final void volley(int i, int x, int y) {
        if (i == 0) {
            fire(5, 0, x - 40, y);
        } else {
            Monster.setPause(this.monster, 250);
            fire(0, 3, x - 40, y);
        }
    }
}
