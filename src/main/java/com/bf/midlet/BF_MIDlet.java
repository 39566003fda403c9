/*
 * Runs the game's start menu and hands control to the game on the one BF_Canvas. The first
 * startApp builds the canvas, the GameLevel and the menu. Picking entry 0 sets the level from the
 * wallet's stage and lays it out for the canvas size. It then shows the canvas and starts both the
 * game and the frame loop. backToMenu ends the loop and returns to the menu.
 */
package com.bf.midlet;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;
import javax.microedition.midlet.MIDlet;

import unnamed.BF_Canvas;
import unnamed.GameLevel;
import unnamed.GameScreen;
import unnamed.Wallet;

/**
 * The start: shows the main menu and runs the chosen level on the one BF_Canvas.
 */
public class BF_MIDlet extends MIDlet implements CommandListener {
    /**
     * Set in the constructor so classes such as BossAttack can reach the game through
     * BF_MIDlet.instance.game.
     */
    public static BF_MIDlet instance;
    public GameLevel game;
    // Whether the music is playing now; GameLevel.tick keeps it in step with the sound setting.
    public boolean musicOn;
    private BF_Canvas canvas;
    private List menu;

    public BF_MIDlet() {
        instance = this;
    }

    protected void startApp() {
        // Objects are built only on the first call; later calls only restart the frame loop if the
        // canvas is showing, and start() does nothing while a loop is already running.
        if (this.canvas == null) {
            this.canvas = new BF_Canvas();
            this.game = new GameLevel();
            this.menu = new List("BF", List.IMPLICIT, new String[]{"开始游戏", "退出游戏"}, null);
            this.menu.setCommandListener(this);
            Display.getDisplay(this).setCurrent(this.menu);
        } else if (Display.getDisplay(this).getCurrent() == this.canvas) {
            this.canvas.start();
        }
    }

    protected void pauseApp() {
        if (Display.getDisplay(this).getCurrent() == this.canvas) {
            this.game.stop();
        }
    }

    protected void destroyApp(boolean unconditional) {
        this.canvas.stop();
    }

    public void commandAction(Command command, Displayable displayable) {
        // The menu list is IMPLICIT, so the command itself is ignored and the selected index
        // decides: 0 starts a game, anything else exits.
        if (this.menu.getSelectedIndex() == 0) {
            this.game.unloadSprites();
            this.game.level = Wallet.current().getStage();
            // resetState reads the screen size to lay out the background
            GameScreen.screenWidth = this.canvas.getScreenWidth();
            GameScreen.screenHeight = this.canvas.getScreenHeight();
            this.game.loadLevel();
            Display.getDisplay(this).setCurrent(this.canvas);
            this.game.start();
            this.canvas.start();
        } else {
            destroyApp(true);
            notifyDestroyed();
        }
    }

    public void backToMenu() {
        // stop() only clears the loop thread, so the current frame still finishes before the menu
        // is shown.
        this.canvas.stop();
        Display.getDisplay(this).setCurrent(this.menu);
    }
}
