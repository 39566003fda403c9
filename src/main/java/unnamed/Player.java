/*
 * Game code must call reset before the player acts, since health starts at 0 and isAlive gates
 * both update and draw. Each frame runs updateInput to latch key flags, then update to move,
 * glide, record the trail and fire, then draw, which animates the ship and followers and stores
 * lastTrailPoint from the older trail point; follower volleys need that point, so they begin only
 * after a draw. Position, the target buffer and the bounds array are shared arrays that callers
 * receive directly and that later calls overwrite.
 */
package unnamed;

import com.bf.midlet.BF_MIDlet;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * The player sprite: reads direction keys, moves within the screen, glides to a stop after
 * release, keeps a short trail that places up to four followers, and adds EnemyGroup objects to
 * game.playerShots while enemies are present.
 */
public final class Player {
    private int lastHealth;
    private boolean movingUp = false;
    private boolean movingDown = false;
    private boolean movingLeft = false;
    private boolean movingRight = false;
    public int kind = 0;
    /**
     * Shot variant for follower groups; reset seeds it from the level, but update overwrites it
     * from variant before every follower volley.
     */
    private int followerVariant = 3;
    public int followerCount = 0;
    public int variant = 0;
    public int tier = 0;
    /**
     * Centre of the ship, handed out as is by getPosition, so Effect kinds 1 and 2 follow it live.
     */
    private int[] position = new int[2];
    private int[] targetBuffer = new int[2];
    private int[][] targetOffsets;
    private int[][] followerOffsets;
    private int halfWidth;
    private int halfHeight;
    private int[][] bounds;
    private int health;
    /**
     * Recomputed on each update as game.speedFactor plus baseStep.
     */
    private int moveStep;
    private int baseStep;
    /**
     * Compared with Game.time as an absolute value: input moves the ship only once Game.time has
     * reached it.
     */
    private int moveInterval;
    private int[] tempPosition;
    private long lastFrameTime;
    private int frameDelay;
    private int[] frameSequence;
    private int frameIndex;
    private int[] trailFrames;
    private int trailIndex;
    private long lastTrailTime;
    private int trailDelay;
    private Vector trail;
    private int[] lastTrailPoint;
    private long lastTrailSpawn;
    private int trailSpawnDelay;
    private long lastShotTime;
    private int shotDelay;
    private long lastFollowerShotTime;
    private int followerShotDelay;
    /**
     * Flags for up, down, left and right held at the last moving update; they drive the glide
     * after release.
     */
    private int[] moveQueue;
    /**
     * Glide distance per update, read in order; stepIndex advances every stepDelay ticks.
     */
    private int[] stepTable;
    private int stepIndex;
    private long lastStepTime;
    private int stepDelay;
    /**
     * Set by setPosition and cleared at the start of update; while set, draw skips the followers.
     */
    private boolean positionOverridden;

    /**
     * All four flags are cleared first, so a direction lasts only while a key is held; two key
     * codes map to each direction and either one sets it.
     */
    public final void updateInput() {
        this.movingUp = false;
        this.movingDown = false;
        this.movingLeft = false;
        this.movingRight = false;
        if (BF_Canvas.instance.isDown(4)) {
            this.movingUp = true;
        }
        if (BF_Canvas.instance.isDown(256)) {
            this.movingDown = true;
        }
        if (BF_Canvas.instance.isDown(16)) {
            this.movingLeft = true;
        }
        if (BF_Canvas.instance.isDown(64)) {
            this.movingRight = true;
        }
        if (BF_Canvas.instance.isDown(1024)) {
            this.movingUp = true;
        }
        if (BF_Canvas.instance.isDown(2048)) {
            this.movingDown = true;
        }
        if (BF_Canvas.instance.isDown(4096)) {
            this.movingLeft = true;
        }
        if (BF_Canvas.instance.isDown(8192)) {
            this.movingRight = true;
        }
        // Only one item is used per call; code 2 wins when both were pressed.
        if (BF_Canvas.instance.wasPressed(2)) {
            BF_MIDlet.instance.game.useItem(0);
        } else if (BF_Canvas.instance.wasPressed(8)) {
            BF_MIDlet.instance.game.useItem(1);
        }
    }

