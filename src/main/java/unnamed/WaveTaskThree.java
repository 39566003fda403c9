package unnamed;

/**
 * Wave 7: five type 6 enemies from the right edge, alternating paths 16 and 17, 350 ms apart.
 */
public final class WaveTaskThree extends WaveStream {

    public WaveTaskThree() {
        super(6, 5, 350, GameScreen.screenWidth + Enemy2.getMargin(), 16, 145);
    }
}
