package unnamed;

/**
 * Twin spirals: three volleys of two spirals from above and below the gun, 800 ms apart.
 */
public final class Mode0Attack2 extends BossAttack {

    public Mode0Attack2(Monster monster) {
        super(monster, 3, 800);
    }

    final void volley(int i, int x, int y) {
        fire(0, 5, x - 40, y - 25);
        fire(0, 5, x - 40, y + 25);
    }
}