    public final void update() {
        this.positionOverridden = false;
        if (this.isAlive()) {
            if (Game.time >= this.moveInterval) {
                // tempPosition aliases position rather than copying it, so the additions below
                // move the ship directly and clampPosition then pulls it back inside the screen.
                this.tempPosition = this.position;
                this.moveStep = BF_MIDlet.instance.game.speedFactor + this.baseStep;
                // Diagonals move moveStep - 1 on each axis: a step of 5 gives 4 across and 4 down.
                // The first matching pair wins, so up with both left and right moves up-left,
                // while opposite keys alone cancel in the else branch.
                if (this.movingUp && this.movingLeft) {
                    this.tempPosition[0] -= this.moveStep - 1;
                    this.tempPosition[1] -= this.moveStep - 1;
                } else if (this.movingUp && this.movingRight) {
                    this.tempPosition[0] += this.moveStep - 1;
                    this.tempPosition[1] -= this.moveStep - 1;
                } else if (this.movingDown && this.movingLeft) {
                    this.tempPosition[0] -= this.moveStep - 1;
                    this.tempPosition[1] += this.moveStep - 1;
                } else if (this.movingDown && this.movingRight) {
                    this.tempPosition[0] += this.moveStep - 1;
                    this.tempPosition[1] += this.moveStep - 1;
                } else {
                    if (this.movingUp) {
                        this.tempPosition[1] -= this.moveStep;
                    }
                    if (this.movingDown) {
                        this.tempPosition[1] += this.moveStep;
                    }
                    if (this.movingLeft) {
                        this.tempPosition[0] -= this.moveStep;
                    }
                    if (this.movingRight) {
                        this.tempPosition[0] += this.moveStep;
                    }
                }
                if (this.isMoving()) {
                    this.clampPosition(this.tempPosition[0], this.tempPosition[1]);
                }
            }
            // While any direction is held the glide restarts: stepIndex returns to 0 and the flags
            // record exactly the held directions.
            if (this.isMoving()) {
                this.stepIndex = 0;
                for (int i = 0; i < this.moveQueue.length; i++) {
                    this.moveQueue[i] = 0;
                }
                if (this.movingUp) {
                    this.moveQueue[0] = 1;
                }
                if (this.movingDown) {
                    this.moveQueue[1] = 1;
                }
                if (this.movingLeft) {
                    this.moveQueue[2] = 1;
                }
                if (this.movingRight) {
                    this.moveQueue[3] = 1;
                }
            } else {
                // After release, the break lets only the first flagged direction, in order up,
                // down, left, right, glide per update; once it has used all 10 table entries its
                // flag clears and the next one glides. A diagonal release thus glides up, then
                // left, one after the other.
                int i = 0;
                while (i < this.moveQueue.length) {
                    if (this.moveQueue[i] == 1) {
                        this.tempPosition = this.position;
                        switch (i) {
                            case 0:
                                this.tempPosition[1] -= this.stepTable[this.stepIndex];
                                break;
                            case 1:
                                this.tempPosition[1] += this.stepTable[this.stepIndex];
                                break;
                            case 2:
                                this.tempPosition[0] -= this.stepTable[this.stepIndex];
                                break;
                            case 3:
                                this.tempPosition[0] += this.stepTable[this.stepIndex];
                        }
                        this.clampPosition(this.tempPosition[0], this.tempPosition[1]);
                        // The entry changes every 20 ticks, so each direction glides for at least
                        // 200 ticks, moving by the current entry on every update in between.
                        if (Game.time - this.lastStepTime >= this.stepDelay) {
                            this.lastStepTime = Game.time;
                            this.stepIndex++;
                            if (this.stepIndex >= this.stepTable.length) {
                                this.stepIndex = 0;
                                this.moveQueue[i] = 0;
                            }
                        }
                        break;
                    }
                    i++;
                }
            }
            // Every 10 ticks the position is appended and the oldest point dropped beyond two, so
            // index 0 holds the point from one to two intervals back.
            if (Game.time - this.lastTrailSpawn >= this.trailSpawnDelay) {
                this.lastTrailSpawn = Game.time;
                this.trail.addElement(new Point(this.position[0], this.position[1]));
                if (this.trail.size() > 2) {
                    this.trail.removeElementAt(0);
                }
            }
            // Firing happens only while monsters remain or an active boss exists; && binds before
            // ||.
            if (BF_MIDlet.instance.game.monsters.size() != 0 || BF_MIDlet.instance.game.boss != null && BF_MIDlet.instance.game.boss.isActive()) {
                if (Game.time - this.lastShotTime >= this.shotDelay) {
                    this.lastShotTime = Game.time;
                    // Main shot: one group every 150 ticks from the target point, with the current
                    // variant and tier.
                    BF_MIDlet.instance.game.playerShots.addElement(new EnemyGroup(this.variant, this.tier, this.getTargetPoint()[0], this.getTargetPoint()[1]));
                }
                // Follower volley every 500 ticks, one group per follower at its drawn position;
                // lastTrailPoint stays null until draw has run with followers.
                if (Game.time - this.lastFollowerShotTime >= this.followerShotDelay && this.lastTrailPoint != null) {
                    this.lastFollowerShotTime = Game.time;
                    this.followerVariant = 3;
                    // Variants 0, 1 and 2 select follower shots 3, 4 and 5; any other value keeps
                    // the 3 set just above.
                    switch (this.variant) {
                        case 0:
                            this.followerVariant = 3;
                            break;
                        case 1:
                            this.followerVariant = 4;
                            break;
                        case 2:
                            this.followerVariant = 5;
                    }
                    // followerCount must not exceed 4, the rows of followerOffsets; positions are
                    // clamped to the full screen edges, not the halfWidth margin used for the
                    // ship.
                    for (int i = 0; i < this.followerCount; i++) {
                        int x = this.lastTrailPoint[0] + this.followerOffsets[i][0];
                        int y = this.lastTrailPoint[1] + this.followerOffsets[i][1];
                        if (x < 0) {
                            x = 0;
                        }
                        if (x > GameScreen.screenWidth) {
                            x = GameScreen.screenWidth;
                        }
                        if (y < 0) {
                            y = 0;
                        }
                        if (y > GameScreen.screenHeight) {
                            y = GameScreen.screenHeight;
                        }
                        BF_MIDlet.instance.game.playerShots.addElement(new EnemyGroup(this.followerVariant, 0, x, y));
                    }
                }
            }
        }
    }

