/*
 * Moves a bullet pattern of one or more points across the screen, draws each point and keeps a
 * matching array of boxes that getHitboxes hands out. The constructor sizes that array by type and
 * variant and parks every box at (screenWidth, screenHeight). render must then be called each
 * frame: its first call seeds the points from the spawn position or from a path toward the player,
 * and each call draws the points, moves their boxes onto the drawn sprites and advances the points
 * whenever elapsed grants a step. A shot removes itself once its moving points are all off screen
 * or its path is used up; the type 5 tracker instead spawns a type 0 variant 4 shot where its path
 * ends. deactivate flags one box as hit and adds an effect to the game's effects list.
 */
package unnamed;

import com.bf.midlet.BF_MIDlet;

import javax.microedition.lcdui.Graphics;

public final class Projectile {
    /**
     * Spawn point as {x, y}. The point arrays are seeded from it on the first render, and both
     * buildPath and the type 5 path start here.
     */
    private int[] position = new int[2];
    public int type;
    private int variant;
    /**
     * Game time between movement steps. Every type reads it through elapsed, so all patterns step
     * at the same rate and differ only in distance per step.
     */
    private int frameInterval = 20;
    /**
     * Game.time of the last step that elapsed granted. It starts at 0, so the first render moves
     * points only if Game.time has already reached frameInterval.
     */
    private long lastTick;
    /**
     * One row per moving point, laid out {left, top, width, height, hit flag}. The flag becomes 1
     * in deactivate, after which the drawing loops for types 0 to 2 neither draw that point nor
     * update its box.
     */
    private int[][] hitboxes;
    /**
     * Width and height pairs. Rows 0 to 3 are picked by types 0 to 3 in the constructor.
     */
    private int[][] boxSizes = {
        { 10, 7 }, { 22, 4 }, { 30, 10 }, { 15, 15 }, { GameScreen.screenWidth, 20 }
    };

    /**
     * Stays true until the end of the first render call, which seeds every point array. The point
     * arrays hold no positions until render has run once.
     */
    private boolean firstFrame = true;
    private int shotFrame;
    private int shotStep = 4;
    /**
     * shots, trail, ringPoints, octoPoints, spiralPoints, burstPoints, linePoints and sweepPoints
     * each hold {x, y} per point of one pattern. Their lengths match the hitbox row counts the
     * constructor picks for the same variant, because render indexes both arrays with the same
     * loop variable.
     */
    private int[][] shots = new int[1][2];
    private int trailFrame;
    private int trailStepX = 4;
    private int trailStepY = 2;
    private int[][] trail = new int[3][2];
    private int ringFrame;
    private int ringStepX = 3;
    private int ringStepY = 2;
    private int[][] ringPoints = new int[5][2];
    private int loopFrame;
    private int loopStep = 3;
    /**
     * Built by buildPath on the first render of type 0 variant 3. Its last entry is shifted left
     * in place once the index reaches it.
     */
    private int[][] loopPoints;
    private int loopIndex;
    private int octoFrame;
    private int octoStep = 3;
    private int[][] octoPoints = new int[8][2];
    private int spiralFrame;
    private int spiralStep = 3;
    private int[][] spiralPoints = new int[15][2];
    /**
     * Counts movement steps since the first render. With spiralDelay 2, spiral point j waits until
     * tick 2j before it moves.
     */
    private int spiralTicks;
    private int spiralDelay = 2;
    private int burstFrame;
    private int burstStep = 3;
    private int[][] burstPoints = new int[8][2];
    /**
     * Counts movement steps for variant 6. burstDelay holds the diagonal points back for 10 of
     * these ticks.
     */
    private int burstTicks;
    private int burstDelay = 10;
    private int lineFrame;
    private int lineStep = 4;
    private int[][] linePoints = new int[1][2];
    /**
     * Indexed by variant for type 2, so it gives the left shift per step for variants 0 to 4.
     */
    private int[] sweepSteps = { 7, 6, 8, 7, 5 };
    private int[][] sweepPoints = new int[1][2];
    private int sweepStep = 5;
    /**
     * Route for type 3, built by buildPath. pathIndex walks it sweepStep entries per tick.
     */
    private int[][] pathPoints;
    private int pathIndex;
    private int[] frameSeq = { 0, 1, 2 };
    /**
     * Cycles 0, 1, 2 for type 3, bounded by the length of frameSeq, and advances once per
     * frameDelay of game time with frameStamp as its timer.
     */
    private int frame;
    private long frameStamp;
    private int frameDelay = 20;
    private int[] homingImages = { 201, 202 };
    /**
     * Number of path entries the type 5 tracker skips per tick.
     */
    private int moveStep = 5;
    /**
     * Path copied from Pathfinder on the first type 5 render, as {x, y} int pairs.
     */
    private int[][] trackPoints;
    private int trackIndex;
    private int[] animFrames = { 0, 1, 2, 3 };
    /**
     * Indexes animFrames for type 5 and advances once per animDelay (50) of game time, separately
     * from movement.
     */
    private int animIndex;
    private long animStamp;
    private int animDelay = 50;
    /**
     * Index into Assets.images for the type 5 sprite, drawn from trackerImages in the constructor.
     */
    private int spriteId;
    private int[] trackerImages = { 203, 203 };

