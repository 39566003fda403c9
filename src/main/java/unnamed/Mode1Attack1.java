package unnamed;

/**
 * Slow cannon: three big slow shots alternating 20 px above and below the gun, 500 ms apart.
 */
public final class Mode1Attack1 extends BossAttack {

    public Mode1Attack1(Monster monster) {
        super(monster, 3, 500);
    }

    final void volley(int i, int x, int y) {
        fire(2, 4, x - 40, i % 2 == 0 ? y - 20 : y + 20);
    }
}
