/*
 * Each type (0–5) and level (0–2) selects a fixed projectile pattern. The constructor sizes
 * hitBoxes for that pattern, and the first draw copies origin into the matching posXY array. On
 * each draw, projectiles whose hit flag is clear are drawn and their boxes are refreshed. At most
 * once per moveInterval, every projectile then shifts 20 on x, and two patterns add a per-index
 * drift. hit(index) flags one projectile and adds an Effect2. getDamage splits the player's shot
 * power by the pattern's projectile count or a fixed divisor. A flagged projectile still moves and
 * still counts toward keeping the group alive.
 */
package unnamed;

import com.bf.midlet.BF_MIDlet;

import javax.microedition.lcdui.Graphics;

/**
 * A burst of projectiles of one type and level, moving right from an origin point. Each draw call
 * draws the projectiles, advances them once per move interval, and keeps their hit boxes in step.
 * The group removes itself from the game's playerShots when no projectile remains in bounds.
 */
public final class EnemyGroup {
    /**
     * Copied into each projectile's position only on the first draw, so changing it later has no
     * effect.
     */
    private int[] origin = new int[2];
    /**
     * Selects the pattern and image: 0 and 1 use images 156 and 157, 2 uses image 158, and 3 to 5
     * use image 172 with frame cycling.
     */
    private int type;
    /**
     * Sets the projectile count for types 0 and 1 and the frame of image 158 for type 2; types 3
     * to 5 ignore it.
     */
    private int level;
    /**
     * Minimum gap in Game.time between two move steps.
     */
    private int moveInterval = 20;
    /**
     * Starts at 0 and is shared by all projectiles, so they all step on the same draw.
     */
    private long lastMoveTime;
    /**
     * Cleared by remove; once it is false, draw does nothing.
     */
    private boolean active = true;
    // per projectile: x, y, width, height, hit flag
    private int[][] hitBoxes;
    /**
     * One {width, height} row per type; for example, type 2 gets a 30 by 30 box and type 5 gets 10
     * by 7.
     */
    private int[][] boxSizes = {new int[]{10, 7}, new int[]{22, 4}, new int[]{30, 30}, new int[]{22, 4}, new int[]{22, 4}, new int[]{10, 7}};
    /**
     * Frame sequence for types 3 to 5; it advances once per drawn projectile per draw, wrapping
     * after frame 2.
     */
    private int[] frames;
    private int frameIndex;
    /**
     * Ensures the positions are taken from origin only once, on the first draw.
     */
    private boolean placed;
    private boolean firstDraw;
    /**
     * Its length (2) is the limit startupCounter counts up to during the first draws of types 0 to
     * 2.
     */
    private int[] startupSteps;
    private int startupCounter;
    /**
     * Each posXY holds one [x, y] row per projectile for type X and level Y (types 3 to 5 have one
     * array each). Its row count must match the hitBoxes rows that createHitBoxes makes for the
     * same case, because draw indexes hitBoxes[i] while looping over it.
     */
    private int speed00;
    private int spread00;
    private int[][] pos00;
    private int speed01;
    private int spread01;
    private int[][] pos01;
    private int speed02;
    /**
     * The constructor sets these to 3 and 2, but draw overwrites them with 4 and 3 before every
     * use.
     */
    private int outerSpread02;
    private int innerSpread02;
    private int[][] pos02;
    private int speed10;
    private int spread10;
    private int[][] pos10;
    private int speed11;
    private int spread11;
    private int[][] pos11;
    private int speed12;
    private int outerSpread12;
    private int innerSpread12;
    private int[][] pos12;
    private int speed20;
    private int[][] pos20;
    private int speed21;
    private int[][] pos21;
    private int speed22;
    private int[][] pos22;
    private int speed3;
    private int[][] pos3;
    private int speed4;
    private int[][] pos4;
    private int speed5;
    private int[][] pos5;

