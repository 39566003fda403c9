/*
 * Runs scripted enemies that fly along waypoint paths, fire on a per-type timer and draw
 * themselves by type. spawnWave fills a static table of paths once, using the screen size at that
 * call, and then adds the enemies of one wave to the game's monster list or starts a wave task on
 * its own thread. On each tick, update rebuilds a Pathfinder line from the current position to the
 * current waypoint whenever a segment starts. It then steps along that line, moves to the next
 * segment or loops, and removes the enemy once it has entered and then left the screen. setHealth
 * grants the kill rewards once, and all instances share the path table, which wave 9 rewrites in
 * place.
 */
package unnamed;

import com.bf.midlet.BF_MIDlet;

import javax.microedition.lcdui.Graphics;

public final class Enemy2 {

	private static boolean enabled = true;

	// [0] entered screen flag, [1] path segment, [2] step on segment, [3] step size
	private int[] pathState = new int[4];

	/**
	 * Game.time of the last move step; a step runs only once Game.time is at least moveDelay plus
	 * waitTime past it.
	 */
	private long lastMoveTime;

	/**
	 * Base gap, in Game.time units, between move steps when the current segment has no wait.
	 */
	private int moveDelay = 20;

	/**
	 * Taken from the fourth value of the current waypoint and kept until the next segment is
	 * computed, so it also delays the first step of the following segment.
	 */
	private int waitTime = 0;

	/**
	 * A value of 0 means the fire timer has not started; update sets it to Game.time on first use,
	 * so the first shot comes fireDelay later.
	 */
	private long lastShotTime;

	/**
	 * Per-type gap between shots, read from LevelData.fireDelays in the constructor.
	 */
	private int fireDelay;

	/**
	 * Each flame frame appears twice, so a flame frame stays up for two render calls in a row.
	 */
	private int[] flameFrames = new int[]{0, 0, 1, 1};

	private int flameFrame;

	private boolean unusedFirst = false;

	private boolean unusedSecond = false;

	private boolean unusedThird = false;

	private boolean unusedFourth = false;

	/**
	 * Indexes the LevelData per-type tables and Resources.enemyImages, and selects the projectile
	 * in update and the drawing branch in render.
	 */
	private int type;

	/**
	 * Row of paths this enemy follows.
	 */
	private int pathIndex;

	/**
	 * Shared by all instances and filled once by spawnWave; each waypoint is {targetX, targetY,
	 * step, wait}.
	 */
	private static int[][][] paths = new int[27][][];

	/**
	 * Per path, the segment to jump back to after the last one, or -1 to stop there; only paths 3
	 * and 4 loop, back to segment 1.
	 */
	private static int[] loopTargets;

	private static boolean pathsBuilt = false;

	/**
	 * Distance beyond a screen edge used for spawn points and exit targets in spawnWave.
	 */
	private static int margin = 50;

	/**
	 * Points of the line from where the current segment began to its target, rebuilt whenever
	 * pathState[2] returns to 0.
	 */
	private int[][] pathPoints;

	/**
	 * The point the hit box is centred on and the gun offset is added to.
	 */
	private int[] position = new int[2];

	private int hitWidth = 20;

	private int hitHeight = 30;

	/**
	 * A single box {x, y, width, height}; field initialisers run in declaration order, so hitWidth
	 * and hitHeight already hold 20 and 30 here.
	 */
	private int[][] hitBoxes = new int[][]{{0, 0, this.hitWidth, this.hitHeight}};

	/**
	 * Starts from LevelData.healths; setHealth stores any value at or below 0 as 0.
	 */
	private int health;

	/**
	 * Scratch array reused by getGunPosition, so every call returns the same array object.
	 */
	private int[] gunPosition = new int[2];

	private long lastFrameTime;

	/**
	 * render advances bodyFrame at most once per this interval, however often it is called.
	 */
	private int frameDelay = 80;

	private int[] bodyFrames = new int[]{0, 1, 2, 3};

	/**
	 * Cycles through bodyFrames for every type, though only the animated branch of render reads
	 * it.
	 */
	private int bodyFrame;

	/**
	 * The path is not resolved here; the first update routes from this spot to the path's first
	 * waypoint, which lets spawnWave start enemies beyond the screen edge.
	 */
	public Enemy2(int type, int x, int y, int pathId) {
		this.type = type;
		this.position[0] = x;
		this.position[1] = y;
		this.pathIndex = pathId;
		this.health = LevelData.healths[this.type];
		this.fireDelay = LevelData.fireDelays[this.type];
	}


