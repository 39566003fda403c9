package unnamed;

/**
 * Summon the left stream: aimed shots with the boss held still, wave 3 called in, three volleys 400 ms apart.
 */
public final class Mode3Attack1 extends BossAttack {

    public Mode3Attack1(Monster monster) {
        super(monster, 3, 400);
    }

    final void volley(int i, int x, int y) {
        Monster.setPause(this.monster, 400);
        fire(0, 3, x - 40, y);
        if (i == 0) {
            Enemy2.spawnWave(3);
        }
    }
}
