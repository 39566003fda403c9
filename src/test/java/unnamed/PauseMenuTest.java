/*
 * Drives the in-game pause menu with simulated key taps and checks the game's static state after
 * each tap. Every test starts from inPlay, which opens the menu over stage 0. The tests then use
 * choose to open an entry: 1 is sound, 2 is help and 3 is the exit prompt. The paging that
 * Game.textRenderer reports through getLines is checked both on the help screen and by drawing
 * text directly.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Before;
import org.junit.Test;

public class PauseMenuTest extends GameTestSupport {

    @Before
    public void inPlay() throws Exception {
        play(0);
        tap(RIGHT_SOFT);
        assertEquals("the right soft key opens the pause menu", 7, GameState.mode);
        assertEquals(-1, GameState.subMode);
    }

    /**
     * Steps down with 8 until the wanted entry is selected, then confirms with 5. The loop only
     * ends because the selection wraps, as the first test shows.
     */
    private static void choose(int entry) {
        while (GameState.selection != entry) {
            tap(Canvas.KEY_NUM8);
        }
        tap(Canvas.KEY_NUM5);
    }

    @Test
    public void selectionWrapsAndResumeReturnsToPlay() {
        assertEquals(0, GameState.selection);
        // Up is sent as the key code the canvas maps to that game action, not as a fixed key.
        tap(BF_Canvas.instance.getKeyCode(Canvas.UP));
        assertEquals("up from the top wraps to exit", 3, GameState.selection);
        tap(BF_Canvas.instance.getKeyCode(Canvas.DOWN));
        assertEquals(0, GameState.selection);
        tap(BF_Canvas.instance.getKeyCode(Canvas.FIRE));
        assertEquals(1, GameState.mode);
    }

    @Test
    public void soundChoiceTakesEffectOnlyOnTheLeftSoftKey() {
        Resources.soundOn = false;
        choose(1);
        assertEquals(1, GameState.subMode);
        // Pressing 2 only marks sound as pending. The flag changes when the left soft key
        // confirms.
        tap(Canvas.KEY_NUM2);
        assertFalse("a pending choice only", Resources.soundOn);
        tap(LEFT_SOFT);
        assertTrue(Resources.soundOn);
        assertEquals(-1, GameState.subMode);
        choose(1);
        // This second pass moves the choice with 8, and after both soft keys the sound ends up
        // off.
        tap(Canvas.KEY_NUM8);
        tap(RIGHT_SOFT);
        tap(LEFT_SOFT);
        assertFalse(Resources.soundOn);
    }

    @Test
    public void helpDrawsTheKeysAndScrollsWithinItsPages() throws Exception {
        choose(2);
        assertEquals(2, GameState.subMode);
        int[] text = paintPixels(GameScreen.offsetX + 35, GameScreen.offsetY + 65, 190, 40);
        int black = 0;
        for (int i = 0; i < text.length; i++) {
            // The mask drops the alpha byte so that only pure black pixels count. More than 20 of
            // them is taken as text drawn in the box.
            if ((text[i] & 0xFFFFFF) == 0) {
                black++;
            }
        }
        assertTrue("the help text is drawn", black > 20);
        // getLines(box) gives the current page at index 0 and the page count at index 1. Box 0
        // holds the help text.
        int pages = Game.textRenderer.getLines(0)[1];
        // One more tap than there are pages shows that scrolling stops instead of running past the
        // end.
        for (int i = 0; i <= pages; i++) {
            tap(Canvas.KEY_NUM8);
        }
        assertEquals("down stops on the last page", pages - 1, Game.textRenderer.getLines(0)[0]);
        for (int i = 0; i <= pages; i++) {
            tap(BF_Canvas.instance.getKeyCode(Canvas.UP));
        }
        assertEquals("up stops on the first page", 0, Game.textRenderer.getLines(0)[0]);
        tap(RIGHT_SOFT);
        assertEquals(-1, GameState.subMode);
    }

    @Test
    public void aTextLongerThanItsBoxHasPagesAndScrollingStopsAtBothEnds() {
        Graphics g = Image.createImage(240, 320).getGraphics();
        StringBuffer text = new StringBuffer("line");
        for (int i = 0; i < 30; i++) {
            text.append("*line");
        }
        // Box 1 gets 31 pieces split by '*' into lines, drawn in a 190 by 200 area with a line gap
        // of 2.
        Game.textRenderer.drawText(g, text.toString(), 35, 65, 190, 200, 2, 1);
        int pages = Game.textRenderer.getLines(1)[1];
        // Lines per page is the box height divided by the font height plus the gap. With a font 16
        // high that is 200 / 18 = 11 lines, giving (31 + 10) / 11 = 3 pages.
        int perPage = 200 / (g.getFont().getHeight() + 2);
        assertEquals((31 + perPage - 1) / perPage, pages);
        assertTrue(pages > 1);
        Game.textRenderer.scroll(1, -1);
        assertEquals(0, Game.textRenderer.getLines(1)[0]);
        for (int i = 0; i < pages + 2; i++) {
            Game.textRenderer.scroll(1, 1);
        }
        assertEquals(pages - 1, Game.textRenderer.getLines(1)[0]);
    }

    @Test
    public void exitPromptGoesBackOrLeavesForTheMainMenu() throws Exception {
        choose(3);
        // Entry 3 raises overlay 0 rather than a sub-screen. Its right soft key keeps the pause
        // menu open, and its left soft key leaves for the main menu.
        assertEquals("the exit prompt", 0, GameState.overlay);
        tap(RIGHT_SOFT);
        assertEquals(-1, GameState.overlay);
        assertEquals(7, GameState.mode);
        choose(3);
        tap(LEFT_SOFT);
        assertEquals(-1, GameState.overlay);
        awaitMenu();
    }
}
