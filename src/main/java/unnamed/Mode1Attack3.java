package unnamed;

/**
 * Closing scissors: five volleys of two straight shots closing from y +/- 60 to y +/- 12, then a big fast shot, 200 ms apart.
 */
public final class Mode1Attack3 extends BossAttack {

    public Mode1Attack3(Monster monster) {
        super(monster, 5, 200);
    }

    final void volley(int i, int x, int y) {
        int d = 60 - i * 12;
        fire(1, 0, x - 40, y - d);
        fire(1, 0, x - 40, y + d);
        if (i == 4) {
            fire(2, 3, x - 40, y);
        }
    }
}
