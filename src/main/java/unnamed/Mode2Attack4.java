package unnamed;

/**
 * Cross cannon: three volleys of a cross-then-diagonals burst, a big fast shot and straight shots at y +/- 50, 500 ms apart.
 */
public final class Mode2Attack4 extends BossAttack {

    public Mode2Attack4(Monster monster) {
        super(monster, 3, 500);
    }

    final void volley(int i, int x, int y) {
        fire(0, 6, x, y);
        fire(2, 3, x - 40, y);
        fire(1, 0, x - 40, y - 50);
        fire(1, 0, x - 40, y + 50);
    }
}
