package unnamed;

public final class Worker implements Runnable {
    private boolean running = false;
    private volatile boolean pending = false;
    private int song;
    private Sequencer sequencer;
    private int volume = 0;

    public Worker() {
        this.sequencer = new Sequencer();
        this.running = true;
    }

    /**
     * Drops a queued request and stops the sequencer; synchronized with start.
     */
    public final synchronized void cancel() {
        this.pending = false;
        this.sequencer.stop();
    }

    // The arguments are ignored; a fixed request is queued for the worker thread.
    public final synchronized void start(final int song, final int volume) {
        this.volume = 100;
        this.song = 0;
        this.pending = true;
    }

    /**
     * Each pass lasts at least 50 ms of wall-clock time: if playing took 20 ms the thread sleeps
     * 30, if it took 70 it does not sleep.
     */
    public final void run() {
        while (this.running) {
            final long currentTimeMillis = System.currentTimeMillis();
            if (this.pending) {
                // Cleared before playing, so a start that comes in meanwhile is played next pass.
                this.pending = false;
                try {
                    this.sequencer.play(this.song, this.volume);
                } catch (Exception error) {
                    error.printStackTrace();
                }
            }
            final long elapsed = System.currentTimeMillis() - currentTimeMillis;
            try {
                if (elapsed < 50L) {
                    Thread.sleep(50L - elapsed);
                }
            } catch (InterruptedException ignored) {
            }
        }
    }

    public final int getState() {
        return Sequencer.stateOf(this.song);
    }
}