    public final void draw(Graphics graphics) {
        if (this.isAlive()) {
            // Kind 4 draws its whole image; other kinds draw one frame of a four-frame loop that
            // advances every 50 ticks.
            if (this.kind == 4) {
                Drawer.drawImage(graphics, Assets.images[Resources.shipImages[this.kind]], this.position[0], this.position[1], 3);
            } else {
                Game.spriteRenderer.drawFrame(graphics, Assets.images[Resources.shipImages[this.kind]], this.position[0], this.position[1], this.frameSequence[this.frameIndex], 4, 3);
            }
            if (this.lastHealth != this.health) {
                this.lastHealth = this.health;
            }
            if (Game.time - this.lastFrameTime >= this.frameDelay) {
                this.lastFrameTime = Game.time;
                this.frameIndex++;
                if (this.frameIndex >= this.frameSequence.length) {
                    this.frameIndex = 0;
                }
            }
            // Followers hang off the older trail point so they lag the ship; the same point is
            // stored for the follower volley in update, and their three-frame loop advances every
            // 50 ticks.
            if (!this.positionOverridden && this.followerCount > 0 && this.trail.size() > 0) {
                this.lastTrailPoint = ((Point)this.trail.elementAt(0)).getPosition();
                for (int i = 0; i < this.followerCount; i++) {
                    int x = this.lastTrailPoint[0] + this.followerOffsets[i][0];
                    int y = this.lastTrailPoint[1] + this.followerOffsets[i][1];
                    if (x < 0) {
                        x = 0;
                    }
                    if (x > GameScreen.screenWidth) {
                        x = GameScreen.screenWidth;
                    }
                    if (y < 0) {
                        y = 0;
                    }
                    if (y > GameScreen.screenHeight) {
                        y = GameScreen.screenHeight;
                    }
                    // variant must stay within 0 to 2, the entries of Resources.followerImages.
                    Game.spriteRenderer.drawFrame(graphics, Assets.images[Resources.followerImages[this.variant]], x, y, this.trailFrames[this.trailIndex], 3, 3);
                }
                if (Game.time - this.lastTrailTime >= this.trailDelay) {
                    this.lastTrailTime = Game.time;
                    this.trailIndex++;
                    if (this.trailIndex >= this.trailFrames.length) {
                        this.trailIndex = 0;
                    }
                }
            }
        }
    }

