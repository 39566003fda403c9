/*
 * Drives the real canvas loop from the main menu and checks the menu entries, the intro leading
 * into play, and pausing and resuming the phone.
 */
package com.bf.midlet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.List;

import org.junit.Test;

import unnamed.BF_Canvas;
import unnamed.Game;
import unnamed.GameState;
import unnamed.GameTestSupport;

public class MainMenuTest extends GameTestSupport {

    /**
     * Polls the shared GameState.mode every 20 ms while the canvas' own loop moves it, failing
     * after ten seconds.
     */
    private static void awaitMode(int mode) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (GameState.mode != mode) {
            assertTrue("mode " + mode + " comes", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    @Test
    public void startingTheMidletShowsTheMenu() {
        List menu = (List) firstScreen;
        assertEquals(2, menu.size());
        assertEquals("开始游戏", menu.getString(0));
        assertEquals("退出游戏", menu.getString(1));
    }

    @Test
    public void startGameShowsTheIntroAndTheLoopEntersPlay() throws Exception {
        chooseStart(0);
        assertSame(BF_Canvas.instance, current());
        assertEquals("the level's intro", 0, GameState.mode);
        assertEquals(0, game.level);
        awaitMode(1);
        assertTrue("the player walked in", game.player.getPosition()[0] >= 70);
    }

    @Test
    public void pausingThePhoneStopsTheLoopAndOpensThePauseMenu() throws Exception {
        chooseStart(0);
        awaitMode(1);
        midlet.pauseApp();
        assertEquals(7, GameState.mode);
        // The first sleep lets the loop settle after the pause, so the later reading of Game.time
        // shows whether frames still advance.
        Thread.sleep(120);
        long stopped = Game.time;
        Thread.sleep(200);
        assertEquals("the loop stands", stopped, Game.time);
        midlet.startApp();
        Thread.sleep(200);
        assertTrue("the loop runs again", Game.time > stopped);
        assertEquals("the pause menu stays open", 7, GameState.mode);
        // Returning to the menu leaves the next test on the first screen.
        midlet.backToMenu();
    }
}
