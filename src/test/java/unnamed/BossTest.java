/*
 * Checks the bosses' attack delays, the retreat below half health and the death sequence by
 * placing or reaching a boss, then stepping frames by hand. Each frame adds 50 ms to Game.time.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BossTest extends GameTestSupport {

    /**
     * The enemy shots of the boss's attacks: the monsters, the player's shots and the boss's
     * own type 3 drops are taken away each frame.
     */
    private static int attackShots() {
        // Only shots from the boss's attacks may remain; anything else the field produced is
        // removed before counting.
        game.monsters.removeAllElements();
        game.playerShots.removeAllElements();
        for (int i = game.projectiles.size() - 1; i >= 0; i--) {
            if (((Projectile) game.projectiles.elementAt(i)).type == 3) {
                game.projectiles.removeElementAt(i);
            }
        }
        return game.projectiles.size();
    }

    @Test
    public void eachBossFiresItsAttacksOnTheirDelays() throws Exception {
        for (int mode = 0; mode < 4; mode++) {
            play(2 * mode + 1); // the boss's odd level, where it fights to the end
            // Boss mode and path both come from the loop variable, with the boss placed inside the
            // screen so it is detected on the first frame.
            Monster boss = new Monster(mode, GameScreen.screenWidth - 40, GameScreen.screenHeight / 2, mode);
            game.boss = boss;
            game.projectiles.removeAllElements();
            game.player.setHealth(100);
            frame();
            assertTrue(boss.isDetected());
            // 8000 / 50 - 1 = 159 frames, 7950 ms after detection, with no attack shot allowed
            // yet.
            for (int i = 0; i < 8000 / 50 - 1; i++) {
                frame();
                assertEquals("boss " + mode + " waits for its first delay", 0, attackShots());
            }
            // This frame reaches 8000 ms; the polling loop then waits up to two seconds of wall
            // time without frames, so shots added outside the test's frames are counted too.
            frame();
            long end = System.currentTimeMillis() + 2000;
            while (attackShots() == 0 && System.currentTimeMillis() < end) {
                Thread.sleep(10);
            }
            assertTrue("boss " + mode + " attacks", game.projectiles.size() > 0);
        }
        game.boss = null;
    }

    @Test
    public void theBossRetreatsAtHalfHealthOnItsEvenLevel() throws Exception {
        play(0);
        Monster boss = playToBoss();
        frame();
        assertFalse("it comes in from off screen", boss.isDetected());
        while (!boss.isDetected()) {
            clearField();
            frame();
        }
        int reward = game.reward;
        // Health goes one below half the full boss health, which sets off the retreat on the next
        // frame.
        boss.setHealth(LevelData.bossHealth[0] / 2 - 1);
        int x = boss.getPosition()[0];
        frame();
        // The retreat moves the boss 7 px to the right per frame.
        assertEquals("it slides away", x + 7, boss.getPosition()[0]);
        for (int i = 0; i < 100 && GameState.mode == 1; i++) {
            clearField();
            frame();
        }
        assertFalse(boss.isAlive());
        assertEquals("level clear", 2, GameState.mode);
        // Reward is compared with the value read before the retreat, so the boss leaving adds no
        // score.
        assertEquals("a retreat scores nothing", reward, game.reward);
    }

    @Test
    public void theBossDiesWithItsDyingSequenceAndEndsTheLevel() throws Exception {
        play(1);
        Monster boss = playToBoss();
        int reward = game.reward;
        Enemy2 monster = new Enemy2(0, 100, 100, 1);
        game.monsters.addElement(monster);
        boss.setHealth(0);
        // The score is added inside setHealth(0), before any frame runs.
        assertEquals(reward + LevelData.bossScore[0], game.reward);
        assertTrue("dying", boss.isActive());
        // Effects are emptied so that any debris counted comes from this one renderFrame.
        game.effects.removeAllElements();
        game.renderFrame();
        assertFalse("the dying boss takes the monsters with it", game.monsters.contains(monster));
        assertTrue("debris", game.effects.size() > 0);
        frame();
        assertEquals("level clear", 2, GameState.mode);
    }
}
