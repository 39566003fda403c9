package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The full-screen canvas: draws through an off-screen buffer, runs the frame loop of the current
 * screen, and keeps one bit per key: 1 << n for the number keys 0 to 9, then up, down, left,
 * right and fire (bits 10 to 14) and the left and right soft keys (bits 15 and 16).
 */
public final class BF_Canvas extends Canvas implements Runnable {
    public static BF_Canvas instance;
    private Image buffer;
    private GameScreen screen;
    private volatile Thread loop;
    // keys now down, and keys pressed since the last frame's update
    private int down;
    private int pressed;

    public BF_Canvas() {
        instance = this;
        setFullScreenMode(true);
        this.buffer = Image.createImage(getWidth(), getHeight());
    }

    public static int contentWidth() {
        return Resources.screenWidthConst;
    }

    public static int contentHeight() {
        return Resources.screenHeightConst;
    }

    public Graphics getBufferGraphics() {
        return this.buffer.getGraphics();
    }

    public void flushBuffer() {
        repaint();
        serviceRepaints();
    }

    protected void paint(Graphics g) {
        g.drawImage(this.buffer, 0, 0, Graphics.TOP | Graphics.LEFT);
    }

    public int getScreenWidth() {
        return getWidth();
    }

    public int getScreenHeight() {
        return getHeight();
    }

    public void setScreen(GameScreen screen) {
        this.screen = screen;
    }

    public void start() {
        if (this.loop == null) {
            this.loop = new Thread(this);
            this.loop.start();
        }
    }

    /**
     * The loop ends after its current frame; it may be called from inside the loop.
     */
    public void stop() {
        this.loop = null;
    }

    public void run() {
        Thread self = Thread.currentThread();
        while (this.loop == self) {
            long start = System.currentTimeMillis();
            Game.time = start;
            int seen = this.pressed;
            this.screen.update();
            synchronized (this) {
                this.pressed &= ~seen;
            }
            this.screen.tick();
            this.screen.renderFrame();
            long rest = 50 - (System.currentTimeMillis() - start);
            try {
                Thread.sleep(rest > 0 ? rest : 1);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    protected void sizeChanged(int width, int height) {
        this.buffer = Image.createImage(width, height);
        if (this.screen != null) {
            this.screen.onSizeChanged(width, height);
        }
    }

    protected synchronized void keyPressed(int keyCode) {
        int bit = keyBit(keyCode);
        this.down |= bit;
        this.pressed |= bit;
    }

    protected synchronized void keyReleased(int keyCode) {
        this.down &= ~keyBit(keyCode);
    }

    private int keyBit(int keyCode) {
        if (keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9) {
            return 1 << (keyCode - KEY_NUM0);
        }
        if (keyCode == -6) {
            return 1 << 15;
        }
        if (keyCode == -7) {
            return 1 << 16;
        }
        int action;
        try {
            action = getGameAction(keyCode);
        } catch (IllegalArgumentException e) {
            return 0;
        }
        switch (action) {
            case UP:
                return 1 << 10;
            case DOWN:
                return 1 << 11;
            case LEFT:
                return 1 << 12;
            case RIGHT:
                return 1 << 13;
            case FIRE:
                return 1 << 14;
            default:
                return 0;
        }
    }

    /**
     * True while the key is down.
     */
    public boolean isDown(int bit) {
        return (this.down & bit) != 0;
    }

    /**
     * True once per press, in the update of the frame after it.
     */
    public boolean wasPressed(int bit) {
        return (this.pressed & bit) != 0;
    }

    public synchronized void reset() {
        this.down = 0;
        this.pressed = 0;
    }
}
