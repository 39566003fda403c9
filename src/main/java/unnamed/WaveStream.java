package unnamed;

import com.bf.midlet.BF_MIDlet;

/**
 * A stream of enemies of one type sent one by one, a gap apart, alternating between a path and
 * the next (the first above the middle of the screen, the second below). One stream runs at a
 * time: a stream that finds another running sends nothing.
 */
abstract class WaveStream implements Runnable {
    private final int type;
    private final int count;
    private final int gap;
    private final int x;
    private final int path;
    private final int dy;

    WaveStream(int type, int count, int gap, int x, int path, int dy) {
        this.type = type;
        this.count = count;
        this.gap = gap;
        this.x = x;
        this.path = path;
        this.dy = dy;
    }

    public final void run() {
        synchronized (Enemy2.class) {
            if (!Enemy2.getEnabled()) {
                return;
            }
            Enemy2.setEnabled(false);
        }
        try {
            for (int i = 0; i < this.count; i++) {
                if (i > 0) {
                    Thread.sleep(this.gap);
                }
                int y = GameScreen.screenHeight / 2 + (i % 2 == 0 ? -this.dy : this.dy);
                BF_MIDlet.instance.game.monsters.addElement(new Enemy2(this.type, this.x, y, this.path + i % 2));
            }
        } catch (InterruptedException e) {
            // the stream ends
        } finally {
            Enemy2.setEnabled(true);
        }
    }
}
