package unnamed;

public final class Singleton {
    private static Singleton instance;
    private Worker firstWorker = new Worker();
    private Worker secondWorker;
    private Thread firstThread;
    private Thread secondThread;

    public static Singleton getInstance() {
        if (Singleton.instance == null) {
            Singleton.instance = new Singleton();
        }
        return Singleton.instance;
    }

    /**
     * Constructing the instance starts both worker threads at once; only the first worker is
     * reachable afterwards, through getFirstWorker.
     */
    private Singleton() {
        this.firstThread = new Thread(this.firstWorker);
        this.firstThread.start();
        this.secondWorker = new Worker();
        this.secondThread = new Thread(this.secondWorker);
        this.secondThread.start();
    }

    public final Worker getFirstWorker() {
        return firstWorker;
    }
}
