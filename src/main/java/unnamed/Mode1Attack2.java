package unnamed;

/**
 * Fast cannon stream: holds the boss still, then five big fast shots from the gun, 150 ms apart.
 */
public final class Mode1Attack2 extends BossAttack {

    public Mode1Attack2(Monster monster) {
        super(monster, 5, 150);
    }

    final void volley(int i, int x, int y) {
        if (i == 0) {
            Monster.setPause(this.monster, 750);
        }
        fire(2, 3, x - 40, y);
    }
}
