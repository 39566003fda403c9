package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * Draws images, frames of sprite strips (frames stacked top to bottom, each the full width) and
 * numbers from a digit strip (0 to 9 left to right).
 */
public final class Drawer {

    public static void drawImage(Graphics g, Image image, int x, int y, int anchor) {
        g.drawImage(image, x, y, anchor);
    }

    /**
     * transform is one of Sprite.TRANS_*.
     */
    public static void drawImage(Graphics g, Image image, int x, int y, int anchor, int transform) {
        g.drawRegion(image, 0, 0, image.getWidth(), image.getHeight(), transform, x, y, anchor);
    }

    public static void drawFrame(Graphics g, Image image, int x, int y, int frame, int frameCount, int anchor, int transform) {
        int height = image.getHeight() / frameCount;
        g.drawRegion(image, 0, frame * height, image.getWidth(), height, transform, x, y, anchor);
    }

    public final void drawFrame(Graphics g, Image image, int x, int y, int frame, int frameCount, int anchor) {
        drawFrame(g, image, x, y, frame, frameCount, anchor, Sprite.TRANS_NONE);
    }

    public final void drawNumber(Graphics g, Image digits, int value, int x, int y, int gap, int anchor) {
        drawNumber(g, digits, value, x, y, gap, 1, anchor);
    }

    /**
     * gap is the space between digits (it may be negative); minDigits pads with zeros; the anchor
     * places the whole number.
     */
    public final void drawNumber(Graphics g, Image digits, int value, int x, int y, int gap, int minDigits, int anchor) {
        String text = String.valueOf(value);
        while (text.length() < minDigits) {
            text = "0" + text;
        }
        int width = digits.getWidth() / 10;
        int height = digits.getHeight();
        int total = text.length() * (width + gap) - gap;
        if ((anchor & Graphics.HCENTER) != 0) {
            x -= total / 2;
        } else if ((anchor & Graphics.RIGHT) != 0) {
            x -= total;
        }
        if ((anchor & Graphics.VCENTER) != 0) {
            y -= height / 2;
        } else if ((anchor & Graphics.BOTTOM) != 0) {
            y -= height;
        }
        for (int i = 0; i < text.length(); i++) {
            g.drawRegion(digits, (text.charAt(i) - '0') * width, 0, width, height, Sprite.TRANS_NONE,
                    x + i * (width + gap), y, Graphics.TOP | Graphics.LEFT);
        }
    }
}