	/**
	 * Builds the path table on the first call only, then adds the given wave; wave numbers outside
	 * 0 to 11 add nothing.
	 */
	public static void spawnWave(int wave) {
		//Path syntax
		//{targetX, targetY, step, wait}
		if (!pathsBuilt) {
			// Set before the table is built, so later calls keep the coordinates from the first
			// call's screen size even if GameScreen's size changes.
			pathsBuilt = true;

			// A pause waypoint repeats the previous target with a nonzero wait, so the enemy holds
			// its spot while the wait slows its steps; here it holds near the right edge, then
			// dives left and out.
			paths[0] = new int[][]{
				{GameScreen.screenWidth - 65, GameScreen.screenHeight / 2 - 90, 4, 0},
				{GameScreen.screenWidth - 65, GameScreen.screenHeight / 2 - 90, 4, 1000},
				{GameScreen.screenWidth - 65 - (GameScreen.screenWidth - 65) / 4, GameScreen.screenHeight / 2 + 80, 4, 0},
				{-65, GameScreen.screenHeight / 2 + 150, 5, 0}};

			paths[1] = new int[][]{
				{GameScreen.screenWidth - 65, GameScreen.screenHeight / 2, 4, 0},
				{GameScreen.screenWidth - 65, GameScreen.screenHeight / 2, 4, 1000},
				{-65, GameScreen.screenHeight / 2, 5, 0}};

			paths[2] = new int[][]{
				{GameScreen.screenWidth - 65, GameScreen.screenHeight / 2 + 90, 4, 0},
				{GameScreen.screenWidth - 65, GameScreen.screenHeight / 2 + 90, 4, 1000},
				{GameScreen.screenWidth - 65 - (GameScreen.screenWidth - 65) / 4, GameScreen.screenHeight / 2 - 80, 4, 0},
				{-65, GameScreen.screenHeight / 2 - 150, 5, 0}};

			// Paths 3 and 4 move along one column with pauses; loopTargets sends them back to
			// segment 1, so they keep oscillating and never leave by themselves.
			paths[3] = new int[][]{
				{GameScreen.screenWidth - margin, GameScreen.screenHeight / 2 - 60, 3, 0},
				{GameScreen.screenWidth - margin, GameScreen.screenHeight / 2 - 120, 2, 0},
				{GameScreen.screenWidth - margin, GameScreen.screenHeight / 2 - 120, 2, 2000},
				{GameScreen.screenWidth - margin, GameScreen.screenHeight / 2 - 30, 2, 0},
				{GameScreen.screenWidth - margin, GameScreen.screenHeight / 2 - 30, 2, 1000}};

			paths[4] = new int[][]{
				{GameScreen.screenWidth - margin, GameScreen.screenHeight / 2 + 60, 3, 0},
				{GameScreen.screenWidth - margin, GameScreen.screenHeight / 2 + 120, 2, 0},
				{GameScreen.screenWidth - margin, GameScreen.screenHeight / 2 + 120, 2, 2000},
				{GameScreen.screenWidth - margin, GameScreen.screenHeight / 2 + 30, 2, 0},
				{GameScreen.screenWidth - margin, GameScreen.screenHeight / 2 + 30, 2, 1000}};

			paths[5] = new int[][]{
				{GameScreen.screenWidth - margin, GameScreen.screenHeight / 2 - 80, 2, 0},
				{GameScreen.screenWidth - margin, GameScreen.screenHeight / 2 - 80, 2, 1500},
				{-margin, GameScreen.screenHeight / 2 - 160, 3, 0}};

			paths[6] = new int[][]{
				{GameScreen.screenWidth - margin, GameScreen.screenHeight / 2, 2, 0},
				{GameScreen.screenWidth - margin, GameScreen.screenHeight / 2, 2, 1000},
				{-margin, GameScreen.screenHeight / 2, 4, 0}};

			paths[7] = new int[][]{
				{GameScreen.screenWidth - margin, GameScreen.screenHeight / 2 + 80, 2, 0},
				{GameScreen.screenWidth - margin, GameScreen.screenHeight / 2 + 80, 2, 1500},
				{-margin, GameScreen.screenHeight / 2 + 160, 3, 0}};

			// Fast dash in with step 9, a short pause, then out past the right edge.
			paths[8] = new int[][]{
				{GameScreen.screenWidth / 3 * 2, GameScreen.screenHeight / 2 - 20, 9, 0},
				{GameScreen.screenWidth / 3 * 2, GameScreen.screenHeight / 2 - 20, 9, 500},
				{GameScreen.screenWidth + margin, GameScreen.screenHeight / 2 - 150, 3, 0}};

			paths[9] = new int[][]{
				{GameScreen.screenWidth / 3 * 2, GameScreen.screenHeight / 2 + 20, 9, 0},
				{GameScreen.screenWidth / 3 * 2, GameScreen.screenHeight / 2 + 20, 9, 500},
				{GameScreen.screenWidth + margin, GameScreen.screenHeight / 2 + 150, 3, 0}};

			// Loops through four corner points, then exits diagonally to the lower left; path 11
			// is the same path mirrored vertically.
			paths[10] = new int[][]{
				{GameScreen.screenWidth / 5 * 4, GameScreen.screenHeight / 2 - 130, 4, 0},
				{GameScreen.screenWidth / 5 * 3, GameScreen.screenHeight / 2 - 130, 5, 0},
				{GameScreen.screenWidth / 5 * 3, GameScreen.screenHeight / 2 - 30, 5, 0},
				{GameScreen.screenWidth / 5 * 4, GameScreen.screenHeight / 2 - 30, 5, 0},
				{GameScreen.screenWidth / 5 * 4, GameScreen.screenHeight / 2 - 130, 5, 0},
				{GameScreen.screenWidth / 5 * 2, GameScreen.screenHeight / 2 + 130, 6, 0},
				{-margin, GameScreen.screenHeight / 2 + 160, 7, 0}};

			paths[11] = new int[][]{
				{GameScreen.screenWidth / 5 * 4, GameScreen.screenHeight / 2 + 130, 4, 0},
				{GameScreen.screenWidth / 5 * 3, GameScreen.screenHeight / 2 + 130, 5, 0},
				{GameScreen.screenWidth / 5 * 3, GameScreen.screenHeight / 2 + 30, 5, 0},
				{GameScreen.screenWidth / 5 * 4, GameScreen.screenHeight / 2 + 30, 5, 0},
				{GameScreen.screenWidth / 5 * 4, GameScreen.screenHeight / 2 + 130, 5, 0},
				{GameScreen.screenWidth / 5 * 2, GameScreen.screenHeight / 2 - 130, 6, 0},
				{-margin, GameScreen.screenHeight / 2 - 160, 7, 0}};

			paths[12] = new int[][]{
				{GameScreen.screenWidth / 5 * 4, GameScreen.screenHeight / 2 - 130, 3, 0},
				{GameScreen.screenWidth / 5 * 4, GameScreen.screenHeight / 2, 4, 0},
				{GameScreen.screenWidth / 6 * 5, GameScreen.screenHeight / 2 - 130, 4, 0},
				{-margin, GameScreen.screenHeight / 2 - 160, 6, 0}};

			paths[13] = new int[][]{
				{GameScreen.screenWidth / 5 * 4, GameScreen.screenHeight / 2 - 130, 3, 0},
				{GameScreen.screenWidth / 5 * 2, GameScreen.screenHeight / 2 - 100, 3, 0},
				{GameScreen.screenWidth / 6 * 5, GameScreen.screenHeight / 2 - 130, 3, 0},
				{-margin, GameScreen.screenHeight / 2 - 160, 6, 0}};

			// Paths 14 and 15 cross the screen sideways with a pause at each side, using step 9,
			// the largest step in the table.
			paths[14] = new int[][]{
				{GameScreen.screenWidth / 6 * 5, GameScreen.screenHeight / 2 + 130, 9, 0},
				{GameScreen.screenWidth / 6 * 5, GameScreen.screenHeight / 2 + 130, 9, 1500},
				{GameScreen.screenWidth / 6, GameScreen.screenHeight / 2 + 130, 9, 0},
				{GameScreen.screenWidth / 6, GameScreen.screenHeight / 2 + 130, 9, 1500},
				{GameScreen.screenWidth / 6 * 5, GameScreen.screenHeight / 2 - 130, 9, 0},
				{GameScreen.screenWidth / 6 * 5, GameScreen.screenHeight / 2 - 130, 9, 1500},
				{-margin, GameScreen.screenHeight / 2 - 160, 9, 0}};

			paths[15] = new int[][]{
				{GameScreen.screenWidth / 6 * 5, GameScreen.screenHeight / 2 - 130, 9, 0},
				{GameScreen.screenWidth / 6 * 5, GameScreen.screenHeight / 2 - 130, 9, 1500},
				{GameScreen.screenWidth / 6, GameScreen.screenHeight / 2 - 130, 9, 0},
				{GameScreen.screenWidth / 6, GameScreen.screenHeight / 2 - 130, 9, 1500},
				{GameScreen.screenWidth / 6 * 5, GameScreen.screenHeight / 2 + 130, 9, 0},
				{GameScreen.screenWidth / 6 * 5, GameScreen.screenHeight / 2 + 130, 9, 1500},
				{-margin, GameScreen.screenHeight / 2 + 160, 9, 0}};

			paths[16] = new int[][]{
				{GameScreen.screenWidth / 6 * 5, GameScreen.screenHeight / 2 - 145, 6, 0},
				{GameScreen.screenWidth / 2, GameScreen.screenHeight / 2 + 145, 6, 0},
				{GameScreen.screenWidth / 6, GameScreen.screenHeight / 2 - 145, 6, 0},
				{-margin, GameScreen.screenHeight / 2 - 145, 9, 0}};

			paths[17] = new int[][]{
				{GameScreen.screenWidth / 6 * 5, GameScreen.screenHeight / 2 + 145, 6, 0},
				{GameScreen.screenWidth / 2, GameScreen.screenHeight / 2 - 145, 6, 0},
				{GameScreen.screenWidth / 6, GameScreen.screenHeight / 2 + 145, 6, 0},
				{-margin, GameScreen.screenHeight / 2 + 145, 9, 0}};

			// Pauses three quarters of the way across, then leaves through the bottom edge; path
			// 19 leaves through the top.
			paths[18] = new int[][]{
				{GameScreen.screenWidth / 4 * 3, GameScreen.screenHeight / 2 - 100, 4, 0},
				{GameScreen.screenWidth / 4 * 3, GameScreen.screenHeight / 2 - 100, 4, 1000},
				{GameScreen.screenWidth / 3 * 2, GameScreen.screenHeight + margin, 3, 0}};

			paths[19] = new int[][]{
				{GameScreen.screenWidth / 4 * 3, GameScreen.screenHeight / 2 + 100, 4, 0},
				{GameScreen.screenWidth / 4 * 3, GameScreen.screenHeight / 2 + 100, 4, 1000},
				{GameScreen.screenWidth / 3 * 2, -margin, 3, 0}};

			// The Y values of rows 0 and 1 are overwritten with the player's Y every time wave 9
			// spawns.
			paths[20] = new int[][]{
				{GameScreen.screenWidth / 6 * 5, GameScreen.screenHeight / 2, 9, 0},
				{GameScreen.screenWidth / 6 * 5, GameScreen.screenHeight / 2, 9, 1000},
				{GameScreen.screenWidth / 5 * 2, GameScreen.screenHeight + margin, 6, 0}};

			paths[21] = new int[][]{
				{GameScreen.screenWidth / 6 * 5, GameScreen.screenHeight / 2, 9, 0},
				{GameScreen.screenWidth / 6 * 5, GameScreen.screenHeight / 2, 9, 1000},
				{GameScreen.screenWidth / 5 * 2, -margin, 6, 0}};

			// Paths 22 and 24 follow paths 0 and 2 with an extra pause before the last leg, and
			// paths 22 to 24 exit past the right edge instead of the left.
			paths[22] = new int[][]{
				{GameScreen.screenWidth - 65, GameScreen.screenHeight / 2 - 90, 4, 0},
				{GameScreen.screenWidth - 65, GameScreen.screenHeight / 2 - 90, 4, 1000},
				{GameScreen.screenWidth - 65 - (GameScreen.screenWidth - 65) / 4, GameScreen.screenHeight / 2 + 80, 4, 0},
				{GameScreen.screenWidth - 65 - (GameScreen.screenWidth - 65) / 4, GameScreen.screenHeight / 2 + 80, 4, 1000},
				{GameScreen.screenWidth + margin, GameScreen.screenHeight / 2 + 150, 5, 0}
			};
			paths[23] = new int[][]{
				{GameScreen.screenWidth - 65, GameScreen.screenHeight / 2, 4, 0},
				{GameScreen.screenWidth - 65, GameScreen.screenHeight / 2, 4, 1000},
				{GameScreen.screenWidth + margin, GameScreen.screenHeight / 2, 5, 0}
			};
			paths[24] = new int[][]{
				{GameScreen.screenWidth - 65, GameScreen.screenHeight / 2 + 90, 4, 0},
				{GameScreen.screenWidth - 65, GameScreen.screenHeight / 2 + 90, 4, 1000},
				{GameScreen.screenWidth - 65 - (GameScreen.screenWidth - 65) / 4, GameScreen.screenHeight / 2 - 80, 4, 0},
				{GameScreen.screenWidth - 65 - (GameScreen.screenWidth - 65) / 4, GameScreen.screenHeight / 2 - 80, 4, 1000},
				{GameScreen.screenWidth + margin, GameScreen.screenHeight / 2 - 150, 5, 0}
			};
			// Like path 22, but the middle point is offset by margin instead of 65, the second
			// pause is shorter, and the exit is on the opposite vertical side.
			paths[25] = new int[][]{
				{GameScreen.screenWidth - 65, GameScreen.screenHeight / 2 - 90, 4, 0},
				{GameScreen.screenWidth - 65, GameScreen.screenHeight / 2 - 90, 4, 1000},
				{GameScreen.screenWidth - margin - (GameScreen.screenWidth - 65) / 4, GameScreen.screenHeight / 2 + 80, 4, 0},
				{GameScreen.screenWidth - margin - (GameScreen.screenWidth - 65) / 4, GameScreen.screenHeight / 2 + 80, 4, 500},
				{GameScreen.screenWidth + margin, GameScreen.screenHeight / 2 - 150, 5, 0}
			};
			paths[26] = new int[][]{
				{GameScreen.screenWidth - 65, GameScreen.screenHeight / 2 + 90, 4, 0},
				{GameScreen.screenWidth - 65, GameScreen.screenHeight / 2 + 90, 4, 1000},
				{GameScreen.screenWidth - margin - (GameScreen.screenWidth - 65) / 4, GameScreen.screenHeight / 2 - 80, 4, 0},
				{GameScreen.screenWidth - margin - (GameScreen.screenWidth - 65) / 4, GameScreen.screenHeight / 2 - 80, 4, 500},
				{GameScreen.screenWidth + margin, GameScreen.screenHeight / 2 + 150, 5, 0}
			};
			// Holds 27 entries, one for each row of paths.
			loopTargets = new int[]{-1, -1, -1, 1, 1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
					-1, -1, -1};
		}
		Enemy2 enemy;
		Thread thread;
		switch (wave) {
			case 0:
				// Wave 0 has three enemies, above, level with and below the middle, on paths 0, 1
				// and 2.
				BF_MIDlet.instance.game.monsters.addElement(new Enemy2(0, GameScreen.screenWidth + margin / 2, GameScreen.screenHeight / 2 - 180, 0));
				BF_MIDlet.instance.game.monsters.addElement(new Enemy2(0, GameScreen.screenWidth + margin, GameScreen.screenHeight / 2, 1));
				BF_MIDlet.instance.game.monsters.addElement(new Enemy2(0, GameScreen.screenWidth + margin / 2, GameScreen.screenHeight / 2 + 180, 2));
				break;
			case 1:
				BF_MIDlet.instance.game.monsters.addElement(new Enemy2(5, GameScreen.screenWidth + margin, GameScreen.screenHeight / 2 - 60, 3));
				BF_MIDlet.instance.game.monsters.addElement(new Enemy2(5, GameScreen.screenWidth + margin, GameScreen.screenHeight / 2 + 60, 4));
				break;
			case 2:
				BF_MIDlet.instance.game.monsters.addElement(new Enemy2(7, GameScreen.screenWidth + margin, GameScreen.screenHeight / 2 - 80, 5));
				BF_MIDlet.instance.game.monsters.addElement(new Enemy2(7, GameScreen.screenWidth + margin, GameScreen.screenHeight / 2, 6));
				BF_MIDlet.instance.game.monsters.addElement(new Enemy2(7, GameScreen.screenWidth + margin, GameScreen.screenHeight / 2 + 80, 7));
				break;
			case 3:
				// Waves 3, 4 and 7 hand their work to a task on a new thread, and spawnWave
				// returns without waiting for it.
				thread = new Thread(new WaveTaskOne());
				thread.start();
				break;
			case 4:
				thread = new Thread(new WaveTaskTwo());
				thread.start();
				break;
			case 5:
				// If Game.random(2) yields 0 or 1, this picks path 12 or 13.
				int path = Game.random(2) + 12;
				enemy = new Enemy2(3, GameScreen.screenWidth + margin, GameScreen.screenHeight / 2 - 140, path);
				BF_MIDlet.instance.game.monsters.addElement(enemy);

				break;
			case 6:
				path = Game.random(2) + 14;
				// The start height matches the first waypoint Y of the chosen path (+130 for path
				// 14, -130 otherwise), so the enemy enters level from the left edge.
				if (path == 14) {

					enemy = new Enemy2(4, -margin, GameScreen.screenHeight / 2 + 130, path);
					BF_MIDlet.instance.game.monsters.addElement(enemy);
				} else {
					enemy = new Enemy2(4, -margin, GameScreen.screenHeight / 2 - 130, path);
					BF_MIDlet.instance.game.monsters.addElement(enemy);
				}
				break;
			case 7:
				thread = new Thread(new WaveTaskThree());
				thread.start();
				break;
			case 8:
				// Wave 8 is a pair above and below the middle that pause and then leave through
				// opposite edges.
				enemy = new Enemy2(8, GameScreen.screenWidth + margin, GameScreen.screenHeight / 2 - 60, 18);
				BF_MIDlet.instance.game.monsters.addElement(enemy);

				enemy = new Enemy2(8, GameScreen.screenWidth + margin, GameScreen.screenHeight / 2 + 60, 19);
				BF_MIDlet.instance.game.monsters.addElement(enemy);
				break;
			case 9:
				// Aims the attack at the player's current height by rewriting the shared table, so
				// any enemy that computes segment 0 or 1 of path 20 or 21 after this also uses the
				// new height.
				paths[20][0][1] = BF_MIDlet.instance.game.player.getPosition()[1];
				paths[20][1][1] = paths[20][0][1];

				paths[21][0][1] = BF_MIDlet.instance.game.player.getPosition()[1];
				paths[21][1][1] = paths[21][0][1];

				// Starts at the top-left corner on path 20, which exits through the bottom, or at
				// the bottom-left corner on path 21, which exits through the top.
				if (Game.random(2) == 0) {
					BF_MIDlet.instance.game.monsters.addElement(new Enemy2(9, -margin, -margin, 20));
				} else {
					BF_MIDlet.instance.game.monsters.addElement(new Enemy2(9, -margin, GameScreen.screenHeight + margin, 21));
				}
				break;
			case 10:
				// Wave 10 mirrors wave 0 but uses paths 22 to 24, which exit to the right.
				enemy = new Enemy2(10, GameScreen.screenWidth + margin / 2, GameScreen.screenHeight / 2 - 180, 22);
				BF_MIDlet.instance.game.monsters.addElement(enemy);

				enemy = new Enemy2(10, GameScreen.screenWidth + margin, GameScreen.screenHeight / 2, 23);
				BF_MIDlet.instance.game.monsters.addElement(enemy);

				enemy = new Enemy2(10, GameScreen.screenWidth + margin / 2, GameScreen.screenHeight / 2 + 180, 24);
				BF_MIDlet.instance.game.monsters.addElement(enemy);
				break;
			case 11:
				// Wave 11 is a top and bottom pair that pause and then cross to the opposite side
				// on the way out.
				enemy = new Enemy2(11, GameScreen.screenWidth + margin / 2, GameScreen.screenHeight / 2 - 180, 25);
				BF_MIDlet.instance.game.monsters.addElement(enemy);

				enemy = new Enemy2(11, GameScreen.screenWidth + margin / 2, GameScreen.screenHeight / 2 + 180, 26);
				BF_MIDlet.instance.game.monsters.addElement(enemy);
				break;
		}

	}


