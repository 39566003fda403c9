/*
 * Reads the HUD and the message box back from pixels painted into an off-screen image. Also checks
 * that music follows the sound setting and play, and that only one wave stream runs at a time.
 * Each paintPixels call paints a full frame, so the score display advances one step per call.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.media.Player;

import org.junit.Test;

public class HudAndSoundTest extends GameTestSupport {

    /**
     * The placeholder digit strip outlines only the left side of 0 (and the right of 9), so the
     * middle row of a digit cell's first column tells a 0 from the other digits.
     */
    private static boolean[] zeroDigits() {
        // Six digit cells, each 11 px wide, start at x 64 on row 19.
        int[] row = paintPixels(64, 19, 6 * 11, 1);
        boolean[] zeros = new boolean[6];
        for (int i = 0; i < 6; i++) {
            zeros[i] = (row[i * 11] & 0xFFFFFF) == 0x505050;
        }
        return zeros;
    }

    @Test
    public void theScoreCountsUpOnTheHud() throws Exception {
        play(0);
        // Only the last cell is checked for the starting zero score.
        assertTrue("000000", zeroDigits()[5]);
        // The displayed score climbs 6 per paint toward the reward: 0, then 6, then 12, and it
        // holds at 12 after that.
        game.reward = 12;
        boolean[] digits = zeroDigits();
        assertTrue("000006", digits[4] && !digits[5]);
        digits = zeroDigits();
        assertTrue("000012", digits[3] && !digits[4] && !digits[5]);
        digits = zeroDigits();
        assertTrue("it stops at the score", digits[3] && !digits[4] && !digits[5]);
    }

    private static int whitePixels() {
        int[] rgb = paintPixels(40, 130, 160, 60);
        int white = 0;
        for (int i = 0; i < rgb.length; i++) {
            if ((rgb[i] & 0xFFFFFF) == 0xFFFFFF) {
                white++;
            }
        }
        return white;
    }

    @Test
    public void aMessageIsDrawnThenGoesAway() throws Exception {
        play(0);
        assertEquals(0, whitePixels());
        Inventory.current().setSpecialCount(0);
        tap(Canvas.KEY_NUM1);
        assertEquals("物品不足", shownMessage());
        assertTrue(whitePixels() > 0);
        // The message disappears without a frame, so painting alone checks its time against
        // Game.time.
        Game.time += 1500;
        assertEquals(0, whitePixels());
    }

    private static void awaitMusic(int state) throws InterruptedException {
        long end = System.currentTimeMillis() + 2000;
        // Polls the state of sequence 0 for up to two seconds, since the player changes state
        // asynchronously.
        while (Sequencer.stateOf(0) != state && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        assertEquals(state, Sequencer.stateOf(0));
    }

    @Test
    public void musicPlaysInPlayWithSoundOnAndStopsOutsidePlay() throws Exception {
        play(0);
        // These taps walk the menus opened by the right soft key until sound is on. UP and NUM5
        // then return the game to play.
        tap(RIGHT_SOFT);
        tap(Canvas.KEY_NUM8);
        tap(Canvas.KEY_NUM5);
        tap(Canvas.KEY_NUM2);
        tap(LEFT_SOFT);
        assertTrue("sound on", Resources.soundOn);
        tap(BF_Canvas.instance.getKeyCode(Canvas.UP));
        tap(Canvas.KEY_NUM5);
        assertEquals(1, GameState.mode);
        assertTrue(midlet.musicOn);
        awaitMusic(Player.STARTED);
        // Leaving play turns music off, and the player drops back to PREFETCHED.
        tap(RIGHT_SOFT);
        assertFalse(midlet.musicOn);
        awaitMusic(Player.PREFETCHED);
    }

    @Test
    public void waveThreeSendsOneStreamFromTheLeftEdge() throws Exception {
        play(0);
        clearField();
        // Wave 3 sends four type 1 enemies 400 ms apart, so only the first has arrived when the
        // wait ends.
        Enemy2.spawnWave(3);
        long end = System.currentTimeMillis() + 2000;
        while (game.monsters.size() == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(5);
        }
        assertTrue("the stream's first enemy comes at once", game.monsters.size() > 0 && game.monsters.size() < 4);
        // Wave 4 starts while wave 3 still runs; it finds the stream busy and sends nothing, so
        // the count ends at 4.
        Enemy2.spawnWave(4);
        while (!Enemy2.getEnabled() && System.currentTimeMillis() < end + 2000) {
            Thread.sleep(10);
        }
        assertEquals("one stream at a time", 4, game.monsters.size());
        for (int i = 0; i < 4; i++) {
            int[] box = ((Enemy2) game.monsters.elementAt(i)).getHitBoxes()[0];
            assertEquals("at the left edge", -Enemy2.getMargin(), box[0] + box[2] / 2);
        }
    }
}
