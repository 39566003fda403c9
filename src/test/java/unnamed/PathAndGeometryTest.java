/*
 * Checks two static helpers. Pathfinder.findPath returns a grid line as an array of (x, y) short
 * pairs, and Geometry.intersects tests two rectangles for overlap.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PathAndGeometryTest {

    @Test
    public void aPathWalksEveryPointOfTheLineAndEndsAtItsTarget() {
        int[][] lines = {{3, 4, 40, -7}, {0, 0, 2, 9}, {10, 10, -5, 10}};
        for (int l = 0; l < lines.length; l++) {
            int[] line = lines[l];
            short[][] path = Pathfinder.findPath(line[0], line[1], line[2], line[3]);
            // A line has one point per step along its longer axis, plus the start. From (3, 4) to
            // (40, -7) that is 37 + 1 = 38 points.
            assertEquals(Math.max(Math.abs(line[2] - line[0]), Math.abs(line[3] - line[1])) + 1, path.length);
            assertEquals(line[0], path[0][0]);
            assertEquals(line[1], path[0][1]);
            assertEquals(line[2], path[path.length - 1][0]);
            assertEquals(line[3], path[path.length - 1][1]);
            for (int i = 1; i < path.length; i++) {
                // Consecutive points differ by at most one on each axis, so no cell is skipped.
                assertTrue(Math.abs(path[i][0] - path[i - 1][0]) <= 1 && Math.abs(path[i][1] - path[i - 1][1]) <= 1);
            }
        }
        assertEquals(1, Pathfinder.findPath(5, 5, 5, 5).length);
    }

    @Test
    public void rectanglesOverlapOnlyWhenTheyShareArea() {
        assertTrue(Geometry.intersects(0, 0, 10, 10, 9, 9, 5, 5));
        // The first rectangle ends at 10, so one that starts at 10 only shares an edge with it.
        assertFalse("touching edges", Geometry.intersects(0, 0, 10, 10, 10, 0, 5, 5));
        assertFalse(Geometry.intersects(0, 0, 10, 10, 0, 10, 5, 5));
        assertFalse("no size", Geometry.intersects(0, 0, 0, 0, 0, 0, 10, 10));
        assertTrue("inside", Geometry.intersects(0, 0, 100, 100, 40, 40, 1, 1));
    }
}
