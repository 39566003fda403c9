package unnamed;

/**
 * Eight-way rings: two rings of eight shots from the boss's centre, 600 ms apart.
 */
public final class Mode0Attack1 extends BossAttack {

    public Mode0Attack1(Monster monster) {
        super(monster, 2, 600);
    }

    final void volley(int i, int x, int y) {
        fire(0, 4, x, y);
    }
}
