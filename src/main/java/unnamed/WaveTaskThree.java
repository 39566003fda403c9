package unnamed;

import com.bf.midlet.BF_MIDlet;

/**
 * Wave 7: five type 6 enemies from the right edge, alternating paths 16 and 17, 350 ms apart.
 */
public final class WaveTaskThree implements Runnable {

    public WaveTaskThree() {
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
            for (int i = 0; i < 5; i++) {
                if (i > 0) {
                    Thread.sleep(350);
                }
                boolean first = i % 2 == 0;
                int path = first ? 16 : 17;
                int y = GameScreen.screenHeight / 2 + (first ? -145 : 145);
                BF_MIDlet.instance.game.monsters.addElement(new Enemy2(6, GameScreen.screenWidth + margin, y, path));
            }
        } catch (InterruptedException e) {
            // stop the stream
        } finally {
            Enemy2.setEnabled(true);
        }
    }
}
