package unnamed;

/**
 * Cross and aim: four volleys alternating a cross-then-diagonals burst and an aimed shot, 450 ms apart.
 */
public final class Mode0Attack3 extends BossAttack {

    public Mode0Attack3(Monster monster) {
        super(monster, 4, 450);
    }

    final void volley(int i, int x, int y) {
        if (i % 2 == 0) {
            fire(0, 6, x, y);
        } else {
            Monster.setPause(this.monster, 450);
            fire(0, 3, x - 40, y);
        }
    }
}
