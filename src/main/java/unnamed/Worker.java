package unnamed;

public final class Worker implements Runnable {
    private boolean running = false;
    private volatile boolean pending = false;
    private int cycle;
    private Sequencer engine;
    private int speed = 0;

    public Worker() {
        this.engine = new Sequencer();
        this.running = true;
    }

    /**
     * Drops a queued request and stops the engine; synchronized with start.
     */
    public final synchronized void cancel() {
        this.pending = false;
        this.engine.stop();
    }

    // The arguments are ignored; a fixed request is queued for the worker thread.
    public final synchronized void start(final int index, final int level) {
        this.speed = 100;
        this.cycle = 0;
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
                    this.engine.play(this.cycle, this.speed);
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

    public final int getValue() {
        return Sequencer.valueAt(this.cycle);
    }
}
