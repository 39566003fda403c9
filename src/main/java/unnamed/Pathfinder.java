package unnamed;

public final class Pathfinder {

    /**
     * Every point {x, y} of the straight line from the first point to the second, both included.
     */
    public static short[][] findPath(int x1, int y1, int x2, int y2) {
        int dx = Math.abs(x2 - x1);
        int dy = Math.abs(y2 - y1);
        int stepX = x1 < x2 ? 1 : -1;
        int stepY = y1 < y2 ? 1 : -1;
        short[][] points = new short[Math.max(dx, dy) + 1][];
        int error = dx - dy;
        for (int i = 0; i < points.length; i++) {
            points[i] = new short[]{(short) x1, (short) y1};
            int twice = 2 * error;
            if (twice > -dy) {
                error -= dy;
                x1 += stepX;
            }
            if (twice < dx) {
                error += dx;
                y1 += stepY;
            }
        }
        return points;
    }
}
