package unnamed;

/**
 * Wave 3: four type 1 enemies from the left edge, alternating paths 8 and 9, 400 ms apart.
 */
public final class WaveTaskOne extends WaveStream {

    public WaveTaskOne() {
        super(1, 4, 400, -Enemy2.getMargin(), 8, 20);
    }
}