    public Player() {
        // One row per kind 0 to 4, matching Resources.shipImages; kind indexes both.
        this.targetOffsets = new int[][]{{41, 0}, {52, 0}, {44, 0}, {30, 0}, {30, 0}};
        // Offsets from the trail point: two followers 10 pixels ahead at 50 above and below, two
        // 30 behind at 35 above and below.
        this.followerOffsets = new int[][]{{10, -50}, {10, 50}, {-30, -35}, {-30, 35}};
        this.halfWidth = 20;
        this.halfHeight = 30;
        // One box of halfWidth by halfHeight, 20 by 30; getBounds fills in its top-left corner.
        this.bounds = new int[][]{{0, 0, this.halfWidth, this.halfHeight}};
        // Health 0 keeps the player inactive until reset applies the energy.
        this.health = 0;
        this.baseStep = 0;
        this.frameDelay = 50;
        this.frameSequence = new int[]{0, 1, 2, 3};
        this.trailFrames = new int[]{0, 1, 2};
        this.trailDelay = 50;
        this.trail = new Vector();
        this.trailSpawnDelay = 10;
        this.shotDelay = 150;
        this.followerShotDelay = 500;
        this.moveQueue = new int[4];
        this.stepTable = new int[]{3, 3, 3, 3, 2, 2, 2, 1, 1, 1};
        this.stepDelay = 20;
        this.positionOverridden = false;
    }

    public final int[] getPosition() {
        return this.position;
    }

    public final int[] getTargetPoint() {
        // Example: kind 1 at (100, 150) gives (152, 150). The same buffer is returned each time,
        // so a caller that keeps it sees the next call's values.
        this.targetBuffer[0] = this.position[0] + this.targetOffsets[this.kind][0];
        this.targetBuffer[1] = this.position[1] + this.targetOffsets[this.kind][1];
        return this.targetBuffer;
    }

    /**
     * Keeps the centre at least halfWidth from the sides and halfHeight from top and bottom: on a
     * 240 by 320 screen x stays within 20 to 220 and y within 30 to 290. The upper bounds are
     * checked last, so they win on a screen too small for both.
     */
    private void clampPosition(int x, int y) {
        if (x < this.halfWidth) {
            x = this.halfWidth;
        }
        if (y < this.halfHeight) {
            y = this.halfHeight;
        }
        if (x > GameScreen.screenWidth - this.halfWidth) {
            x = GameScreen.screenWidth - this.halfWidth;
        }
        if (y > GameScreen.screenHeight - this.halfHeight) {
            y = GameScreen.screenHeight - this.halfHeight;
        }
        this.position[0] = x;
        this.position[1] = y;
    }

    /**
     * No clamping here; the override flag hides followers until the next update clears it.
     */
    public final void setPosition(int x, int y) {
        this.positionOverridden = true;
        this.position[0] = x;
        this.position[1] = y;
    }

    public final int getHealth() {
        return this.health;
    }

    public final void setHealth(int health) {
        // The alive check runs before health is stored, so the death count and the two Effect2
        // effects are added only on the change from alive to dead; values below 0 are stored as 0.
        if (health <= 0) {
            health = 0;
            if (this.isAlive()) {
                BF_MIDlet.instance.game.deathCount++;
                BF_MIDlet.instance.game.effects.addElement(new Effect2(9, this.position[0], this.position[1]));
                BF_MIDlet.instance.game.effects.addElement(new Effect2(0, this.position[0], this.position[1]));
            }
        }
        this.health = health;
    }

    public final boolean isAlive() {
        return this.health > 0;
    }

    public final int[][] getBounds() {
        // Top-left is the centre less half the size: (100, 150) gives (90, 135).
        this.bounds[0][0] = this.position[0] - this.bounds[0][2] / 2;
        this.bounds[0][1] = this.position[1] - this.bounds[0][3] / 2;
        return this.bounds;
    }

    private boolean isMoving() {
        return this.movingUp || this.movingDown || this.movingLeft || this.movingRight;
    }

    public final void reset() {
        // Most values come from the current Inventory; setHealth runs with the new energy, so an
        // energy of 0 or less while alive counts a death.
        this.kind = Inventory.current().getCharacter();
        this.followerVariant = BF_MIDlet.instance.game.level / 3;
        this.followerCount = Inventory.current().getLimits()[0];
        this.variant = 0;
        this.tier = 0;
        this.setHealth(Inventory.current().getEnergy());
        // The stats row is chosen by kind: column 0 is added to speedFactor for each move, column
        // 1 is the time gate on input movement.
        this.baseStep = LevelData.stats[this.kind][0];
        this.moveInterval = LevelData.stats[this.kind][1];
    }
}
