package unnamed;

/**
 * The screen state GameLevel switches on: mode (intro, play, level clear, result, shop, game over,
 * victory, pause menu), the pause menu's sub mode and selection, and the overlay (-1 for none, 0
 * for the exit prompt).
 */
public final class GameState {
    public static int mode;
    public static int subMode;
    public static int selection;
    public static int overlay = -1;
}
