/*
 * Runs one boss-style monster in a J2ME game: a timed walk along a shared waypoint route, per-mode
 * attack timers that start attack threads, its drawing and health bar, and a timed death sequence.
 * update() and render() are driven by the game with Game.time as the clock, and setHealth() starts
 * the death sequence that render() then plays out. All timers follow one pattern: a stored start
 * time, compared on each call against an interval, where 0 means not started yet. The static
 * routes table is built by the first constructor call and shared by every instance after that.
 * isActive() stays true until the death sequence sets finished, so the owner should keep updating
 * and rendering until then.
 */
package unnamed;

import com.bf.midlet.BF_MIDlet;

import javax.microedition.lcdui.Graphics;

/**
 * Mutable state is read and written both by the game calls and by the attack threads that update()
 * starts with this instance, so those threads share position, health and the other fields with the
 * game loop.
 */
public final class Monster {
	//이동루트
	private int route;  // index into routes
	/**
	 * Indexed by route, then route point.
	 */
	private static int[][][] routes = new int[27][][]; //movement routes: x, y, step, pause
	/**
	 * Guards the one-time fill of routes, so only the first constructed instance decides the route
	 * coordinates.
	 */
	private static boolean routesBuilt = false;

	//0: set once the monster has entered the screen
	//1: current route point index
	//2: current index in the trail
	//3: trail step per move
	private int[] pathState;

    //points from the current position to the next route point
    private int[][] trail;

    /**
     * Game.time of the last route step, so steps happen at most once per moveDelay plus
     * pauseTicks.
     */
    private long lastMoveTime;

    //delay between moves
    private int moveDelay;
    /**
     * Extra wait added to moveDelay before the next step; it is cleared when that step happens, so
     * each pause applies once.
     */
    private int pauseTicks;

    //attack intervals per mode, in milliseconds
    private int[] attackDelays;
    /**
     * Start time per attack slot; 0 means the slot has not started, and update() stamps it the
     * first time the monster is detected.
     */
    private long[] attackTimers;
    private int[] burstDelays;
    private long[] burstTimers;
    private int[] volleyDelays;
    private long[] volleyTimers;
    private int[] summonDelays;
    private long[] summonTimers;
    /**
     * Same 0-means-unstarted rule as the attack timers, but it runs whether or not the monster is
     * detected.
     */
    private long waveTimer;
    private int waveInterval;
    /**
     * Next event fires after eventInterval plus eventJitter from this time.
     */
    private long eventTimer;
    private int eventInterval;
    private int eventJitter; //random extra delay for the next event

    //intro parameters
    private boolean introShown;
    /**
     * True while the intro animation is drawn; render() clears it once introDuration has passed
     * since introStart.
     */
    private boolean introActive;
    private int introDuration;
    private long introStart;
    /**
     * Frame per render call; five zeros then five ones hold each image frame for five calls.
     */
    private int[] introFrames;
    private int introFrame;

    //animation frames
    private int[] attackFrames;
    private int attackFrame;
    private int[] burstFrames;
    private int burstFrame;
    private int[] volleyFrames;
    private int volleyFrame;
    private int[] summonFrames;
    private int summonFrame;

    //position and sizes
    private int mode;
    /**
     * Two-element array of x then y; getPosition() returns this same array, so callers see and can
     * change the live position.
     */
    private int[] position;
    private int width;
    private int height;
    /**
     * One box of x, y, width, height; getHitBox() rewrites x and y in place before returning it.
     */
    private int[][] hitBox;

    //health
    private int health;

    //effects
    private long animTimer;
    /**
     * Milliseconds between advances of animIndex through animSequence.
     */
    private int animInterval;
    private int[] animSequence;
    private int animIndex;

    //state
    private boolean detected;
	/**
	 * Set when the death sequence ends or kill() is called; with health at 0 it makes isActive()
	 * false.
	 */
	private boolean finished;
	/**
	 * True from the fatal setHealth() call until flashDurations[0] has passed.
	 */
	private boolean flashing;
    private int[] flashDurations; //0: total dying time, 1: explosion time
    /**
     * Start times for the two death timers, both stamped together by setHealth().
     */
    private long[] flashStarts;
	/**
	 * Keeps the body drawn after health reaches 0, until the explosion time in flashDurations[1]
	 * ends.
	 */
	private boolean visible;

