package unnamed;

/**
 * Summon the flankers: four-shot straight rows at y - 45 .. y + 45, wave 10 called in, three volleys 300 ms apart.
 */
public final class Mode3Attack2 extends BossAttack {

    public Mode3Attack2(Monster monster) {
        super(monster, 3, 300);
    }

    final void volley(int i, int x, int y) {
        fire(1, 0, x - 40, y - 45);
        fire(1, 0, x - 40, y - 15);
        fire(1, 0, x - 40, y + 15);
        fire(1, 0, x - 40, y + 45);
        if (i == 0) {
            Enemy2.spawnWave(10);
        }
    }
}