    /**
     * Stores the spawn point, allocates one hitbox row per point of the pattern and fills in the
     * size columns. Types 0, 1, 2, 3 and 5 (type 0 only with variants 0 to 6) are the values that
     * get an array; any other value leaves hitboxes null and the loops below throw
     * NullPointerException.
     */
    public Projectile(final int type, final int variant, final int x, final int y) {
        this.type = type;
        this.variant = variant;
        this.position[0] = x;
        this.position[1] = y;
        switch (this.type) {
        case 0: {
            // Row count equals the number of points the variant's pattern moves: 1, 3, 5, 1, 8, 15
            // and 8 for variants 0 to 6.
            switch (this.variant) {
            case 0: {
                this.hitboxes = new int[1][5];
                break;
            }
            case 1: {
                this.hitboxes = new int[3][5];
                break;
            }
            case 2: {
                this.hitboxes = new int[5][5];
                break;
            }
            case 3: {
                this.hitboxes = new int[1][5];
                break;
            }
            case 4: {
                this.hitboxes = new int[8][5];
                break;
            }
            case 5: {
                this.hitboxes = new int[15][5];
                break;
            }
            case 6: {
                this.hitboxes = new int[8][5];
                break;
            }
            }
            // Every type 0 variant shares the 10x7 size from the first boxSizes row.
            int i = 0;
            while (i < this.hitboxes.length) {
                this.hitboxes[i][2] = this.boxSizes[0][0];
                this.hitboxes[i][3] = this.boxSizes[0][1];
                ++i;
            }
            break;
        }
        case 1: {
            this.hitboxes = new int[1][5];
            int j = 0;
            while (j < this.hitboxes.length) {
                this.hitboxes[j][2] = this.boxSizes[1][0];
                this.hitboxes[j][3] = this.boxSizes[1][1];
                ++j;
            }
            break;
        }
        case 2: {
            this.hitboxes = new int[1][5];
            int k = 0;
            while (k < this.hitboxes.length) {
                this.hitboxes[k][2] = this.boxSizes[2][0];
                this.hitboxes[k][3] = this.boxSizes[2][1];
                ++k;
            }
            break;
        }
        case 3: {
            Game.random(this.homingImages.length);
            this.hitboxes = new int[1][5];
            int l = 0;
            while (l < this.hitboxes.length) {
                this.hitboxes[l][2] = this.boxSizes[3][0];
                this.hitboxes[l][3] = this.boxSizes[3][1];
                ++l;
            }
            break;
        }
        // Type 5 sets no size, so its width and height stay 0. trackerImages holds 203 twice, so
        // spriteId is 203 whichever index comes up.
        case 5: {
            this.hitboxes = new int[1][5];
            this.spriteId = this.trackerImages[Game.random(this.trackerImages.length)];
            break;
        }
        }
        // Every box starts at (screenWidth, screenHeight), the bottom-right corner, until render
        // writes the drawn position. A getHitboxes call before the first render sees this spot.
        int i = 0;
        while (i < this.hitboxes.length) {
            this.hitboxes[i][0] = GameScreen.screenWidth;
            this.hitboxes[i][1] = GameScreen.screenHeight;
            ++i;
        }
    }

