/*
 * Runs one level of a side-scrolling shooter, with its menu and result screens, driven by the
 * static GameState fields mode, subMode, overlay and selection. update() turns key presses into
 * state changes, tick() advances play (music, timers, collisions, pickups, wave spawning, level
 * end), and paint() draws the background, entities, HUD and the screen for the current mode.
 * paint() also advances several timed animations: background scrolling, HUD sliding, letterbox
 * bars, flashes and the intro walk-in. loadLevel() must run before tick() or paint(), because it
 * creates the Player, loads the images the level needs, and ends in resetState(), which sets mode
 * 0. Every mode change goes through setMode(), which also sets the letterbox and scroll speed,
 * while progress, coins, energy and item stock live in the Wallet and Inventory current objects.
 */
package unnamed;

import com.bf.midlet.BF_MIDlet;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/**
 * 游戏逻辑,菜单界面主体
 */
public final class GameLevel extends GameScreen {

	/**
	 * Indexes the per-level tables (LevelData.spawns, Resources.layerImages and levelImages,
	 * LayoutData.offsets, TextData.labels); on clearing a level, a value of 7 or more is treated
	 * as the final level.
	 */
	public int level = 0;// 当前关卡数
	private int counter = 0;
	/**
	 * Added to the wallet's coins when the clear screen is confirmed; resetState sets it back to
	 * 0.
	 */
	public int reward = 0;// 当前关卡积分
	private int displayedReward = reward;// 当前关卡显示的积分
	/**
	 * Value the HUD energy bar shows; paint lowers it 2 per frame toward the player's health and
	 * raises it to the health at once.
	 */
	private int displayedEnergy = 0;// 当前关卡显示的精力
	/**
	 * Set by resetState from getMaxEnergy(); it divides in the HUD bar width and in the refill
	 * cost, so those need it to be non-zero.
	 */
	private int maxEnergy = 0;// 最大精力
	public int progress = 0;
	public int deathCount = 0;

	/**
	 * Incremented once for each tick that finds at least 1000 ms since lastSecondTime; a tick that
	 * comes 2500 ms later still adds only one, because lastSecondTime then jumps to the current
	 * time.
	 */
	private int elapsedSeconds = 0;// 当前关卡已消耗时间
	private long lastSecondTime;// 每秒更新值
	/**
	 * Set by loadLevel when a LevelData.bossTable row names this level; it decides whether
	 * emptying the last spawn row creates a boss or ends the level.
	 */
	private boolean hasBossWave = false;// 是否boss波
	/**
	 * Passed to the Monster constructor and used as the index into LevelData.bossHealth for the
	 * retreat threshold in tick.
	 */
	private int bossIndex;// boss类型下标
	private boolean soundEnabled;// 声音控制
	/**
	 * Holds EnemyGroup objects; tick tests every hit box they carry against the monsters and the
	 * boss.
	 */
	public Vector playerShots = new Vector();// group
	/**
	 * Holds Effect objects added by useItem; tick acts on kind 0 and kind 2 entries and paint
	 * draws them all.
	 */
	public Vector traps = new Vector();// 陷阱
	public Player player;// 玩家
	public Vector monsters = new Vector();// 敌人
	/**
	 * Holds Projectile objects that damage the player; a kind 0 trap empties this list on every
	 * tick it is present.
	 */
	public Vector projectiles = new Vector();// 投射物--打玩家
	public Vector effects = new Vector();// 效果
	/**
	 * Null until a boss level's spawn table runs out with no monsters left; resetState sets it
	 * back to null.
	 */
	public Monster boss;// boss
	public Vector pickups = new Vector();// 拾取物

	/**
	 * Image indexes passed to Assets.load and Assets.unload. loadLevel appends the level's own
	 * indexes after the fixed ones, so on each later call the size no longer matches
	 * fixedSpriteIds and the list is rebuilt from the fixed set.
	 */
	private Vector spriteIds = new Vector();
	/**
	 * Image indexes loaded for every level, ahead of the per-level ones that loadLevel appends.
	 */
	private int[] fixedSpriteIds = new int[] { 4, 5, 6, 19, 21, 22, 29, 30,
			31, 32, 36, 50, 51, 52, 53, 85, 98, 99, 100, 151, 155, 156, 157,
			158, 164, 165, 166, 167, 170, 172, 173, 176, 177, 178, 179, 189,
			190, 191, 192, 193, 194, 195, 196, 197, 198, 199, 200, 203, 216,
			217, 218, 219, 220, 221, 222, 223, 224, 225, 232, 233, 234, 235,
			236, 237, 238, 239, 244, 245, 246, 247, 248, 249, 250, 251, 252,
			253, 254, 255, 259, 260, 266, 267, 268, 269, 270, 271 };
	
	// 必须加载资源
	private long lastSpawnTime;// 上次生成对象时间
	/**
	 * Row index into LevelData.spawns[level][0], where each row is read as {delay in ms, wave
	 * passed to Enemy2.spawnWave}.
	 */
	private int spawnIndex;
	/**
	 * Letterbox state: setBarVisible sets this flag and barTargetHeight, and paint moves barHeight
	 * toward the target by barSpeed px every barStepInterval ms.
	 */
	private boolean letterboxShown = false;
	private int barTargetHeight = 0;
	private int barHeight = 0;
	private int barStepInterval = 20;
	private long lastBarTime;
	private int barSpeed = 5;
	/**
	 * Cleared by useItem on a successful use; tick sets it again once itemCooldown ms have passed
	 * since itemUsedTime.
	 */
	private boolean itemReady = true;// 状态
	private int itemCooldown = 8000;// CD--间隔
	private long itemUsedTime;// 使用时间
	/**
	 * Set by pickup kind 8; while it is set, tick sets the health of every monster to 0 on each
	 * tick for freezeDuration ms.
	 */
	private boolean freezeActive = false;// 状态
	private long freezeStart;// 开始
	private int freezeDuration = 500;// 持续
	/**
	 * Set by pickup kind 9, which also sets speedFactor to slowLevel (3); tick puts speedFactor
	 * back to 0 after slowDuration ms.
	 */
	private boolean slowActive = false;// 状态
	private long slowStart;// 开始
	private int slowDuration = 12000;// 持续--减速
	public int speedFactor = 0;// 率--减速
	private int slowLevel = 3;
	private int scrollSpeed = 0;// 阶段
	private int scrollInterval = 20;// 滚动间隔
	private long lastScrollTime;// 滚动时间
	/**
	 * resetState sets each layer's count to screenWidth / width + 2, so that tiles starting
	 * anywhere in (-width, 0] still reach past the right edge; for a 240 px screen and 100 px
	 * tiles that gives 4 tiles, covering -99 to 301.
	 */
	private int[][] layerSpan = new int[3][3];
	// [数量，x，图宽]
	private int layerOffsetX = 0;
	/**
	 * While shaking, tick sets both offsets from Game.random(3) on every tick and resets them to 0
	 * when the shake ends; paint adds them to every background tile.
	 */
	private int layerOffsetY = 0;
	// 抖动
	private long shakeStart;
	private int shakeDuration;
	private boolean shaking = false;
	// 闪烁
	private long flashStart;
	private int flashDuration;
	private boolean flashing = false;
	/**
	 * Colour rows {r, g, b}, chosen by the entries of flashPattern.
	 */
	private int[][] colors = new int[][] { { 255, 0, 0 }, { 255, 255, 255 } };
	/**
	 * One entry per painted frame while flashing: colour row 0, nothing, colour row 1, nothing,
	 * then repeat; -1 skips the full-screen fill.
	 */
	private int[] flashPattern = new int[] { 0, -1, 1, -1 };
	private int flashIndex;
	// 光效
	private int[] pulse = new int[5];
	/**
	 * After each pulse starts, the wait before the next one is pulseBase + Game.random(pulseBase).
	 */
	private int pulseBase = 5000;
	private int pulseInterval = pulseBase;
	private long lastPulseTime;
	private int topHudInterval = 20;
	// 顶部栏偏移
	private long lastTopHudTime;
	private int topHudStep = 5;
	/**
	 * Added to the y of every top-bar draw: 0 shows the bar and topHudMin (-50) hides it.
	 */
	private int topHudY = 0;
	private int topHudMin = -50;
	private boolean topHudIn = true;
	private int bottomHudInterval = 20;
	// 底部栏偏移
	private long lastBottomHudTime;
	private int bottomHudStep = 5;
	/**
	 * Added to the y of every bottom-bar draw: 0 shows the bar and bottomHudMax (50) pushes it
	 * below the screen.
	 */
	private int bottomHudY = 0;
	private int bottomHudMax = 50;
	private boolean bottomHudIn = true;

