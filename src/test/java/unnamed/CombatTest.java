/*
 * Tests shots, contact damage, firing and pickups in play on stage 0. Each test builds the field
 * it needs and then calls tick, renderFrame or frame directly. A shot's hit box only stands where
 * it was placed after a renderFrame, so the tests draw before each tick.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import org.junit.Before;
import org.junit.Test;

public class CombatTest extends GameTestSupport {

    @Before
    public void inPlay() throws Exception {
        play(0);
    }

    /**
     * A shot of the player's, drawn once so that its hit box stands where it was fired.
     */
    private static void shootAt(int[] box) {
        game.playerShots.removeAllElements();
        // The shot is aimed at the centre of the box {x, y, width, height}: x + width / 2, y +
        // height / 2.
        game.playerShots.addElement(new EnemyGroup(2, 0, box[0] + box[2] / 2, box[1] + box[3] / 2));
        game.renderFrame();
    }

    @Test
    public void aPlayerShotTakesItsDamageAndAKillAddsTheScore() {
        Enemy2 monster = monsterAt(180, 100);
        int health = monster.getHealth();
        // Damage depends on the player's weapon variant and tier.
        int damage = LevelData.shotPower[game.player.variant][game.player.tier];
        shootAt(monster.getHitBoxes()[0]);
        game.tick();
        assertEquals(health - damage, monster.getHealth());
        assertTrue(game.monsters.contains(monster));
        // Up to five more shots, until the monster is removed.
        for (int i = 0; i < 5 && game.monsters.contains(monster); i++) {
            shootAt(monster.getHitBoxes()[0]);
            game.tick();
        }
        assertFalse(game.monsters.contains(monster));
        // One kill of a type 0 monster adds scores[0] to the reward and 1 to progress.
        assertEquals(LevelData.scores[0], game.reward);
        assertEquals(1, game.progress);
        assertTrue("explosion effects", game.effects.size() >= 2);
        game.monsters.removeAllElements();
        // With the monsters gone, ten 50 ms frames are enough for the explosion effects to remove
        // themselves.
        frames(10);
        assertEquals("the effects end and remove themselves", 0, game.effects.size());
    }

    @Test
    public void enemyShotsCostEnergyByTheirType() {
        // Each row holds the shot type, its second constructor argument and the energy it costs:
        // 5, 10 and 15, 30 in all.
        int[][] shots = {{0, 0, 5}, {1, 0, 10}, {2, 0, 15}};
        int[] position = game.player.getPosition();
        for (int i = 0; i < shots.length; i++) {
            int health = game.player.getHealth();
            game.projectiles.removeAllElements();
            game.projectiles.addElement(new Projectile(shots[i][0], shots[i][1], position[0], position[1]));
            game.renderFrame();
            game.tick();
            assertEquals("type " + shots[i][0], health - shots[i][2], game.player.getHealth());
        }
        game.tick();
        // After the extra tick, health is still 100 - 30 = 70, so each shot was removed once it
        // hit.
        assertEquals("a shot hits once", 100 - 30, game.player.getHealth());
    }

    @Test
    public void touchingAMonsterCostsOneEnergyATick() {
        Enemy2 monster = firstMonster();
        int[] box = monster.getHitBoxes()[0];
        // The ship is placed at the centre of the monster's first hit box.
        game.player.setPosition(box[0] + box[2] / 2, box[1] + box[3] / 2);
        int health = game.player.getHealth();
        game.tick();
        assertEquals(health - 1, game.player.getHealth());
    }

    @Test
    public void anEnemyShotThatLeavesTheScreenIsRemoved() {
        // A type 1 shot starting at x 6, near the left edge, is still there after one frame and
        // gone two frames later.
        Projectile shot = new Projectile(1, 0, 6, 100);
        game.projectiles.addElement(shot);
        frame();
        assertTrue(game.projectiles.contains(shot));
        frames(2);
        assertFalse(game.projectiles.contains(shot));
    }

    @Test
    public void theShipFiresByWeaponAndLevelWithItsFollowers() {
        firstMonster();
        // Each row holds the variant, tier, expected hit box count and width of the first box. For
        // example {0, 2, 4, 10} gives four boxes 10 px wide.
        int[][] weapons = {{0, 0, 2, 10}, {0, 1, 3, 10}, {0, 2, 4, 10}, {1, 1, 3, 22}, {2, 2, 1, 30}};
        for (int w = 0; w < weapons.length; w++) {
            game.player.variant = weapons[w][0];
            game.player.tier = weapons[w][1];
            game.playerShots.removeAllElements();
            // Three frames cover 150 ms, so the ship fires at least once.
            frames(3);
            int[][] boxes = ((EnemyGroup) game.playerShots.elementAt(0)).getHitBoxes();
            assertEquals("weapon " + w, weapons[w][2], boxes.length);
            assertEquals("weapon " + w, weapons[w][3], boxes[0][2]);
        }
        game.player.variant = 0;
        game.player.tier = 1;
        game.player.followerCount = 2;
        Vector seen = new Vector();
        // Twelve frames cover 600 ms. Ship shots are told by their three boxes (variant 0, tier
        // 1), follower shots by a single box 22 px wide; two followers firing together give an
        // even count.
        for (int i = 0; i < 12; i++) {
            frame();
            for (int j = 0; j < game.playerShots.size(); j++) {
                if (!seen.contains(game.playerShots.elementAt(j))) {
                    seen.addElement(game.playerShots.elementAt(j));
                }
            }
        }
        int ship = 0;
        int followers = 0;
        for (int i = 0; i < seen.size(); i++) {
            int[][] boxes = ((EnemyGroup) seen.elementAt(i)).getHitBoxes();
            if (boxes.length == 3) {
                ship++;
            } else if (boxes.length == 1 && boxes[0][2] == 22) {
                followers++;
            }
        }
        assertTrue("the ship fires every 150 ms", ship >= 3);
        assertTrue("each follower fires every 500 ms", followers >= 2 && followers % 2 == 0);
        // Without a monster on the field the ship does not fire.
        game.monsters.removeAllElements();
        game.playerShots.removeAllElements();
        frames(3);
        assertEquals("no enemy, no fire", 0, game.playerShots.size());
    }

    @Test
    public void aShotDrawnAgainBeforeItsNextStepStaysOnScreen() {
        EnemyGroup shot = new EnemyGroup(0, 0, 100, 100);
        Projectile enemyShot = new Projectile(0, 0, 100, 100);
        game.playerShots.removeAllElements();
        game.playerShots.addElement(shot);
        game.projectiles.addElement(enemyShot);
        // Drawing twice with no update or tick in between must not remove either shot.
        game.renderFrame();
        game.renderFrame();
        assertTrue(game.playerShots.contains(shot));
        assertTrue(game.projectiles.contains(enemyShot));
    }

    /**
     * Drops an item of the given kind on the player's position; one tick must collect it.
     */
    private static void pickUp(int kind) {
        int[] position = game.player.getPosition();
        BouncingSprite item = new BouncingSprite(position[0], position[1]);
        item.kind = kind;
        game.pickups.addElement(item);
        game.tick();
        assertFalse("picked up", game.pickups.contains(item));
    }

    @Test
    public void eachOfTheElevenPickupsTakesEffect() {
        Player player = game.player;
        Inventory inventory = Inventory.current();
        player.variant = 1;
        // The item started with variant 1, so kind 0 switches the weapon to variant 0 at tier 0.
        // Three more kind 0 pickups would pass tier 2, and the tier is capped there.
        pickUp(0);
        assertEquals("another weapon starts at level 0", 0, player.variant);
        assertEquals(0, player.tier);
        for (int i = 0; i < 3; i++) {
            pickUp(0);
        }
        assertEquals("the same weapon levels up to 2", 2, player.tier);
        pickUp(1);
        assertEquals(1, player.variant);
        pickUp(2);
        assertEquals(2, player.variant);
        // From 3 followers, two kind 3 pickups stop at 4.
        player.followerCount = 3;
        pickUp(3);
        pickUp(3);
        assertEquals("at most four followers", 4, player.followerCount);
        inventory.setUltimateCount(0);
        inventory.setSpecialCount(0);
        pickUp(4);
        pickUp(4);
        pickUp(5);
        assertEquals("ultimates up to their limit", inventory.getLimits()[2], inventory.getUltimateCount());
        assertEquals(1, inventory.getSpecialCount());
        // From 50 health, one health pack gives 80 and the second stops at 100.
        player.setHealth(50);
        pickUp(6);
        assertEquals("kind 6 does nothing", 50, player.getHealth());
        pickUp(7);
        assertEquals("a health pack adds 30%", 80, player.getHealth());
        pickUp(7);
        assertEquals(100, player.getHealth());
        game.monsters.addElement(new Enemy2(0, 200, 100, 1));
        pickUp(8);
        assertEquals("the freeze kills every monster", 0, game.monsters.size());
        pickUp(9);
        assertEquals(3, game.speedFactor);
        // Moving Game.time 12 s ahead ends the slow that kind 9 set to 3.
        Game.time += 12000;
        game.tick();
        assertEquals("the slow ends", 0, game.speedFactor);
        // With the time count at 8, two kind 10 pickups stop at its most, 9.
        inventory.getLimits()[1] = 8;
        pickUp(10);
        pickUp(10);
        assertEquals("the time count up to its most", 9, inventory.getLimits()[1]);
    }
}
