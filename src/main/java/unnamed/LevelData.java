package unnamed;

/**
 * Game tables. Enemy2 tables have one entry per enemy type 0 to 11; the boss tables one per boss
 * 0 to 3.
 */
public final class LevelData {
    public static int[] healths = {20, 20, 30, 60, 40, 30, 30, 40, 50, 80, 50, 60};
    /**
     * Milliseconds between two shots.
     */
    public static int[] fireDelays = {2000, 2500, 3000, 1500, 2500, 2000, 3000, 2500, 2000, 2000, 1800, 1800};
    public static int[] scores = {10, 15, 20, 40, 30, 20, 25, 30, 40, 60, 50, 50};
    /**
     * {dx, dy} of the gun from the enemy's centre.
     */
    public static int[][] gunOffsets = {{-15, 0}, {-15, 0}, {-15, 0}, {-20, 0}, {-15, 0}, {-15, 5},
            {-15, 0}, {-20, 0}, {-20, 0}, {-25, 0}, {-20, 0}, {-20, 0}};
    /**
     * {dx, dy} of the flames of enemy types 9 and 8.
     */
    public static int[][] spawnerFlameOffsets = {{15, -10}, {15, 4}};
    public static int[][] flankerFlameOffsets = {{12, -12}, {12, 6}};
    /**
     * Per level, rows {delay in ms, wave}: each delay is waited before the next row's wave is
     * spawned, so row 0 gives only the first delay.
     */
    public static int[][][][] spawns = {
            {{{2000, 0}, {4000, 0}, {4000, 1}, {4500, 2}, {4000, 3}, {4000, 0}, {4000, 2}, {4000, 1}}},
            {{{2000, 0}, {4000, 0}, {4000, 1}, {4000, 4}, {4500, 2}, {4000, 3}, {4000, 5}, {4000, 1}, {4000, 0}}},
            {{{2000, 0}, {4000, 1}, {4000, 6}, {4000, 0}, {4500, 2}, {4000, 3}, {4000, 4}, {4000, 5}, {4000, 6}}},
            {{{2000, 0}, {4000, 7}, {4000, 1}, {4000, 2}, {4500, 0}, {4000, 3}, {4000, 4}, {4000, 5}, {4000, 6}, {4000, 7}}},
            {{{2000, 0}, {4000, 8}, {4000, 0}, {4000, 1}, {4500, 2}, {4000, 3}, {4000, 4}, {4000, 5}, {4000, 6}, {4000, 7}, {4000, 8}}},
            {{{2000, 0}, {4000, 9}, {4000, 0}, {4000, 1}, {4500, 2}, {4000, 3}, {4000, 4}, {4000, 5}, {4000, 6}, {4000, 7}, {4000, 8}, {4000, 9}}},
            {{{2000, 0}, {4000, 10}, {4000, 0}, {4000, 1}, {4500, 2}, {4000, 3}, {4000, 4}, {4000, 5}, {4000, 6}, {4000, 7}, {4000, 8}, {4000, 9}, {4000, 10}}},
            {{{2000, 0}, {4000, 11}, {4000, 0}, {4000, 1}, {4500, 2}, {4000, 3}, {4000, 4}, {4000, 5}, {4000, 6}, {4000, 7}, {4000, 8}, {4000, 9}, {4000, 10}, {4000, 11}}}};
    /**
     * Rows {level, boss}, two per boss: the boss retreats at half health on its even level and
     * fights to the end on the odd one.
     */
    public static int[][] bossTable = {{0, 0}, {1, 0}, {2, 1}, {3, 1}, {4, 2}, {5, 2}, {6, 3}, {7, 3}};
    public static int[] bossHealth = {1500, 2000, 2500, 3000};
    public static int[] bossScore = {500, 800, 1200, 2000};
    /**
     * The most energy, one per upgrade.
     */
    public static int[] maxEnergies = {120, 150, 200};
    /**
     * {step in px, time from which the keys move the ship} per ship kind.
     */
    public static int[][] stats = {{4, 0}, {5, 0}, {4, 0}, {6, 0}, {5, 0}};
    /**
     * The player's shot power by weapon (variant) and its level (tier).
     */
    public static int[][] shotPower = {{10, 14, 20}, {12, 18, 24}, {16, 22, 30}};
    /**
     * {dx, dy} of the boss's parts by boss: mode 0 subtracts them, the others add them.
     */
    public static int[][] mode0Parts = {{30, -20}, {30, 10}, {10, 25}};
    public static int[][] mode1Parts = {{-40, -30}, {-40, 20}, {20, -5}};
    public static int[][] mode2Parts = {{-45, -25}, {-45, 15}, {25, -30}};
    public static int[][] mode3Parts = {{-40, -35}, {25, -10}, {-40, 25}};
}