	/**
	 * Reads keys for the current state. overlay 0 is the exit dialog and takes all input;
	 * otherwise GameState.mode, and in the menu GameState.subMode, picks the handler. Each branch
	 * acts on at most one key.
	 */
	public final void update() {
		switch (GameState.overlay) {
		case -1:
		default:
			switch (GameState.mode) {
			case 1:
				// In play, movement comes from the Player itself; only the right soft key is
				// handled here.
				player.updateInput();// 触发移动
				if (GameScreen.wasKeyPressed(65536))// 右软--返回主菜单
					setMode(7);
				return;
			case 2:// 过关
				if (GameScreen.wasKeyPressed(32768))// 左软--进入下一关
					setMode(3);
				return;
			case 0:// 过场
				return;
			case 7:
				switch (GameState.subMode) {
				default:// 开始
					// On the main menu list, a confirm key makes the highlighted entry (0 to 3)
					// the sub-mode. setSubMode maps 0 to play, 1 to sound settings, 2 to help and
					// 3 to the exit dialog.
					if (GameScreen.wasKeyPressed(16384) || GameScreen.wasKeyPressed(32))
						// fire
						setSubMode(GameState.selection);
					else if (GameScreen.wasKeyPressed(1024)
							|| GameScreen.wasKeyPressed(4))
						moveSelection(-1);// 导航上
					else if (GameScreen.wasKeyPressed(2048)
							|| GameScreen.wasKeyPressed(256))
						moveSelection(1);// 导航下
					break;
				case 0:// 过场
					return;
				case 1:// 声音设置
					// soundEnabled is a pending choice. The navigation keys toggle it, and only
					// the left soft key copies it into Resources.soundOn.
					if (GameScreen.wasKeyPressed(32768)) {
						if (soundEnabled)
							Resources.soundOn = true;
						else
							Resources.soundOn = false;
						setSubMode(-1); // 返回主/副菜单
						return;
					}
					if (!GameScreen.wasKeyPressed(1024)
							&& !GameScreen.wasKeyPressed(4)
							&& !GameScreen.wasKeyPressed(2048)
							&& !GameScreen.wasKeyPressed(256)) // 非按键-保持不变
						return;
					soundEnabled = !soundEnabled;
					return;
				case 2:// 提示
					// The help text scrolls one step per key press through
					// Game.textRenderer.scroll.
					if (GameScreen.wasKeyPressed(1024) || GameScreen.wasKeyPressed(4)) {
						// 导航上；
						Game.textRenderer.scroll(0, -1);
						return;
					} else if (GameScreen.wasKeyPressed(2048)
							|| GameScreen.wasKeyPressed(256)) {
						// 导航下
						Game.textRenderer.scroll(0, 1);
						return;
					} else if (GameScreen.wasKeyPressed(65536)) {
						// 软键右--返回主/副菜单
						setSubMode(-1);
						return;
					}
					return;
				case 3:
					return;
				}
				return;
			case 6:// 胜利
				if (GameScreen.wasKeyPressed(32768))// 左软--返回主菜单
					BF_MIDlet.instance.backToMenu();
				return;
			case 5:// 失败
				// After a defeat, the stored energy is refilled to the maximum before returning to
				// the menu.
				if (GameScreen.wasKeyPressed(32768)) {
					Inventory.current().setEnergy(getMaxEnergy());
					BF_MIDlet.instance.backToMenu();
					return;
				}
				return;
			case 3:// 胜利--跑动演示
				// Confirming the clear screen stores the next stage, or, at level 7 or above,
				// marks the game completed, resets the inventory to {1,1,1,1,1} and stores stage
				// 0. Either way the level's reward is added to the coins and the player's
				// remaining health becomes the stored energy; the final level then goes to mode 6
				// and the others to mode 4.
				if (GameScreen.wasKeyPressed(32768)) {
					boolean finalLevel = false;
					if (level < 7) {// 进入下一关
						Wallet.current().setStage(level + 1);
					} else {
						finalLevel = true;
						Wallet.current().setCompleted(true);
						Inventory.current().reset(new int[] { 1, 1, 1, 1, 1 });
						Wallet.current().setStage(0);
					}
					Wallet.current().setCoins(Wallet.current().getCoins() + reward);// 获得积分
					Inventory.current().setEnergy(player.getHealth()); // 更新玩家精力
					if (finalLevel) { // 最后一关了，胜利
						setMode(6);
						return;
					}
					setMode(4);// 进入下一关
					return;
				}
				return;
			case 4:// 精力补给
				if (GameScreen.wasKeyPressed(32768)) {
					// The refill cost is 300 plus 100 per missing tenth of maxEnergy, rounded up.
					// With maxEnergy 100 and energy 45: times = 10 - 450 / 100 = 6, so 900 coins;
					// at energy 0 it is 1300 and at 99 it is 400.
					if (Inventory.current().getEnergy() == maxEnergy) {
						MessageBox.instance.show("无需补给");
						return;
					}
					int times = 10 - Inventory.current().getEnergy() * 10
							/ maxEnergy;
					int needMoney = times * 100 + 300;
					if (Wallet.current().getCoins() < needMoney) {
						MessageBox.instance.show("余额不足");
						return;
					}
					Wallet.current().setCoins(Wallet.current().getCoins() - needMoney);
					Inventory.current().setEnergy(getMaxEnergy());
					// A paid refill also restores the ultimate and special counts to their caps,
					// limits[2] and limits[3].
					int[] items = Inventory.current().getLimits();
					Inventory.current().setUltimateCount(items[2]);
					Inventory.current().setSpecialCount(items[3]);
					return;
				}
				if (GameScreen.wasKeyPressed(65536)) {// 右软--退出游戏
					BF_MIDlet.instance.backToMenu();
					return;
				}
				return;
			default:
				break;
			}
			break;
		case 0:// 提示框--退出游戏
			// The exit dialog clears overlay before leaving, so the next game does not open with
			// the dialog still up.
			if (GameScreen.wasKeyPressed(32768)) {// 左软--退出
				GameState.overlay = -1;
				BF_MIDlet.instance.backToMenu();
				return;
			} else if (GameScreen.wasKeyPressed(65536)) {// 右软--返回游戏
				GameState.overlay = -1;
				return;
			}
			return;
		}
	}