    /**
     * Positions stay unset here; they come from origin on the first draw.
     */
    public EnemyGroup(int type, int level, int x, int y) {
        this.frames = new int[]{0, 1, 2};
        this.placed = false;
        this.firstDraw = true;
        this.startupSteps = new int[]{0, 1};
        this.speed00 = 20;
        this.spread00 = 5;
        this.pos00 = new int[2][2];
        this.speed01 = 20;
        this.spread01 = 5;
        this.pos01 = new int[3][2];
        this.speed02 = 20;
        this.outerSpread02 = 3;
        this.innerSpread02 = 2;
        this.pos02 = new int[4][2];
        this.speed10 = 20;
        this.spread10 = 5;
        this.pos10 = new int[2][2];
        this.speed11 = 20;
        this.spread11 = 5;
        this.pos11 = new int[3][2];
        this.speed12 = 20;
        this.outerSpread12 = 6;
        this.innerSpread12 = 4;
        this.pos12 = new int[4][2];
        this.speed20 = 20;
        this.pos20 = new int[1][2];
        this.speed21 = 20;
        this.pos21 = new int[1][2];
        this.speed22 = 20;
        this.pos22 = new int[1][2];
        this.speed3 = 20;
        this.pos3 = new int[1][2];
        this.speed4 = 20;
        this.pos4 = new int[1][2];
        this.speed5 = 20;
        this.pos5 = new int[1][2];
        this.type = type;
        this.level = level;
        this.origin[0] = x;
        this.origin[1] = y;
        createHitBoxes();
    }

    /**
     * For types 0 and 1, level 0, 1 or 2 gives 2, 3 or 4 rows, each of five ints with the hit flag
     * starting at 0. For those types the level must be 0 to 2, otherwise hitBoxes stays null and
     * the loop's length read throws NullPointerException. An unknown type leaves hitBoxes null.
     */
    private void createHitBoxes() {
        switch (this.type) {
            case 0:
                switch (this.level) {
                    case 0:
                        this.hitBoxes = new int[2][5];
                        break;
                    case 1:
                        this.hitBoxes = new int[3][5];
                        break;
                    case 2:
                        this.hitBoxes = new int[4][5];
                        break;
                }
                // Only width and height are set here; x and y are filled in by draw from each
                // projectile's position.
                for (int i = 0; i < this.hitBoxes.length; i++) {
                    this.hitBoxes[i][2] = this.boxSizes[0][0];
                    this.hitBoxes[i][3] = this.boxSizes[0][1];
                }
                return;
            case 1:
                switch (this.level) {
                    case 0:
                        this.hitBoxes = new int[2][5];
                        break;
                    case 1:
                        this.hitBoxes = new int[3][5];
                        break;
                    case 2:
                        this.hitBoxes = new int[4][5];
                        break;
                }
                for (int i = 0; i < this.hitBoxes.length; i++) {
                    this.hitBoxes[i][2] = this.boxSizes[1][0];
                    this.hitBoxes[i][3] = this.boxSizes[1][1];
                }
                return;
            // Type 2 always has one projectile whatever its level, and level only picks the frame.
            case 2:
                switch (this.level) {
                    case 0:
                    case 1:
                    case 2:
                        this.hitBoxes = new int[1][5];
                        break;
                }
                for (int i = 0; i < this.hitBoxes.length; i++) {
                    this.hitBoxes[i][2] = this.boxSizes[2][0];
                    this.hitBoxes[i][3] = this.boxSizes[2][1];
                }
                return;
            // Types 3 to 5 ignore level and always have one projectile.
            case 3:
                this.hitBoxes = new int[1][5];
                for (int i = 0; i < this.hitBoxes.length; i++) {
                    this.hitBoxes[i][2] = this.boxSizes[3][0];
                    this.hitBoxes[i][3] = this.boxSizes[3][1];
                }
                return;
            case 4:
                this.hitBoxes = new int[1][5];
                for (int i = 0; i < this.hitBoxes.length; i++) {
                    this.hitBoxes[i][2] = this.boxSizes[4][0];
                    this.hitBoxes[i][3] = this.boxSizes[4][1];
                }
                return;
            case 5:
                this.hitBoxes = new int[1][5];
                for (int i = 0; i < this.hitBoxes.length; i++) {
                    this.hitBoxes[i][2] = this.boxSizes[5][0];
                    this.hitBoxes[i][3] = this.boxSizes[5][1];
                }
                return;
            default:
                return;
        }
    }

