package unnamed;

/**
 * Aimed burst: holds the boss still, then three shots at the player from its gun, 300 ms apart.
 */
public final class Mode0Attack0 extends BossAttack {

    public Mode0Attack0(Monster monster) {
        super(monster, 3, 300);
    }

    final void volley(int i, int x, int y) {
        Monster.setPause(this.monster, 900);
        fire(0, 3, x - 40, y);
    }
}