	/**
	 * Runs once per game step. It first syncs background music with the sound setting, then, only
	 * in mode 1 with no overlay, advances entities, timers and collisions and decides whether the
	 * level ends. The screen shake runs in every state.
	 */
	public final void tick() {
		BF_MIDlet midlet = BF_MIDlet.instance;
		boolean isPlay = GameState.mode == 1;// 游戏中
		// Music follows Resources.soundOn only while in play. Leaving mode 1 cancels it, and that
		// sets musicOn to false, so returning to play starts it again.
		if (isPlay) {// 背景音乐
			if (midlet.musicOn != Resources.soundOn) {
				midlet.musicOn = Resources.soundOn;
				if (midlet.musicOn)
					Singleton.getInstance().getMusicWorker().start(0, 100);
				else
					Singleton.getInstance().getMusicWorker().cancel();
			}// 开始--取消
			// The worker reports PREFETCHED once the song has ended; with music on, it starts again.
			if (midlet.musicOn
					&& Singleton.getInstance().getMusicWorker().getState() == javax.microedition.media.Player.PREFETCHED)// 停止后重新播放
				Singleton.getInstance().getMusicWorker().start(0, 100);
		} else if (midlet.musicOn) {// 停止--取消
			midlet.musicOn = false;
			Singleton.getInstance().getMusicWorker().cancel();
		}
		switch (GameState.overlay) {
		case -1:
		default:
			switch (GameState.mode) {
			case 1:// 游戏中
				// Timers here compare against Game.time, so they follow the game clock and not the
				// number of ticks.
				if (Game.time - this.lastSecondTime >= 1000L) {
					this.lastSecondTime = Game.time;
					this.elapsedSeconds++;// 消耗时间增加
				}
				this.player.update();
				// Monsters update before any collision test, so this tick's hits use their new
				// positions.
				for (int i = 0; i < monsters.size(); i++)
					((Enemy2) monsters.elementAt(i)).update();// 敌人——tick
				// On even levels, once boss health drops below half of
				// LevelData.bossHealth[bossIndex], the boss stops updating and slides right 7 px
				// per tick. Past screenWidth + 200 it is told to leave. On odd levels it always
				// updates normally.
				if (this.boss != null)
					if (level % 2 == 0
							&& this.boss.getHealth() < LevelData.bossHealth[bossIndex] / 2) {
						this.boss.setPosition(this.boss.getPosition()[0] + 7, this.boss.getPosition()[1]);
						if (this.boss.getPosition()[0] > screenWidth + 200)
							this.boss.kill();
					} else
						this.boss.update();
				if (!this.itemReady && Game.time - this.itemUsedTime >= this.itemCooldown)
					this.itemReady = true;
				this.bottomHudIn = !this.bottomHudIn;
				// The HUD slides away from the player. With topHudMin at -50, a player y above 50
				// keeps the top bar at topHudY 0; nearer the top it slides up to -50. The bottom bar
				// works the same way with bottomHudMax, moving down 50 px when the player is within 50
				// px of the bottom. Paint moves both bars 5 px per 20 ms toward these targets.
				if (this.player.getPosition()[1] > -this.topHudMin)
					this.topHudIn = true;
				else
					this.topHudIn = false;
				if (this.player.getPosition()[1] < screenHeight - this.bottomHudMax)
					this.bottomHudIn = true;
				else
					this.bottomHudIn = false;
				int i, j, k;// 碰撞
				// Each player hit box is read as {x, y, w, h, state}, and only boxes with state 0
				// are tested. Only the first hit box of each monster is used. Damage is the
				// group's getDamage() and is applied once for each monster a box overlaps.
				for (i = 0; i < this.playerShots.size(); i++) {
					EnemyGroup group = (EnemyGroup) this.playerShots.elementAt(i);
					int bullets[][] = group.getHitBoxes();// 携带的子弹
					for (j = 0; j < bullets.length; j++) {
						for (k = 0; k < this.monsters.size(); k++) {
							Enemy2 monster = (Enemy2) this.monsters.elementAt(k);
							int bounds[][] = monster.getHitBoxes();// 边界
							if (bullets[j][4] == 0) {
								if (Geometry.intersects(bullets[j][0],
										bullets[j][1], bullets[j][2],
										bullets[j][3], bounds[0][0],
										bounds[0][1], bounds[0][2],
										bounds[0][3])) {
									group.hit(j);
									monster.setHealth(monster.getHealth()
											- group.getDamage());// 伤害值
								}
							}
						}
						// The boss is tested against the same state-0 boxes, using the first entry
						// of its getHitBox().
						if (this.boss != null)
							if (bullets[j][4] == 0) {
								if (Geometry
										.intersects(bullets[j][0], bullets[j][1],
												bullets[j][2], bullets[j][3],
												this.boss.getHitBox()[0][0],
												this.boss.getHitBox()[0][1],
												this.boss.getHitBox()[0][2],
												this.boss.getHitBox()[0][3])) {
									group.hit(j);// 碰撞--boss
									this.boss.setHealth(this.boss.getHealth()
											- group.getDamage());// 伤害值
								}
							}
					}
				}
				for (i = 0; i < this.traps.size(); i++) {
					Effect trap = (Effect) this.traps.elementAt(i);
					// A type 0 trap clears all enemy projectiles on every tick it exists. While
					// its state is non-zero it also kills all monsters and takes 10 from the boss
					// each tick. A type 2 trap (the beam) kills only the monsters overlapping its bounds.
					if (trap.kind == 0) {
						if (trap.finished != 0) {
							for (j = 0; j < monsters.size(); j++)
								((Enemy2) this.monsters.elementAt(j)).setHealth(0);
							if (this.boss != null)
								this.boss.setHealth(this.boss.getHealth() - 10);
						}
						projectiles.removeAllElements();// 清空投射物
					} else if (trap.kind == 2) {// 粘性阻挡
						for (j = 0; j < this.monsters.size(); j++) {
							Enemy2 monster = (Enemy2) this.monsters.elementAt(j);
							int bounds[][] = monster.getHitBoxes();
							int beamBounds[][] = trap.getHitBoxes();
							if (Geometry.intersects(bounds[0][0], bounds[0][1],
									bounds[0][2], bounds[0][3], beamBounds[0][0],
									beamBounds[0][1], beamBounds[0][2], beamBounds[0][3]))
								monster.setHealth(0);
						}
					}
				}
				// Pickups are tested against the first player bound. Whatever the kind, including
				// 6 and unknown kinds, the item is removed once touched.
				for (i = 0; i < this.pickups.size(); i++) {
					BouncingSprite item = (BouncingSprite) this.pickups.elementAt(i);
					int[][] itemBounds = item.getHitBoxes();
					int[][] playerBounds = this.player.getBounds();
					if (Geometry.intersects(itemBounds[0][0], itemBounds[0][1], itemBounds[0][2], itemBounds[0][3],
							playerBounds[0][0], playerBounds[0][1], playerBounds[0][2], playerBounds[0][3])) {
						// Kinds 0 to 2 choose a weapon variant. Picking up the variant already
						// held raises tier by one, up to 2; any other variant switches to it at
						// tier 0. For example, variant 1 at tier 2 picking up kind 0 becomes
						// variant 0 at tier 0.
						switch (item.kind) {
						case 0:
							if (this.player.variant == 0) {
								this.player.tier++;
								if (this.player.tier > 2)
									this.player.tier = 2;
							} else {
								this.player.variant = 0;
								this.player.tier = 0;
							}
							break;
						case 1:
							if (this.player.variant == 1) {
								this.player.tier++;
								if (this.player.tier > 2)
									this.player.tier = 2;
							} else {
								this.player.variant = 1;
								this.player.tier = 0;
							}
							break;
						case 2:
							if (this.player.variant == 2) {
								this.player.tier++;
								if (this.player.tier > 2)
									this.player.tier = 2;
							} else {
								this.player.variant = 2;
								this.player.tier = 0;
							}
							break;
						case 3:// 力
							// Followers are capped at 4.
							if (this.player.followerCount < 4)
								this.player.followerCount++;
							break;
						case 4:// a
							// Kinds 4 and 5 add one ultimate or one special, but only while the
							// count is below its cap, limits[2] or limits[3].
							int[] limits = Inventory.current().getLimits();
							if (Inventory.current().getUltimateCount() < limits[2])
								Inventory.current().setUltimateCount(
										Inventory.current().getUltimateCount() + 1);
							break;
						case 5:// b
							limits = Inventory.current().getLimits();
							if (Inventory.current().getSpecialCount() < limits[3])
								Inventory.current().setSpecialCount(
										Inventory.current().getSpecialCount() + 1);
							break;
						case 6:
						default:
							break;
						case 7:// 血包
							// Heals 30% of maxEnergy, capped at maxEnergy. With maxEnergy 100 and
							// health 85: 85 + 30 = 115, so health becomes 100.
							int energy = this.player.getHealth() + this.maxEnergy * 3 / 10;// 提升百分比30%
							if (this.maxEnergy < energy)
								energy = this.maxEnergy;
							this.player.setHealth(energy);
							break;
						case 8:// 冰块--冰冻
							this.freezeActive = true;
							this.freezeStart = Game.time;
							// The freeze also flashes the screen for the same 500 ms.
							BF_MIDlet.instance.game.startFlash(this.freezeDuration);
							break;
						case 9://减速
							this.slowActive = true;
							this.slowStart = Game.time;
							this.speedFactor = this.slowLevel;
							break;
						case 10://时
							// Raises limits[1], the number the HUD shows, by one while it is below
							// the value parsed from TextData.values[1][3].
							limits = Inventory.current().getLimits();
							if (limits[1] < Integer.parseInt(TextData.values[1][3]))
								limits[1] = limits[1] + 1;
							break;
						}
						item.remove();
					}
				}
				// Enemy shots hurt only a living player, and only through boxes whose state is 0.
				// Damage by shot type: 3 and 5 take 20, 2 takes 15, 1 takes 10, and 0 and any
				// other type take 5. A type 3 shot is also removed and leaves an Effect2 at the
				// player.
				if (this.player.isAlive())// 玩家存活
					for (i = 0; i < this.projectiles.size(); i++) {// 碰撞--投击弹
						Projectile shot = (Projectile) this.projectiles.elementAt(i);
						int[][] shotBounds = shot.getHitboxes();
						int[][] playerBounds = this.player.getBounds();
						for (k = 0; k < shotBounds.length; k++)
							if (shotBounds[k][4] == 0) {
								if (Geometry
										.intersects(shotBounds[k][0],
												shotBounds[k][1],
												shotBounds[k][2],
												shotBounds[k][3], playerBounds[0][0],
												playerBounds[0][1], playerBounds[0][2], playerBounds[0][3])) {
									shot.deactivate(k);
									if (shot.type == 3) {
										shot.remove();
										BF_MIDlet.instance.game.effects
												.addElement(new Effect2(0,
														this.player.getPosition()[0],
														this.player.getPosition()[1]));
									}
									this.player.setHealth(
											this.player.getHealth()
													- (shot.type == 3 ? 20
															: shot.type == 1 ? 10
																	: shot.type == 0 ? 5
																			: shot.type == 2 ? 15
																					: shot.type == 5 ? 20
																							: 5));
								}
							}
					}
				// Touching a monster costs 1 health per tick for each overlapping monster;
				// touching the boss below costs 1 per tick as well.
				if (this.player.isAlive())// 玩家存活
					for (i = 0; i < this.monsters.size(); i++) {// 碰撞--m撞
						Enemy2 monster = (Enemy2) this.monsters.elementAt(i);
						int[][] enemyBounds = monster.getHitBoxes();
						int[][] playerBounds = this.player.getBounds();
						if (Geometry.intersects(enemyBounds[0][0], enemyBounds[0][1], enemyBounds[0][2],
								enemyBounds[0][3], playerBounds[0][0], playerBounds[0][1], playerBounds[0][2],
								playerBounds[0][3]))
							this.player.setHealth(this.player.getHealth() - 1);
					}
				if (this.boss != null) {// 碰撞--boss撞
					int[][] playerBounds = this.player.getBounds();
					if (Geometry.intersects(this.boss.getHitBox()[0][0],
							this.boss.getHitBox()[0][1], this.boss.getHitBox()[0][2],
							this.boss.getHitBox()[0][3], playerBounds[0][0], playerBounds[0][1],
							playerBounds[0][2], playerBounds[0][3]))
						this.player.setHealth(this.player.getHealth() - 1);
				}
				// Each row's delay is the wait before the next row's wave. At index 0, once
				// spawns[level][0][0][0] ms pass, the index becomes 1 and wave
				// spawns[level][0][1][1] is spawned. At the last row the index is held there and
				// no wave is spawned, and the level-end check below looks for exactly that.
				if (Game.time - this.lastSpawnTime >= LevelData.spawns[this.level][0][this.spawnIndex][0]) {// spawns
					this.lastSpawnTime = Game.time;
					this.spawnIndex++;
					if (this.spawnIndex >= LevelData.spawns[this.level][0].length)
						this.spawnIndex = LevelData.spawns[this.level][0].length - 1;
					else
						Enemy2.spawnWave(LevelData.spawns[this.level][0][this.spawnIndex][1]);
				}
				// While frozen, every monster's health is set to 0 on each tick, including
				// monsters spawned during the freeze.
				if (this.freezeActive) {// 冰冻状态--持续
					for (i = 0; i < this.monsters.size(); i++)
						((Enemy2) this.monsters.elementAt(i)).setHealth(0);
					if (Game.time - this.freezeStart >= this.freezeDuration)
						this.freezeActive = false;
				}
				if (this.slowActive)// 减速状态--持续
					if (Game.time - this.slowStart >= this.slowDuration) {
						this.slowActive = false;
						this.speedFactor = 0;
					}
				// The level ends only when the spawn table is used up and no monsters remain. On a
				// boss level, the first time this holds a boss is created 1000 px past the right
				// edge; when it is no longer alive, the next mode is chosen. A completed game goes
				// straight to mode 3, skipping the clear scene.
				if (this.monsters.size() == 0
						&& this.spawnIndex == LevelData.spawns[this.level][0].length - 1) {// 关卡结束
					if (this.hasBossWave) {
						if (this.boss != null) {
							if (!this.boss.isAlive())
								if (Wallet.current().isCompleted())
									setMode(3);// 胜利
								else
									setMode(2);// 过关
						} else {
							this.boss = new Monster(this.bossIndex,
									screenWidth + 1000, 
									screenHeight / 2, 
									this.bossIndex);// 创建boss,出场位置
						}
					} else if (Wallet.current().isCompleted())
						setMode(3);// 胜利
					else
						setMode(2);// 过关
				}
				// This check runs after the level-end check, so a player who dies on the tick the
				// level ends still lands in mode 5.
				if (!this.player.isAlive()) {// 死亡
					setMode(5);
				}
				break;
			default:
				break;
			}
			break;
		case 0:// dialog-on
			break;
		}
		// Shake runs whatever the mode or overlay, so a shake started elsewhere finishes even in
		// menus.
		if (this.shaking) {// 抖动更新
			this.layerOffsetX = Game.random(3);
			this.layerOffsetY = Game.random(3);
			if (Game.time - this.shakeStart >= this.shakeDuration) {// 持续时间
				this.shaking = false;
				this.layerOffsetX = 0;
				this.layerOffsetY = 0;
			}
		}
	}

