/*
 * Draws a short message box over the game, half-transparent dark rectangles, and black bars around
 * the content area. show records the text and the current Game.time. drawMessage then draws the
 * message on each call until 1500 ms of frame time have passed, and clears it on the first call
 * after that. drawMessage reuses drawFrame for its darkened background. All sizes come from the
 * screen and content fields of GameScreen.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Short messages, dark frames and the letterbox around the content area.
 */
public final class MessageBox {
    public static MessageBox instance = new MessageBox();
    /**
     * Measured against Game.time, which the frame loop sets each frame, so the time only advances
     * while frames run.
     */
    private static final int MESSAGE_TIME = 1500;
    private String message;
    private long shownAt;

    public final void show(String text) {
        this.message = text;
        this.shownAt = Game.time;
    }

    /**
     * Draws the message centred in a box until its time is up.
     */
    public final void drawMessage(Graphics g) {
        if (this.message == null) {
            return;
        }
        if (Game.time - this.shownAt >= MESSAGE_TIME) {
            this.message = null;
            return;
        }
        Font font = g.getFont();
        // The box pads the text by 10 px on each side and 5 px above and below; the string is
        // drawn at y + 5.
        int width = font.stringWidth(this.message) + 20;
        int height = font.getHeight() + 10;
        int x = (GameScreen.screenWidth - width) / 2;
        int y = (GameScreen.screenHeight - height) / 2;
        drawFrame(g, 1, x, y, width, height);
        g.setColor(255, 255, 255);
        // Using width - 1 and height - 1 keeps the 1 px white border inside the darkened box.
        g.drawRect(x, y, width - 1, height - 1);
        g.drawString(this.message, GameScreen.screenWidth / 2, y + 5, Graphics.TOP | Graphics.HCENTER);
    }

    /**
     * Style 1 darkens the rectangle, cut to the screen, with half-transparent black.
     */
    public final void drawFrame(Graphics g, int style, int x, int y, int width, int height) {
        int left = Math.max(x, 0);
        int top = Math.max(y, 0);
        // Clipping example with screenWidth 240: x = -10 and width 50 give left = 0 and width =
        // 40.
        width = Math.min(x + width, GameScreen.screenWidth) - left;
        height = Math.min(y + height, GameScreen.screenHeight) - top;
        if (style == 1 && width > 0 && height > 0) {
            int[] row = new int[width];
            for (int i = 0; i < width; i++) {
                // Alpha 0x80 over black, which darkens whatever lies beneath by about half.
                row[i] = 0x80000000;
            }
            // A scan length of 0 makes every line reuse the same array, so one row of width pixels
            // fills the whole height.
            g.drawRGB(row, 0, 0, left, top, width, height, true);
        }
    }

    /**
     * Blacks out what lies outside the content area when the screen is larger.
     */
    public final void drawOverlay(Graphics g) {
        // Draws four bars: top and bottom across the full width, left and right down the full
        // height. With zero offsets the top and left bars are empty.
        int right = GameScreen.offsetX + GameScreen.contentWidth;
        int bottom = GameScreen.offsetY + GameScreen.contentHeight;
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, GameScreen.screenWidth, GameScreen.offsetY);
        g.fillRect(0, bottom, GameScreen.screenWidth, GameScreen.screenHeight - bottom);
        g.fillRect(0, 0, GameScreen.offsetX, GameScreen.screenHeight);
        g.fillRect(right, 0, GameScreen.screenWidth - right, GameScreen.screenHeight);
    }

    public final boolean isOutsideX(int x) {
        // The range is inclusive, so x equal to screenWidth still counts as inside.
        return x < 0 || x > GameScreen.screenWidth;
    }

    public final boolean isOutsideY(int y) {
        return y < 0 || y > GameScreen.screenHeight;
    }
}
