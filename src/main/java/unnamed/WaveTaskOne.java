package unnamed;

import com.bf.midlet.BF_MIDlet;

/**
 * Wave 3: four type 1 enemies from the left edge, alternating paths 8 and 9, 400 ms apart.
 */
public final class WaveTaskOne implements Runnable {

    public WaveTaskOne() {
    }

    public final void run() {
        synchronized (Enemy2.class) {
            if (!Enemy2.getEnabled()) {
                return;
            }
            Enemy2.setEnabled(false);
        }
        try {
            int margin = Enemy2.getMargin();
            for (int i = 0; i < 4; i++) {
                if (i > 0) {
                    Thread.sleep(400);
                }
                boolean first = i % 2 == 0;
                int path = first ? 8 : 9;
                int y = GameScreen.screenHeight / 2 + (first ? -20 : 20);
                BF_MIDlet.instance.game.monsters.addElement(new Enemy2(1, -margin, y, path));
            }
        } catch (InterruptedException e) {
            // stop the stream
        } finally {
            Enemy2.setEnabled(true);
        }
    }
}