    /**
     * Does nothing once health is 0. Otherwise it moves one trail step when due, fires whatever
     * attack slots for the current mode are due once detected, and runs the wave and event timers.
     */
    public final void update() {
        if (!isAlive()) {
            return;
        }

        //the monster is detected once its hitbox overlaps the screen
        if (!detected) {
			// getHitBox() first centres the box on the position, so a monster still off screen is
			// not detected.
			getHitBox();
			// Detection is one-way: once the centred box overlaps the screen, the flag is never
			// cleared.
			if (Geometry.intersects(0, 0, GameScreen.screenWidth, GameScreen.screenHeight, hitBox[0][0], hitBox[0][1], hitBox[0][2], hitBox[0][3])) {
				detected = true;
			}
        }

        //follow the current route
        if (Game.time - lastMoveTime >= moveDelay + pauseTicks) {
            // The wait is measured from this step, so a pause from the previous route point is
            // consumed here and then dropped.
            pauseTicks = 0;
            lastMoveTime = Game.time;
            // Trail index 0 means a new leg: the trail is rebuilt from the current position, so a
            // position changed by setPosition() is picked up at the start of the next leg.
            if (pathState[2] == 0) {
				//build the trail to the next route point
				short[][] line = Pathfinder.findPath(position[0], position[1], routes[route][pathState[1]][0], routes[route][pathState[1]][1]);
				// The shorts from the path are copied into an int trail that is kept for the rest
				// of the leg.
				trail = new int[line.length][];
                for (int i = 0; i < trail.length; i++){
                    trail[i] = new int[]{line[i][0], line[i][1]};
                }
                // The third route value is how many trail points each step skips, so larger values
                // move faster.
                pathState[3] = routes[route][pathState[1]][2];

                //pause after reaching this route point
                pauseTicks = routes[route][pathState[1]][3];
            }
            // The monster jumps to the trail point at the current index rather than moving between
            // points.
            position[0] = trail[pathState[2]][0];
            position[1] = trail[pathState[2]][1];

            // Example: a 20-point trail with step 7 lands on indices 0, 7 and 14, then 21 ends the
            // leg, so the last point reached is 14, not the route point itself.
            pathState[2] += pathState[3];

            // Records whether the position point, not the whole hitbox, has entered the screen;
            // once set it stays 1.
            if (pathState[0] == 0) {
				if(Geometry.intersects(0, 0, GameScreen.screenWidth, GameScreen.screenHeight, position[0], position[1], 1, 1)) {
                    pathState[0] = 1;
                }
            }

            // Wrapping to index 1 means route point 0, the entry point, is used only on the first
            // leg; later laps cycle through points 1 to the last.
            if (pathState[2] >= trail.length) {
                if (routes[route].length > pathState[1] + 1) {
                    //go to the next route point
                    pathState[2] = 0;
                    pathState[1]++;
                } else {
                    //restart the route from its second point
                    pathState[2] = 0;
                    pathState[1] = 1;
                }
            }
        }
		if (detected) {
			switch (mode) {
				// Each slot has its own delay, so for example slot 0 fires every 8000 after its
				// start and slot 3 every 15000, each on a new thread given this monster.
				case 0:
					for (int i = 0; i < attackTimers.length; i++) {
						// A slot starts counting on the first detected update, so the first attack
						// comes one full delay after detection, not at once.
						if (attackTimers[i] == 0) {
							attackTimers[i] = Game.time;
						}
						if(Game.time - attackTimers[i] >= attackDelays[i]) {
							attackTimers[i] = Game.time;
							Thread t;
							switch (i) {
								case 0:
									t = new Thread(new Mode0Attack0(this));
									t.start();
									break;
								case 1:
									t = new Thread(new Mode0Attack1(this));
									t.start();
									break;
								case 2:
									t = new Thread(new Mode0Attack2(this));
									t.start();
									break;
								case 3:
									t = new Thread(new Mode0Attack3(this));
									t.start();
									break;
							}
						}
					}
					break;
				
				case 1:
					for (int i = 0; i < burstTimers.length; i++) {
						if (burstTimers[i] == 0) {
							burstTimers[i] = Game.time;
						}
						if(Game.time - burstTimers[i] >= burstDelays[i]) {
							burstTimers[i] = Game.time;
							Thread t;
							switch (i) {
								// Slots 0 and 1 both start Mode1Attack0, on 13000 and 10000
								// delays, so that attack runs on two separate schedules.
								case 0:
								case 1:
									t = new Thread(new Mode1Attack0(this));
									t.start();
									break;
								case 2:
									t = new Thread(new Mode1Attack1(this));
									t.start();
									break;
								case 3:
									t = new Thread(new Mode1Attack2(this));
									t.start();
									break;
								case 4:
									t = new Thread(new Mode1Attack3(this));
									t.start();
									break;
							}
						}
					}	
					break;
				case 2:
					for (int i = 0; i < volleyTimers.length; i++) {
						if (volleyTimers[i] == 0) {
							volleyTimers[i] = Game.time;
						}
						if(Game.time - volleyTimers[i] >= volleyDelays[i]) {
							volleyTimers[i] = Game.time;
							Thread t;
							switch (i) {
								case 0:
									t = new Thread(new Mode2Attack0(this));
									t.start();
									break;
								case 1:
									t = new Thread(new Mode2Attack1(this));
									t.start();
									break;
								case 2:
									t = new Thread(new Mode2Attack2(this));
									t.start();
									break;
								case 3:
									t = new Thread(new Mode2Attack3(this));
									t.start();
									break;
								case 4:
									t = new Thread(new Mode2Attack4(this));
									t.start();
									break;
							}
						}
					}	
					break;
				case 3:
					for (int i = 0; i < summonTimers.length; i++) {
						if (summonTimers[i] == 0) {
							summonTimers[i] = Game.time;
						}
						if(Game.time - summonTimers[i] >= summonDelays[i]) {
							summonTimers[i] = Game.time;
							Thread t;
							switch (i) {
								case 0:
									t = new Thread(new Mode3Attack0(this));
									t.start();
									break;
								case 1:
									t = new Thread(new Mode3Attack1(this));
									t.start();
									break;
								case 2:
									t = new Thread(new Mode3Attack2(this));
									t.start();
									break;
								case 3:
									t = new Thread(new Mode3Attack3(this));
									t.start();
									break;
							}
						}
					}	
					break;
			}
		}
		// The timer is stamped on the first live update, so the first wave comes waveInterval
		// after that.
		if (waveTimer == 0) {
			waveTimer = Game.time;
		}
		if(Game.time - waveTimer >= waveInterval) {
			waveTimer = Game.time;
			// Waves spawn every waveInterval whether or not the monster has been detected.
			Enemy2.spawnWave(Game.random(12));
		}
		if (eventTimer == 0) {
			eventTimer = Game.time;
		}
		// The jitter is drawn after each event, so the gap between events is eventInterval plus a
		// new random amount each time.
		if(Game.time - eventTimer >= eventInterval + eventJitter) {
			eventTimer = Game.time;
			eventJitter = Game.random(eventInterval);
			// The y argument is Game.random(screenHeight / 2) plus a quarter of screenHeight; on a
			// 320-pixel-high screen that is 80 plus random(160).
			BF_MIDlet.instance.game.projectiles.addElement(new Projectile(3, 0, GameScreen.screenWidth, Game.random(GameScreen.screenHeight / 2) + GameScreen.screenHeight / 4));
		}
	}

