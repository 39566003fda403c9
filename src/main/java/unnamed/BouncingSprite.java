/*
 * Moves one randomly chosen item kind across the screen diagonally and bounces it off the screen
 * edges, drawing it over a two-frame animation taken from image 244. All movement and animation
 * happen inside draw, so the sprite moves one step per draw call and not per unit of time. After
 * lifetime units of Game.time it is flagged, and the next edge it reaches takes it out of
 * game.pickups.
 */
package unnamed;

import com.bf.midlet.BF_MIDlet;

import javax.microedition.lcdui.Graphics;

public final class BouncingSprite {
    private int[] position = new int[2];
    /**
     * 0 moves up (y falls) and 1 moves down; draw flips it at the top and bottom edges.
     */
    private int verticalDirection = 0;
    /**
     * 0 moves left (x falls) and 1 moves right; draw flips it at the left and right edges.
     */
    private int horizontalDirection = 0;
    private int[][] hitBoxes = new int[1][4];
    private int size = 20;
    public int kind;
    private static int[] rareKinds = {3, 4, 5, 6, 7, 8, 9, 10};
    private static int[] commonKinds = {0, 1, 2};
    private int baseSpeed = 2;
    /**
     * Drawn from Game.random(3) in the constructor and added to baseSpeed, which gives the
     * per-axis step made on each draw.
     */
    private int extraSpeed;
    /**
     * Set once lifetime has passed; from then on, any edge bounce calls remove.
     */
    private boolean canLeave = false;
    private int lifetime = 8000;
    private long spawnTime;
    private int frameDuration = 500;
    /**
     * Starts at 0, so the first animation step comes on the first draw once Game.time is at least
     * frameDuration.
     */
    private long lastFrameTime;
    private int frameIndex;
    private int[] frames;

    public final void remove() {
        BF_MIDlet.instance.game.pickups.removeElement(this);
    }

    public BouncingSprite(int x, int y) {
        this.frames = new int[]{0, 1};
        this.position[0] = x;
        this.position[1] = y;
        // one in ten sprites gets a rare kind
        if (Game.random(10) == 9) {
            this.kind = rareKinds[Game.random(rareKinds.length)];
        } else {
            this.kind = commonKinds[Game.random(commonKinds.length)];
        }
        // The two directions are drawn independently, so the sprite starts on one of four
        // diagonals.
        this.verticalDirection = Game.random(2);
        this.horizontalDirection = Game.random(2);
        this.hitBoxes[0][2] = this.size;
        this.hitBoxes[0][3] = this.size;
        this.extraSpeed = Game.random(3);
        this.spawnTime = Game.time;
    }

    public final void draw(Graphics graphics) {
        Game.spriteRenderer.drawFrame(graphics, Assets.images[244], this.position[0], this.position[1], this.frames[this.frameIndex], 2, 3);
        // The frame advances after drawing, so a new frame shows on the following draw.
        if (Game.time - this.lastFrameTime >= this.frameDuration) {
            this.lastFrameTime = Game.time;
            this.frameIndex++;
            if (this.frameIndex >= this.frames.length) {
                this.frameIndex = 0;
            }
        }
        // kind indexes Resources.pickupImages, so that table must cover every kind from 0 to 10.
        Drawer.drawImage(graphics, Assets.images[Resources.pickupImages[this.kind]], this.position[0], this.position[1], 3);
        // bounce off the screen edges; once the lifetime is over, leave at the next bounce
        if (this.verticalDirection == 0) {
            this.position[1] -= this.baseSpeed + this.extraSpeed;
            if (this.position[1] < 0) {
                this.verticalDirection = 1;
                if (this.canLeave) {
                    // remove only takes the sprite out of game.pickups; the rest of this draw
                    // still runs.
                    remove();
                }
            }
        } else {
            this.position[1] += this.baseSpeed + this.extraSpeed;
            if (this.position[1] >= GameScreen.screenHeight) {
                this.verticalDirection = 0;
                if (this.canLeave) {
                    remove();
                }
            }
        }
        if (this.horizontalDirection == 0) {
            this.position[0] -= this.baseSpeed + this.extraSpeed;
            if (this.position[0] < 0) {
                this.horizontalDirection = 1;
                if (this.canLeave) {
                    remove();
                }
            }
        } else {
            this.position[0] += this.baseSpeed + this.extraSpeed;
            if (this.position[0] >= GameScreen.screenWidth) {
                this.horizontalDirection = 0;
                if (this.canLeave) {
                    remove();
                }
            }
        }
        // The check runs after movement, so the first removal can happen no earlier than the next
        // draw.
        if (Game.time - this.spawnTime >= this.lifetime) {
            this.canLeave = true;
        }
    }

    public final int[][] getHitBoxes() {
        // This turns the centre into a top-left corner; for example, position (100,50) with size
        // 20 gives a box at (90,40), 20 by 20.
        this.hitBoxes[0][0] = this.position[0] - (this.size / 2);
        this.hitBoxes[0][1] = this.position[1] - (this.size / 2);
        return this.hitBoxes;
    }
}
