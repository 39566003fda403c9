package unnamed;

/**
 * Wave 4: four type 2 enemies from the right edge, alternating paths 10 and 11, 500 ms apart.
 */
public final class WaveTaskTwo extends WaveStream {

    public WaveTaskTwo() {
        super(2, 4, 500, GameScreen.screenWidth + Enemy2.getMargin(), 10, 130);
    }
}