    /**
     * Draws and advances the shot for one frame. The steps run in the order draw, sync box, then
     * move, so each box matches the sprite drawn this call while the point already holds the next
     * frame's position.
     */
    public final void render(final Graphics graphics) {
        // Set when elapsed grants a step in this call. Each branch calls elapsed once, because a
        // second call in the same frame would find the interval not yet passed.
        boolean step = false;
        // Cleared only by a point that stepped during this call and is still on screen; left true
        // on a call that stepped, the case removes the shot.
        boolean expired = true;
        switch (this.type) {
        case 0: {
            switch (this.variant) {
            case 0: {
                // Random sprite frame, 0 to 3, kept for the whole life of the shot.
                if (this.firstFrame) {
                    this.shotFrame = Game.random(4);
                    for (int i = 0; i < this.shots.length; ++i) {
                        this.shots[i][0] = this.position[0];
                        this.shots[i][1] = this.position[1];
                    }
                }
                if (this.elapsed(this.frameInterval)) {
                    step = true;
                }
                for (int j = 0; j < this.shots.length; ++j) {
                    // A point whose box was flagged is neither drawn nor tracked, but it keeps
                    // moving below and still counts toward keeping the shot alive.
                    if (this.hitboxes[j][4] == 0) {
                        Game.spriteRenderer.drawFrame(graphics, Assets.images[176], this.shots[j][0], this.shots[j][1], this.shotFrame, 4, 3);
                        // Converts the sprite center to the top-left of the box. With the 10x7
                        // size, a point at (100, 50) gives a box at (95, 47).
                        this.hitboxes[j][0] = this.shots[j][0] - this.hitboxes[j][2] / 2;
                        this.hitboxes[j][1] = this.shots[j][1] - this.hitboxes[j][3] / 2;
                    }
                    if (step) {
                        this.shots[j][0] -= this.shotStep;
                        if (!MessageBox.instance.isOutsideX(this.shots[j][0]) && !MessageBox.instance.isOutsideY(this.shots[j][1])) {
                            expired = false;
                        }
                    }
                }
                // The shot goes once every point is outside on a call that stepped. Calls without
                // a step never remove it.
                if (step && expired) {
                    this.remove();
                    break;
                }
                break;
            }
            case 1: {
                if (this.firstFrame) {
                    this.trailFrame = Game.random(4);
                    for (int k = 0; k < this.trail.length; ++k) {
                        this.trail[k][0] = this.position[0];
                        this.trail[k][1] = this.position[1];
                    }
                }
                if (this.elapsed(this.frameInterval)) {
                    step = true;
                }
                for (int l = 0; l < this.trail.length; ++l) {
                    if (this.hitboxes[l][4] == 0) {
                        Game.spriteRenderer.drawFrame(graphics, Assets.images[176], this.trail[l][0], this.trail[l][1], this.trailFrame, 4, 3);
                        this.hitboxes[l][0] = this.trail[l][0] - this.hitboxes[l][2] / 2;
                        this.hitboxes[l][1] = this.trail[l][1] - this.hitboxes[l][3] / 2;
                    }
                    if (step) {
                        this.trail[l][0] -= this.trailStepX;
                        if (!MessageBox.instance.isOutsideX(this.trail[l][0]) && !MessageBox.instance.isOutsideY(this.trail[l][1])) {
                            expired = false;
                        }
                        // Net per step with trailStepX 4 and trailStepY 2: point 0 moves (-3, -2),
                        // point 1 moves (-3, +2) and point 2 moves straight (-4, 0). The on-screen
                        // test above sees x before the +1 correction.
                        if (l == 0) {
                            ++this.trail[l][0];
                            this.trail[l][1] -= this.trailStepY;
                        }
                        if (l == 1) {
                            ++this.trail[l][0];
                            this.trail[l][1] += this.trailStepY;
                        }
                    }
                }
                if (step && expired) {
                    this.remove();
                    break;
                }
                break;
            }
            case 2: {
                if (this.firstFrame) {
                    this.ringFrame = Game.random(4);
                    for (int i = 0; i < this.ringPoints.length; ++i) {
                        this.ringPoints[i][0] = this.position[0];
                        this.ringPoints[i][1] = this.position[1];
                    }
                }
                if (this.elapsed(this.frameInterval)) {
                    step = true;
                }
                for (int j = 0; j < this.ringPoints.length; ++j) {
                    if (this.hitboxes[j][4] == 0) {
                        Game.spriteRenderer.drawFrame(graphics, Assets.images[176], this.ringPoints[j][0], this.ringPoints[j][1], this.ringFrame, 4, 3);
                        this.hitboxes[j][0] = this.ringPoints[j][0] - this.hitboxes[j][2] / 2;
                        this.hitboxes[j][1] = this.ringPoints[j][1] - this.hitboxes[j][3] / 2;
                    }
                    if (step) {
                        this.ringPoints[j][0] -= this.ringStepX;
                        if (!MessageBox.instance.isOutsideX(this.ringPoints[j][0]) && !MessageBox.instance.isOutsideY(this.ringPoints[j][1])) {
                            expired = false;
                        }
                        // Net per step with ringStepX 3 and ringStepY 2: point 0 moves (-2, -2), point 1
                        // (-2, +2), point 2 (-1, -3), point 3 (-1, +3), point 4 straight (-3, 0).
                        if (j == 0) {
                            ++this.ringPoints[j][0];
                            this.ringPoints[j][1] -= this.ringStepY;
                        }
                        if (j == 1) {
                            ++this.ringPoints[j][0];
                            this.ringPoints[j][1] += this.ringStepY;
                        }
                        if (j == 2) {
                            this.ringPoints[j][0] += 2;
                            // ringStepY * 20 / 12 is 40 / 12, which integer division truncates to
                            // 3.
                            this.ringPoints[j][1] -= this.ringStepY * 20 / 12;
                        }
                        if (j == 3) {
                            this.ringPoints[j][0] += 2;
                            this.ringPoints[j][1] += this.ringStepY * 20 / 12;
                        }
                    }
                }
                if (step && expired) {
                    this.remove();
                    break;
                }
                break;
            }
            case 3: {
                if (this.firstFrame) {
                    this.loopFrame = Game.random(4);
                    this.loopIndex = 0;
                    // Aims at the player's position at this moment. The shot follows this path
                    // without re-aiming later.
                    this.loopPoints = this.buildPath();
                }
                // Only the point at loopIndex is drawn. A loopStep of 3 means every third path
                // entry is visited.
                if (this.hitboxes[0][4] == 0) {
                    Game.spriteRenderer.drawFrame(graphics, Assets.images[176], this.loopPoints[this.loopIndex][0], this.loopPoints[this.loopIndex][1], this.loopFrame, 4, 3);
                    this.hitboxes[0][0] = this.loopPoints[this.loopIndex][0] - this.hitboxes[0][2] / 2;
                    this.hitboxes[0][1] = this.loopPoints[this.loopIndex][1] - this.hitboxes[0][3] / 2;
                }
                if (this.elapsed(this.frameInterval)) {
                    this.loopIndex += this.loopStep;
                    // Clamps to the last entry. With a 10-entry path and step 3, the index runs 0,
                    // 3, 6, 9, and the next value, 12, is clamped back to 9.
                    if (this.loopIndex >= this.loopPoints.length) {
                        this.loopIndex = this.loopPoints.length - 1;
                        // Past the end of the path the shot keeps drifting left until it leaves the screen.
                        if (!MessageBox.instance.isOutsideX(this.loopPoints[this.loopIndex][0]) && !MessageBox.instance.isOutsideY(this.loopPoints[this.loopIndex][1])) {
                            // Shifting the stored end point moves the drawn shot 3 units left per
                            // tick. The array belongs to this object, since buildPath makes a new
                            // one on each call.
                            this.loopPoints[this.loopIndex][0] -= this.loopStep;
                            // This break leaves only the variant switch. Control then reaches the
                            // outer break and the firstFrame reset.
                            break;
                        }
                        this.remove();
                        break;
                    }
                    break;
                }
                break;
            }
            case 4: {
                if (this.firstFrame) {
                    this.octoFrame = Game.random(4);
                    for (int i = 0; i < this.octoPoints.length; ++i) {
                        this.octoPoints[i][0] = this.position[0];
                        this.octoPoints[i][1] = this.position[1];
                    }
                }
                if (this.elapsed(this.frameInterval)) {
                    step = true;
                }
                for (int j = 0; j < this.octoPoints.length; ++j) {
                    if (this.hitboxes[j][4] == 0) {
                        Game.spriteRenderer.drawFrame(graphics, Assets.images[176], this.octoPoints[j][0], this.octoPoints[j][1], this.octoFrame, 4, 3);
                        this.hitboxes[j][0] = this.octoPoints[j][0] - this.hitboxes[j][2] / 2;
                        this.hitboxes[j][1] = this.octoPoints[j][1] - this.hitboxes[j][3] / 2;
                    }
                    if (step) {
                        // Point 0 goes left, 1 right, 2 up and 3 down. Points 4 to 7 move
                        // diagonally by octoStep - 1 = 2 on each axis, about 2.8 units against 3
                        // for the straight ones.
                        if (j == 0) {
                            this.octoPoints[j][0] -= this.octoStep;
                        }
                        if (j == 1) {
                            this.octoPoints[j][0] += this.octoStep;
                        }
                        if (j == 2) {
                            this.octoPoints[j][1] -= this.octoStep;
                        }
                        if (j == 3) {
                            this.octoPoints[j][1] += this.octoStep;
                        }
                        if (j == 4) {
                            this.octoPoints[j][0] -= this.octoStep - 1;
                            this.octoPoints[j][1] -= this.octoStep - 1;
                        }
                        if (j == 5) {
                            this.octoPoints[j][0] += this.octoStep - 1;
                            this.octoPoints[j][1] -= this.octoStep - 1;
                        }
                        if (j == 6) {
                            this.octoPoints[j][0] -= this.octoStep - 1;
                            this.octoPoints[j][1] += this.octoStep - 1;
                        }
                        if (j == 7) {
                            this.octoPoints[j][0] += this.octoStep - 1;
                            this.octoPoints[j][1] += this.octoStep - 1;
                        }
                        if (!MessageBox.instance.isOutsideX(this.octoPoints[j][0]) && !MessageBox.instance.isOutsideY(this.octoPoints[j][1])) {
                            expired = false;
                        }
                    }
                }
                if (step && expired) {
                    this.remove();
                    break;
                }
                break;
            }
            case 5: {
                if (this.firstFrame) {
                    this.spiralFrame = Game.random(4);
                    for (int i = 0; i < this.spiralPoints.length; ++i) {
                        this.spiralPoints[i][0] = this.position[0];
                        this.spiralPoints[i][1] = this.position[1];
                    }
                    this.spiralTicks = 0;
                }
                if (this.elapsed(this.frameInterval)) {
                    step = true;
                    // Incremented before the points move, so the first step is tick 1. Point 0
                    // moves from tick 1 and point j from tick 2j, which makes point 14 wait until
                    // tick 28.
                    ++this.spiralTicks;
                }
                for (int j = 0; j < this.spiralPoints.length; ++j) {
                    if (this.hitboxes[j][4] == 0) {
                        Game.spriteRenderer.drawFrame(graphics, Assets.images[176], this.spiralPoints[j][0], this.spiralPoints[j][1], this.spiralFrame, 4, 3);
                        this.hitboxes[j][0] = this.spiralPoints[j][0] - this.hitboxes[j][2] / 2;
                        this.hitboxes[j][1] = this.spiralPoints[j][1] - this.hitboxes[j][3] / 2;
                    }
                    // Each point starts moving a few ticks after the previous one.
                    if (step && this.spiralTicks >= j * this.spiralDelay) {
                        // Directions turn 45 degrees counter-clockwise per point, starting upward:
                        // up, up-left, left, down-left, down, down-right, right, up-right. Points
                        // 8 to 14 repeat the cycle, and the diagonals move 2 per axis.
                        if (j == 0) {
                            this.spiralPoints[j][1] -= this.spiralStep;
                        }
                        if (j == 1) {
                            this.spiralPoints[j][0] -= this.spiralStep - 1;
                            this.spiralPoints[j][1] -= this.spiralStep - 1;
                        }
                        if (j == 2) {
                            this.spiralPoints[j][0] -= this.spiralStep;
                        }
                        if (j == 3) {
                            this.spiralPoints[j][0] -= this.spiralStep - 1;
                            this.spiralPoints[j][1] += this.spiralStep - 1;
                        }
                        if (j == 4) {
                            this.spiralPoints[j][1] += this.spiralStep;
                        }
                        if (j == 5) {
                            this.spiralPoints[j][0] += this.spiralStep - 1;
                            this.spiralPoints[j][1] += this.spiralStep - 1;
                        }
                        if (j == 6) {
                            this.spiralPoints[j][0] += this.spiralStep;
                        }
                        if (j == 7) {
                            this.spiralPoints[j][0] += this.spiralStep - 1;
                            this.spiralPoints[j][1] -= this.spiralStep - 1;
                        }
                        if (j == 8) {
                            this.spiralPoints[j][1] -= this.spiralStep;
                        }
                        if (j == 9) {
                            this.spiralPoints[j][0] -= this.spiralStep - 1;
                            this.spiralPoints[j][1] -= this.spiralStep - 1;
                        }
                        if (j == 10) {
                            this.spiralPoints[j][0] -= this.spiralStep;
                        }
                        if (j == 11) {
                            this.spiralPoints[j][0] -= this.spiralStep - 1;
                            this.spiralPoints[j][1] += this.spiralStep - 1;
                        }
                        if (j == 12) {
                            this.spiralPoints[j][1] += this.spiralStep;
                        }
                        if (j == 13) {
                            this.spiralPoints[j][0] += this.spiralStep - 1;
                            this.spiralPoints[j][1] += this.spiralStep - 1;
                        }
                        if (j == 14) {
                            this.spiralPoints[j][0] += this.spiralStep;
                        }
                        // Points that have not started yet never clear expired, so only points
                        // already in flight decide removal.
                        if (!MessageBox.instance.isOutsideX(this.spiralPoints[j][0]) && !MessageBox.instance.isOutsideY(this.spiralPoints[j][1])) {
                            expired = false;
                        }
                    }
                }
                if (step && expired) {
                    this.remove();
                    break;
                }
                break;
            }
            case 6: {
                if (this.firstFrame) {
                    this.burstFrame = Game.random(4);
                    for (int i = 0; i < this.burstPoints.length; ++i) {
                        this.burstPoints[i][0] = this.position[0];
                        this.burstPoints[i][1] = this.position[1];
                    }
                    this.burstTicks = 0;
                }
                if (this.elapsed(this.frameInterval)) {
                    step = true;
                    ++this.burstTicks;
                }
                for (int j = 0; j < this.burstPoints.length; ++j) {
                    if (this.hitboxes[j][4] == 0) {
                        Game.spriteRenderer.drawFrame(graphics, Assets.images[176], this.burstPoints[j][0], this.burstPoints[j][1], this.burstFrame, 4, 3);
                        this.hitboxes[j][0] = this.burstPoints[j][0] - this.hitboxes[j][2] / 2;
                        this.hitboxes[j][1] = this.burstPoints[j][1] - this.hitboxes[j][3] / 2;
                    }
                    // The four straight points move first, the four diagonal ones after a delay.
                    if (step && this.burstTicks >= j / 4 * this.burstDelay) {
                        if (j == 0) {
                            this.burstPoints[j][0] -= this.burstStep;
                        }
                        if (j == 1) {
                            this.burstPoints[j][0] += this.burstStep;
                        }
                        if (j == 2) {
                            this.burstPoints[j][1] -= this.burstStep;
                        }
                        if (j == 3) {
                            this.burstPoints[j][1] += this.burstStep;
                        }
                        if (j == 4) {
                            this.burstPoints[j][0] -= this.burstStep - 1;
                            this.burstPoints[j][1] -= this.burstStep - 1;
                        }
                        if (j == 5) {
                            this.burstPoints[j][0] += this.burstStep - 1;
                            this.burstPoints[j][1] -= this.burstStep - 1;
                        }
                        if (j == 6) {
                            this.burstPoints[j][0] -= this.burstStep - 1;
                            this.burstPoints[j][1] += this.burstStep - 1;
                        }
                        if (j == 7) {
                            this.burstPoints[j][0] += this.burstStep - 1;
                            this.burstPoints[j][1] += this.burstStep - 1;
                        }
                        if (!MessageBox.instance.isOutsideX(this.burstPoints[j][0]) && !MessageBox.instance.isOutsideY(this.burstPoints[j][1])) {
                            expired = false;
                        }
                    }
                }
                if (step && expired) {
                    this.remove();
                    break;
                }
                break;
            }
            }
            break;
        }
        // A single point drawn from image 177 with one of 3 random frames. It moves straight left
        // by lineStep 4 per tick and is otherwise drawn, synced, stepped and removed like type 0
        // variant 0.
        case 1: {
            if (this.firstFrame) {
                this.lineFrame = Game.random(3);
                for (int i = 0; i < this.linePoints.length; ++i) {
                    this.linePoints[i][0] = this.position[0];
                    this.linePoints[i][1] = this.position[1];
                }
            }
            if (this.elapsed(this.frameInterval)) {
                step = true;
            }
            for (int j = 0; j < this.linePoints.length; ++j) {
                if (this.hitboxes[j][4] == 0) {
                    Game.spriteRenderer.drawFrame(graphics, Assets.images[177], this.linePoints[j][0], this.linePoints[j][1], this.lineFrame, 3, 3);
                    this.hitboxes[j][0] = this.linePoints[j][0] - this.hitboxes[j][2] / 2;
                    this.hitboxes[j][1] = this.linePoints[j][1] - this.hitboxes[j][3] / 2;
                }
                if (step) {
                    this.linePoints[j][0] -= this.lineStep;
                    if (!MessageBox.instance.isOutsideX(this.linePoints[j][0]) && !MessageBox.instance.isOutsideY(this.linePoints[j][1])) {
                        expired = false;
                    }
                }
            }
            if (step && expired) {
                this.remove();
                break;
            }
            break;
        }
        case 2: {
            // Variants 0 and 2 use image 178, and variants 1, 3 and 4 use 179. Any other variant
            // keeps the 178 default.
            int imageIndex = 178;
            switch (this.variant) {
            case 0: {
                imageIndex = 178;
                break;
            }
            case 1: {
                imageIndex = 179;
                break;
            }
            case 2: {
                imageIndex = 178;
                break;
            }
            case 3: {
                imageIndex = 179;
                break;
            }
            case 4: {
                imageIndex = 179;
                break;
            }
            }
            if (this.firstFrame) {
                for (int i = 0; i < this.sweepPoints.length; ++i) {
                    this.sweepPoints[i][0] = this.position[0];
                    this.sweepPoints[i][1] = this.position[1];
                }
            }
            if (this.elapsed(this.frameInterval)) {
                step = true;
            }
            for (int j = 0; j < this.sweepPoints.length; ++j) {
                if (this.hitboxes[j][4] == 0) {
                    // Drawn as a whole image through Drawer rather than as a frame, so this type
                    // picks no frame index.
                    Drawer.drawImage(graphics, Assets.images[imageIndex], this.sweepPoints[j][0], this.sweepPoints[j][1], 3, 2);
                    this.hitboxes[j][0] = this.sweepPoints[j][0] - this.hitboxes[j][2] / 2;
                    this.hitboxes[j][1] = this.sweepPoints[j][1] - this.hitboxes[j][3] / 2;
                }
                if (step) {
                    // Step size comes from sweepSteps by variant: 7, 6, 8, 7 and 5 for variants
                    // 0 to 4; a variant of 5 or more throws ArrayIndexOutOfBoundsException here.
                    this.sweepPoints[j][0] -= this.sweepSteps[this.variant];
                    if (!MessageBox.instance.isOutsideX(this.sweepPoints[j][0]) && !MessageBox.instance.isOutsideY(this.sweepPoints[j][1])) {
                        expired = false;
                    }
                }
            }
            if (step && expired) {
                this.remove();
                break;
            }
            break;
        }
        case 3: {
            if (this.firstFrame) {
                this.pathIndex = 0;
                this.pathPoints = this.buildPath();
            }
            // frame advances at most once per frameDelay (20) and wraps from 2 back to 0. Its
            // timer is separate from lastTick, so frame changes do not use up movement steps.
            if (Game.time - this.frameStamp >= this.frameDelay) {
                this.frameStamp = Game.time;
                ++this.frame;
                if (this.frame >= this.frameSeq.length) {
                    this.frame = 0;
                }
            }
            if (this.elapsed(this.frameInterval)) {
                // Walks the buildPath route sweepStep (5) entries per tick. Past the end it
                // clamps, drifts left and is removed off screen, the same way as type 0 variant 3.
                this.pathIndex += this.sweepStep;
                if (this.pathIndex >= this.pathPoints.length) {
                    this.pathIndex = this.pathPoints.length - 1;
                    if (!MessageBox.instance.isOutsideX(this.pathPoints[this.pathIndex][0]) && !MessageBox.instance.isOutsideY(this.pathPoints[this.pathIndex][1])) {
                        this.pathPoints[this.pathIndex][0] -= this.sweepStep;
                        break;
                    }
                    this.remove();
                    break;
                }
                break;
            }
            break;
        }
        case 5: {
            if (this.firstFrame) {
                this.trackIndex = 0;
                final int startX = this.position[0];
                final int startY = this.position[1];
                // Aims at where the player stands on the first render. Later player movement does
                // not change the path.
                final int[] target = BF_MIDlet.instance.game.player.getPosition();
                final short[][] path = Pathfinder.findPath(startX, startY, target[0], target[1]);
                this.trackPoints = new int[path.length][];
                for (int i = 0; i < this.trackPoints.length; ++i) {
                    this.trackPoints[i] = new int[] { path[i][0], path[i][1] };
                }
            }
            // Drawn every call at the current path entry with the current animation frame. This
            // branch does not consult the hit flag.
            Game.spriteRenderer.drawFrame(graphics, Assets.images[this.spriteId], this.trackPoints[this.trackIndex][0], this.trackPoints[this.trackIndex][1], this.animFrames[this.animIndex], 4, 3);
            // The animation runs on its own animStamp timer, so it cycles 0 to 3 at its own pace
            // whether or not a movement step happens.
            if (Game.time - this.animStamp >= this.animDelay) {
                this.animStamp = Game.time;
                ++this.animIndex;
                if (this.animIndex >= this.animFrames.length) {
                    this.animIndex = 0;
                }
            }
            if (this.elapsed(this.frameInterval)) {
                // With moveStep 5, a 23-entry path is walked as 0, 5, 10, 15, 20. The next value,
                // 25, is clamped to 22, and the shot ends there.
                this.trackIndex += this.moveStep;
                if (this.trackIndex >= this.trackPoints.length) {
                    this.trackIndex = this.trackPoints.length - 1;
                    // On reaching the target it bursts into an eight-way shot.
                    this.remove();
                    // remove runs first, but this method still holds the object, so trackPoints
                    // stays readable. The new eight-way shot starts at the last path entry and
                    // seeds itself on its own first render.
                    BF_MIDlet.instance.game.projectiles.addElement(new Projectile(0, 4, this.trackPoints[this.trackIndex][0], this.trackPoints[this.trackIndex][1]));
                    break;
                }
                break;
            }
            break;
        }
        }
        // Cleared after the switch so every branch sees firstFrame as true for its whole first
        // call, including a call that removes the shot.
        if (this.firstFrame) {
            this.firstFrame = false;
        }
    }

