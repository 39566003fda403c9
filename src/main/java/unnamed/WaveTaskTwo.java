package unnamed;

import com.bf.midlet.BF_MIDlet;

/**
 * Wave 4: four type 2 enemies from the right edge, alternating paths 10 and 11, 500 ms apart.
 */
public final class WaveTaskTwo implements Runnable {

    public WaveTaskTwo() {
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
                    Thread.sleep(500);
                }
                boolean first = i % 2 == 0;
                int path = first ? 10 : 11;
                int y = GameScreen.screenHeight / 2 + (first ? -130 : 130);
                BF_MIDlet.instance.game.monsters.addElement(new Enemy2(2, GameScreen.screenWidth + margin, y, path));
            }
        } catch (InterruptedException e) {
            // stop the stream
        } finally {
            Enemy2.setEnabled(true);
        }
    }
}
