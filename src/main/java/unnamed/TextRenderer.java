package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * Draws wrapped text in boxes that show one page at a time; '*' breaks a line. Each box number
 * keeps its page and page count.
 */
public final class TextRenderer {
    // per box: {current page, page count}
    private int[][] boxes = new int[4][2];

    public final void drawText(Graphics g, String text, int x, int y, int width, int height, int box) {
        drawText(g, text, x, y, width, height, 0, box);
    }

    /**
     * Draws the lines of the box's current page that fit in height, in the colour already set.
     */
    public final void drawText(Graphics g, String text, int x, int y, int width, int height, int lineGap, int box) {
        Font font = g.getFont();
        Vector lines = wrap(text, font, width);
        int lineHeight = font.getHeight() + lineGap;
        int perPage = Math.max(1, height / lineHeight);
        int[] state = this.boxes[box];
        state[1] = (lines.size() + perPage - 1) / perPage;
        if (state[0] >= state[1]) {
            state[0] = Math.max(0, state[1] - 1);
        }
        for (int i = 0; i < perPage && state[0] * perPage + i < lines.size(); i++) {
            g.drawString((String) lines.elementAt(state[0] * perPage + i), x, y + i * lineHeight, Graphics.TOP | Graphics.LEFT);
        }
    }

    private static Vector wrap(String text, Font font, int width) {
        Vector lines = new Vector();
        int start = 0;
        for (int i = 0; i <= text.length(); i++) {
            if (i == text.length() || text.charAt(i) == '*') {
                if (i > start || i < text.length()) {
                    lines.addElement(text.substring(start, i));
                }
                start = i + 1;
            } else if (i > start && font.substringWidth(text, start, i - start + 1) > width) {
                lines.addElement(text.substring(start, i));
                start = i;
            }
        }
        return lines;
    }

    /**
     * Moves the box a page up (delta -1) or down (delta 1), within its pages.
     */
    public final void scroll(int box, int delta) {
        int[] state = this.boxes[box];
        state[0] = Math.max(0, Math.min(state[1] - 1, state[0] + delta));
    }

    /**
     * {current page, page count} of the box.
     */
    public final int[] getLines(int box) {
        return this.boxes[box];
    }
}
