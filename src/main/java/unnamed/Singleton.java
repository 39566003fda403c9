package unnamed;

public final class Singleton {
    private static Singleton instance;
    private Worker musicWorker = new Worker();
    private Worker secondWorker;
    private Thread musicThread;
    private Thread secondThread;

    public static Singleton getInstance() {
        if (Singleton.instance == null) {
            Singleton.instance = new Singleton();
        }
        return Singleton.instance;
    }

    /**
     * Constructing the instance starts both worker threads at once; only the first worker is
     * reachable afterwards, through getMusicWorker.
     */
    private Singleton() {
        this.musicThread = new Thread(this.musicWorker);
        this.musicThread.start();
        this.secondWorker = new Worker();
        this.secondThread = new Thread(this.secondWorker);
        this.secondThread.start();
    }

    public final Worker getMusicWorker() {
        return musicWorker;
    }
}
