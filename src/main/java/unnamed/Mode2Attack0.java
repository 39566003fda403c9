package unnamed;

/**
 * Hunters: holds the boss still, then two trackers that burst into eight, 900 ms apart.
 */
public final class Mode2Attack0 extends BossAttack {

    public Mode2Attack0(Monster monster) {
        super(monster, 2, 900);
    }

    final void volley(int i, int x, int y) {
        Monster.setPause(this.monster, 900);
        fire(5, 0, x - 40, y);
    }
}