    /**
     * Each case follows the same order: place on first draw, decide whether to move, then per
     * projectile draw and refresh its box before moving it. Because of that order, a box always
     * shows the position drawn this time and not the moved one.
     */
    public final void draw(Graphics graphics) {
        if (this.active) {
            // Only a projectile that has just moved and is still in bounds clears this; if it
            // stays true on a draw that moved them, the group is removed.
            boolean allGone = true;
            boolean moveNow = false;
            switch (this.type) {
                case 0:
                    switch (this.level) {
                        case 0:
                            if (!this.placed) {
                                this.placed = true;
                                // Level 0 pair: index 0 starts 5 above origin and index 1 starts 5
                                // below; both then move straight.
                                for (int i = 0; i < this.pos00.length; i++) {
                                    this.pos00[i][0] = this.origin[0];
                                    this.pos00[i][1] = this.origin[1];
                                    if (i == 0) {
                                        this.pos00[i][1] -= this.spread00;
                                    }
                                    if (i == 1) {
                                        this.pos00[i][1] += this.spread00;
                                    }
                                }
                            }
                            // Called once per draw, so at most one step happens per draw however
                            // much time has passed.
                            if (intervalElapsed(this.moveInterval)) {
                                moveNow = true;
                            }
                            for (int i = 0; i < this.pos00.length; i++) {
                                // A projectile flagged by hit is neither drawn nor re-boxed, so
                                // its box stays where it was last drawn while its position keeps
                                // moving below.
                                if (this.hitBoxes[i][4] == 0) {
                                    Drawer.drawImage(graphics, Assets.images[156], this.pos00[i][0], this.pos00[i][1], 3);
                                    // Centres the box on the point; for example, (40,60) with a 10
                                    // by 7 box gives corner (35,57), since 7 / 2 truncates to 3.
                                    this.hitBoxes[i][0] = this.pos00[i][0] - (this.hitBoxes[i][2] / 2);
                                    this.hitBoxes[i][1] = this.pos00[i][1] - (this.hitBoxes[i][3] / 2);
                                }
                                if (moveNow) {
                                    this.pos00[i][0] += this.speed00;
                                    if (!MessageBox.instance.isOutsideX(this.pos00[i][0]) && !MessageBox.instance.isOutsideY(this.pos00[i][1])) {
                                        allGone = false;
                                    }
                                }
                            }
                            if (moveNow && allGone) {
                                // remove clears active, so later draws return at once; break still
                                // falls through to the startup counter code below.
                                remove();
                                break;
                            }
                            break;
                        case 1:
                            if (!this.placed) {
                                this.placed = true;
                                // All three start at origin; the fan shape comes only from the
                                // drift added on each move.
                                for (int i = 0; i < this.pos01.length; i++) {
                                    this.pos01[i][0] = this.origin[0];
                                    this.pos01[i][1] = this.origin[1];
                                }
                            }
                            if (intervalElapsed(this.moveInterval)) {
                                moveNow = true;
                            }
                            for (int i = 0; i < this.pos01.length; i++) {
                                if (this.hitBoxes[i][4] == 0) {
                                    Drawer.drawImage(graphics, Assets.images[156], this.pos01[i][0], this.pos01[i][1], 3);
                                    this.hitBoxes[i][0] = this.pos01[i][0] - (this.hitBoxes[i][2] / 2);
                                    this.hitBoxes[i][1] = this.pos01[i][1] - (this.hitBoxes[i][3] / 2);
                                }
                                if (moveNow) {
                                    this.pos01[i][0] += this.speed01;
                                    // Unlike the other patterns, this bound tests x only, against
                                    // 0 and GameScreen.screenWidth. It runs before the spread offsets
                                    // below are applied.
                                    if (this.pos01[i][0] <= GameScreen.screenWidth && this.pos01[i][0] > 0) {
                                        allGone = false;
                                    }
                                    // Each move sends index 0 by x +18 (20 minus 5 / 2 = 2) and y
                                    // −5, and index 1 by +18 and +5, while index 2 gets +20 only.
                                    // After 3 moves, index 0 sits at origin + (54, −15).
                                    if (i == 0) {
                                        this.pos01[i][0] -= this.spread01 / 2;
                                        this.pos01[i][1] -= this.spread01;
                                    }
                                    if (i == 1) {
                                        this.pos01[i][0] -= this.spread01 / 2;
                                        this.pos01[i][1] += this.spread01;
                                    }
                                }
                            }
                            if (moveNow && allGone) {
                                remove();
                                break;
                            }
                            break;
                        case 2:
                            // These are reset on every draw, so the values set in the constructor
                            // are never used.
                            this.outerSpread02 = 4;
                            this.innerSpread02 = 3;
                            if (!this.placed) {
                                this.placed = true;
                                // All four start at origin, and the spread builds up move by move.
                                for (int i = 0; i < this.pos02.length; i++) {
                                    this.pos02[i][0] = this.origin[0];
                                    this.pos02[i][1] = this.origin[1];
                                }
                            }
                            if (intervalElapsed(this.moveInterval)) {
                                moveNow = true;
                            }
                            for (int i = 0; i < this.pos02.length; i++) {
                                if (this.hitBoxes[i][4] == 0) {
                                    Drawer.drawImage(graphics, Assets.images[156], this.pos02[i][0], this.pos02[i][1], 3);
                                    this.hitBoxes[i][0] = this.pos02[i][0] - (this.hitBoxes[i][2] / 2);
                                    this.hitBoxes[i][1] = this.pos02[i][1] - (this.hitBoxes[i][3] / 2);
                                }
                                if (moveNow) {
                                    this.pos02[i][0] += this.speed02;
                                    if (!MessageBox.instance.isOutsideX(this.pos02[i][0]) && !MessageBox.instance.isOutsideY(this.pos02[i][1])) {
                                        allGone = false;
                                    }
                                    // Per move: index 0 goes x +19 (20 − 3 / 2), y −3; index 1
                                    // goes +19, +3; index 2 goes x +16 (20 − (4 / 2 << 1)), y −8;
                                    // index 3 goes +16, +8. The outer pair diverges faster.
                                    if (i == 0) {
                                        this.pos02[i][0] -= this.innerSpread02 / 2;
                                        this.pos02[i][1] -= this.innerSpread02;
                                    }
                                    if (i == 1) {
                                        this.pos02[i][0] -= this.innerSpread02 / 2;
                                        this.pos02[i][1] += this.innerSpread02;
                                    }
                                    if (i == 2) {
                                        this.pos02[i][0] -= (this.outerSpread02 / 2) << 1;
                                        this.pos02[i][1] -= this.outerSpread02 << 1;
                                    }
                                    if (i == 3) {
                                        this.pos02[i][0] -= (this.outerSpread02 / 2) << 1;
                                        this.pos02[i][1] += this.outerSpread02 << 1;
                                    }
                                }
                            }
                            if (moveNow && allGone) {
                                remove();
                                break;
                            }
                            break;
                    }
                    // Runs after every level case, including one that just called remove. The
                    // counter goes 0, 1, 2 over the first draws, then stays at 2.
                    if (this.firstDraw) {
                        this.firstDraw = false;
                        this.startupCounter = 0;
                    }
                    if (this.startupCounter < this.startupSteps.length) {
                        this.startupCounter++;
                        return;
                    }
                    return;
                case 1:
                    switch (this.level) {
                        case 0:
                            if (!this.placed) {
                                this.placed = true;
                                // Same layout as type 0 level 0 (±5 on y), but with image 157.
                                for (int i = 0; i < this.pos10.length; i++) {
                                    this.pos10[i][0] = this.origin[0];
                                    this.pos10[i][1] = this.origin[1];
                                    if (i == 0) {
                                        this.pos10[i][1] -= this.spread10;
                                    }
                                    if (i == 1) {
                                        this.pos10[i][1] += this.spread10;
                                    }
                                }
                            }
                            if (intervalElapsed(this.moveInterval)) {
                                moveNow = true;
                            }
                            for (int i = 0; i < this.pos10.length; i++) {
                                if (this.hitBoxes[i][4] == 0) {
                                    Drawer.drawImage(graphics, Assets.images[157], this.pos10[i][0], this.pos10[i][1], 3);
                                    this.hitBoxes[i][0] = this.pos10[i][0] - (this.hitBoxes[i][2] / 2);
                                    this.hitBoxes[i][1] = this.pos10[i][1] - (this.hitBoxes[i][3] / 2);
                                }
                                if (moveNow) {
                                    this.pos10[i][0] += this.speed10;
                                    if (!MessageBox.instance.isOutsideX(this.pos10[i][0]) && !MessageBox.instance.isOutsideY(this.pos10[i][1])) {
                                        allGone = false;
                                    }
                                }
                            }
                            if (moveNow && allGone) {
                                remove();
                                break;
                            }
                            break;
                        case 1:
                            if (!this.placed) {
                                this.placed = true;
                                // Starting offsets are index 0 at (−5, −5), index 1 at (−5, +5)
                                // and index 2 at origin. Movement is straight, so this shape holds
                                // as it travels.
                                for (int i = 0; i < this.pos11.length; i++) {
                                    this.pos11[i][0] = this.origin[0];
                                    this.pos11[i][1] = this.origin[1];
                                    if (i == 0) {
                                        this.pos11[i][0] -= this.spread11;
                                        this.pos11[i][1] -= this.spread11;
                                    }
                                    if (i == 1) {
                                        this.pos11[i][0] -= this.spread11;
                                        this.pos11[i][1] += this.spread11;
                                    }
                                }
                            }
                            if (intervalElapsed(this.moveInterval)) {
                                moveNow = true;
                            }
                            for (int i = 0; i < this.pos11.length; i++) {
                                if (this.hitBoxes[i][4] == 0) {
                                    Drawer.drawImage(graphics, Assets.images[157], this.pos11[i][0], this.pos11[i][1], 3);
                                    this.hitBoxes[i][0] = this.pos11[i][0] - (this.hitBoxes[i][2] / 2);
                                    this.hitBoxes[i][1] = this.pos11[i][1] - (this.hitBoxes[i][3] / 2);
                                }
                                if (moveNow) {
                                    this.pos11[i][0] += this.speed11;
                                    if (!MessageBox.instance.isOutsideX(this.pos11[i][0]) && !MessageBox.instance.isOutsideY(this.pos11[i][1])) {
                                        allGone = false;
                                    }
                                }
                            }
                            if (moveNow && allGone) {
                                remove();
                                break;
                            }
                            break;
                        case 2:
                            if (!this.placed) {
                                this.placed = true;
                                // Starting offsets are index 0 at (−6, −12), index 1 at (−6, +12),
                                // index 2 at (0, −4) and index 3 at (0, +4). This gives an outer
                                // and an inner pair that keep their shape.
                                for (int i = 0; i < this.pos12.length; i++) {
                                    this.pos12[i][0] = this.origin[0];
                                    this.pos12[i][1] = this.origin[1];
                                    if (i == 0) {
                                        this.pos12[i][0] -= this.outerSpread12;
                                        this.pos12[i][1] -= this.outerSpread12 << 1;
                                    }
                                    if (i == 1) {
                                        this.pos12[i][0] -= this.outerSpread12;
                                        this.pos12[i][1] += this.outerSpread12 << 1;
                                    }
                                    if (i == 2) {
                                        this.pos12[i][1] -= this.innerSpread12;
                                    }
                                    if (i == 3) {
                                        this.pos12[i][1] += this.innerSpread12;
                                    }
                                }
                            }
                            if (intervalElapsed(this.moveInterval)) {
                                moveNow = true;
                            }
                            for (int i = 0; i < this.pos12.length; i++) {
                                if (this.hitBoxes[i][4] == 0) {
                                    Drawer.drawImage(graphics, Assets.images[157], this.pos12[i][0], this.pos12[i][1], 3);
                                    this.hitBoxes[i][0] = this.pos12[i][0] - (this.hitBoxes[i][2] / 2);
                                    this.hitBoxes[i][1] = this.pos12[i][1] - (this.hitBoxes[i][3] / 2);
                                }
                                if (moveNow) {
                                    this.pos12[i][0] += this.speed12;
                                    if (!MessageBox.instance.isOutsideX(this.pos12[i][0]) && !MessageBox.instance.isOutsideY(this.pos12[i][1])) {
                                        allGone = false;
                                    }
                                }
                            }
                            if (moveNow && allGone) {
                                remove();
                                break;
                            }
                            break;
                    }
                    if (this.firstDraw) {
                        this.firstDraw = false;
                        this.startupCounter = 0;
                    }
                    if (this.startupCounter < this.startupSteps.length) {
                        this.startupCounter++;
                        return;
                    }
                    return;
                case 2:
                    switch (this.level) {
                        case 0:
                            if (!this.placed) {
                                this.placed = true;
                                for (int i = 0; i < this.pos20.length; i++) {
                                    this.pos20[i][0] = this.origin[0];
                                    this.pos20[i][1] = this.origin[1];
                                }
                            }
                            if (intervalElapsed(this.moveInterval)) {
                                moveNow = true;
                            }
                            for (int i = 0; i < this.pos20.length; i++) {
                                if (this.hitBoxes[i][4] == 0) {
                                    // Level 0, 1 and 2 draw frames 0, 1 and 2 of image 158
                                    // respectively, each with the same 30 by 30 box.
                                    Game.spriteRenderer.drawFrame(graphics, Assets.images[158], this.pos20[i][0], this.pos20[i][1], 0, 3, 3);
                                    this.hitBoxes[i][0] = this.pos20[i][0] - (this.hitBoxes[i][2] / 2);
                                    this.hitBoxes[i][1] = this.pos20[i][1] - (this.hitBoxes[i][3] / 2);
                                }
                                if (moveNow) {
                                    this.pos20[i][0] += this.speed20;
                                    if (!MessageBox.instance.isOutsideX(this.pos20[i][0]) && !MessageBox.instance.isOutsideY(this.pos20[i][1])) {
                                        allGone = false;
                                    }
                                }
                            }
                            if (moveNow && allGone) {
                                remove();
                                break;
                            }
                            break;
                        case 1:
                            if (!this.placed) {
                                this.placed = true;
                                for (int i = 0; i < this.pos21.length; i++) {
                                    this.pos21[i][0] = this.origin[0];
                                    this.pos21[i][1] = this.origin[1];
                                }
                            }
                            if (intervalElapsed(this.moveInterval)) {
                                moveNow = true;
                            }
                            for (int i = 0; i < this.pos21.length; i++) {
                                if (this.hitBoxes[i][4] == 0) {
                                    Game.spriteRenderer.drawFrame(graphics, Assets.images[158], this.pos21[i][0], this.pos21[i][1], 1, 3, 3);
                                    this.hitBoxes[i][0] = this.pos21[i][0] - (this.hitBoxes[i][2] / 2);
                                    this.hitBoxes[i][1] = this.pos21[i][1] - (this.hitBoxes[i][3] / 2);
                                }
                                if (moveNow) {
                                    this.pos21[i][0] += this.speed21;
                                    if (!MessageBox.instance.isOutsideX(this.pos21[i][0]) && !MessageBox.instance.isOutsideY(this.pos21[i][1])) {
                                        allGone = false;
                                    }
                                }
                            }
                            if (moveNow && allGone) {
                                remove();
                                break;
                            }
                            break;
                        case 2:
                            if (!this.placed) {
                                this.placed = true;
                                for (int i = 0; i < this.pos22.length; i++) {
                                    this.pos22[i][0] = this.origin[0];
                                    this.pos22[i][1] = this.origin[1];
                                }
                            }
                            if (intervalElapsed(this.moveInterval)) {
                                moveNow = true;
                            }
                            for (int i = 0; i < this.pos22.length; i++) {
                                if (this.hitBoxes[i][4] == 0) {
                                    Game.spriteRenderer.drawFrame(graphics, Assets.images[158], this.pos22[i][0], this.pos22[i][1], 2, 3, 3);
                                    this.hitBoxes[i][0] = this.pos22[i][0] - (this.hitBoxes[i][2] / 2);
                                    this.hitBoxes[i][1] = this.pos22[i][1] - (this.hitBoxes[i][3] / 2);
                                }
                                if (moveNow) {
                                    this.pos22[i][0] += this.speed22;
                                    if (!MessageBox.instance.isOutsideX(this.pos22[i][0]) && !MessageBox.instance.isOutsideY(this.pos22[i][1])) {
                                        allGone = false;
                                    }
                                }
                            }
                            if (moveNow && allGone) {
                                remove();
                                break;
                            }
                            break;
                    }
                    if (this.firstDraw) {
                        this.firstDraw = false;
                        this.startupCounter = 0;
                    }
                    if (this.startupCounter < this.startupSteps.length) {
                        this.startupCounter++;
                        return;
                    }
                    return;
                case 3:
                    if (!this.placed) {
                        this.placed = true;
                        for (int i = 0; i < this.pos3.length; i++) {
                            this.pos3[i][0] = this.origin[0];
                            this.pos3[i][1] = this.origin[1];
                        }
                    }
                    if (intervalElapsed(this.moveInterval)) {
                        moveNow = true;
                    }
                    for (int i = 0; i < this.pos3.length; i++) {
                        if (this.hitBoxes[i][4] == 0) {
                            // With one projectile, the frame steps once per draw, not once per
                            // move, cycling 0, 1, 2, 0; it freezes once the projectile is flagged
                            // as hit.
                            Game.spriteRenderer.drawFrame(graphics, Assets.images[172], this.pos3[i][0], this.pos3[i][1], this.frames[this.frameIndex], 3, 3);
                            if (this.frameIndex < this.frames.length - 1) {
                                this.frameIndex++;
                            } else {
                                this.frameIndex = 0;
                            }
                            this.hitBoxes[i][0] = this.pos3[i][0] - (this.hitBoxes[i][2] / 2);
                            this.hitBoxes[i][1] = this.pos3[i][1] - (this.hitBoxes[i][3] / 2);
                        }
                        if (moveNow) {
                            this.pos3[i][0] += this.speed3;
                            if (!MessageBox.instance.isOutsideX(this.pos3[i][0]) && !MessageBox.instance.isOutsideY(this.pos3[i][1])) {
                                allGone = false;
                            }
                        }
                    }
                    if (moveNow && allGone) {
                        remove();
                        return;
                    }
                    return;
                case 4:
                    if (!this.placed) {
                        this.placed = true;
                        for (int i = 0; i < this.pos4.length; i++) {
                            this.pos4[i][0] = this.origin[0];
                            this.pos4[i][1] = this.origin[1];
                        }
                    }
                    if (intervalElapsed(this.moveInterval)) {
                        moveNow = true;
                    }
                    for (int i = 0; i < this.pos4.length; i++) {
                        if (this.hitBoxes[i][4] == 0) {
                            // Here the box is updated before the frame steps; the result is the
                            // same because the box does not depend on the frame.
                            Game.spriteRenderer.drawFrame(graphics, Assets.images[172], this.pos4[i][0], this.pos4[i][1], this.frames[this.frameIndex], 3, 3);
                            this.hitBoxes[i][0] = this.pos4[i][0] - (this.hitBoxes[i][2] / 2);
                            this.hitBoxes[i][1] = this.pos4[i][1] - (this.hitBoxes[i][3] / 2);
                            if (this.frameIndex < this.frames.length - 1) {
                                this.frameIndex++;
                            } else {
                                this.frameIndex = 0;
                            }
                        }
                        if (moveNow) {
                            this.pos4[i][0] += this.speed4;
                            if (!MessageBox.instance.isOutsideX(this.pos4[i][0]) && !MessageBox.instance.isOutsideY(this.pos4[i][1])) {
                                allGone = false;
                            }
                        }
                    }
                    if (moveNow && allGone) {
                        remove();
                        return;
                    }
                    return;
                case 5:
                    if (!this.placed) {
                        this.placed = true;
                        for (int i = 0; i < this.pos5.length; i++) {
                            this.pos5[i][0] = this.origin[0];
                            this.pos5[i][1] = this.origin[1];
                        }
                    }
                    if (intervalElapsed(this.moveInterval)) {
                        moveNow = true;
                    }
                    for (int i = 0; i < this.pos5.length; i++) {
                        if (this.hitBoxes[i][4] == 0) {
                            Game.spriteRenderer.drawFrame(graphics, Assets.images[172], this.pos5[i][0], this.pos5[i][1], this.frames[this.frameIndex], 3, 3);
                            if (this.frameIndex < this.frames.length - 1) {
                                this.frameIndex++;
                            } else {
                                this.frameIndex = 0;
                            }
                            this.hitBoxes[i][0] = this.pos5[i][0] - (this.hitBoxes[i][2] / 2);
                            this.hitBoxes[i][1] = this.pos5[i][1] - (this.hitBoxes[i][3] / 2);
                        }
                        if (moveNow) {
                            this.pos5[i][0] += this.speed5;
                            if (!MessageBox.instance.isOutsideX(this.pos5[i][0]) && !MessageBox.instance.isOutsideY(this.pos5[i][1])) {
                                allGone = false;
                            }
                        }
                    }
                    if (moveNow && allGone) {
                        remove();
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * index must be below getHitBoxes().length. The effect is placed at the box's right edge and
     * vertical centre; for example, box (35,57,10,7) gives (45,60). Calling it again on the same
     * index adds another effect.
     */
    public final void hit(int index) {
        this.hitBoxes[index][4] = 1;
        BF_MIDlet.instance.game.effects.addElement(new Effect2(1, this.hitBoxes[index][0] + this.hitBoxes[index][2], this.hitBoxes[index][1] + (this.hitBoxes[index][3] / 2)));
    }

    /**
     * Returns the live array, so a caller's reads always see the latest positions and flags, and
     * any writes change this group.
     */
    public final int[][] getHitBoxes() {
        return this.hitBoxes;
    }

    /**
     * For example, with lastMoveTime 85 and interval 20, time 100 returns false; time 105 returns
     * true and stores 105, so the next step needs time 125 or later.
     */
    private boolean intervalElapsed(int interval) {
        if (Game.time - this.lastMoveTime >= interval) {
            this.lastMoveTime = Game.time;
            return true;
        }
        return false;
    }

    /**
     * Clearing active also stops draw for callers that still hold this group after it leaves
     * playerShots.
     */
    private void remove() {
        this.active = false;
        BF_MIDlet.instance.game.playerShots.removeElement(this);
    }

    /**
     * Integer division truncates; for example, shot power 10 gives 10 / 4 = 2 per projectile for
     * type 0 or 1 at level 2, and 10 / 5 = 2 for types 3 to 5. Type 2, or a type 0 or 1 level
     * outside 0 to 2, keeps the full value.
     */
    public final int getDamage() {
        Player player = BF_MIDlet.instance.game.player;
        int damage = LevelData.shotPower[player.variant][player.tier];
        switch (this.type) {
            case 0:
                // types 0 and 1 split the damage across their projectiles
                switch (this.level) {
                    case 0:
                        damage /= 2;
                        break;
                    case 1:
                        damage /= 3;
                        break;
                    case 2:
                        damage /= 4;
                        break;
                }
                break;
            case 1:
                switch (this.level) {
                    case 0:
                        damage /= 2;
                        break;
                    case 1:
                        damage /= 3;
                        break;
                    case 2:
                        damage /= 4;
                        break;
                }
                break;
            case 2:
                break;
            case 3:
                damage /= 5;
                break;
            case 4:
                damage /= 5;
                break;
            case 5:
                damage /= 5;
                break;
        }
        return damage;
    }
}
