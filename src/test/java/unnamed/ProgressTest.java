/*
 * Plays stages and checks that a level moves through its waves and boss, then level clear (mode
 * 2), result (3) and shop (4). It also covers game over (5) and victory (6), and what Wallet and
 * Inventory keep afterwards. clearLevel is the shared setup: it resets the completed flag, reaches
 * the boss and kills it, so the next frame ends the level.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ProgressTest extends GameTestSupport {

    /**
     * Plays the stage to its boss, kills it, and waits on the level-clear screen.
     */
    private static void clearLevel(int stage) throws Exception {
        Wallet.current().setCompleted(false);
        play(stage);
        playToBoss().setHealth(0);
        frame();
        assertEquals("level clear", 2, GameState.mode);
    }

    @Test
    public void aLevelSpawnsItsWavesAtTheirDelaysThenItsBoss() throws Exception {
        play(0);
        int[][] spawns = LevelData.spawns[0][0];
        // Spawn delays are counted in frames of 50. A wave is absent one frame before its delay is
        // reached and present on the frame that reaches it.
        frames(spawns[0][0] / 50 - 1);
        assertEquals(0, game.monsters.size());
        frame();
        assertEquals("wave 0 after the first delay", 3, game.monsters.size());
        // Removing wave 0 leaves the count below to wave 1 alone.
        game.monsters.removeAllElements();
        frames(spawns[1][0] / 50 - 1);
        assertEquals(0, game.monsters.size());
        frame();
        assertEquals("wave 1 after the next delay", 2, game.monsters.size());
        long start = Game.time;
        int rest = 0;
        // Sums the delays of the waves after wave 1, leaving out the last entry. The loop then
        // runs until one frame short of that total, emptying the field before each frame.
        for (int i = 2; i < spawns.length - 1; i++) {
            rest += spawns[i][0];
        }
        while (Game.time - start < rest - 50) {
            clearField();
            frame();
            assertNull("no boss before the last wave", game.boss);
        }
        Monster boss = playToBoss();
        assertTrue("the boss enters from the right", boss.getPosition()[0] > GameScreen.screenWidth);
    }

    @Test
    public void clearingALevelSavesTheStageAndTheRewardThenTheShopRefills() throws Exception {
        Wallet.current().setCoins(0);
        clearLevel(0);
        int reward = game.reward;
        assertTrue(reward >= LevelData.bossScore[0]);
        // The player's health when the level is left becomes the stored energy, as the check for
        // 35 below confirms.
        game.player.setHealth(35);
        tap(LEFT_SOFT);
        assertEquals("the result", 3, GameState.mode);
        tap(LEFT_SOFT);
        assertEquals("the shop", 4, GameState.mode);
        assertEquals(1, Wallet.current().getStage());
        assertEquals(reward, Wallet.current().getCoins());
        assertEquals(35, Inventory.current().getEnergy());

        Wallet.current().setCoins(999);
        // With 999 coins the refill is refused with a message, and nothing is charged.
        tap(LEFT_SOFT);
        assertEquals("余额不足", shownMessage());
        assertEquals(999, Wallet.current().getCoins());
        Wallet.current().setCoins(1300);
        Inventory.current().setUltimateCount(0);
        Inventory.current().setSpecialCount(0);
        tap(LEFT_SOFT);
        // With energy 35 the refill costs (10 - 35 * 10 / 100) * 100 + 300 = (10 - 3) * 100 + 300
        // = 1000. The integer division makes 350 / 100 give 3, and 1300 coins leave 300.
        assertEquals("(10 - 35 * 10 / 100) * 100 + 300 coins", 300, Wallet.current().getCoins());
        assertEquals(100, Inventory.current().getEnergy());
        assertEquals(Inventory.current().getLimits()[2], Inventory.current().getUltimateCount());
        assertEquals(Inventory.current().getLimits()[3], Inventory.current().getSpecialCount());
        // Energy and both counts are now full, so a second refill shows another message and costs
        // nothing.
        tap(LEFT_SOFT);
        assertEquals("无需补给", shownMessage());
        assertEquals(300, Wallet.current().getCoins());
        tap(RIGHT_SOFT);
        awaitMenu();
    }

    @Test
    public void gameOverRefillsEnergyAndReturnsToTheMenu() throws Exception {
        play(0);
        Inventory.current().setEnergy(20);
        game.player.setHealth(0);
        frame();
        assertEquals("game over", 5, GameState.mode);
        // Leaving game over restores energy to the maximum, however much was left.
        tap(LEFT_SOFT);
        assertEquals(GameLevel.getMaxEnergy(), Inventory.current().getEnergy());
        awaitMenu();
    }

    @Test
    public void finishingTheLastLevelShowsTheVictoryAndStartsOver() throws Exception {
        // Setting limits other than 1 makes the reset to all ones after victory visible.
        Inventory.current().reset(new int[]{3, 4, 2, 2, 1});
        clearLevel(7);
        // Stage 7 is the last one, so passing through the result and shop screens leads to victory
        // instead of a next stage.
        tap(LEFT_SOFT);
        tap(LEFT_SOFT);
        assertEquals("victory", 6, GameState.mode);
        assertTrue(Wallet.current().isCompleted());
        assertEquals(0, Wallet.current().getStage());
        int[] limits = Inventory.current().getLimits();
        for (int i = 0; i < limits.length; i++) {
            assertEquals(1, limits[i]);
        }
        tap(LEFT_SOFT);
        awaitMenu();
    }
}
