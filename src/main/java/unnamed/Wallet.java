/*
 * Keeps one shared Wallet, created on the first call to current(), with coins, the stage to play
 * next and the completion flag held in plain fields. Its getters and setters neither check ranges
 * nor save anything.
 */
package unnamed;

/**
 * The coins, the stage to play next, and whether the last level has been finished.
 */
public final class Wallet {
    private static Wallet current;
    private int coins = 0;
    /**
     * The tests set this before choosing "start game" from the main menu; stage 0 starts with
     * game.level at 0.
     */
    private int stage = 0;
    private boolean completed = false;

    public static Wallet current() {
        if (current == null) {
            current = new Wallet();
        }
        return current;
    }

    public final int getCoins() {
        return this.coins;
    }

    public final void setCoins(int coins) {
        this.coins = coins;
    }

    public final int getStage() {
        return this.stage;
    }

    public final void setStage(int stage) {
        this.stage = stage;
    }

    public final boolean isCompleted() {
        return this.completed;
    }

    public final void setCompleted(boolean completed) {
        this.completed = completed;
    }
}