    /**
     * Flags box index as hit and adds an Effect2 at the box's left edge and vertical middle; a box
     * at (95, 47) with height 7 gives (95, 50). The projectile stays in the list. An index outside
     * the hitbox rows throws ArrayIndexOutOfBoundsException before any effect is added.
     */
    public final void deactivate(final int index) {
        this.hitboxes[index][4] = 1;
        BF_MIDlet.instance.game.effects.addElement(new Effect2(1, this.hitboxes[index][0], this.hitboxes[index][1] + this.hitboxes[index][3] / 2));
    }

    /**
     * Returns the array this object keeps writing, so each row reflects the latest render and any
     * flag set by deactivate.
     */
    public final int[][] getHitboxes() {
        return this.hitboxes;
    }

    // Path to the player, extended past the end point by mirroring it back the way it came.
    private int[][] buildPath() {
        final int startX = this.position[0];
        final int startY = this.position[1];
        final int[] target = BF_MIDlet.instance.game.player.getPosition();
        final short[][] path = Pathfinder.findPath(startX, startY, target[0], target[1]);
        // For a path A, B, C of length 3, the result has 5 entries: A, B, C, then 2C - C = C
        // again, then 2C - B, which lies as far past C as B lies before it. A one-entry path
        // yields only that entry. An empty path makes the length -1 and throws
        // NegativeArraySizeException.
        final int[][] pathPoints = new int[(path.length << 1) - 1][];
        for (int i = 0; i < pathPoints.length; ++i) {
            if (i < path.length) {
                pathPoints[i] = new int[] { path[i][0], path[i][1] };
            }
            else {
                // Entry i beyond the path reflects path entry n - (i - n) - 1 through the end
                // point, for path length n. The reflected entries run from index n - 1 down to 1.
                pathPoints[i] = new int[] { (path[path.length - 1][0] << 1) - path[path.length - (i - path.length) - 1][0], (path[path.length - 1][1] << 1) - path[path.length - (i - path.length) - 1][1] };
            }
        }
        return pathPoints;
    }

    // True at most once per interval of game time.
    private boolean elapsed(final int interval) {
        if (Game.time - this.lastTick >= interval) {
            // Stores the current time rather than adding the interval, so a late call does not
            // bunch up catch-up steps. With interval 20 and lastTick 100, a call at 135 steps, and
            // the next step then waits until 155.
            this.lastTick = Game.time;
            return true;
        }
        return false;
    }

    public final void remove() {
        // Removes the first matching element from the game's projectiles list. If this shot is no
        // longer there, the list is left unchanged.
        BF_MIDlet.instance.game.projectiles.removeElement(this);
    }
}
