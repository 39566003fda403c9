/*
 * Checks ship movement, the skills and their cooldown, holding keys through BF_Canvas and stepping
 * frames by hand on stage 0. LevelData.stats[0][0] gives the ship's move per frame.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;

import org.junit.Before;
import org.junit.Test;

public class ControlsTest extends GameTestSupport {

    @Before
    public void inPlay() throws Exception {
        play(0);
    }

    /**
     * Presses without releasing, so the key stays down for the frames and for any later hold.
     */
    private static void hold(int keyCode, int frameCount) {
        BF_Canvas.instance.keyPressed(keyCode);
        frames(frameCount);
    }

    private static void releaseAll() {
        // reset clears every held key; keyReleased alone is not used here.
        BF_Canvas.instance.reset();
    }

    @Test
    public void numberKeysMoveTheShipStraightAndDiagonally() {
        int[] position = game.player.getPosition();
        int x = position[0];
        int y = position[1];
        int step = LevelData.stats[0][0];
        hold(Canvas.KEY_NUM6, 5);
        assertEquals(x + 5 * step, position[0]);
        assertEquals(y, position[1]);
        // NUM6 is still held when NUM2 goes down, so these five frames move diagonally by step - 1
        // per axis, right and with y falling. A step of 4 would give 3 px each way per frame.
        hold(Canvas.KEY_NUM2, 5);
        assertEquals("diagonals move one pixel less per axis", x + 5 * step + 5 * (step - 1), position[0]);
        assertEquals(y - 5 * (step - 1), position[1]);
        releaseAll();
    }

    @Test
    public void arrowKeysMoveTheShipAndItGlidesOnAfterRelease() {
        int[] position = game.player.getPosition();
        int x = position[0];
        hold(BF_Canvas.instance.getKeyCode(Canvas.LEFT), 5);
        releaseAll();
        assertEquals(x - 5 * LevelData.stats[0][0], position[0]);
        frames(15);
        // After release, the ship keeps sliding, 21 px in total over the 15 frames.
        assertEquals("the glide adds 21 px", x - 5 * LevelData.stats[0][0] - 21, position[0]);
        hold(BF_Canvas.instance.getKeyCode(Canvas.LEFT), 20);
        releaseAll();
        // Twenty more frames of LEFT stop the ship's x at 20.
        assertEquals("the ship stays on screen", 20, position[0]);
    }

    @Test
    public void specialSkillSpendsBStockAndItsBeamKillsAMonsterInLine() throws Exception {
        // The monster sits 120 px to the right of the ship on the same row.
        Enemy2 inLine = monsterAt(game.player.getPosition()[0] + 120, game.player.getPosition()[1]);
        Inventory.current().setSpecialCount(1);
        tap(Canvas.KEY_NUM1);
        assertEquals(0, Inventory.current().getSpecialCount());
        assertEquals(1, ((Effect) game.traps.elementAt(0)).kind);
        for (int i = 0; i < 20 && game.monsters.contains(inLine); i++) {
            // Player shots are cleared every frame so that only the beam can kill the monster.
            game.playerShots.removeAllElements();
            frame();
        }
        assertFalse("the beam killed it", game.monsters.contains(inLine));
        Inventory.current().setSpecialCount(1);
        tap(Canvas.KEY_NUM1);
        // A second tap during the cooldown spends nothing.
        assertEquals("the skills' cooldown", 1, Inventory.current().getSpecialCount());
    }

    @Test
    public void ultimateSpendsAStockClearsShotsAndKillsEveryMonster() throws Exception {
        firstMonster();
        Inventory.current().setUltimateCount(1);
        tap(Canvas.KEY_NUM3);
        assertEquals(0, Inventory.current().getUltimateCount());
        assertEquals(0, ((Effect) game.traps.elementAt(0)).kind);
        game.projectiles.addElement(new Projectile(1, 0, 200, 100));
        // One frame of the ultimate clears an enemy shot added after it started.
        frame();
        assertEquals("enemy shots are cleared", 0, game.projectiles.size());
        for (int i = 0; i < 40 && game.monsters.size() > 0; i++) {
            game.playerShots.removeAllElements();
            frame();
        }
        assertEquals(0, game.monsters.size());
        Inventory.current().setUltimateCount(1);
        tap(Canvas.KEY_NUM3);
        assertEquals("the skills' cooldown", 1, Inventory.current().getUltimateCount());
        // Moving Game.time 8 s ahead passes the cooldown, so the next tap is refused only for lack
        // of stock.
        Game.time += 8000;
        frame();
        Inventory.current().setUltimateCount(0);
        int traps = game.traps.size();
        tap(Canvas.KEY_NUM3);
        assertEquals("no stock, no skill", traps, game.traps.size());
        assertEquals("物品不足", shownMessage());
        Inventory.current().setUltimateCount(1);
        tap(Canvas.KEY_NUM3);
        assertTrue("ready again after the cooldown", Inventory.current().getUltimateCount() == 0);
    }

    @Test
    public void theCooldownBarSlidesOffScreenWithTheBottomBar() {
        Inventory.current().setUltimateCount(1);
        tap(Canvas.KEY_NUM3);
        // Holding NUM8 for 60 frames moves the ship to the bottom limit, screenHeight - 30.
        hold(Canvas.KEY_NUM8, 60);
        releaseAll();
        assertEquals("the ship at the bottom", GameScreen.screenHeight - 30, game.player.getPosition()[1]);
        // Twenty frames with the cooldown running and the ship at the bottom must leave the game
        // in play, mode 1.
        frames(20);
        assertEquals(1, GameState.mode);
    }
}