    /**
     * Draws the body while alive or still visible during death, then the intro and health bar, and
     * separately runs the death timers. The frame indexes advance once per call, so animation
     * speed follows the render rate, not Game.time.
     */
    public final void render(Graphics g) {
		if (isAlive() || visible) {
			int i;

			//monster visuals by mode
			switch (this.mode) {
				case 0:
					// Mode 0 subtracts the part offsets from the position, while modes 1 to 3 add
					// theirs.
					for (i = 0; i < LevelData.mode0Parts.length; i++) {
						Game.spriteRenderer.drawFrame(g, Assets.images[266], this.position[0] - LevelData.mode0Parts[i][0], this.position[1] - LevelData.mode0Parts[i][1], this.attackFrames[this.attackFrame], 2, 20);
					}
					Drawer.drawImage(g, Assets.images[Resources.bossImages[this.mode]], this.position[0], this.position[1], 3, 2);
					// Frame arrays hold each image frame twice, so with {0, 0, 1, 1} every image
					// frame is shown for two render calls.
					if (this.attackFrame < this.attackFrames.length - 1) {
						this.attackFrame++;
					} else {
						this.attackFrame = 0;
					}
					break;
				case 1:
					for (i = 0; i < LevelData.mode1Parts.length; i++) {
						Game.spriteRenderer.drawFrame(g, Assets.images[267], this.position[0] + LevelData.mode1Parts[i][0], this.position[1] + LevelData.mode1Parts[i][1], this.burstFrames[this.burstFrame], 2, 20);
					}
					Drawer.drawImage(g, Assets.images[Resources.bossImages[this.mode]], this.position[0], this.position[1], 3, 2);
					if (this.burstFrame < this.burstFrames.length - 1) {
						this.burstFrame++;
					} else {
						this.burstFrame = 0;
					}
					break;
				case 2:
					for (i = 0; i < LevelData.mode2Parts.length; i++) {
						Game.spriteRenderer.drawFrame(g, Assets.images[268], this.position[0] + LevelData.mode2Parts[i][0], this.position[1] + LevelData.mode2Parts[i][1], this.volleyFrames[this.volleyFrame], 2, 20);
					}
					if (this.volleyFrame < this.volleyFrames.length - 1) {
						this.volleyFrame++;
					} else {
						this.volleyFrame = 0;
					}
					Drawer.drawImage(g, Assets.images[Resources.bossImages[this.mode]], this.position[0], this.position[1], 3, 2);
					break;
				case 3:
					// Part 1 is drawn before the body and parts 0 and 2 after it, so the body
					// covers part 1 but not the other two.
					Game.spriteRenderer.drawFrame(g, Assets.images[267], this.position[0] + LevelData.mode3Parts[1][0], this.position[1] + LevelData.mode3Parts[1][1], this.summonFrames[this.summonFrame], 2, 20);
					Drawer.drawImage(g, Assets.images[Resources.bossImages[this.mode]], this.position[0], this.position[1], 3, 2);
					Game.spriteRenderer.drawFrame(g, Assets.images[270], this.position[0] + LevelData.mode3Parts[0][0], this.position[1] + LevelData.mode3Parts[0][1], this.summonFrames[this.summonFrame], 2, 20);
					Drawer.drawFrame(g, Assets.images[270], this.position[0] + LevelData.mode3Parts[2][0], this.position[1] + LevelData.mode3Parts[2][1], this.summonFrames[this.summonFrame], 2, 20, 2);
					if (this.summonFrame < this.summonFrames.length - 1) {
						this.summonFrame++;
					} else {
						this.summonFrame = 0;
					}
					break;
			}
			//effects - animation cycle
			if (Game.time - this.animTimer >= this.animInterval) {
				this.animTimer = Game.time;
				this.animIndex++;
				if (this.animIndex >= this.animSequence.length) {
					this.animIndex = 0;
				}
			}
			//intro effects, shown once before the monster is detected
			if (!introShown && !this.detected) {
				introShown = true;
				introActive = true;
				introStart = Game.time;
				BF_MIDlet.instance.game.vibrate(introDuration);
			}
			if (this.introActive) {
				Game.spriteRenderer.drawFrame(g, Assets.images[236], GameScreen.screenWidth / 2, GameScreen.screenHeight / 2, introFrames[introFrame], 2, 3);
				introFrame++;
				if (introFrame >= introFrames.length) {
					introFrame = 0;
				}
				// The intro length is measured in Game.time, so it lasts introDuration no matter
				// how many frames were drawn.
				if (Game.time - introStart >= introDuration) {
					introActive = false;
				}
			}
			//health bar at the bottom of the screen
			int barWidth = GameScreen.screenWidth - 80;
			g.setColor(255, 0, 0);
			// Multiplying before dividing keeps small fractions of the bar width;
			// LevelData.bossHealth[mode] must not be 0.
			g.fillRect(40, GameScreen.screenHeight - 40, barWidth * this.health / LevelData.bossHealth[this.mode], 12);
			g.setColor(255, 255, 255);
			g.drawRect(40, GameScreen.screenHeight - 40, barWidth, 12);
		}
		//dying effects
		if (flashing) {
			if (this.visible) {
				// Sets health to 0 for every entry of the game's monsters list on each render call
				// during the explosion phase; each entry must be an Enemy2.
				for (int i = 0; i < BF_MIDlet.instance.game.monsters.size(); i++) {
					((Enemy2)BF_MIDlet.instance.game.monsters.elementAt(i)).setHealth(0);
				}
				// Explosion x is spread from position minus width to position plus width, and y
				// over height centred on the position.
				BF_MIDlet.instance.game.effects.addElement(new Effect2(0, this.position[0] - this.width + Game.random(this.width << 1), this.position[1] - this.height / 2 + Game.random(this.height)));
				// After the shorter explosion time the body is hidden and four Effect2 type 9
				// effects are placed 20 pixels left and right and 5 to 19 pixels above and below.
				if (Game.time - this.flashStarts[1] >= this.flashDurations[1]) {
					this.visible = false;
					BF_MIDlet.instance.game.effects.addElement(new Effect2(9, this.position[0] - 20, this.position[1]));
					BF_MIDlet.instance.game.effects.addElement(new Effect2(9, this.position[0], this.position[1] - (Game.random(15) + 5)));
					BF_MIDlet.instance.game.effects.addElement(new Effect2(9, this.position[0], this.position[1] + (Game.random(15) + 5)));
					BF_MIDlet.instance.game.effects.addElement(new Effect2(9, this.position[0] + 20, this.position[1]));
				}
			}
			// Only the longer total time sets finished, which is what lets isActive() report
			// false.
			if (Game.time - this.flashStarts[0] >= this.flashDurations[0]) {
				this.flashing = false;
				this.finished = true;
			}
		}
	}
	/**
	 * True once any update() has seen the centred hitbox overlap the screen.
	 */
	public final boolean isDetected(){
		return this.detected;
	}

