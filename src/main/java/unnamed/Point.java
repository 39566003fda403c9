/*
 * Holds one x, y pair; getPosition hands back the stored array itself.
 */
package unnamed;

public final class Point {
    private int[] pos = new int[2];

    public Point(int x, int y) {
        this.pos[0] = x;
        this.pos[1] = y;
    }

    public final int[] getPosition() {
        return this.pos;
    }
}
