package unnamed;

public final class LayoutData {
    /**
     * Per level, the y of the three background layers in the content area.
     */
    public static int[][] offsets = {{0, 230, 290}, {10, 225, 290}, {0, 220, 290}, {20, 230, 290},
            {0, 235, 290}, {10, 220, 290}, {0, 225, 290}, {20, 230, 290}};
}