    /**
     * mode indexes bossHealth, bossScore and Resources.bossImages, and only 0 to 3 are handled. route must
     * be 0 to 3, the only route slots filled here.
     */
    public Monster(int mode, int x, int y, int route) {

	    // 동작 인터벌 초기화
	    this.moveDelay = 20;
	    this.pauseTicks = 0;

        this.attackDelays = new int[] {
                8000,
                10000,
                12000,
                15000,
        };
        // An all-zero timer array makes every slot unstarted; each timer array gets the same
        // length as its delay array.
        this.attackTimers = new long[this.attackDelays.length];

        this.burstDelays = new int[] {
                13000,
                10000,
                8000,
                12000,
                16000,
        };
        this.burstTimers = new long[this.burstDelays.length];

        this.volleyDelays = new int[] {
                10000,
                8000,
                12000,
                14000,
                16000
        };
        this.volleyTimers = new long[this.volleyDelays.length];

        this.summonDelays = new int[] {
                10000,
                8000,
                12000,
                14000,
                16000
        };
        this.summonTimers = new long[this.summonDelays.length];
		this.waveInterval = 10000;
		this.eventInterval = 8000;

	    //인트로 컷씬 변수
	    this.introDuration = 5000;

		//각 행동에 대한 프레임 초기화.
        this.attackFrames = new int[] {
                0,
                0,
                1,
                1
        };
        this.burstFrames = new int[] {
                0,
                0,
                1,
                1
        };
        this.volleyFrames = new int[] {
                0,
                0,
                1,
                1
        };
        this.summonFrames = new int[] {
                0,
                0,
                1,
                1
        };
        this.introFrames = new int[] {
                0,
                0,
                0,
                0,
                0,
                1,
                1,
                1,
                1,
                1
        };

	    //위치 초기화
        this.position = new int[] {
                0,
                0
        };
        this.width = 80;
        this.height = 60;
        // The box is 80 by 60, matching width and height; getHitBox() centres it on the position.
        this.hitBox = new int[][]{
                {0, 0, this.width, this.height},
        };

	    //루트의 시작점
        this.pathState = new int[4];

        // Health is 0 until the end of the constructor, where it is set from bossHealth[mode].
        this.health = 0;

	    //효과에 대한 변수들
	    this.animInterval = 50;
	    this.animSequence = new int[]{0, 1, 2, 3};

	    //state
	    this.detected = false;
	    this.finished = false;

	    //dying effects
	    this.flashing = false;
	    // Total dying time is 5000 and explosion time 3000, so the explosions stop 2000 before
	    // finished is set.
	    this.flashDurations = new int[] {
		    5000,
		    3000
	    };
	    // Zero start times are replaced when setHealth() starts the death sequence.
	    this.flashStarts = new long[flashDurations.length];
	    this.visible = true;

        this.mode = mode;
		this.position[0] = x;
        this.position[1] = y;
        this.route = route;

        //the shared routes are built once
        if (!routesBuilt) {
            routesBuilt = true;
            // Each point is x, y, trail step and pause; all pauses here are 0. Routes 0 to 3
            // differ only in the right-edge inset of 30, 20, 10 and 0 pixels, and the outward
            // point at screenWidth - 200 is the same in all four.
            routes[0] = new int[][]{
                    {GameScreen.screenWidth - 30, GameScreen.screenHeight / 2, 7, 0},
                    {GameScreen.screenWidth - 30, GameScreen.screenHeight / 2 - 90, 4, 0},
                    {GameScreen.screenWidth - 30 - 50, GameScreen.screenHeight / 2 - 90, 4, 0},
                    {GameScreen.screenWidth - 30 - 50, GameScreen.screenHeight / 2 + 90, 6, 0},
                    {GameScreen.screenWidth - 30, GameScreen.screenHeight / 2 + 90, 4, 0},
                    {GameScreen.screenWidth - 30, GameScreen.screenHeight / 2 - 90, 5, 0},
                    {GameScreen.screenWidth - 30, GameScreen.screenHeight / 2, 5, 0},
                    {GameScreen.screenWidth - 200, GameScreen.screenHeight / 2, 9, 0},
                    {GameScreen.screenWidth - 30, GameScreen.screenHeight / 2, 9, 0},
                    {GameScreen.screenWidth - 30, GameScreen.screenHeight / 2 + 90, 5, 0},
                    {GameScreen.screenWidth - 30, GameScreen.screenHeight / 2 - 90, 4, 0},
                    {GameScreen.screenWidth - 30 - 75, GameScreen.screenHeight / 2 - 90, 4, 0},
                    {GameScreen.screenWidth - 30 - 75, GameScreen.screenHeight / 2 + 90, 6, 0},
                    {GameScreen.screenWidth - 30, GameScreen.screenHeight / 2 + 90, 4, 0},
                    {GameScreen.screenWidth - 30, 20, 5, 0},
                    {GameScreen.screenWidth - 30, GameScreen.screenHeight - 20, 5, 0},
            };
            routes[1] = new int[][]{
                    {GameScreen.screenWidth - 20, GameScreen.screenHeight / 2, 7, 0},
                    {GameScreen.screenWidth - 20, GameScreen.screenHeight / 2 - 90, 4, 0},
                    {GameScreen.screenWidth - 20 - 50, GameScreen.screenHeight / 2 - 90, 4, 0},
                    {GameScreen.screenWidth - 20 - 50, GameScreen.screenHeight / 2 + 90, 6, 0},
                    {GameScreen.screenWidth - 20, GameScreen.screenHeight / 2 + 90, 4, 0},
                    {GameScreen.screenWidth - 20, GameScreen.screenHeight / 2 - 90, 5, 0},
                    {GameScreen.screenWidth - 20, GameScreen.screenHeight / 2, 5, 0},
                    {GameScreen.screenWidth - 200, GameScreen.screenHeight / 2, 9, 0},
                    {GameScreen.screenWidth - 20, GameScreen.screenHeight / 2, 9, 0},
                    {GameScreen.screenWidth - 20, GameScreen.screenHeight / 2 + 90, 5, 0},
                    {GameScreen.screenWidth - 20, GameScreen.screenHeight / 2 - 90, 4, 0},
                    {GameScreen.screenWidth - 20 - 75, GameScreen.screenHeight / 2 - 90, 4, 0},
                    {GameScreen.screenWidth - 20 - 75, GameScreen.screenHeight / 2 + 90, 6, 0},
                    {GameScreen.screenWidth - 20, GameScreen.screenHeight / 2 + 90, 4, 0},
                    {GameScreen.screenWidth - 20, 20, 5, 0},
                    {GameScreen.screenWidth - 20, GameScreen.screenHeight - 20, 5, 0},
            };
            routes[2] = new int[][]{
                    {GameScreen.screenWidth - 10, GameScreen.screenHeight / 2, 7, 0},
                    {GameScreen.screenWidth - 10, GameScreen.screenHeight / 2 - 90, 4, 0},
                    {GameScreen.screenWidth - 10 - 50, GameScreen.screenHeight / 2 - 90, 4, 0},
                    {GameScreen.screenWidth - 10 - 50, GameScreen.screenHeight / 2 + 90, 6, 0},
                    {GameScreen.screenWidth - 10, GameScreen.screenHeight / 2 + 90, 4, 0},
                    {GameScreen.screenWidth - 10, GameScreen.screenHeight / 2 - 90, 5, 0},
                    {GameScreen.screenWidth - 10, GameScreen.screenHeight / 2, 5, 0},
                    {GameScreen.screenWidth - 200, GameScreen.screenHeight / 2, 9, 0},
                    {GameScreen.screenWidth - 10, GameScreen.screenHeight / 2, 9, 0},
                    {GameScreen.screenWidth - 10, GameScreen.screenHeight / 2 + 90, 5, 0},
                    {GameScreen.screenWidth - 10, GameScreen.screenHeight / 2 - 90, 4, 0},
                    {GameScreen.screenWidth - 10 - 75, GameScreen.screenHeight / 2 - 90, 4, 0},
                    {GameScreen.screenWidth - 10 - 75, GameScreen.screenHeight / 2 + 90, 6, 0},
                    {GameScreen.screenWidth - 10, GameScreen.screenHeight / 2 + 90, 4, 0},
                    {GameScreen.screenWidth - 10, 20, 5, 0},
                    {GameScreen.screenWidth - 10, GameScreen.screenHeight - 20, 5, 0},
            };
            routes[3] = new int[][]{
					{GameScreen.screenWidth, GameScreen.screenHeight / 2, 7, 0},
					{GameScreen.screenWidth, GameScreen.screenHeight / 2 - 90, 4, 0},
					{GameScreen.screenWidth - 50, GameScreen.screenHeight / 2 - 90, 4, 0},
					{GameScreen.screenWidth - 50, GameScreen.screenHeight / 2 + 90, 6, 0},
					{GameScreen.screenWidth, GameScreen.screenHeight / 2 + 90, 4, 0},
					{GameScreen.screenWidth, GameScreen.screenHeight / 2 - 90, 5, 0},
					{GameScreen.screenWidth, GameScreen.screenHeight / 2, 5, 0},
					{GameScreen.screenWidth - 200, GameScreen.screenHeight / 2, 9, 0},
					{GameScreen.screenWidth, GameScreen.screenHeight / 2, 9, 0},
					{GameScreen.screenWidth, GameScreen.screenHeight / 2 + 90, 5, 0},
					{GameScreen.screenWidth, GameScreen.screenHeight / 2 - 90, 4, 0},
					{GameScreen.screenWidth - 75, GameScreen.screenHeight / 2 - 90, 4, 0},
					{GameScreen.screenWidth - 75, GameScreen.screenHeight / 2 + 90, 6, 0},
					{GameScreen.screenWidth, GameScreen.screenHeight / 2 + 90, 4, 0},
					{GameScreen.screenWidth, 20, 5, 0},
					{GameScreen.screenWidth, GameScreen.screenHeight - 20, 5, 0},
            };

        }

        // This line makes the monster alive; an out-of-range mode throws here.
        this.health = LevelData.bossHealth[this.mode];
        this.finished = false;
    }

