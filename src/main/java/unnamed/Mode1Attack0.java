package unnamed;

/**
 * Triple row: four volleys of three straight shots at y - 30, y and y + 30, 250 ms apart.
 */
public final class Mode1Attack0 extends BossAttack {

    public Mode1Attack0(Monster monster) {
        super(monster, 4, 250);
    }

    final void volley(int i, int x, int y) {
        fire(1, 0, x - 40, y - 30);
        fire(1, 0, x - 40, y);
        fire(1, 0, x - 40, y + 30);
    }
}