	/**
	 * Does nothing once health is 0; otherwise runs one timed move step along the current segment
	 * and then, separately, the fire timer.
	 */
	public final void update() {
		//Move Enemy
		if (isAlive()) {
			// Example: with moveDelay 20, a segment with wait 1000 spaces its steps 1020 apart,
			// while wait 0 gives 20.
			if (Game.time - this.lastMoveTime >= this.moveDelay + this.waitTime) {
				this.lastMoveTime = Game.time;
				// Index 0 marks the start of a segment, and the line is rebuilt from where the
				// enemy actually stands, which may be short of the previous target.
				if (this.pathState[2] == 0) {
					short[][] line = Pathfinder.findPath(
							this.position[0],
							this.position[1],
							paths[pathIndex][this.pathState[1]][0],
							paths[pathIndex][this.pathState[1]][1]);
					// copy the line points into int pairs
					int[][] points = new int[line.length][];
					for (int i = 0; i < points.length; i++) {
						points[i] = new int[]{line[i][0], line[i][1]};
					}
					this.pathPoints = points;
					// The point index grows by this much on each move, so a larger step means a
					// faster enemy.
					this.pathState[3] = paths[pathIndex][this.pathState[1]][2];
					this.waitTime = paths[pathIndex][this.pathState[1]][3];
					if (this.waitTime != 0) {
						// A pause segment makes lastShotTime non-zero but far in the past, so the
						// check below fires at once whenever Game.time has passed
						// fireDelay. The enemy shoots as soon as it stops.
						this.lastShotTime = 1;
					}
				}
				this.position[0] = this.pathPoints[this.pathState[2]][0];
				this.position[1] = this.pathPoints[this.pathState[2]][1];

				// Example: a 10-point line with step 4 visits indices 0, 4 and 8; index 12 then
				// ends the segment, so the next line starts from point 8, not from the target.
				this.pathState[2] += this.pathState[3];
				// Marks the enemy as entered once its position lies on screen; until then an enemy
				// spawned off screen is never removed.
				if (this.pathState[0] == 0) {
					if (Geometry.intersects(
							0,
							0,
							GameScreen.screenWidth,
							GameScreen.screenHeight,
							this.position[0],
							this.position[1],
							1,
							1)) {
						this.pathState[0] = 1;
					}
				}
				if (this.pathState[2] >= this.pathPoints.length) {
					// More segments remain, so the next move builds the line for the next
					// waypoint.
					if (paths[pathIndex].length > this.pathState[1] + 1) {
						this.pathState[2] = 0;
						this.pathState[1] += 1;
					} else {
						// A looping path restarts at the segment named in loopTargets, with a
						// fresh line from the current position.
						if (loopTargets[pathIndex] != -1) {
							this.pathState[2] = 0;
							this.pathState[1] = loopTargets[pathIndex];
						} else {
							// Clamps the index so that further steps keep the enemy on the final
							// point rather than reading past the array.
							this.pathState[2] = this.pathPoints.length - 1;
							// Removal needs the enemy to have entered the screen and to stand
							// outside it now; a path that ended on screen would leave the enemy
							// parked there.
							if (this.pathState[0] == 1) {
								if (!Geometry.intersects(
										0,
										0,
										GameScreen.screenWidth,
										GameScreen.screenHeight,
										this.position[0],
										this.position[1],
										1,
										1)) {
									this.remove();
								}
							}
						}
					}
				}
			}
			// Runs on every tick, not only on move ticks, so the fire timer starts on the first
			// update.
			if (this.lastShotTime == 0) {
				this.lastShotTime = Game.time;
			}
			// The projectile depends only on type; a type with no case still restarts the timer
			// but fires nothing.
			if (Game.time - this.lastShotTime >= this.fireDelay) {
				this.lastShotTime = Game.time;

				switch (this.type) {
					case 0:


						BF_MIDlet.instance.game.projectiles.addElement(new Projectile(0, 0,
								this.getGunPosition()[0],
								this.getGunPosition()[1]));

						break;
					case 1:

						BF_MIDlet.instance.game.projectiles.addElement(new Projectile(0, 1,
								this.getGunPosition()[0],
								this.getGunPosition()[1]));

						break;
					case 2:

						BF_MIDlet.instance.game.projectiles.addElement(new Projectile(0, 3,
								this.getGunPosition()[0],
								this.getGunPosition()[1]));
						break;
					case 3:

						BF_MIDlet.instance.game.projectiles.addElement(new Projectile(0, 2,
								this.getGunPosition()[0],
								this.getGunPosition()[1]));

						break;
					case 4:
						BF_MIDlet.instance.game.projectiles.addElement(new Projectile(0, 5,
								this.getGunPosition()[0],
								this.getGunPosition()[1]));

						break;
					case 5:
						BF_MIDlet.instance.game.projectiles.addElement(new Projectile(0, 1,
								this.getGunPosition()[0],
								this.getGunPosition()[1]));
						break;
					case 6:

						BF_MIDlet.instance.game.projectiles.addElement(new Projectile(0, 3,
								this.getGunPosition()[0],
								this.getGunPosition()[1]));
						break;

					case 7:

						BF_MIDlet.instance.game.projectiles.addElement(new Projectile(2, 0,
								this.getGunPosition()[0],
								this.getGunPosition()[1]));

						break;
					case 8:

						BF_MIDlet.instance.game.projectiles.addElement(new Projectile(2, 2,
								this.getGunPosition()[0],
								this.getGunPosition()[1]));

						break;
					// Types 9, 10 and 11 fall through and share one projectile.
					case 9:

					case 10:

					case 11:

						BF_MIDlet.instance.game.projectiles.addElement(new Projectile(2, 1,
								this.getGunPosition()[0],
								this.getGunPosition()[1]));

						break;
				}
			}

		}
	}

