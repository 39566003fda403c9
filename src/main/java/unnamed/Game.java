package unnamed;

import java.util.Random;

import javax.microedition.lcdui.Graphics;

/**
 * Shared state of the frame loop: the frame's time, the random source and the drawing helpers.
 */
public final class Game {
    /**
     * Set by the frame loop at the start of every frame.
     */
    public static long time;
    public static Drawer spriteRenderer = new Drawer();
    public static TextRenderer textRenderer = new TextRenderer();
    private static Random random = new Random();

    /**
     * 0 to n - 1.
     */
    public static int random(int n) {
        return random.nextInt(n);
    }

    /**
     * min to max, both included.
     */
    public static int randomRange(int min, int max) {
        return min + random(max - min + 1);
    }

    public static void clearScreen(Graphics g) {
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, GameScreen.screenWidth, GameScreen.screenHeight);
    }

    public static void drawBackground(Graphics g) {
        g.setColor(32, 48, 80);
        g.fillRect(GameScreen.offsetX, GameScreen.offsetY, GameScreen.contentWidth, GameScreen.contentHeight);
    }
}
