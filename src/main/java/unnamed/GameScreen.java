/*
 * Base for screens: start makes this the canvas's active screen and paints once, and renderFrame
 * refreshes the shared static screen size and centring offsets before each paint, so classes
 * reading screenWidth or screenHeight see the latest frame's values.
 */
package unnamed;

import com.bf.midlet.BF_MIDlet;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;

public abstract class GameScreen {
  public static int screenWidth;
  public static int screenHeight;
  /**
   * Fixed once when the class loads, unlike the screen size.
   */
  public static int contentWidth = BF_Canvas.contentWidth();
  public static int contentHeight = BF_Canvas.contentHeight();
  public static int offsetX;
  public static int offsetY;

  public void start() {
    BF_Canvas.instance.setScreen(this);
    this.renderFrame();
  }

  public abstract void update();
  public abstract void tick();

  public final void renderFrame() {
    Graphics graphics = BF_Canvas.instance.getBufferGraphics();
    screenWidth = BF_Canvas.instance.getScreenWidth();
    screenHeight = BF_Canvas.instance.getScreenHeight();
    // center the content area on the screen
    offsetX = (screenWidth - contentWidth) / 2;
    offsetY = (screenHeight - contentHeight) / 2;
    Game.clearScreen(graphics);
    this.paint(graphics);
    BF_Canvas.instance.flushBuffer();
  }

  public abstract void paint(Graphics graphics);

  public static boolean wasKeyPressed(int key) {
    return BF_Canvas.instance.wasPressed(key);
  }

  protected void onSizeChanged(int width, int height) {
  }

  public void stop() {
    BF_Canvas.instance.stop();
  }

  public final void vibrate(int duration) {
    Display.getDisplay(BF_MIDlet.instance).vibrate(duration);
  }

  public final void flashBacklight(int duration) {
    Display.getDisplay(BF_MIDlet.instance).flashBacklight(duration);
  }
}
