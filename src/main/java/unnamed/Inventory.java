package unnamed;

/**
 * What the player carries from level to level: character, energy, the stocks of the two skills,
 * the limits ([0] followers, [1] time count, [2] most ultimates, [3] most specials) and the
 * energy upgrades.
 */
public final class Inventory {
    private static Inventory current;
    private int character = 0;
    // GameLevel.getMaxEnergy() with no upgrade
    private int energy = 100;
    private int ultimateCount = 1;
    private int specialCount = 1;
    private int[] limits = {1, 1, 1, 1, 1};
    private int[] upgrades = new int[LevelData.maxEnergies.length];

    public static Inventory current() {
        if (current == null) {
            current = new Inventory();
        }
        return current;
    }

    public final int getCharacter() {
        return this.character;
    }

    public final int getEnergy() {
        return this.energy;
    }

    public final void setEnergy(int energy) {
        this.energy = energy;
    }

    public final int getUltimateCount() {
        return this.ultimateCount;
    }

    public final void setUltimateCount(int ultimateCount) {
        this.ultimateCount = ultimateCount;
    }

    public final int getSpecialCount() {
        return this.specialCount;
    }

    public final void setSpecialCount(int specialCount) {
        this.specialCount = specialCount;
    }

    /**
     * The live array.
     */
    public final int[] getLimits() {
        return this.limits;
    }

    public final void reset(int[] limits) {
        this.limits = limits;
    }

    public final int[] getUpgrades() {
        return this.upgrades;
    }
}