	/**
	 * Takes the enemy out of the game's monster list and leaves its health as it is.
	 */
	private void remove() {
		BF_MIDlet.instance.game.monsters.removeElement(this);
	}

	/**
	 * Recomputes into the shared gunPosition array, so a caller that keeps the reference sees it
	 * change on the next call.
	 */
	private int[] getGunPosition() {

		this.gunPosition[0] = this.position[0] + LevelData.gunOffsets[this.type][0];
		this.gunPosition[1] = this.position[1] + LevelData.gunOffsets[this.type][1];

		return this.gunPosition;
	}


	/**
	 * Draws nothing once health is 0. Types 3, 10 and 11 draw one still image, type 8 draws its
	 * flames under the body, type 9 draws them over it, and every other type draws the bodyFrame
	 * frame of its sheet.
	 */
	public final void render(Graphics graphics) {
		if (isAlive()) {
			if (this.type != 3 && this.type != 10) {
				if (this.type != 11) {
					if (this.type != 8) {
						if (this.type == 9) {
							Drawer.drawImage(
									graphics,
									Assets.images[Resources.enemyImages[this.type]],
									this.position[0],
									this.position[1],
									3,
									2);
							for (int i = 0; i < LevelData.spawnerFlameOffsets.length; ++i) {
								Drawer.drawFrame(
										graphics,
										Assets.images[271],
										this.position[0] + LevelData.spawnerFlameOffsets[i][0],
										this.position[1] + LevelData.spawnerFlameOffsets[i][1],
										this.flameFrames[this.flameFrame],
										2,
										20,
										2);
							}

							// The flame frame advances once per render call rather than by time,
							// so its speed follows how often render runs.
							if (this.flameFrame < this.flameFrames.length - 1) {
								++this.flameFrame;
							} else {
								this.flameFrame = 0;
							}
						} else {
							Drawer.drawFrame(
									graphics,
									Assets.images[Resources.enemyImages[this.type]],
									this.position[0],
									this.position[1],
									this.bodyFrames[this.bodyFrame],
									4,
									3,
									2);
						}
					} else {

						// Flames are drawn before the body so the body covers them, each shifted a
						// fixed +5 in X and -5 in Y.
						for (int i = 0; i < LevelData.flankerFlameOffsets.length; ++i) {
							Drawer.drawFrame(
									graphics,
									Assets.images[271],
									this.position[0] + LevelData.flankerFlameOffsets[i][0] + 5,
									this.position[1] + LevelData.flankerFlameOffsets[i][1] - 5,
									this.flameFrames[this.flameFrame],
									2,
									20,
									2);
						}

						if (this.flameFrame < this.flameFrames.length - 1) {
							++this.flameFrame;
						} else {
							this.flameFrame = 0;
						}

						Drawer.drawImage(
								graphics,
								Assets.images[Resources.enemyImages[this.type]],
								this.position[0],
								this.position[1],
								3,
								2);

					}
				} else {

					Drawer.drawImage(
							graphics,
							Assets.images[Resources.enemyImages[this.type]],
							this.position[0],
							this.position[1],
							3,
							2);

				}
			} else {

				Drawer.drawImage(
						graphics,
						Assets.images[Resources.enemyImages[this.type]],
						this.position[0],
						this.position[1],
						3,
						2);

			}
			// This body animation clock runs for every type, including those drawn as a still
			// image.
			if (Game.time - this.lastFrameTime >= this.frameDelay) {
				this.lastFrameTime = Game.time;
				this.bodyFrame++;
				if (this.bodyFrame >= this.bodyFrames.length) {
					this.bodyFrame = 0;
				}
			}
		}
	}

