package unnamed;

import com.bf.midlet.BF_MIDlet;

import javax.microedition.lcdui.Graphics;

/**
 * A one-shot animation at a point: kind 0 debris, 1 a shot's hit spark, 9 an explosion. It plays
 * its frames once, one every 50 ms, then removes itself from game.effects.
 */
public final class Effect2 {
    private int[] position = new int[2];
    private int image;
    private int frameCount;
    private int frame;
    private long lastFrameTime;

    public Effect2(int kind, int x, int y) {
        this.position[0] = x;
        this.position[1] = y;
        switch (kind) {
            case 1:
                this.image = 155;
                this.frameCount = 3;
                break;
            case 9:
                this.image = 166;
                this.frameCount = 5;
                break;
            default:
                this.image = 167;
                this.frameCount = 4;
                break;
        }
        this.lastFrameTime = Game.time;
    }

    public final void paint(Graphics g) {
        Game.spriteRenderer.drawFrame(g, Assets.images[this.image], this.position[0], this.position[1], this.frame, this.frameCount, 3);
        if (Game.time - this.lastFrameTime >= 50) {
            this.lastFrameTime = Game.time;
            this.frame++;
            if (this.frame >= this.frameCount) {
                BF_MIDlet.instance.game.effects.removeElement(this);
            }
        }
    }
}
