package unnamed;

/**
 * Spiral wall: two volleys of a spiral plus big slow shots at y - 25 and y + 25, 700 ms apart.
 */
public final class Mode2Attack2 extends BossAttack {

    public Mode2Attack2(Monster monster) {
        super(monster, 2, 700);
    }

    final void volley(int i, int x, int y) {
        fire(0, 5, x, y);
        fire(2, 4, x - 40, y - 25);
        fire(2, 4, x - 40, y + 25);
    }
}