	/**
	 * Draws bottom to top: background layers, entities for the mode, effects, the flash fill, the
	 * letterbox bars, the mode screen, the exit dialog and then the message box. Scrolling, pulse
	 * timing, the flash step, letterbox motion, the HUD slide and the intro and clear walks all
	 * advance here, so their pace follows the paint rate as well as Game.time.
	 */
	public final void paint(Graphics g) {
		Game.drawBackground(g);
		int i;// [数量，x，图宽]
		// Each layer draws its tiles side by side from its current x, all shifted by the shake
		// offsets and placed at a per-level vertical offset from LayoutData.
		for (i = 0; i < this.layerSpan[0][0]; i++)
			Drawer.drawImage(g,
					Assets.images[Resources.layerImages[this.level][0]],
					this.layerSpan[0][1] + i * this.layerSpan[0][2]
							+ this.layerOffsetX,
					GameScreen.offsetY
							+ LayoutData.offsets[this.level][0]
							+ this.layerOffsetY, 20);
		for (i = 0; i < this.layerSpan[1][0]; i++)
			Drawer.drawImage(g,
					Assets.images[Resources.layerImages[this.level][1]],
					this.layerSpan[1][1] + i * this.layerSpan[1][2]
							+ this.layerOffsetX,
					GameScreen.offsetY
							+ LayoutData.offsets[this.level][1]
							+ this.layerOffsetY, 20);
		for (i = 0; i < this.layerSpan[2][0]; i++)
			Drawer.drawImage(g,
					Assets.images[Resources.layerImages[this.level][2]],
					this.layerSpan[2][1] + i * this.layerSpan[2][2]
							+ this.layerOffsetX,
					GameScreen.offsetY
							+ LayoutData.offsets[this.level][2]
							+ this.layerOffsetY, 20);
		// Background layers scroll every 20 ms by scrollSpeed * (layer + 1) px; for example, speed 3 in
		// play moves them 3, 6 and 9 px. A layer's start x wraps forward by one tile width once a
		// whole tile has left the screen, which keeps it within (-width, 0].
		if (Game.time - this.lastScrollTime >= this.scrollInterval) {
			this.lastScrollTime = Game.time;
			for (i = 0; i < this.layerSpan.length; i++) {// 0--1--2
				this.layerSpan[i][1] -= this.scrollSpeed * (i + 1);
				if (this.layerSpan[i][1] + this.layerSpan[i][2] <= 0)
					this.layerSpan[i][1] += this.layerSpan[i][2];
			}
			if (this.pulse[0] == 1) {// 光效
				this.pulse[1] = this.pulse[1] - this.scrollSpeed
						* (this.layerSpan.length + 1);
				if (this.pulse[1] + this.pulse[2]
						+ this.pulse[3] * this.pulse[4] <= 0)
					this.pulse[0] = 0;
			}
		}
		// In play, later draws cover earlier ones: boss, monsters, pickups, player, enemy shots,
		// player shots and then traps. The intro and clear modes draw only the player.
		switch (GameState.mode) {
		case 0:
		case 2:
			this.player.draw(g);// 显示玩家
			break;
		case 1:
			if (this.boss != null)// boss--显示第一
				this.boss.render(g);
			// 显示怪物
			for (i = 0; i < this.monsters.size(); i++)
				((Enemy2) this.monsters.elementAt(i)).render(g);
			// 显示拾取物
			for (i = 0; i < this.pickups.size(); i++)
				((BouncingSprite) this.pickups.elementAt(i)).draw(g);
			this.player.draw(g);// 显示玩家
			for (i = 0; i < this.projectiles.size(); i++)
				((Projectile) this.projectiles.elementAt(i)).render(g);// 显示怪物子弹
			for (i = 0; i < this.playerShots.size(); i++)
				((EnemyGroup) this.playerShots.elementAt(i)).draw(g);
			for (i = 0; i < this.traps.size(); i++)
				((Effect) this.traps.elementAt(i)).draw(g);// 显示陷阱
		}// 显示技能
		for (i = 0; i < this.effects.size(); i++)
			((Effect2) this.effects.elementAt(i)).paint(g);
		// A new pulse starts only after the interval has passed and the previous one has left the
		// screen.
		if (Game.time - this.lastPulseTime >= this.pulseInterval) {
			if (this.pulse[0] == 0) {// pulse--type[0,1]
				this.pulseInterval = this.pulseBase
						+ Game.random(this.pulseBase);
				this.lastPulseTime = Game.time;
				this.pulse[0] = 1;
				this.pulse[1] = screenWidth; // 初始x
				this.pulse[3] = Game.random(2) + 1;
				this.pulse[4] = Game.randomRange(this.pulse[2] / 3,
						this.pulse[2] << 1);
			}
		}
		// The flash moves one pattern step per painted frame and stops at the first frame at or
		// past flashDuration. flashIndex is not reset, so a new flash continues the pattern where
		// the last one stopped.
		if (this.flashing) {
			if (this.flashPattern[this.flashIndex] != -1) {
				g.setColor(
						this.colors[this.flashPattern[this.flashIndex]][0],
						this.colors[this.flashPattern[this.flashIndex]][1],
						this.colors[this.flashPattern[this.flashIndex]][2]);
				g.fillRect(0, 0, screenWidth, screenHeight);
			}
			this.flashIndex++;
			if (this.flashIndex >= this.flashPattern.length)
				this.flashIndex = 0;
			if (Game.time - this.flashStart >= this.flashDuration)
				this.flashing = false;
		}
		// Letterbox example: on a 320 px screen the target is 40 px, reached in 8 steps of 5 px,
		// one step per 20 ms.
		if (this.barHeight != this.barTargetHeight
				&& Game.time - this.lastBarTime >= this.barStepInterval) {
			this.lastBarTime = Game.time;
			if (this.letterboxShown) {
				this.barHeight += this.barSpeed;
				if (this.barHeight > this.barTargetHeight)
					this.barHeight = this.barTargetHeight;
			} else {
				this.barHeight -= this.barSpeed;
				if (this.barHeight < this.barTargetHeight)
					this.barHeight = this.barTargetHeight;
			}
		}
		// Both bars are drawn every frame; at height 0 they cover nothing.
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, screenWidth, this.barHeight);
		g.fillRect(0, screenHeight - this.barHeight, screenWidth,
				this.barHeight);
		switch (GameState.mode) {
		case 0:// 过场-入场
			MessageBox.instance.drawFrame(g, 1, 0, 0, screenWidth, screenHeight);
			Drawer.drawImage(g,
					Assets.images[Resources.levelImages[this.level]],
					screenWidth / 2,
					screenHeight / 2, 3);
			Drawer.drawImage(
					g,
					Assets.images[19],
					screenWidth / 2,
					screenHeight / 2 - Assets.images[Resources.levelImages[this.level]].getHeight()
							/ 2,
					33);
			Game.spriteRenderer.drawFrame(
					g,
					Assets.images[216],
					screenWidth / 2,
					screenHeight / 2 - Assets.images[Resources.levelImages[this.level]].getHeight()
							/ 2,
					this.level,
					8,
					33);
			// The intro walks the player right 1 px per painted frame, with y fixed at mid-screen,
			// until x reaches 70, and then starts play.
			if (this.player.getPosition()[0] < 70)
				this.player.setPosition(this.player.getPosition()[0] + 1,
						screenHeight / 2);
			else
				this.setMode(1);// 进入游戏
			break;
		case 1:
			// The HUD bars ease toward the targets tick sets from the player's position, 5 px per
			// 20 ms, clamped so they stop exactly on 0 or their limit.
			if (this.topHudIn) {
				if (this.topHudY != 0
						&& Game.time - this.lastTopHudTime >= this.topHudInterval) {
					this.lastTopHudTime = Game.time;
					this.topHudY = this.topHudY + this.topHudStep;
					if (this.topHudY > 0)
						this.topHudY = 0;
				}
			} else if (this.topHudY != this.topHudMin
					&& Game.time - this.lastTopHudTime >= this.topHudInterval) {
				this.lastTopHudTime = Game.time;
				this.topHudY = this.topHudY - this.topHudStep;
				if (this.topHudY < this.topHudMin)
					this.topHudY = this.topHudMin;
			}
			if (this.bottomHudIn) {
				if (this.bottomHudY != 0
						&& Game.time - this.lastBottomHudTime >= this.bottomHudInterval) {
					this.lastBottomHudTime = Game.time;
					this.bottomHudY = this.bottomHudY - this.bottomHudStep;
					if (this.bottomHudY < 0)
						this.bottomHudY = 0;
				}
			} else if (this.bottomHudY != this.bottomHudMax
					&& Game.time - this.lastBottomHudTime >= this.bottomHudInterval) {
				this.lastBottomHudTime = Game.time;
				this.bottomHudY = this.bottomHudY + this.bottomHudStep;
				if (this.bottomHudY > this.bottomHudMax)
					this.bottomHudY = this.bottomHudMax;
			}
			Drawer.drawImage(g, Assets.images[217], 0, 0 + this.topHudY,
					20);
			if (this.displayedEnergy > this.player.getHealth())
				this.displayedEnergy = this.displayedEnergy - 2;
			else if (this.displayedEnergy < this.player.getHealth())
				this.displayedEnergy = this.player.getHealth();
			// The energy bar is clipped to its share of the image width: with a 120 px image, 50
			// shown of 100 max gives 60 px. The clip is reset to the full screen right after.
			g.setClip(
					44,
					5 + this.topHudY,
					Assets.images[218].getWidth()
							* this.displayedEnergy
							/ this.maxEnergy,
					Assets.images[218].getHeight());
			Drawer.drawImage(g, Assets.images[218], 44, 5 + this.topHudY,
					20);
			g.setClip(0, 0, screenWidth,
					screenHeight);
			// The score counts up 6 per frame and snaps down if it overshoots: going from 0 to a
			// reward of 20, it shows 6, 12, 18, 24 and then 20.
			if (this.displayedReward > this.reward)
				this.displayedReward = this.reward;
			else if (this.displayedReward < this.reward)
				this.displayedReward += 6;
			Game.spriteRenderer.drawNumber(g, Assets.images[151],
					this.displayedReward, 95,
					19 + this.topHudY, 3, 6, 3);
			Drawer.drawImage(
					g,
					Assets.images[Resources.portraitImages[this.player.kind]],
					3, 3 + this.topHudY, 20);
			Drawer.drawImage(g, Assets.images[219], 45,
					26 + this.topHudY, 20);
			Game.spriteRenderer.drawNumber(g, Assets.images[36],
					Inventory.current().getLimits()[1], 112,
					34 + this.topHudY, -1, 3);
			Drawer.drawImage(g, Assets.images[220], 0,
					screenHeight + this.bottomHudY, 36);
			// One icon per special in the upper row and one per ultimate in the row below, each
			// spaced its image width plus 3 px.
			for (i = 0; i < Inventory.current().getSpecialCount(); i++)
				Drawer.drawImage(g, Assets.images[221], 3
						+ i * (Assets.images[221].getWidth() + 3),
						screenHeight - 15 + this.bottomHudY, 36);
			for (i = 0; i < Inventory.current().getUltimateCount(); i++)
				Drawer.drawImage(g, Assets.images[222], 3
						+ i * (Assets.images[222].getWidth() + 3),
						screenHeight - 3 + this.bottomHudY, 36);
			if (!this.itemReady) {
				// The cooldown frame shrinks as the cooldown runs. With image width 120 and 2000
				// of 8000 ms elapsed, 30 px have passed and a 90 px frame remains.
				int elapsedWidth = (int) (Assets.images[220].getWidth()
						* (Game.time - this.itemUsedTime)
						/ this.itemCooldown);
				MessageBox.instance.drawFrame(
						g,
						1,
						0,
						screenHeight
								- Assets.images[220].getHeight()
								+ this.bottomHudY,
						Assets.images[220].getWidth()
								- elapsedWidth,
						Assets.images[220].getHeight());
				Drawer.drawImage(
						g,
						Assets.images[260],
						Assets.images[220].getWidth() / 2,
						screenHeight - Assets.images[220].getHeight()
								/ 2 + this.bottomHudY, 3);
			}
			Drawer.drawImage(g, Assets.images[259],
					screenWidth - 5,
					screenHeight - 5 + this.bottomHudY, 40);
			break;
		case 5:// 失败
			MessageBox.instance.drawFrame(g, 1, 0, 0, screenWidth, screenHeight);
			Drawer.drawImage(g, Assets.images[5], 5, screenHeight - 5, 36);
			Drawer.drawImage(g, Assets.images[234], screenWidth / 2,
					screenHeight / 2, 3);
			break;
		case 6:// 胜利
			MessageBox.instance.drawFrame(g, 1, 0, 0, screenWidth, screenHeight);
			Drawer.drawImage(g, Assets.images[5], 5, screenHeight - 5, 36);
			Drawer.drawImage(g, Assets.images[235], screenWidth / 2, screenHeight / 2,
					3);
			break;
		case 2:// 目标
			MessageBox.instance.drawFrame(g, 1, 0, 0, screenWidth, screenHeight);
			// When the level equals the stored stage, the clear art and the level label are shown
			// while the player runs off to the right at 9 px per frame, and the left soft key
			// moves on. Otherwise the player runs off and mode 3 follows once x passes screenWidth
			// + 70.
			if (this.level == Wallet.current().getStage()) {
				if (this.player.getPosition()[0] < screenWidth + 70) {
					this.player.setPosition(this.player.getPosition()[0] + 9,
							this.player.getPosition()[1]);
				}
				Drawer.drawImage(
						g,
						Assets.images[Resources.clearImages[this.player.kind]],
						screenWidth / 2, screenHeight, 33);
				i = screenWidth / 2
						- Assets.images[238].getWidth() / 2;
				int j = screenHeight
						- Assets.images[Resources.clearImages[this.player.kind]].getHeight()
						- Assets.images[238].getHeight();
				Drawer.drawImage(g, Assets.images[238], i, j, 20);
				g.setColor(0, 0, 255);
				Game.textRenderer.drawText(g, TextData.labels[this.level], i + 15, j + 10,
						Assets.images[238].getWidth() - 30,
						Assets.images[238].getHeight() - 30, 0);
				Drawer.drawImage(g, Assets.images[5], 5,
						screenHeight - 5, 36);
			} else if (this.player.getPosition()[0] < screenWidth + 70) {// 目标位置
				this.player.setPosition(this.player.getPosition()[0] + 9,
						this.player.getPosition()[1]);
			} else {
				this.setMode(3);
			}
			break;
		case 3:
			MessageBox.instance.drawFrame(g, 1, 0, 0, screenWidth, screenHeight);
			Drawer.drawImage(g, Assets.images[232], screenWidth / 2,
					screenHeight / 2, 3);
			Drawer.drawImage(g, Assets.images[5], 5, screenHeight - 5, 36);
			break;
		case 4:
			MessageBox.instance.drawFrame(g, 1, 0, 0, screenWidth, screenHeight);
			Drawer.drawImage(g, Assets.images[239], screenWidth / 2,
					screenHeight / 2, 3);
			Drawer.drawImage(g, Assets.images[233], screenWidth / 2,
					screenHeight / 2 - 30, 3);
			g.setClip(
					(screenWidth - Assets.images[218].getWidth()) / 2,
					screenHeight / 2 - 17,
					Assets.images[218].getWidth()
							* Inventory.current().getEnergy()
							/ this.maxEnergy,
					Assets.images[218].getHeight());
			Drawer.drawImage(
					g,
					Assets.images[218],
					(screenWidth - Assets.images[218].getWidth()) / 2,
					screenHeight / 2 - 17, 20);
			g.setClip(0, 0, screenWidth,
					screenHeight);
			Drawer.drawImage(g, Assets.images[220],
					(screenWidth - Assets.images[220].getWidth()) / 2,
					screenHeight / 2 + 12, 36);
			for (i = 0; i < Inventory.current().getSpecialCount(); i++)
				Drawer.drawImage(
						g,
						Assets.images[221],
						(screenWidth - Assets.images[220].getWidth()) / 2 + 3
								+ i * (Assets.images[221].getWidth() + 3),
						screenHeight / 2 - 3, 36);
			for (i = 0; i < Inventory.current().getUltimateCount(); i++)
				Drawer.drawImage(
						g,
						Assets.images[222],
						(screenWidth - Assets.images[220].getWidth()) / 2 + 3
								+ i * (Assets.images[222].getWidth() + 3),
						screenHeight / 2 + 9, 36);
			Game.spriteRenderer.drawNumber(g, Assets.images[237],
					Wallet.current().getCoins(), screenWidth / 2 + 30,
					screenHeight / 2 + 37, 0, 3);
			// Shows the same refill cost update charges in mode 4, or 0 when the stored energy is
			// full.
			i = 10 - Inventory.current().getEnergy() * 10
					/ this.maxEnergy;
			i = i * 100 + 300;
			if (Inventory.current().getEnergy() == this.maxEnergy)
				i = 0;
			Game.spriteRenderer.drawNumber(g, Assets.images[237], i, screenWidth
					/ 2 + 30, screenHeight / 2 + 24, 0, 3);
			Drawer.drawImage(g, Assets.images[51], screenWidth / 2 - 35,
					screenHeight / 2 + 50, 24);
			Drawer.drawImage(g, Assets.images[50], screenWidth / 2 + 35,
					screenHeight / 2 + 50, 20);// 软按键
			break;
		case 7:
			switch (GameState.subMode) {
			case 2:
				Drawer.drawImage(g, Assets.images[4], screenWidth / 2,
						screenHeight / 2, 3);
				Drawer.drawImage(g, Assets.images[21], screenWidth / 2,
						screenHeight / 2 - 128, 3);
				g.setColor(0, 0, 0);
				Game.textRenderer.drawText(
						g,
						"导航键上/数字键2为上方向*导航键左/数字键4为左方向*导航键右/数字键6为右方向*导航键下/数字键8为下方向*游戏中:*右软键为菜单*数字键1为特殊技*数字键3为必杀技",
						GameScreen.offsetX + 35,
						GameScreen.offsetY + 65,
						190,
						200, 2, 0);
				if (Game.textRenderer.getLines(0)[1] > 1) {
					Drawer.drawImage(g, Assets.images[29],
							screenWidth / 2, screenHeight / 2 - 105, 3);
					Drawer.drawImage(g, Assets.images[29],
							screenWidth / 2, screenHeight / 2 + 115, 3, 3);
				}
				drawSoftKeys(g, -1, 6);
				break;
			case 1:
				Drawer.drawImage(g, Assets.images[4], screenWidth / 2,
						screenHeight / 2, 3);
				Drawer.drawImage(g, Assets.images[22], screenWidth / 2,
						screenHeight / 2 - 128, 3);
				Drawer.drawImage(g, Assets.images[29], screenWidth / 2,
						screenHeight / 2 - 45, 3);
				Drawer.drawImage(g, Assets.images[29], screenWidth / 2,
						screenHeight / 2 + 45, 3, 3);
				// The sound screen shows frames 0 and 3 of image 32 when sound is on and frames 1
				// and 2 when it is off, so it shows the pending choice before it is confirmed.
				if (this.soundEnabled) {
					Game.spriteRenderer.drawFrame(g, Assets.images[32],
							screenWidth / 2, screenHeight / 2, 0, 4,
							33);
					Game.spriteRenderer.drawFrame(g, Assets.images[32],
							screenWidth / 2, screenHeight / 2, 3, 4,
							17);
				} else {
					Game.spriteRenderer.drawFrame(g, Assets.images[32],
							screenWidth / 2, screenHeight / 2, 1, 4,
							33);
					Game.spriteRenderer.drawFrame(g, Assets.images[32],
							screenWidth / 2, screenHeight / 2, 2, 4,
							17);
				}
				drawSoftKeys(
						g,
						5,
						-1);
				break;
			case 3:
				break;
			case 0:
				break;
			default:
				MessageBox.instance.drawFrame(g, 1, 0, 0, screenWidth, screenHeight);
				Drawer.drawImage(g, Assets.images[223], screenWidth / 2,
						screenHeight / 2, 3);
				// Four menu entries sit 20 px apart; the selected one is drawn from image 225 and
				// the others from image 224, each using its own index as the frame.
				for (i = 0; i < 4; i++)
					// 3[0到3]
					if (i == GameState.selection)
						Game.spriteRenderer.drawFrame(
								g,
								Assets.images[225],
								screenWidth / 2,
								screenHeight / 2
										- 8
										+ i
										* 20,
								i, 4, 3); // 选中
					else
						Game.spriteRenderer.drawFrame(
								g,
								Assets.images[224],
								screenWidth / 2,
								screenHeight / 2 - 8 + i * 20,
								i,
								4,
								3);// 未选中
				break;
			}
			break;
		default:
			break;
		}
		// The exit dialog is drawn after the mode screen, so it covers whatever mode is active.
		switch (GameState.overlay) {
		case 0:
			MessageBox.instance.drawFrame(g, 1, 0, 0, screenWidth, screenHeight);
			Drawer.drawImage(g, Assets.images[52], screenWidth / 2,
					screenHeight / 2 - 5, 3);// 弹框背景
			Drawer.drawImage(g, Assets.images[51], screenWidth / 2 - 40,
					screenHeight / 2 + 5, 24);
			Drawer.drawImage(g, Assets.images[50], screenWidth / 2 + 40,
					screenHeight / 2 + 6, 20);// 软按键
			break;
		default:
			break;
		}
		switch (GameState.overlay) {
		case 0:// 退出提示
			Drawer.drawImage(g, Assets.images[53], screenWidth / 2,
					screenHeight / 2, 33);
			break;
		default:
			break;
		}
		// The message box is drawn last, over everything, so messages such as the refill warnings
		// stay visible.
		MessageBox.instance.drawMessage(g);
		MessageBox.instance.drawOverlay(g);
	}

	/**
	 * Both items share one cooldown (itemCooldown, 8000 ms), which starts only on a successful
	 * use; a use that fails for lack of stock does not start it. Item 0 spends a special for a type
	 * 1 trap, and item 1 spends an ultimate for a type 0 trap. Other values do nothing.
	 */
	public final void useItem(int i) {
		switch (i) {
		case 0:
		case 1:
			if (!this.itemReady)
				return;
			break;
		}
		switch (i) {
		case 0:
			if (Inventory.current().getSpecialCount() > 0) {
				Inventory.current().setSpecialCount(
						Inventory.current().getSpecialCount() - 1);
				// The trap is placed at the player's current position.
				this.traps.addElement(new Effect(1, this.player.getPosition()[0],
						this.player.getPosition()[1]));
				this.itemReady = false;
				this.itemUsedTime = Game.time;
			} else
				MessageBox.instance.show("物品不足");
			return;
		case 1:
			if (Inventory.current().getUltimateCount() > 0) {
				Inventory.current().setUltimateCount(
						Inventory.current().getUltimateCount() - 1);
				this.traps.addElement(new Effect(0, this.player.getPosition()[0],
						this.player.getPosition()[1]));
				this.itemReady = false;
				this.itemUsedTime = Game.time;
			} else
				MessageBox.instance.show("物品不足");
		}
	}

	/**
	 * Changes the target only when visibility actually flips, and paint animates the bars toward
	 * it. Showing them targets screenHeight / 8, for example 40 px on a 320 px screen.
	 */
	private void setBarVisible(boolean show) {
		if (show && !this.letterboxShown) {
			this.letterboxShown = show;
			this.barTargetHeight = screenHeight / 8;
		} else if (!show && this.letterboxShown) {
			this.letterboxShown = show;
			this.barTargetHeight = 0;
		}

	}

	public final int getScrollSpeed() {
		return this.scrollSpeed;
	}

	/**
	 * A new call restarts the shake with the new duration; tick applies it and ends it.
	 */
	public final void startShake(int duration) {
		this.shakeDuration = duration;
		this.shaking = true;
		this.shakeStart = Game.time;
	}

	/**
	 * A new call restarts the timer with the given duration; paint steps through flashPattern
	 * until it runs out.
	 */
	public final void startFlash(int i) {
		this.flashDuration = i;
		this.flashing = true;
		this.flashStart = Game.time;
	}

	/**
	 * -1 leaves a side empty; the left image goes at the content area's bottom-left corner and the
	 * right one at its bottom-right.
	 */
	private static void drawSoftKeys(Graphics g, int leftImage, int rightImage) {
		if (leftImage != -1)
			Drawer.drawImage(g, Assets.images[leftImage],
					GameScreen.offsetX, GameScreen.offsetY
							+ GameScreen.contentHeight, 36);
		if (rightImage != -1)
			Drawer.drawImage(g, Assets.images[rightImage],
					GameScreen.offsetX + GameScreen.contentWidth,
					GameScreen.offsetY + GameScreen.contentHeight, 40);
	}

	/**
	 * Only mode 1 reacts: the canvas is reset and the game goes to the menu (mode 7). Other modes
	 * are left as they are.
	 */
	public final void showMenu() {
		switch (GameState.mode) {
		case 1:// 游戏中
			BF_Canvas.instance.reset();
			setMode(7);
			return;
		default:
			return;
		}
	}

	/**
	 * Stopping during play therefore leaves the level in the menu state.
	 */
	public final void stop() {
		super.stop();
		showMenu();
	}

	/**
	 * Rebuilds spriteIds from the fixed set plus the level's layer and title images, the chosen
	 * character's ship, clear and portrait images, and the image of every boss row matching the
	 * level. It loads them before resetState, which reads layer image widths.
	 */
	public final void loadLevel() {
		this.player = new Player();
		int i;
		if (this.spriteIds.size() != this.fixedSpriteIds.length) {// 若图资长度不同
			this.spriteIds.removeAllElements();// 清空图序
			for (i = 0; i < this.fixedSpriteIds.length; i++)// 循环添加
				this.spriteIds.addElement(new Integer(this.fixedSpriteIds[i]));
		}
		i = this.level;
		int j;
		for (j = 0; j < Resources.layerImages[i].length; j++)
			this.spriteIds.addElement(new Integer(Resources.layerImages[i][j]));
		this.spriteIds.addElement(new Integer(Resources.levelImages[i]));
		i = Inventory.current().getCharacter();
		this.spriteIds.addElement(new Integer(Resources.shipImages[i]));
		this.spriteIds.addElement(new Integer(Resources.clearImages[i]));
		this.spriteIds.addElement(new Integer(Resources.portraitImages[i]));
		this.hasBossWave = false;
		// Boss rows come in pairs per boss index, so bossIndex is i / 2. If several rows match
		// the level, all of their frames are loaded and the last match sets bossIndex.
		for (i = 0; i < LevelData.bossTable.length; i++) {// 加入boss图资
			if (this.level == LevelData.bossTable[i][0]) {
				this.hasBossWave = true;
				this.bossIndex = i / 2;
				this.spriteIds.addElement(new Integer(
						Resources.bossImages[LevelData.bossTable[i][1]]));
			}
		}
		Assets.load(this.spriteIds);
		resetState();
		return;
	}

	/**
	 * Empties every entity list, recomputes the layer tiling from image widths, zeroes the level
	 * counters, resets the player and menu state, and starts the intro (mode 0).
	 */
	private void resetState() {
		this.boss = null;
		this.playerShots.removeAllElements();
		this.traps.removeAllElements();
		this.monsters.removeAllElements();
		this.projectiles.removeAllElements();
		this.effects.removeAllElements();
		this.pickups.removeAllElements();
		for (int layer = 0; layer < this.layerSpan.length; layer++) {
			int width = Assets.images[Resources.layerImages[this.level][layer]].getWidth();
			this.layerSpan[layer][0] = screenWidth / width + 2;
			this.layerSpan[layer][1] = 0;
			this.layerSpan[layer][2] = width;
		}
		this.spawnIndex = 0;
		this.reward = 0;
		this.displayedReward = this.reward;
		this.displayedEnergy = 0;
		// Read here once per level, so upgrades bought during a level take effect only at the next
		// load.
		this.maxEnergy = getMaxEnergy();
		this.progress = 0;
		this.deathCount = 0;
		this.elapsedSeconds = 0;
		this.player.reset();
		GameState.overlay = -1;
		GameState.selection = 0;
		this.setSubMode(-1);
		this.setMode(0);
	}

	/**
	 * The highest upgrade slot set to 1 decides the result: upgrades {1, 0, 1, 0} return
	 * LevelData.maxEnergies[2], and with no slot set the result is 100.
	 */
	public static int getMaxEnergy() {
		int[] upgrades = Inventory.current().getUpgrades();
		for (int i = upgrades.length - 1; i >= 0; i--) {
			if (upgrades[i] == 1)
				return LevelData.maxEnergies[i];
		}
		return 100;
	}

	public final void unloadSprites() {
		Assets.unload(this.spriteIds);
	}

	/**
	 * The scrollSpeed set here is the background scroll speed: 0 keeps it still in the menu, 1 is used
	 * in the intro and level-clear, 2 in the result screens, and 3 in play.
	 */
	private void setMode(int mode) {
		switch (mode) {
		case 1:// 游戏中
			setBarVisible(false);
			this.scrollSpeed = 3;
			// Entering play restarts the current spawn delay, including when resuming from the
			// menu.
			this.lastSpawnTime = Game.time;
			break;
		case 2:// 过关
			setBarVisible(true);
			this.scrollSpeed = 1;
			break;
		case 3:// 目标
			setBarVisible(true);
			this.scrollSpeed = 2;
			break;
		case 4:// 精力补给
			setBarVisible(true);
			this.scrollSpeed = 2;
			break;
		case 5:// 死亡
			setBarVisible(true);
			this.scrollSpeed = 2;
			break;
		case 6:// 胜利
			setBarVisible(true);
			this.scrollSpeed = 2;
			break;
		case 7:// 主菜单
			setBarVisible(false);
			this.scrollSpeed = 0;
			break;
		case 0:// 过场
			setBarVisible(true);
			this.scrollSpeed = 1;
			break;
		}
		GameState.mode = mode;
	}

	/**
	 * Sub-mode 0 starts play and stores -1, so returning to the menu shows the list again.
	 * Sub-mode 1 copies the live sound setting into the pending choice. Sub-mode 3 opens the exit
	 * dialog and leaves subMode unchanged.
	 */
	private void setSubMode(int subMode) {
		switch (subMode) {
		case 0:
			setMode(1);// 游戏中
			subMode = -1;
			break;
		case 1:
			this.soundEnabled = Resources.soundOn;
			break;
		case 3:
			GameState.overlay = 0;
			return;
		}
		GameState.subMode = subMode;
	}

	/**
	 * Wraps within 0 to 3: moving up from 0 gives 3 and moving down from 3 gives 0.
	 */
	private static void moveSelection(int delta) {
		if ((GameState.selection += delta) < 0)
			GameState.selection = 3;
		if (GameState.selection > 3)
			GameState.selection = 0;
	}

	public GameLevel() {
	}
}
