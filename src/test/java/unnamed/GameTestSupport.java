package unnamed;

import static org.junit.Assert.assertTrue;

import com.bf.midlet.BF_MIDlet;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;

import org.junit.BeforeClass;
import org.microemu.app.Headless;

/**
 * Starts the MIDlet once in MicroEmulator (each test class runs in a JVM of its own), then lets
 * the tests drive the game's frames themselves with Game.time.
 */
public abstract class GameTestSupport {
    protected static final int LEFT_SOFT = -6;
    protected static final int RIGHT_SOFT = -7;
    protected static BF_MIDlet midlet;
    protected static GameLevel game;
    protected static Displayable firstScreen;

    @BeforeClass
    public static void launch() throws Exception {
        if (midlet != null) {
            return;
        }
        Headless.main(new String[]{"--rms", "memory", "--appclassloader", "system",
                "--resizableDevice", "240", "320", "com.bf.midlet.BF_MIDlet"});
        long end = System.currentTimeMillis() + 10000;
        while (BF_MIDlet.instance == null || !(current() instanceof List)) {
            assertTrue("the main menu shows", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
        midlet = BF_MIDlet.instance;
        game = midlet.game;
        firstScreen = current();
    }

    protected static Displayable current() {
        return Display.getDisplay(BF_MIDlet.instance).getCurrent();
    }

    /**
     * Waits until the display shows the main menu.
     */
    protected static List awaitMenu() throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!(current() instanceof List)) {
            assertTrue("the main menu shows", System.currentTimeMillis() < end);
            Thread.sleep(10);
        }
        return (List) current();
    }

    /**
     * Chooses "start game" in the main menu, as a player does; the canvas' loop runs.
     */
    protected static void chooseStart(int stage) throws InterruptedException {
        if (current() != firstScreen) {
            midlet.backToMenu();
        }
        Wallet.current().setStage(stage);
        List menu = awaitMenu();
        menu.setSelectedIndex(0, true);
        midlet.commandAction(List.SELECT_COMMAND, menu);
    }

    /**
     * Starts the stage from the menu, stops the loop so that the test drives the frames, and
     * walks the intro into play.
     */
    protected static void play(int stage) throws InterruptedException {
        while (!Enemy2.getEnabled()) {
            Thread.sleep(20); // a wave stream of an earlier test is still running
        }
        chooseStart(stage);
        BF_Canvas.instance.stop();
        Thread.sleep(150);
        for (int i = 0; i < 200 && GameState.mode != 1; i++) {
            frame();
        }
        assertTrue("play starts after the intro", GameState.mode == 1);
    }

    /**
     * The time of the tests' last frame. The canvas' loop sets Game.time to the wall clock, which
     * may lie behind it; the tests' frames never go back.
     */
    private static long clock;

    /**
     * One frame of the loop, 50 ms after the last.
     */
    protected static void frame() {
        Game.time = Math.max(Game.time, clock) + 50;
        clock = Game.time;
        game.update();
        game.tick();
        game.renderFrame();
    }

    protected static void frames(int count) {
        for (int i = 0; i < count; i++) {
            frame();
        }
    }

    /**
     * Presses and releases a key around one frame.
     */
    protected static void tap(int keyCode) {
        BF_Canvas.instance.keyPressed(keyCode);
        frame();
        BF_Canvas.instance.keyReleased(keyCode);
        BF_Canvas.instance.reset();
    }

    /**
     * Plays until the first wave is on screen, and keeps only its first monster.
     */
    protected static Enemy2 firstMonster() {
        for (int i = 0; i < 100 && game.monsters.size() == 0; i++) {
            frame();
        }
        Enemy2 monster = (Enemy2) game.monsters.elementAt(0);
        game.monsters.removeAllElements();
        game.monsters.addElement(monster);
        return monster;
    }

    /**
     * A monster of type 0 at a point of the screen, alone, once the first wave has built the
     * paths.
     */
    protected static Enemy2 monsterAt(int x, int y) {
        firstMonster();
        game.monsters.removeAllElements();
        Enemy2 monster = new Enemy2(0, x, y, 1);
        game.monsters.addElement(monster);
        return monster;
    }

    /**
     * Plays through the level's spawn list, every monster and shot taken away as it comes, until
     * the boss is created.
     */
    protected static Monster playToBoss() {
        for (int i = 0; i < 3000 && game.boss == null; i++) {
            clearField();
            frame();
        }
        assertTrue("the boss comes", game.boss != null);
        return game.boss;
    }

    protected static void clearField() {
        game.monsters.removeAllElements();
        game.projectiles.removeAllElements();
        game.playerShots.removeAllElements();
    }

    /**
     * The message MessageBox shows now, or null.
     */
    protected static String shownMessage() throws Exception {
        java.lang.reflect.Field field = MessageBox.class.getDeclaredField("message");
        field.setAccessible(true);
        return (String) field.get(MessageBox.instance);
    }

    /**
     * Paints the next frame into an image of its own and returns the pixels of a rectangle.
     */
    protected static int[] paintPixels(int x, int y, int width, int height) {
        Image image = Image.createImage(GameScreen.screenWidth, GameScreen.screenHeight);
        game.paint(image.getGraphics());
        int[] rgb = new int[width * height];
        image.getRGB(rgb, 0, width, x, y, width, height);
        return rgb;
    }
}