    public final int[] getPosition() {
        return position;
    }

    /**
     * Changes only the current position; the current trail still sets the position on the next
     * step, and the new point is used when the next leg begins.
     */
    public final void setPosition(int x, int y) {
        this.position[0] = x;
        this.position[1] = y;
		// When Game.random(5) returns 0, an Effect2 type 0 is added in the same area that the
		// death explosions use.
		if (Game.random(5) == 0) {
			BF_MIDlet.instance.game.effects.addElement(new Effect2(0, this.position[0] - this.width + Game.random(this.width << 1), this.position[1] - this.height / 2 + Game.random(this.height)));
		}
    }

    /**
     * Skips setHealth(), so there are no death effects, vibration or reward, and isActive() turns
     * false at once.
     */
    public final void kill() {
        this.finished = true;
		this.health = 0;
    }

    public final int getHealth() {
        return health;
    }

    /**
     * Death effects and the reward run only when going from alive to 0 or below; after that health
     * is 0, so later fatal calls do nothing more.
     */
    public final void setHealth(int value) {
        if (value <= 0) {  //health is 0
            if (isAlive()) {
				//start the dying effects and award the score
				this.visible = true;
				this.flashing = true;
				// Both death timers start at the same moment; render() checks them against their
				// separate durations.
				for (int i = 0; i < this.flashStarts.length; i++) {
					this.flashStarts[i] = Game.time;
				}
				BF_MIDlet.instance.game.vibrate(this.flashDurations[0]);
				BF_MIDlet.instance.game.flashBacklight(this.flashDurations[1]);
				// Score for this mode is added once per death.
				BF_MIDlet.instance.game.reward += LevelData.bossScore[this.mode];
		    }
        }
        // Negative values are stored as 0, so health never goes below 0.
        health = value <= 0 ? 0 : value;
    }

    /**
     * False only when health is 0 and finished is set, so a monster that is dying still counts as
     * active while render() plays its effects.
     */
    public final boolean isActive() {
        if (!isAlive()) {
            if (finished) {
                return false;
            }
        }
        return true;

    }

    public final boolean isAlive() {
        if (health > 0) {
            return true;
        }
        return false;
    }

    /**
     * Returns the shared hitBox array after updating it, so a caller holding the array sees later
     * changes.
     */
    public final int[][] getHitBox() {
        if (!isAlive()) {
            //move the hitbox off screen
            hitBox[0][0] = GameScreen.screenWidth;
            hitBox[0][1] = GameScreen.screenHeight;
        } else {
            // Centring example: position (200, 100) with an 80 by 60 box gives x 160 and y 70.
            hitBox[0][0] = position[0] - hitBox[0][2] / 2;
            hitBox[0][1] = position[1] - hitBox[0][3] / 2;
        }
        return hitBox;
    }

    /**
     * Sets a pause of 1500 before the monster's next route step; update() adds it to moveDelay
     * once and then clears it.
     */
    static void setPause(Monster monster, int ticks) {
        monster.pauseTicks = 1500;
    }
}
