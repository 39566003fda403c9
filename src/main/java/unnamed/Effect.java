/*
 * Runs one of three timed screen effects, each advanced by draw, which the game calls every frame
 * and which also removes the effect from game.traps when it ends. Kind 0 is a shower of particles
 * that enter from the top or left edge, drift down and right, and trigger flash and shake; kind 1
 * is a 12-frame animation on the player that launches a kind 2 effect partway through; kind 2 is a
 * horizontal band tiled across the screen at the player's target point, whose hit box getHitBoxes
 * exposes. All timing goes through isReady, which keeps one lastTick per instance, so any
 * successful check restarts the wait for every later check. The first flag marks the first draw
 * and is cleared at its end.
 */
package unnamed;

import com.bf.midlet.BF_MIDlet;

import javax.microedition.lcdui.Graphics;

public final class Effect {
    /**
     * Kinds 1 and 2 overwrite this from the player on every draw; kind 0 never reads it.
     */
    private int[] position = new int[2];
    public int kind;
    /**
     * Set to 1 only by kind 0, when a particle completes its last frame; nothing in this class
     * resets it.
     */
    public int finished = 0;
    private int interval = 20;
    /**
     * Game.time of the last successful isReady check; starts at 0.
     */
    private long lastTick;
    /**
     * Rows of {x, y, width, height, fifth column}; kinds 0 and 1 get one all-zero row, kind 2 one
     * row sized from boxSizes[0], and any other kind leaves this null. The fifth column is never
     * written in this class.
     */
    private int[][] hitBoxes;
    /**
     * Read when the Effect is constructed, so row 0 takes the screen width current at that moment:
     * width 240 gives a 240 by 20 band.
     */
    private int[][] boxSizes = {{GameScreen.screenWidth, 20}, {60, 100}};
    /**
     * Kind 2 frame numbers, one per interval step; each frame appears twice, and 22 steps pass
     * before removal.
     */
    private int[] frames = {6, 6, 3, 3, 4, 4, 4, 4, 5, 5, 5, 5,
                            4, 4, 3, 3, 2, 2, 1, 1, 0, 0};
    private int frameIndex;
    private int phase = 0;
    private int tileCount;
    private boolean first = true;
    private int[] chargeFrames = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11};
    private int chargeIndex;
    private int delay = 20;
    private int step;
    /**
     * Kind 0 frame per particle age; its length of 15 sets the particle lifetime in delay steps
     * and divides the screen side to get step.
     */
    private int[] particleFrames = {0, 0, 1, 1, 1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 2};
    /**
     * Twenty particle slots of {age, x, y}; an age of -1 marks a free slot.
     */
    private int[][] particles = new int[20][3];
    private int spawned;
    /**
     * Kind 0 removes itself once this many particles have been spawned in total.
     */
    private int maxSpawn = 80;

    public Effect(int kind, int x, int y) {
        this.kind = kind;
        this.position[0] = x;
        this.position[1] = y;
        this.init();
    }

    /**
     * Only kind 2 needs a sized box; case 2 falls through to the default return, which ends the
     * method either way.
     */
    private void init() {
        int i;
        switch(this.kind) {
        case 0:
            this.hitBoxes = new int[1][5];
            break;
        case 1:
            this.hitBoxes = new int[1][5];
            break;
        case 2:
            this.hitBoxes = new int[1][5];

            for(i = 0; i < this.hitBoxes.length; ++i) {
                this.hitBoxes[i][2] = this.boxSizes[0][0];
                this.hitBoxes[i][3] = this.boxSizes[0][1];
            }
        default:
            return;
        }
    }

    public final void draw(Graphics graphics) {
        switch(kind) {
        case 0:
            // On the first draw, free every slot and derive the per-step drift from the longer
            // screen side: 240 by 320 gives 320 / 15 = 21 pixels a step on each axis.
            if (first) {
                spawned = 0;
                // compute step size from screen size
                int max = (GameScreen.screenWidth > GameScreen.screenHeight)
                        ? GameScreen.screenWidth
                        : GameScreen.screenHeight;
                step = max / particleFrames.length;
                for (int i = 0; i < particles.length; i++) {
                    particles[i][0] = -1;
                }
            }
            // render active particles
            for (int i = 0; i < particles.length; i++) {
                if (particles[i][0] != -1) {
                    Game.spriteRenderer.drawFrame(graphics, Assets.images[170], particles[i][1], particles[i][2],
                            particleFrames[particles[i][0]], 3, 3);
                }
            }
            // advance animation on interval
            if (isReady(delay)) {
                // Each active particle moves down and right by step per tick; when its age reaches
                // 15 the slot is freed and finished is set.
                int before = spawned;
                for (int i = 0; i < particles.length; i++) {
                    if (particles[i][0] != -1) {
                        particles[i][0]++;
                        particles[i][1] += step;
                        particles[i][2] += step;
                        if (particles[i][0] >= particleFrames.length) {
                            particles[i][0] = -1;
                            this.finished = 1;
                        }
                    } else {
                        // 1 in 3 chance to spawn
                        if (Game.random(3) == 0) {
                            particles[i][0] = 0;
                            // A new particle enters at the top edge (y 0) or the left edge (x 0),
                            // its other coordinate drawn from Game.random over two thirds of that
                            // edge, 160 for a 240 width.
                            int side = Game.random(2);
                            if (side == 0) {
                                particles[i][1] = Game.random((GameScreen.screenWidth << 1) / 3);
                                particles[i][2] = 0;
                            } else {
                                particles[i][1] = 0;
                                particles[i][2] = Game.random((GameScreen.screenHeight << 1) / 3);
                            }
                            spawned++;
                        }
                    }
                }
                // trigger screen shake/flash every 5 spawns
                if (spawned / 5 > before / 5) {
                    BF_MIDlet.instance.game.startFlash(delay * particleFrames.length);
                    BF_MIDlet.instance.game.startShake(delay * particleFrames.length);
                }
            }
            // Checked on every draw, so removal follows the 80th spawn at once, even while other
            // particles are still moving.
            if (spawned >= maxSpawn) {
                BF_MIDlet.instance.game.traps.removeElement(this);
            }
            break;
        case 1:
            // follow player position, animate successive frames
            this.position[0] = BF_MIDlet.instance.game.player.getPosition()[0];
            this.position[1] = BF_MIDlet.instance.game.player.getPosition()[1];
            if (this.chargeFrames[this.chargeIndex] != -1) {
                Game.spriteRenderer.drawFrame(graphics, Assets.images[165],
                             this.position[0], this.position[1],
                             this.chargeFrames[this.chargeIndex], 12, 3);
            }
            // One frame per interval of 20 ticks; when the index reaches 12 it wraps to 0 and the
            // effect removes itself.
            if (isReady(this.interval)) {
                this.chargeIndex++;
                // Fires once per pass, when chargeIndex reaches 8, leaving 4 frames of overlap with the
                // new kind 2 effect.
                if (this.chargeIndex == this.chargeFrames.length - 4) {
                    // spawn a secondary effect
                    BF_MIDlet.instance.game.traps.addElement(
                        new Effect(2, this.position[0], this.position[1]));
                }
                if (this.chargeIndex >= this.chargeFrames.length) {
                    this.chargeIndex = 0;
                    // remove self after completing
                    BF_MIDlet.instance.game.traps.removeElement(this);
                }
            }
            break;
        case 2:
            // follow player target point, tile horizontally
            this.position[0] = BF_MIDlet.instance.game.player.getTargetPoint()[0];
            this.position[1] = BF_MIDlet.instance.game.player.getTargetPoint()[1];
            // isReady(0) stamps lastTick with the current time, so the first frame change waits a
            // full interval from the first draw instead of firing at once.
            if (this.first) {
                this.isReady(0);
                // Tiles step by the image width less 20, so neighbours overlap by 20 pixels; an
                // 80-pixel image on a 240 screen gives 240 / 60 + 1 = 5 tiles. The image must be
                // wider than 20 pixels.
                this.tileCount = GameScreen.screenWidth
                               / (Assets.images[164].getWidth() - 20) + 1;
            }
            // Frame index 0 draws one copy at the target point; every later frame draws the full
            // row starting there.
            if (this.frameIndex != 0) {
                for (int i = 0; i < this.tileCount; i++) {
                    Game.spriteRenderer.drawFrame(graphics, Assets.images[164],
                                 this.position[0] + i * (Assets.images[164].getWidth() - 20),
                                 this.position[1],
                                 this.frames[this.frameIndex], 7, 6);
                }
            } else {
                Game.spriteRenderer.drawFrame(graphics, Assets.images[164],
                             this.position[0], this.position[1],
                             this.frames[this.frameIndex], 7, 6);
            }
            // The box starts at the target point and is centred vertically on it: y 100 with
            // height 20 gives a top of 90.
            this.hitBoxes[0][0] = this.position[0];
            this.hitBoxes[0][1] = this.position[1] - this.hitBoxes[0][3] / 2;
            if (isReady(this.interval)) {
                this.frameIndex++;
                if (this.frameIndex >= this.frames.length) {
                    BF_MIDlet.instance.game.traps.removeElement(this);
                }
            }
            break;
        default:
            break;
        }
        if (this.first) {
            this.first = false;
        }
    }

    public final int[][] getHitBoxes() {
        return this.hitBoxes;
    }

    // check if `interval` ticks have passed since last call
    // and if so, update last‑call timestamp and return true
    private boolean isReady(int interval) {
        long elapsed = Game.time - lastTick;
        if (elapsed >= interval) {
            lastTick = Game.time;
            return true;
        }
        return false;
    }
}
