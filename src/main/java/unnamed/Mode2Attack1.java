package unnamed;

/**
 * Ring and rails: three volleys of an eight-way ring plus straight shots at y - 40 and y + 40, 400 ms apart.
 */
public final class Mode2Attack1 extends BossAttack {

    public Mode2Attack1(Monster monster) {
        super(monster, 3, 400);
    }

    final void volley(int i, int x, int y) {
        fire(0, 4, x, y);
        fire(1, 0, x - 40, y - 40);
        fire(1, 0, x - 40, y + 40);
    }
}