	public final int getHealth() {
		return this.health;
	}

	/**
	 * Health above 0; update and render skip an enemy that fails this.
	 */
	private boolean isAlive() {
		if (this.health > 0) {
			return true;
		} else {
			return false;
		}
	}


	/**
	 * Zero or less is stored as 0 and removes the enemy. The reward branch runs only on the first
	 * such call, because isAlive still reads the old health until the assignment at the end.
	 */
	public final void setHealth(int health) {

		if (health <= 0) {
			health = 0;
			this.remove();

			// Example: health 3 set to -2 stores 0 and grants the reward; a later setHealth(-5)
			// finds health already 0 and grants nothing.
			if (this.isAlive()) {

				BF_MIDlet.instance.game.reward += LevelData.scores[type];
				BF_MIDlet.instance.game.progress++;
				BF_MIDlet.instance.game.effects.addElement(new Effect2(9, this.position[0], this.position[1]));
				BF_MIDlet.instance.game.effects.addElement(new Effect2(0, this.position[0], this.position[1]));
				// If Game.random(9) spreads its results evenly over 0 to 8, a pickup drops on
				// about one kill in nine.
				if (Game.random(9) == 0) {
					BF_MIDlet.instance.game.pickups.addElement(new BouncingSprite(this.position[0], this.position[1]));
				}

			}

		}
		// This must stay after the isAlive check; assigning first would make every kill skip the
		// reward.
		this.health = health;
	}


	/**
	 * Centres the box on position and returns the same array each call; example: position (100,
	 * 60) gives x 90 and y 45, with width 20 and height 30.
	 */
	public final int[][] getHitBoxes() {

		this.hitBoxes[0][0] = this.position[0] - (this.hitBoxes[0][2] / 2);
		this.hitBoxes[0][1] = this.position[1] - (this.hitBoxes[0][3] / 2);
		return this.hitBoxes;
	}

	static int getMargin() {
		return margin;
	}

	static boolean getEnabled() {
		return enabled;
	}

	static void setEnabled(boolean enabled) {
		Enemy2.enabled = enabled;
	}

}
