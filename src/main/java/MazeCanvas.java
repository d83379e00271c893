/*
 * Runs a timed maze game on a full-screen canvas: the player walks a 10 by 10 map, picks up the
 * items scattered on it before a countdown runs out, and moves through seven levels, a bonus level
 * and an ending. keyPressed only flips state flags and records the held key, while the thread
 * started by startThread repaints every 50 ms and drives the countdown. paint does more than draw:
 * it checks for a timeout or a cleared level, moves the player from lastKey, calls collectItem and
 * then renders the map, sprite and header. grid is the same array object as one of levelMaps, so
 * loadLevel has to wipe leftover items from that map before placeItems scatters new ones.
 */
import com.nokia.mid.ui.FullCanvas;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

//-----------------------------------------------------------------------------
class MazeCanvas extends FullCanvas implements Runnable{

    /**
     * Live map, indexed grid[row][column]; it is not a copy but the levelMaps entry chosen by
     * loadLevel, so placing or collecting items edits that level map in place.
     */
    private int[][] grid; // matrix array untuk maze game
    /**
     * nextLevel and restartLevel set this back to 10, matching the width of every levelMaps entry.
     */
    private int cols = 10; //pembatas jumlah kolom
    private int rows = 10; //pembatas jumlah baris 
    /**
     * Cell codes: 31 and 32 are floor, 11 to 18 and 21 to 27 are wall tiles, and 2 to 8 are items.
     * 31 is used where the left neighbour is a wall or at column 0, 32 elsewhere, and collectItem
     * and loadLevel restore that same rule. 0, 19 and 20 have no image loaded. Maps must be rows
     * by cols, 10 by 10, as collectItem, loadLevel and placeItems loop over that. Level 8 reuses
     * map 0 through (level - 1) % 7.
     */
    private int[][][] levelMaps = {
        {//level 1 dan 8
		{31 , 32 , 32 , 32 , 32 , 32 , 32 , 32 , 32 , 32}, 
		{31 , 32 , 32 , 32 , 32 , 32 , 32 , 32 , 32 , 32},
		{31 , 32 , 32 , 32 , 32 , 32 , 32 , 32 , 32 , 32},
		{31 , 32 , 32 , 32 , 32 , 32 , 32 , 32 , 32 , 32},
		{31 , 32 , 32 , 32 , 32 , 32 , 32 , 32 , 32 , 32},
		{31 , 32 , 32 , 32 , 32 , 32 , 32 , 32 , 32 , 32},
		{31 , 32 , 32 , 32 , 32 , 32 , 32 , 32 , 32 , 32},
		{31 , 32 , 32 , 32 , 32 , 32 , 32 , 32 , 32 , 32},
		{31 , 32 , 32 , 32 , 32 , 32 , 32 , 32 , 32 , 32},
		{31 , 32 , 32 , 32 , 32 , 32 , 32 , 32 , 32 , 32}
                
        },

        {   //level 2
		{31 , 32 , 18 , 31 , 32 , 32 , 18 , 31 , 32 , 32}, 
		{31 , 32 , 11 , 31 , 32 , 13 , 23 , 31 , 32 , 32},
		{31 , 32 , 27 , 31 , 13 , 23 , 31 , 32 , 32 , 32},
		{18 , 31 , 32 , 32 , 27 , 31 , 32 , 26 , 21 , 21},
		{24 , 14 , 31 , 32 , 32 , 32 , 32 , 32 , 32 , 32},
		{31 , 24 , 14 , 31 , 32 , 32 , 18 , 31 , 32 , 32},
		{31 , 32 , 27 , 31 , 32 , 32 , 11 , 31 , 32 , 32},
		{31 , 32 , 32 , 32 , 32 , 32 , 27 , 31 , 18 , 31},
		{31 , 26 , 21 , 25 , 31 , 32 , 32 , 32 , 11 , 31},
		{31 , 32 , 32 , 32 , 32 , 32 , 32 , 32 , 27 , 31}
                
        },

        {   //level 3
		{31 , 32 , 32 , 32 , 32 , 32 , 32 , 32 , 32 , 32}, 
		{21 , 25 , 31 , 32 , 32 , 32 , 32 , 32 , 26 , 21},
		{31 , 32 , 32 , 18 , 31 , 32 , 18 , 31 , 32 , 32},
		{31 , 32 , 32 , 11 , 31 , 32 , 11 , 31 , 32 , 32},
		{21 , 21 , 21 , 16 , 31 , 32 , 15 , 21 , 21 , 21},
		{31 , 32 , 32 , 11 , 31 , 32 , 11 , 31 , 32 , 32},
		{31 , 32 , 13 , 23 , 31 , 32 , 24 , 14 , 31 , 32},
		{31 , 13 , 23 , 31 , 32 , 32 , 32 , 24 , 14 , 31},
		{31 , 27 , 31 , 32 , 32 , 32 , 32 , 32 , 27 , 31},
		{31 , 32 , 32 , 32 , 32 , 32 , 32 , 32 , 32 , 32}
        
        },

        {   //level 4
		{31 , 32 , 18 , 31 , 32 , 18 , 31 , 32 , 32 , 32}, 
		{31 , 32 , 11 , 31 , 32 , 11 , 31 , 18 , 31 , 32},
		{31 , 32 , 11 , 31 , 32 , 11 , 31 , 11 , 31 , 32},
		{31 , 32 , 11 , 31 , 32 , 11 , 31 , 24 , 21 , 21},
		{25 , 31 , 27 , 31 , 32 , 11 , 31 , 32 , 32 , 32},
		{31 , 32 , 32 , 32 , 32 , 11 , 31 , 18 , 31 , 32},
		{31 , 32 , 32 , 32 , 32 , 11 , 31 , 24 , 21 , 21},
		{31 , 32 , 32 , 32 , 32 , 11 , 31 , 32 , 32 , 32},
		{21 , 25 , 31 , 26 , 21 , 22 , 21 , 21 , 25 , 31},
		{31 , 32 , 32 , 32 , 32 , 32 , 32 , 32 , 32 , 32}
        
        },

        {   //level 5
		{31 , 32 , 32 , 32 , 32 , 32 , 32 , 32 , 13 , 23}, 
		{31 , 13 , 21 , 21 , 25 , 31 , 32 , 13 , 23 , 32},
		{31 , 11 , 31 , 32 , 32 , 32 , 13 , 23 , 31 , 32},
		{31 , 11 , 31 , 32 , 32 , 13 , 23 , 31 , 32 , 32},
		{31 , 11 , 31 , 32 , 13 , 23 , 31 , 32 , 32 , 32},
		{31 , 11 , 31 , 32 , 27 , 31 , 32 , 32 , 18 , 31},
		{31 , 11 , 31 , 32 , 32 , 32 , 32 , 32 , 11 , 31},
		{31 , 11 , 31 , 32 , 32 , 32 , 32 , 32 , 11 , 31},
		{31 , 24 , 21 , 21 , 21 , 21 , 21 , 21 , 23 , 31},
		{31 , 32 , 32 , 32 , 32 , 32 , 32 , 32 , 32 , 32}
        
        },

        {   //level 6
		{31 , 11 , 31 , 32 , 32 , 32 , 11 , 31 , 11 , 31}, 
		{31 , 11 , 31 , 32 , 32 , 32 , 11 , 31 , 11 , 31},
		{31 , 11 , 31 , 13 , 21 , 21 , 23 , 31 , 11 , 31},
		{31 , 11 , 31 , 11 , 31 , 32 , 32 , 32 , 11 , 31},
		{31 , 11 , 31 , 11 , 31 , 13 , 21 , 21 , 23 , 31},
		{31 , 11 , 31 , 11 , 31 , 11 , 31 , 32 , 32 , 32},
		{31 , 27 , 31 , 11 , 31 , 24 , 21 , 25 , 31 , 26},
		{31 , 32 , 32 , 11 , 31 , 32 , 32 , 32 , 32 , 32},
		{21 , 25 , 31 , 24 , 21 , 21 , 21 , 21 , 25 , 31},
		{31 , 32 , 32 , 32 , 32 , 32 , 32 , 32 , 32 , 32}
        
        },

        {   //level 7
		{31 , 32 , 32 , 13 , 21 , 25 , 31 , 32 , 32 , 32}, 
		{31 , 18 , 31 , 11 , 31 , 32 , 32 , 18 , 31 , 32},
		{31 , 11 , 31 , 15 , 21 , 21 , 21 , 23 , 31 , 32},
		{31 , 11 , 31 , 11 , 31 , 32 , 32 , 32 , 32 , 18},
		{31 , 11 , 31 , 24 , 21 , 14 , 31 , 32 , 13 , 23},
		{13 , 23 , 31 , 32 , 32 , 11 , 31 , 13 , 23 , 31},
		{11 , 31 , 32 , 18 , 31 , 11 , 31 , 11 , 31 , 32},
		{24 , 14 , 31 , 11 , 31 , 11 , 31 , 11 , 31 , 13},
		{31 , 27 , 31 , 27 , 31 , 27 , 31 , 27 , 31 , 27},
		{31 , 32 , 32 , 32 , 32 , 32 , 32 , 32 , 32 , 32}
        
        }
    }; //matrix dari maze
    
    /**
     * Intro text of 25 lines; drawStory shows ten at a time from storyPage, so keyPressed caps
     * storyPage at 15 to keep storyPage + 9 within index 24.
     */
    private String[] storyLines = {
			" Rei,the lovely flower",
			" girl want this",
                        " year's valentine",
                        " days to be special.",
                        " She want to give",
                        " something special",
                        " as valentine's gift",
                        " for her boyfriend.",
                        " She heard there're ",
                        " alot of special",
                        " item hidden in the",
                        " maze garden.",
                        " But people said",
                        " you can not stay to",
                        " long in the garden",
                        " or you will get",
                        " lost forever in",
                        " there.",
                        " Please help Rei",
                        " find all the items",
                        " in the maze garden",
                        " so her valentine's day",
                        " will be the most",
                        " special one that",
                        " she ever had."};
   /**
    * Seven lines that drawEnding shows at once from storyPage, which is 0 by then because leaving
    * the intro reset it and only the intro scrolls it.
    */
   private String[] endingLines = {
			" Because of you,",
			" Rei now have the most",
                        " special gift for her",
                        " boyfriend.",
                        " Thank you very much",
                        " and happy",
                        " valentine's day"};
    /**
     * Set to 15 by each loadLevel and 20 on the bonus level, lowered by one per 20 ticks of run,
     * raised by 4 per pickup outside the bonus level; reaching 0 ends the round in paint.
     */
    private int secondsLeft = 15; //timer bar
    /**
     * Counts 50 ms ticks of run; at 20 it wraps to 0 and takes a second off secondsLeft, and it
     * stands still while a dialog or score screen is up.
     */
    private int tickCounter = 0; //pembatas per countdown
    private boolean itemCollected = false; //status dari item
    private int lives = 3; //nyawa
    /**
     * 0 while playing, 1 while the bar from drawMenu is up and the thread is stopped.
     */
    private int menuOpen = 0; //status menu
    /**
     * Pixel height kept for the header image; every map and sprite y coordinate is shifted down by
     * it.
     */
    private final int headerHeight = 16; 
    /**
     * Player position in screen cells, not map cells; the map cell under the player is (playerRow
     * + originRow, playerCol + originCol).
     */
    private int playerRow = 2, playerCol = 2; //posisi dari character
    /**
     * Set by canMove: 0 down, 1 up, 2 left, 3 right; it also picks the idle sprite index and the
     * direction of the scroll offset in drawMap.
     */
    private int facing = 0; 
    /**
     * Pixels still to go in the current one-tile step: set to 36 (tileSize - 1) when a step starts
     * and cut by 3 per paint, so a step takes 12 frames and ends exactly on 0; new input is read
     * only at 1 or less.
     */
    private int moveProgress = 0; //indikator dari perpindahan grid
    /**
     * True when the last step moved the map under a fixed player instead of moving the sprite;
     * drawMap then offsets every tile by moveProgress.
     */
    private boolean mapScrolling = false;
    /**
     * Map coordinates of the top-left screen cell. Starting at -2 puts map cell (0,0) under the
     * player at screen cell (2,2), with two rows and columns of rock above and to the left.
     */
    private int originCol = -2, originRow = -2; //pergeseran tampilan peta
    /**
     * Screen cell (c, r) is drawn at x = 37c, y = 37r + headerHeight, so the player at (2,2) sits
     * at pixel (74, 90).
     */
    private final int tileSize = 37; //ukuran pixel dari sisi grid
    /**
     * Set by placeItems to at most 10 (20 on the bonus level) and lowered by collectItem; on
     * levels 1 to 7 a value of 0 or less ends the level.
     */
    private int itemsLeft = 0; 
    /**
     * Levels 1 to 7 use map (level - 1) % 7, 8 is the bonus level on map 0, and 9 means the game
     * is over and the ending shows.
     */
    private int level = 1; //level/stage pertama
    /**
     * True while the map is played and drawn; false on score screens, game over and the ending.
     */
    private boolean inGame = false; //game in-game/out-game
    private int score = 0; //score
    /**
     * Pickups on the bonus level, worth 15 points each when nextLevel reaches level 9.
     */
    private int bonusItems = 0; //item yang diambil di level bonus
    /**
     * Set by paint when time runs out with lives left; it pauses the tick counter and waits for -7
     * to call restartLevel.
     */
    private boolean restartPrompt = false; //dialog restart
    /**
     * Set by paint when time runs out with no lives left; the next -7 opens the NameEntryForm with
     * the score.
     */
    private boolean gameOverPending = false;
    /**
     * Set when level reaches 9; paint then calls drawEnding and keyPressed steps storyIndex
     * through its pages.
     */
    private boolean gameFinished = false; 
    /**
     * True until -7 leaves the intro story; while it is set, the game part of paint is skipped and
     * drawStory shows instead.
     */
    private boolean introShowing = true;
    /**
     * Set by nextLevel while its score screen shows; it pauses the tick counter, and -7 clears it
     * and resumes play.
     */
    private boolean roundOver = false;
    /**
     * 1 right after a pickup, cleared by run at the next full second; paint waits for 0 before
     * ending a level, so the score screen follows up to a second after the last pickup.
     */
    private int collectFlash = 0; //penanda sesaat setelah item diambil
    /**
     * Page of drawEnding: 0 total score, 1 ending text, 2 game over line.
     */
    private int storyIndex = 0; //indikator story
    private int storyPage = 0; //indikator lanjut
    /**
     * Key still held, or 0 once released; paint reads it every frame, so holding a direction keeps
     * stepping one tile per 12 frames.
     */
    private int lastKey; //menyimpan key terakhir yg ditekan
    /**
     * While true, run steps animFrame every five ticks; set on a pickup and cleared when
     * collectFlash is back at 0.
     */
    private boolean animating = false; //animasi item
    /**
     * Wall and edge images indexed by their own cell code 11 to 27, plus index 28 for the rock
     * drawn outside the map.
     */
    private Image[] tileImages;
    /**
     * Floor images: index 0 for code 31, index 1 for code 32.
     */
    private Image[] cellImages;
    private Image headerImage;
    private Image backgroundImage;
    private Image lifeImage;
    private Image upArrowImage;
    private Image downArrowImage;
    /**
     * Sprites by facing: idle at 0 down, 1 up, 2 left, 3 right; walking frames at 4 and 5 down, 6
     * and 7 up, 2 and 8 left, 3 and 9 right.
     */
    private Image[] playerImages;
    /**
     * Item images by cell code 2 to 8, and at code + 7 (9 to 15) the form drawn where the floor
     * rule would give 31.
     */
    private Image[] itemImages;
    private int animFrame = 1;
    /**
     * Owning MIDlet, used to show the menu screen, to quit, and to host the high score form.
     */
    Main midlet;
    /**
     * Main menu canvas, reset before the game hands control back to it.
     */
    MenuCanvas menu;
    private SoundThread sound; //efek suara
    /**
     * Buffer for the pickup sound; loadSound fills at most its 1102 bytes.
     */
    private byte[] soundData = new byte[1102];
    /**
     * Thread running run; stopThread drops it to null so startThread builds a fresh one, since a
     * Java Thread can be started only once.
     */
    private Thread gameThread = null;
    public boolean defaultRunning= true;
    boolean running = defaultRunning;
    public boolean paused = false;
    boolean showHighScore = false;
    /**
     * Loop flag of run; clearing it lets the loop end after its current sleep.
     */
    boolean threadRunning = false;

    /**
     * Loads sound and images up front, so the canvas can draw as soon as it is shown; midlet and
     * menu are kept for leaving to the menu, quitting and the high score form.
     */
    public MazeCanvas(Main midlet, MenuCanvas menu) {
        this.midlet = midlet;
        this.menu = menu;
        loadImages();
    }

    /**
     * Turns key presses into state changes and leaves movement to paint, which reads lastKey. -7
     * advances every dialog, story and score screen and quits from the open menu; -6 opens the
     * menu or, when it is open, returns to the main menu. Several checks below can fire on one
     * press, so their order matters.
     */
    protected void keyPressed(int keyCode) {
        lastKey = keyCode;
        // A -7 that leaves a score screen or the restart prompt does not also open the menu.
        boolean leavingDialog = roundOver || restartPrompt;
        // Leaving the score screen resumes play on the next level, but at level 9 inGame stays
        // false because the ending takes over.
        if (roundOver && keyCode == -7) {
            storyIndex = 0;
            if (level != 9) {
                inGame = true;
            }
            roundOver = false;
        }
        // With the menu open, -6 goes back to the main menu; without it the thread stops and the
        // bar opens. The open-menu test comes first, because testing 0 first would set menuOpen to
        // 1 and then leave the game on the same press.
        if (inGame && keyCode == -6 && !gameFinished && !introShowing) {
            if (menuOpen == 1) {
                menu.reset();
                releaseImages();
                midlet.showScreen(midlet.menu);
            }
            if (menuOpen == 0) {
                stopThread();
                menuOpen = 1;
                repaint();
            }
        }
        // Same order for -7: with the menu open it quits the MIDlet, otherwise it opens the menu.
        if (inGame && keyCode == -7 && !gameFinished && !introShowing && !leavingDialog) {
            if (menuOpen == 1) {
                midlet.notifyDestroyed();
            }
            if (menuOpen == 0) {
                stopThread();
                menuOpen = 1;
                repaint();
            }
        }
        // Any other key closes the menu and restarts the thread that opening the menu stopped.
        if (inGame && keyCode != -6 && keyCode != -7 && menuOpen == 1) {
            menuOpen = 0;
            startThread();
        }
        // Confirms the restart prompt; restartLevel spends one life.
        if (restartPrompt && keyCode == -7) {
            restartPrompt = false;
            restartLevel();
        }
        // Game over: the canvas drops its images and hands the score to a NameEntryForm.
        if (gameOverPending && keyCode == -7) {
            storyPage = 0;
            menu.reset();
            releaseImages();
            showHighScore = true;
            new NameEntryForm("HighScore", midlet, this, score);
            storyIndex = 0;
        }
        // Third -7 on the ending goes on to the name form; it is checked before the increment
        // below, so one press never both reaches page 2 and leaves it.
        if (gameFinished && keyCode == -7 && storyIndex == 2) {
            storyPage = 0;
            menu.reset();
            releaseImages();
            showHighScore = true;
            new NameEntryForm("HighScore", midlet, this, score);
            storyIndex = 0;
        }
        // After the game ends roundOver is still set, so the first -7 resets storyIndex to 0 above
        // and lifts it to 1 here: total score, then ending text, then the game over line, then the
        // name form.
        if (gameFinished && keyCode == -7 && storyIndex < 2) {
            storyIndex++;
            repaint();
            inGame = false;
        }
        // Leaving the intro starts the thread and loads the current level, which is 1 on a new
        // canvas.
        if (introShowing && keyCode == -7) {
            storyPage = 0;
            storyIndex = 0;
            introShowing = false;
            startThread();
            loadLevel(level);
            inGame = true;
        }
        // Up scrolls the intro one line back; outside the intro it only repaints, and paint
        // performs the move.
        if (keyCode == Canvas.KEY_NUM2 || keyCode == -1) {
            if (introShowing && storyPage > 0) {
                storyPage--;
            }
            repaint();
        }
        // Down scrolls the intro forward, stopping at 15 so the ten shown lines end on the last of
        // the 25.
        if (keyCode == Canvas.KEY_NUM8 || keyCode == -2) {
            if (introShowing && storyPage < 15) {
                storyPage++;
            }
            repaint();
        }
    }

    /**
     * Clearing lastKey stops paint from starting another step once the current one finishes.
     */
    protected void keyReleased(int keyCode) {
        lastKey = 0;
    }

    /**
     * Starts the loop in run. A new Thread is built only when gameThread is null, so each call
     * must be the first or follow stopThread, as start on an already started Thread throws.
     */
    public void startThread() {
        System.out.println("thread 1");
        threadRunning = true;
        if (gameThread == null) {
            gameThread = new Thread(this);
        }
        System.out.println("thread 2");
        gameThread.start();
        System.out.println("thread 3");
        this.running = defaultRunning;
    }

    /**
     * Nothing is interrupted: run sees threadRunning false after its current sleep and returns.
     */
    public void stopThread() {
        threadRunning = false;//nonaktifkan thread
        gameThread = null;      //set thread null
    }

    /**
     * Each 50 ms tick repaints, so paint runs about 20 times a second and advances the game;
     * twenty counted ticks make one second of secondsLeft.
     */
    public void run() {
        while (threadRunning) {
            this.repaint();        //repaint
            // While a pickup animates, every fifth tick steps the frame, wrapping 5 back to 1.
            if (tickCounter % 5 == 0) {
                if (animating) {
                    animFrame++;
                    if (animFrame > 5) {
                        animFrame = 1;
                    }
                }
            }
            // Time stands still on the restart prompt, game over and score screens.
            if (!restartPrompt && !gameOverPending && !roundOver) {
                tickCounter++;                   //increment tickCounter
            }
            // Example: after 20 ticks of 50 ms a second comes off secondsLeft, which holds at 0,
            // and a collectFlash set by a pickup falls back to 0 at this same boundary.
            if (tickCounter == 20) {            //if tickCounter sama dengan 20
                if (secondsLeft != 0) {
                    secondsLeft--;    //decrement secondsLeft
                }
                if (collectFlash != 0) {
                    collectFlash--; //decrement collectFlash
                }
                tickCounter = 0;                //nolkan tickCounter
            }
            // An interrupt during the sleep is printed and the loop goes on.
            try {
                Thread.sleep(50);             //thread sleep 50 ms
            } catch (InterruptedException e) {     //catch exception
                e.printStackTrace();                //print the exception
            }
        }
    }

    //load images
    public void loadImages() {
        // Sound is loaded first because the SoundThread is built from the filled soundData.
        loadSound();
        sound = new SoundThread(soundData, 1);
        playerImages = new Image[10];
        itemImages = new Image[17];
        cellImages = new Image[2];
        // Sized 29 so the rock at index 28 fits; drawMap indexes this array directly by cell code.
        tileImages = new Image[29];
        System.out.println("init");
        // An IOException stops loading at the image that failed and is dropped, leaving that image
        // and every later one null.
        try {
            System.out.println("debug 0");
            tileImages[11] = Image.createImage("/11.png"); //gambar grid
            tileImages[12] = Image.createImage("/12.png");
            tileImages[13] = Image.createImage("/13.png");
            tileImages[14] = Image.createImage("/14.png");
            tileImages[15] = Image.createImage("/15.png");
            tileImages[16] = Image.createImage("/16.png");
            tileImages[17] = Image.createImage("/17.png");
            tileImages[18] = Image.createImage("/18.png");
            tileImages[21] = Image.createImage("/21.png");
            tileImages[22] = Image.createImage("/22.png");
            tileImages[23] = Image.createImage("/23.png");
            tileImages[24] = Image.createImage("/24.png");
            tileImages[25] = Image.createImage("/25.png");
            tileImages[26] = Image.createImage("/26.png");
            tileImages[27] = Image.createImage("/27.png");
            tileImages[28] = Image.createImage("/rock.png");
            System.out.println("debug 12");
            // Floor codes 31 and 32 go to indices 0 and 1 instead of their own code.
            cellImages[0] = Image.createImage("/31.png"); //gambar sel grid
            cellImages[1] = Image.createImage("/32.png");
            System.out.println("debug 1");
            playerImages[0] = Image.createImage("/boy_depan_diem.png"); // gambar kondisi character
            playerImages[1] = Image.createImage("/boy_blkg_diem.png");
            System.out.println("debug 2");
            playerImages[2] = Image.createImage("/boy_kiri_diem.png");
            playerImages[3] = Image.createImage("/boy_kanan_diem.png");
            System.out.println("debug 3");
            playerImages[4] = Image.createImage("/boy_depan_jalan1.png");
            playerImages[5] = Image.createImage("/boy_depan_jalan2.png");
            System.out.println("debug 4");
            playerImages[6] = Image.createImage("/boy_blkg_jalan1.png");
            playerImages[7] = Image.createImage("/boy_blkg_jalan2.png");
            playerImages[8] = Image.createImage("/boy_kiri_jalan.png");
            playerImages[9] = Image.createImage("/boy_kanan_jalan.png");
            System.out.println("debug 5");
            // Items sit at the cell codes placeItems writes, 2 to 8 (level + 1), with their
            // alternates 7 higher.
            itemImages[2] = Image.createImage("/item1.png");//gambar item
            itemImages[3] = Image.createImage("/item2.png");
            itemImages[4] = Image.createImage("/item3.png");
            itemImages[5] = Image.createImage("/item4.png");
            System.out.println("debug 6");
            itemImages[6] = Image.createImage("/item5.png");
            itemImages[7] = Image.createImage("/item6.png");
            itemImages[8] = Image.createImage("/item7.png");
            itemImages[9] = Image.createImage("/item1_2.png");
            itemImages[10] = Image.createImage("/item2_2.png");
            itemImages[11] = Image.createImage("/item3_2.png");
            itemImages[12] = Image.createImage("/item4_2.png");
            itemImages[13] = Image.createImage("/item5_2.png");
            itemImages[14] = Image.createImage("/item6_2.png");
            itemImages[15] = Image.createImage("/item7_2.png");
            System.out.println("debug 7");
            headerImage = Image.createImage("/header.png");//header hud
            backgroundImage = Image.createImage("/latar.png");//background menu dan idle screen
            upArrowImage = Image.createImage("/panah_up.png");//panah atas
            downArrowImage = Image.createImage("/panah_down.png");//panah bawah
            lifeImage = Image.createImage("/life.png");//gambar nyawa
            System.out.println("2312");
        } catch (IOException e) {
        }
        System.out.println("rockImage : " + tileImages);
    }

    //Draw maze game
    private void drawMap(Graphics g) {
        // Draws 8 rows and 7 columns starting one cell above and left of the screen origin; that
        // extra row and column lie off screen at rest and slide in during a scroll. Cells outside
        // the 10 by 10 map are drawn as rock.
        for (int i = originRow - 1; i < originRow + 7; i++) {
            for (int j = originCol - 1; j < originCol + 6; j++) {
                // During a scroll the origin has already moved one cell, so each tile is drawn
                // offset by moveProgress against the move and slides into place as moveProgress
                // falls to 0.
                if (mapScrolling) {
                    switch (facing) {
                        // Moving down: after originRow grew by one, a tile that was at 37(i -
                        // originRow) + 37 is drawn at 37(i - originRow) + 36 when moveProgress is
                        // 36, one pixel above its old place, then rises to its new one.
                        case 0://bawah
                            if (i > rows - 1 || i < 0 || j > cols - 1 || j < 0) {  //if i dan j lebih dari rows - 1 atau kurang dari 0 atau lebih dari cols - 1 atau kurang dari 0
                                g.drawImage(tileImages[28], tileSize * (j - originCol), tileSize * (i - originRow) + moveProgress + headerHeight, Graphics.TOP | Graphics.LEFT);   //buat gambar batu
                            } else {                                       //else
                                // 31 draws cellImages[0], 32 draws cellImages[1].
                                if (grid[i][j] == 31 || grid[i][j] == 32) {                  //if elemen dari grid isi i sama dengan isi j nya sama dengan 31 atau sama dengan 32
                                    g.drawImage(cellImages[grid[i][j] == 31 ? 0 : 1], tileSize * (j - originCol), tileSize * (i - originRow) + moveProgress + headerHeight, Graphics.TOP | Graphics.LEFT);    //jika iya, buat gambar cell dengan index 0 atau index 1
                                } else if (grid[i][j] > 10) {
                                    g.drawImage(tileImages[grid[i][j]], tileSize * (j - originCol), tileSize * (i - originRow) + moveProgress + headerHeight, Graphics.TOP | Graphics.LEFT);  //jika tidak, buat gambar tile dari index grid nya
                                } else if (j > 0) {
                                    if (grid[i][j - 1] > 10 && grid[i][j - 1] < 28) {
                                        g.drawImage(itemImages[grid[i][j] + 7], tileSize * (j - originCol), tileSize * (i - originRow) + moveProgress + headerHeight, Graphics.TOP | Graphics.LEFT);
                                    } else {
                                        g.drawImage(itemImages[grid[i][j]], tileSize * (j - originCol), tileSize * (i - originRow) + moveProgress + headerHeight, Graphics.TOP | Graphics.LEFT);
                                    }
                                } else if (j == 0) {
                                    g.drawImage(itemImages[grid[i][j] + 7], tileSize * (j - originCol), tileSize * (i - originRow) + moveProgress + headerHeight, Graphics.TOP | Graphics.LEFT);
                                }
                            }
                            break;
                        // Moving up: tiles start moveProgress pixels higher and sink into place.
                        case 1:           //atas
                            if (i > rows - 1 || i < 0 || j > cols - 1 || j < 0) { //if i dan j lebih besar dari rows-1 atau nilai i dan j kurang dari 0 atau nilai i dan j lebih besar dari cols-1 atau 0 
                                g.drawImage(tileImages[28], tileSize * (j - originCol), tileSize * (i - originRow) - moveProgress + headerHeight, Graphics.TOP | Graphics.LEFT); //buat gambar batu translasi ke (tileSize kali j dikurang originCol, tileSize kali i dikurang originRow dikurang moveProgress, di tambah headerHeight)
                            } else {//else
                                if (grid[i][j] == 31 || grid[i][j] == 32) { //if nilai elemen grid i nilai j nya sama dengan 31 atau 32                               
                                    g.drawImage(cellImages[grid[i][j] == 31 ? 0 : 1], tileSize * (j - originCol), tileSize * (i - originRow) - moveProgress + headerHeight, Graphics.TOP | Graphics.LEFT); //buat gambar cell dengan index 0 atau 1
                                } else if (grid[i][j] > 10) {//orelse if nilai gridnya lebih besar dari 10
                                    g.drawImage(tileImages[grid[i][j]], tileSize * (j - originCol), tileSize * (i - originRow) - moveProgress + headerHeight, Graphics.TOP | Graphics.LEFT);//buat gambar tile sesuai dengan nilai gridnya
                                } else if (j > 0) {                        //orelse nya if nilai j lebih besar dari 0
                                    if (grid[i][j - 1] > 10 && grid[i][j - 1] < 28) {// if nilai grid di kirinya lebih besar dari 10 dan kurang dari 28
                                        g.drawImage(itemImages[grid[i][j] + 7], tileSize * (j - originCol), tileSize * (i - originRow) - moveProgress + headerHeight, Graphics.TOP | Graphics.LEFT);
                                    } else {
                                        g.drawImage(itemImages[grid[i][j]], tileSize * (j - originCol), tileSize * (i - originRow) - moveProgress + headerHeight, Graphics.TOP | Graphics.LEFT);
                                    }
                                    //buat gambar item
                                } else if (j == 0) {               //orelse nya nilai j 0
                                    g.drawImage(itemImages[grid[i][j] + 7], tileSize * (j - originCol), tileSize * (i - originRow) - moveProgress + headerHeight, Graphics.TOP | Graphics.LEFT);
                                    //buat gambar item translate ke (tilesize kali j kurang originCol, tilesize kali i kurang originRow kurang moveProgress, di tambah headerHeight)
                                }
                            }
                            break;
                        // Moving left: tiles start moveProgress pixels to the left and slide right
                        // into place.
                        case 2://kiri
                            if (i > rows - 1 || i < 0 || j > cols - 1 || j < 0) {
                                g.drawImage(tileImages[28], tileSize * (j - originCol) - moveProgress, tileSize * (i - originRow) + headerHeight, Graphics.TOP | Graphics.LEFT);
                            } else {
                                if (grid[i][j] == 31 || grid[i][j] == 32) {
                                    g.drawImage(cellImages[grid[i][j] == 31 ? 0 : 1], tileSize * (j - originCol) - moveProgress, tileSize * (i - originRow) + headerHeight, Graphics.TOP | Graphics.LEFT);
                                } else if (grid[i][j] > 10) {
                                    g.drawImage(tileImages[grid[i][j]], tileSize * (j - originCol) - moveProgress, tileSize * (i - originRow) + headerHeight, Graphics.TOP | Graphics.LEFT);
                                } else if (j > 0) {
                                    if (grid[i][j - 1] > 10 && grid[i][j - 1] < 28) {
                                        g.drawImage(itemImages[grid[i][j] + 7], tileSize * (j - originCol) - moveProgress, tileSize * (i - originRow) + headerHeight, Graphics.TOP | Graphics.LEFT);
                                    } else {
                                        g.drawImage(itemImages[grid[i][j]], tileSize * (j - originCol) - moveProgress, tileSize * (i - originRow) + headerHeight, Graphics.TOP | Graphics.LEFT);
                                    }
                                } else if (j == 0) {
                                    g.drawImage(itemImages[grid[i][j] + 7], tileSize * (j - originCol) - moveProgress, tileSize * (i - originRow) + headerHeight, Graphics.TOP | Graphics.LEFT);
                                }
                            }
                            break;
                        // Moving right: tiles start moveProgress pixels to the right and slide
                        // left into place.
                        case 3://kanan
                            if (i > rows - 1 || i < 0 || j > cols - 1 || j < 0) {
                                g.drawImage(tileImages[28], tileSize * (j - originCol) + moveProgress, tileSize * (i - originRow) + headerHeight, Graphics.TOP | Graphics.LEFT);
                            } else {
                                if (grid[i][j] == 31 || grid[i][j] == 32) {
                                    g.drawImage(cellImages[grid[i][j] == 31 ? 0 : 1], tileSize * (j - originCol) + moveProgress, tileSize * (i - originRow) + headerHeight, Graphics.TOP | Graphics.LEFT);
                                } else if (grid[i][j] > 10) {
                                    g.drawImage(tileImages[grid[i][j]], tileSize * (j - originCol) + moveProgress, tileSize * (i - originRow) + headerHeight, Graphics.TOP | Graphics.LEFT);
                                } else if (j > 0) {
                                    if (grid[i][j - 1] > 10 && grid[i][j - 1] < 28) {
                                        g.drawImage(itemImages[grid[i][j] + 7], tileSize * (j - originCol) + moveProgress, tileSize * (i - originRow) + headerHeight, Graphics.TOP | Graphics.LEFT);
                                    } else {
                                        g.drawImage(itemImages[grid[i][j]], tileSize * (j - originCol) + moveProgress, tileSize * (i - originRow) + headerHeight, Graphics.TOP | Graphics.LEFT);
                                    }
                                } else if (j == 0) {
                                    g.drawImage(itemImages[grid[i][j] + 7], tileSize * (j - originCol) + moveProgress, tileSize * (i - originRow) + headerHeight, Graphics.TOP | Graphics.LEFT);
                                }
                            }
                            break;
                    }
                } else {//peta tidak sedang bergeser
                    if (i > rows - 1 || i < 0 || j > cols - 1 || j < 0) {
                        g.drawImage(tileImages[28], tileSize * (j - originCol), tileSize * (i - originRow) + headerHeight, Graphics.TOP | Graphics.LEFT);
                    } else {
                        if (grid[i][j] == 31 || grid[i][j] == 32) {
                            g.drawImage(cellImages[grid[i][j] == 31 ? 0 : 1], tileSize * (j - originCol), tileSize * (i - originRow) + headerHeight, Graphics.TOP | Graphics.LEFT);
                        } else if (grid[i][j] > 10) {
                            g.drawImage(tileImages[grid[i][j]], tileSize * (j - originCol), tileSize * (i - originRow) + headerHeight, Graphics.TOP | Graphics.LEFT);
                        } else if (j > 0) {
                            if (grid[i][j - 1] > 10 && grid[i][j - 1] < 28) {
                                g.drawImage(itemImages[grid[i][j] + 7], tileSize * (j - originCol), tileSize * (i - originRow) + headerHeight, Graphics.TOP | Graphics.LEFT);
                            } else {
                                g.drawImage(itemImages[grid[i][j]], tileSize * (j - originCol), tileSize * (i - originRow) + headerHeight, Graphics.TOP | Graphics.LEFT);
                            }
                        } else if (j == 0) {
                            g.drawImage(itemImages[grid[i][j] + 7], tileSize * (j - originCol), tileSize * (i - originRow) + headerHeight, Graphics.TOP | Graphics.LEFT);
                        }
                    }
                }
            }
        }
    }

    
    //-------------------------------------------------------------------------
    private boolean canMove(int direction) {
        // Checks whether the map cell beside the player in a direction (1 left, 2 right, 3 up, 4
        // down) is on the map and not a wall. facing is set before the check, so a refused step
        // still turns the player toward the wall.
        int dx = 0; //delta x //variabel delta x sama dengan 0
        int dy = 0;//delta y  //variabel delta y sama dengan 0
        switch (direction) {
            case(1): //kiri
                dx = -1;
                dy = 0;
                facing = 2;
                break;
            case (2): //kanan
                dx = 1;
                dy = 0;
                facing = 3;
                break;
            case(3): //atas
                dx = 0;
                dy = -1;
                facing = 1;
                break;
            case (4)://bawah
                dx = 0;
                dy = 1;
                facing = 0;
                break;
        }
        // Bounds are checked in map cells, player plus origin; at map column 0 a step left gives
        // -1 and is refused.
        if ((playerRow + originRow + dy > rows - 1) || (playerRow + originRow + dy < 0) || (playerCol + originCol + dx > cols - 1) || (playerCol + originCol + dx < 0)) {
            return false;
        }
        // Codes 11 to 27 block; floor 31 and 32 and item codes pass, so walking onto an item is
        // allowed.
        if (grid[playerRow + originRow + dy][playerCol + originCol + dx] >= 11 && grid[playerRow + originRow + dy][playerCol + originCol + dx] <= 27) {
            return false;
        }
        return true;
    }

   //paint item maze
    protected void paint(Graphics g) {
        // Bold is the font for all text below; drawRestartDialog switches to plain and then back.
        g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
        // With inGame false and level at 9, the game part of paint below adds nothing, so the
        // ending page stays alone on screen.
        if (gameFinished) {
            drawEnding(g);
        }
        if (introShowing) {
            drawStory(g);
        } else {
            // On levels 1 to 7 a timeout means game over once no lives are left and the restart
            // prompt otherwise; on the bonus level it just ends the bonus through nextLevel, with
            // no life lost.
            if (secondsLeft == 0) {   //if countdown hitung mundur waktu = nol
                if (level < 8) { //if level kurang dari dari 8
                    if (lives == 0) { //jika lives sama dengan 0
                        gameOverPending = true; //game over sedang dipending
                        drawGameOver(g); //gambar layar game over
                        inGame = false; //keluar dari permainan
                    } else {//jika tidak
                        restartPrompt = true; //restart uda siap
                        drawRestartDialog(g); //gambar dialog restart
                    }
                } else if (level == 8) { //jika level ke 8
                    nextLevel(g); //pindah level
                }
            }
            // Level end waits until collectFlash is 0 again, which run brings about at the next
            // full second after the last pickup.
            if (collectFlash == 0) {       //if kedipan ketika diambil nol
                itemCollected = false;     //nonaktifkan item ketika diambil
                animating = false;
                if (level < 8) {
                    // itemsLeft at 0 means every placed item was picked up; nextLevel draws the
                    // score screen and loads the next map.
                    if (itemsLeft <= 0) {
                        nextLevel(g); //pindah level
                    }
                    System.gc();
                }
            }
            if (inGame) {
                // Input is taken only when the previous step is done (moveProgress 0 or 1) and no
                // dialog is up; otherwise the frame only draws.
                if (moveProgress > 1 || restartPrompt || gameOverPending) {
                } else {
                    switch (lastKey) {
                        case -10:
                        case -1:
                        case Canvas.KEY_NUM2:
                            // Every direction works alike. Starting from playerRow 2, as nextLevel
                            // and restartLevel set it, this test passes and the map scrolls: the
                            // player stays at screen cell (2,2) while the origin, and so the map
                            // cell under the player, moves by one.
                            if (canMove(3)) { //if bisa diijinkan bergerak ke atas
                                if (playerRow <= 2) {   //if posisi player kurang dari atau sama dengan 2
                                    originRow--;
                                    // The map moves under the player, who stands still.
                                    mapScrolling = true;
                                    
                                } else if (playerRow > 0) {
                                    playerRow--;
                                    mapScrolling = false;
                                }
                                // 36 pixels to travel, cut by 3 per frame further down.
                                moveProgress = tileSize - 1;
                            }
                            break;
                        case -13:
                        case -3:
                        case Canvas.KEY_NUM4:
                            if (canMove(1)) {
                                if (playerCol <= 2) {
                                    originCol--;
                                    mapScrolling = true;
                                } else if (playerCol > 0) {
                                    playerCol--;
                                    mapScrolling = false;

                                }
                                moveProgress = tileSize - 1;
                            }
                            break;
                        case -11:
                        case -2://bawah
                        case Canvas.KEY_NUM8:
                            if (canMove(4)) {
                                if (playerRow >= 2) {
                                    originRow++;
                                    mapScrolling = true;
                                } else if (playerRow < rows) {
                                    playerRow++;
                                    mapScrolling = false;
                                }
                                moveProgress = tileSize - 1;
                            }
                            break;
                        case -12:
                        case -4:
                        case Canvas.KEY_NUM6:
                            if (canMove(2)) {
                                if (playerCol >= 2) {
                                    originCol++;
                                    mapScrolling = true;
                                } else if (playerCol < cols) {

                                    playerCol++;
                                    mapScrolling = false;
                                }
                                moveProgress = tileSize - 1;
                            }
                            break;
                    }
                    // Runs right after a step is accepted, when the origin already points at the
                    // new cell, so an item is taken as the step starts rather than when the slide
                    // ends.
                    collectItem();
                }
                // Map first, then sprite and header on top of it.
                drawMap(g);                                       //paint the maze
                if (moveProgress == 0) {
                    g.drawImage(playerImages[facing], tileSize * playerCol, tileSize * playerRow + headerHeight, Graphics.TOP | Graphics.LEFT);
                } else {
                    // Frames go 33, 30, and so on down to 0, so the step ends exactly on 0.
                    moveProgress -= 3;
                    // While the map scrolls the sprite stays on its cell and only alternates
                    // walking frames.
                    if (mapScrolling) {


                        switch (facing) {
                            case 0:                                                               //FACING BOTTOM
                                // moveProgress % 8 above 3 picks the first frame, so frames change
                                // about every 4 pixels: 33 % 8 = 1 gives the second, 30 % 8 = 6
                                // the first.
                                if (moveProgress % 8 > 3) {
                                    g.drawImage(playerImages[4], tileSize * playerCol, tileSize * playerRow + headerHeight, Graphics.TOP | Graphics.LEFT);
                                } else {
                                    g.drawImage(playerImages[5], tileSize * playerCol, tileSize * playerRow + headerHeight, Graphics.TOP | Graphics.LEFT);
                                }
                                break;
                            case 1:                                                               //FACING TOP
                                if (moveProgress % 8 > 3) {
                                    g.drawImage(playerImages[6], tileSize * playerCol, tileSize * playerRow + headerHeight, Graphics.TOP | Graphics.LEFT);
                                } else {
                                    g.drawImage(playerImages[7], tileSize * playerCol, tileSize * playerRow + headerHeight, Graphics.TOP | Graphics.LEFT);
                                }
                                break;
                            case 2:                                                               //FACING LEFT
                                if (moveProgress % 8 > 3) {
                                    g.drawImage(playerImages[2], tileSize * playerCol, tileSize * playerRow + headerHeight, Graphics.TOP | Graphics.LEFT);
                                } else {
                                    g.drawImage(playerImages[8], tileSize * playerCol, tileSize * playerRow + headerHeight, Graphics.TOP | Graphics.LEFT);
                                }
                                break;
                            case 3:                                                               //FACING RIGHT
                                if (moveProgress % 8 > 3) {
                                    g.drawImage(playerImages[3], tileSize * playerCol, tileSize * playerRow + headerHeight, Graphics.TOP | Graphics.LEFT);
                                } else {
                                    g.drawImage(playerImages[9], tileSize * playerCol, tileSize * playerRow + headerHeight, Graphics.TOP | Graphics.LEFT);
                                }
                                break;
                        }
                    } else {
                        // When the sprite moves instead, it is drawn between its old and new cell:
                        // stepping down to row r it sits at 37(r - 1) + (37 - moveProgress), 4
                        // pixels past the old cell at moveProgress 33 and on the new cell at 0.
                        switch (facing) {
                            case 0:                                                               //FACING BOTTOM
                                if (moveProgress % 8 > 3) {
                                    g.drawImage(playerImages[4], tileSize * playerCol, tileSize * (playerRow - 1) + (tileSize - moveProgress) + headerHeight, Graphics.TOP | Graphics.LEFT);
                                } else {
                                    g.drawImage(playerImages[5], tileSize * playerCol, tileSize * (playerRow - 1) + (tileSize - moveProgress) + headerHeight, Graphics.TOP | Graphics.LEFT);
                                }
                                break;
                            case 1:                                                               //FACING TOP
                                if (moveProgress % 8 > 3) {
                                    g.drawImage(playerImages[6], tileSize * playerCol, tileSize * (playerRow + 1) - (tileSize - moveProgress) + headerHeight, Graphics.TOP | Graphics.LEFT);
                                } else {
                                    g.drawImage(playerImages[7], tileSize * playerCol, tileSize * (playerRow + 1) - (tileSize - moveProgress) + headerHeight, Graphics.TOP | Graphics.LEFT);
                                }
                                break;
                            case 2:                                                               //FACING LEFT
                                if (moveProgress % 8 > 3) {
                                    g.drawImage(playerImages[2], tileSize * (playerCol + 1) - (tileSize - moveProgress), tileSize * playerRow + headerHeight, Graphics.TOP | Graphics.LEFT);
                                } else {
                                    g.drawImage(playerImages[8], tileSize * (playerCol + 1) - (tileSize - moveProgress), tileSize * playerRow + headerHeight, Graphics.TOP | Graphics.LEFT);
                                }
                                break;
                            case 3:                                                               //FACING RIGHT
                                if (moveProgress % 8 > 3) {
                                    g.drawImage(playerImages[3], tileSize * (playerCol - 1) + (tileSize - moveProgress), tileSize * playerRow + headerHeight, Graphics.TOP | Graphics.LEFT);
                                } else {
                                    g.drawImage(playerImages[9], tileSize * (playerCol - 1) + (tileSize - moveProgress), tileSize * playerRow + headerHeight, Graphics.TOP | Graphics.LEFT);
                                }
                                break;
                        }
                    }
                }
                //draw header
                g.setColor(0, 0, 0);
                // Drawn after the map so it covers the top row; minutes are a fixed 00, so 7
                // seconds reads 00:07 and 12 reads 00:12.
                g.drawImage(headerImage, 0, 0, Graphics.LEFT | Graphics.TOP);
                if (secondsLeft < 10) {
                    g.drawString("00:0" + secondsLeft, 70, 6, Graphics.LEFT | Graphics.TOP);
                } else {
                    g.drawString("00:" + secondsLeft, 70, 6, Graphics.LEFT | Graphics.TOP);
                }
                if (level < 8) {
                    // The count assumes ten items were placed: itemsLeft 6 reads item 4; the bonus
                    // level shows bonusItems instead.
                    g.drawString("item " + (10 - itemsLeft), 5, 6, Graphics.LEFT | Graphics.TOP);
                } else {
                    g.drawString("item " + bonusItems, 5, 6, Graphics.LEFT | Graphics.TOP);
                }
                // One life image per life, 15 pixels apart from x 125.
                for (int i = 0; i < lives; i++) {
                    g.drawImage(lifeImage, 125 + i * 15, 6, Graphics.LEFT | Graphics.TOP);
                }
            }
            // Drawn again because the dialog drawn at the timeout above lies under the map drawn
            // later in the same frame.
            if (restartPrompt) {
                drawRestartDialog(g);
            }
        }
        // The menu bar goes on top of everything.
        if (menuOpen == 1) {
            drawMenu(g);
        }
    }

    /**
     * Looks for an item on the player's map cell by scanning the whole 10 by 10 grid. The cell
     * turns back into floor by the rule the maps use, 31 after a wall or at column 0 and 32
     * otherwise, so drawMap shows the matching floor.
     */
    private void collectItem(){
        for (int j = 0; j < cols; j++) {//lakukan perulangan untuk sejumlah kolom
            for (int i = 0; i < rows; i++) {//lakukan perulangan untuk sejumlah baris
                if (grid[i][j] > 0 && grid[i][j] < 10) {//jika nilai grid yang diekstrak sumbu x dan y nya lebih besar 0 dan lebih kecil dari 10
                    if (j == playerCol + originCol && i == playerRow + originRow) {//jika player berada di sel item
                        if (j > 0) {//jika nilai koordinat lebih besar dari 0 pada sumbu x
                            if (grid[i][j - 1] > 10 && grid[i][j - 1] < 28) {
                                grid[i][j] = 31;
                            } else {
                                grid[i][j] = 32;
                            }
                        } else if (j == 0) {
                            grid[i][j] = 31;
                        }
                        // Outside the bonus level a pickup adds 4 seconds and resets tickCounter
                        // so a fresh full second starts; 3 seconds left becomes 7. On the bonus
                        // level it only counts into bonusItems.
                        if (level != 8) {
                            secondsLeft = secondsLeft + 4;//if item collected -> tambah waktu sejumlah nilai penambahannya contoh 4.
                            playSound();
                            tickCounter = 0;
                        } else {
                            bonusItems++;
                            playSound();
                        }

                        // This holds back the level-end check in paint until run clears it.
                        collectFlash = 1;
                        // itemsLeft also counts down on the bonus level, where paint does not use
                        // it to end the level.
                        itemsLeft--;
                        itemCollected = true;
                        animating = true;
                    }
                }
            }
        }
    }

    /**
     * Sets the timer, clears items left on map (level - 1) % 7 from an earlier play, points grid
     * at that map and scatters new items. The 20-second bonus test reads the field level, which
     * every caller passes in as the argument.
     */
    private void loadLevel(int level) {
        secondsLeft = 15;
        if (this.level == 8) {
            secondsLeft = 20;
        }
        //hapus item lama dari peta level
        for (int i = 0; i < rows; i++) {
            for (int j = 0; j < cols; j++) {
                if (levelMaps[(level - 1) % 7][i][j] > 0 && levelMaps[(level - 1) % 7][i][j] < 10) {
                    if (j > 0) {
                        if (levelMaps[level - 1][i][j - 1] > 10 && levelMaps[level - 1][i][j - 1] < 28) {
                            levelMaps[level - 1][i][j] = 31;
                        } else {
                            levelMaps[level - 1][i][j] = 32;
                        }
                    } else if (j == 0) {
                        levelMaps[level - 1][i][j] = 31;
                    }
                }
            }
        }
        System.out.println((level-1)%7);
       
        // grid now aliases this map, so placements and pickups change levelMaps itself.
        grid = levelMaps[(level - 1)%7];
        placeItems();
    }

    /**
     * On levels 1 to 7 every factor-th floor cell in row order gets item code level + 1, up to 10
     * items, with factor 4, 5 or 6 drawn fresh on each call.
     */
    private void placeItems() {
        int counter = 0;
        int id = 0;
        itemsLeft = 0;
        Random rand = new Random();
        // nextInt() % 3 lies in -2 to 2; the sign flip and + 4 give 4 to 6, so -2 becomes 2 and
        // then factor 6.
        int factor = (rand.nextInt() % 3);
        if (factor < 0) {
            factor *= -1;
        }
        factor += 4;
        if (level <= 7) {
            for (int i = 0; i < rows; i++) {
                for (int j = 0; j < cols; j++) {
                    // counter rises only on floor cells and the placement test follows at once, so
                    // an item always lands on the floor cell that reached factor, never on a wall.
                    if (grid[i][j] == 31 || grid[i][j] == 32) {
                        counter++;
                    }
                    if (counter >= factor) {
                        grid[i][j] = level + 1;
                        counter = 0;
                        itemsLeft++;
                        // Setting both indexes past 10 ends both loops after the tenth item; with
                        // factor 6 on the all-floor map 0, the tenth item lands on the 60th floor
                        // cell.
                        if (itemsLeft >= 10) {
                            i = 11;
                            j = 11;
                        }
                    }
                }
            }
        } else {
            // Bonus level: id cycles 2 to 8 on every cell, wall or not, and every sixth floor cell
            // takes the current id, up to 20 items; the 100 floor cells of map 0 give 16.
            for (int i = 0; i < rows; i++) {
                for (int j = 0; j < cols; j++) {
                    if (grid[i][j] == 31 || grid[i][j] == 32) {
                        counter++;
                    }
                    id++;
                    if (id > 8) {
                        id = 2;
                    }
                    if (counter >= 6) {
                        grid[i][j] = id;
                        counter = 0;
                        itemsLeft++;
                        if (itemsLeft >= 20) {
                            i = 11;
                            j = 11;
                        }
                    }
                }
            }
        }
    }

    /**
     * Ends the current level: shows the score screen through drawHud except after the bonus level,
     * then either finishes the game at level 9 or resets the view to map (0,0) under screen cell
     * (2,2) and loads the next map. roundOver pauses the timer until -7.
     */
    private void nextLevel(Graphics g) {
        inGame = false;
        roundOver = true;
        if (level != 8) {
            // drawHud adds the seconds left to score, so it must run exactly once per level end.
            drawHud(g);
        }
        level++;
        System.out.println("level " + level);
        if (level == 9) {
            gameFinished = true;
            // Each bonus item is worth 15 points, so 4 items add 60.
            score = score + bonusItems * 15;
        } else {
            originCol = -2;
            originRow = -2;
            cols = 10;
            rows = 10;
            playerCol = 2;
            playerRow = 2;
            loadLevel(level);
        }
    }

    /**
     * Score screen between levels: header, background from y 27, then the result. It runs before
     * nextLevel raises level, so at 7 it announces the bonus level.
     */
    private void drawHud(Graphics g) {
        g.setColor(0, 0, 0);
        g.drawImage(headerImage, 0, 0, Graphics.LEFT | Graphics.TOP);
        if (secondsLeft < 10) {
            g.drawString("00:0" + secondsLeft, 70, 6, Graphics.LEFT | Graphics.TOP);
        } else {
            g.drawString("00:" + secondsLeft, 70, 6, Graphics.LEFT | Graphics.TOP);
        }
        if (level < 8) {
            g.drawString("item " + (10 - itemsLeft), 5, 6, Graphics.LEFT | Graphics.TOP);
        } else {
            g.drawString("item " + bonusItems, 5, 6, Graphics.LEFT | Graphics.TOP);
        }
        for (int i = 0; i < lives; i++) {
            g.drawImage(lifeImage, 125 + i * 15, 6, Graphics.LEFT | Graphics.TOP);
        }
        g.setColor(0, 0, 0);
        g.drawImage(backgroundImage, 0, 27, Graphics.LEFT | Graphics.TOP);
        g.setColor(0, 0, 0);
        if (level != 7) {                                                                          //if level not attained 7
            g.drawString("next", 140, 187, Graphics.LEFT | Graphics.TOP);            //draw next to indicate next
        } else {                                                                                   //else
            g.drawString("Bonus Level", 80, 187, Graphics.LEFT | Graphics.TOP); //draw bonus level label
        }
        if (level < 8) {                                                                           //if level not attained 8
            g.drawString("00 :", 12, 60, Graphics.LEFT | Graphics.TOP);                           //draw the minutes part
            if (secondsLeft < 10) {                                                                //if remaining second less than ten
                g.drawString("0" + secondsLeft + "  x 1pts  = " + secondsLeft, 50, 60, Graphics.LEFT | Graphics.TOP);              //draw remaining seconds
            } else {                                                                                //if not
                g.drawString("" + secondsLeft + "  x 1pts  = " + secondsLeft, 47, 60, Graphics.LEFT | Graphics.TOP);                 //then draw remaining seconds without zero on front
            }
            // Score changes here, inside drawing: each second left is worth 1 point, so 9 seconds
            // left adds 9.
            score = score + secondsLeft;                                                            //add remaining seconds to score
            g.drawString("Total Score : " + score, 18, 90, Graphics.LEFT | Graphics.TOP);                                          //then draw total score
        } else {                                                                                   //else
            g.drawString("Total Score : " + score, 18, 85, Graphics.LEFT | Graphics.TOP);                                          //then draw total score        
        }
    }

    /**
     * White box with a border; the font goes back to bold at the end because paint expects it.
     */
    private void drawRestartDialog(Graphics g) {
        g.setColor(255, 255, 255);
        g.fillRect(25, 70, 120, 80);
        g.setColor(0, 0, 0);
        g.drawRect(25, 70, 120, 80);
        g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_MEDIUM));
        g.drawString("restart level ?  ", 50, 95, Graphics.LEFT | Graphics.TOP);
        g.drawString("ok", 130, 135, Graphics.LEFT | Graphics.TOP);
        g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM));
    }

    /**
     * Replays the current level after a timeout: one life is spent, the view returns to map (0,0)
     * and loadLevel clears leftover items and places new ones. Starting with 3 lives, the timeout
     * after the third restart in the game is game over.
     */
    private void restartLevel() {
        inGame = true;
        restartPrompt = false;
        secondsLeft = 15;
        originCol = -2;
        originRow = -2;
        cols = 10;
        rows = 10;
        playerCol = 2;
        playerRow = 2;
        lives--;
        loadLevel(level);
    }

    private void drawGameOver(Graphics g) {
        // With the thread stopped the screen stays as drawn until the -7 handled in keyPressed.
        stopThread();
        System.out.println("storyIndex" + storyIndex);
        g.setColor(255, 255, 255);       //set color
        g.drawImage(backgroundImage, 0, 0, Graphics.LEFT | Graphics.TOP);                   //draw background image
        g.setColor(0, 0, 0);           //set color
        g.drawString("GAME OVER", 47, 95, Graphics.LEFT | Graphics.TOP);    //draw game over
        System.out.println("run " + storyIndex);
        g.setColor(0, 0, 0);           //set color
        g.drawString("next", 140, 187, Graphics.LEFT | Graphics.TOP);                       //draw next        
    }
    
    //story line
    private void drawStory(Graphics g) {
        // Draws the ten lines from storyPage twice, first in black one pixel right and down and
        // then in yellow over them; arrows mark more text above (storyPage over 0) and below
        // (storyPage under 15).
        System.out.println("storyIndex : " + storyIndex);
        g.setColor(255, 255, 255);
        g.drawImage(backgroundImage, 0, 0, Graphics.LEFT | Graphics.TOP);
        g.setColor(0, 0, 0);
        g.drawString(storyLines[storyPage], 6, 11, Graphics.LEFT | Graphics.TOP);
        g.drawString(storyLines[storyPage + 1], 6, 26, Graphics.LEFT | Graphics.TOP);
        g.drawString(storyLines[storyPage + 2], 6, 41, Graphics.LEFT | Graphics.TOP);
        g.drawString(storyLines[storyPage + 3], 6, 56, Graphics.LEFT | Graphics.TOP);
        g.drawString(storyLines[storyPage + 4], 6, 71, Graphics.LEFT | Graphics.TOP);
        g.drawString(storyLines[storyPage + 5], 6, 86, Graphics.LEFT | Graphics.TOP);
        g.drawString(storyLines[storyPage + 6], 6, 101, Graphics.LEFT | Graphics.TOP);
        g.drawString(storyLines[storyPage + 7], 6, 116, Graphics.LEFT | Graphics.TOP);
        g.drawString(storyLines[storyPage + 8], 6, 131, Graphics.LEFT | Graphics.TOP);
        g.drawString(storyLines[storyPage + 9], 6, 146, Graphics.LEFT | Graphics.TOP);
        g.setColor(255, 255, 0);
        g.drawString(storyLines[storyPage], 5, 10, Graphics.LEFT | Graphics.TOP);
        g.drawString(storyLines[storyPage + 1], 5, 25, Graphics.LEFT | Graphics.TOP);
        g.drawString(storyLines[storyPage + 2], 5, 40, Graphics.LEFT | Graphics.TOP);
        g.drawString(storyLines[storyPage + 3], 5, 55, Graphics.LEFT | Graphics.TOP);
        g.drawString(storyLines[storyPage + 4], 5, 70, Graphics.LEFT | Graphics.TOP);
        g.drawString(storyLines[storyPage + 5], 5, 85, Graphics.LEFT | Graphics.TOP);
        g.drawString(storyLines[storyPage + 6], 5, 100, Graphics.LEFT | Graphics.TOP);
        g.drawString(storyLines[storyPage + 7], 5, 115, Graphics.LEFT | Graphics.TOP);
        g.drawString(storyLines[storyPage + 8], 5, 130, Graphics.LEFT | Graphics.TOP);
        g.drawString(storyLines[storyPage + 9], 5, 145, Graphics.LEFT | Graphics.TOP);
        if (storyPage != 0) {
            g.drawImage(upArrowImage, 68, 195, Graphics.LEFT | Graphics.TOP);
        }
        if (storyPage != 15) {
            g.drawImage(downArrowImage, 78, 195, Graphics.LEFT | Graphics.TOP);
        }
        g.setColor(0, 0, 0);
        g.drawString("next", 140, 187, Graphics.LEFT | Graphics.TOP);
    }

    /**
     * Bar along the bottom: menu on the left for -6, which returns to the main menu, and quit on
     * the right for -7, which ends the MIDlet.
     */
    private void drawMenu(Graphics g) {
        g.setColor(255, 255, 255);
        g.fillRect(0, 189, 177, 20);
        g.setColor(0, 0, 0);
        g.drawRect(0, 189, 176, 20);
        g.drawString("menu", 5, 191, Graphics.LEFT | Graphics.TOP);
        g.drawString("quit", 143, 191, Graphics.LEFT | Graphics.TOP);
    }

    private void drawEnding(Graphics g) {
        // The thread stops here, so the ending repaints only when keyPressed calls repaint after
        // turning a page.
        stopThread();
        g.setColor(255, 255, 255);
        g.drawImage(backgroundImage, 0, 0, Graphics.LEFT | Graphics.TOP);
        g.setColor(0, 0, 0);
        if (storyIndex == 0) {
            g.drawString("Total Score : " + score, 18, 95, Graphics.LEFT | Graphics.TOP);
        } else if (storyIndex == 1) {
            g.setColor(0, 0, 0);
            g.drawString(endingLines[storyPage], 6, 11, Graphics.LEFT | Graphics.TOP);
            g.drawString(endingLines[storyPage + 1], 6, 26, Graphics.LEFT | Graphics.TOP);
            g.drawString(endingLines[storyPage + 2], 6, 41, Graphics.LEFT | Graphics.TOP);
            g.drawString(endingLines[storyPage + 3], 6, 56, Graphics.LEFT | Graphics.TOP);
            g.drawString(endingLines[storyPage + 4], 6, 71, Graphics.LEFT | Graphics.TOP);
            g.drawString(endingLines[storyPage + 5], 6, 86, Graphics.LEFT | Graphics.TOP);
            g.drawString(endingLines[storyPage + 6], 6, 101, Graphics.LEFT | Graphics.TOP);
            g.setColor(255, 255, 0);
            g.drawString(endingLines[storyPage], 5, 10, Graphics.LEFT | Graphics.TOP);
            g.drawString(endingLines[storyPage + 1], 5, 25, Graphics.LEFT | Graphics.TOP);
            g.drawString(endingLines[storyPage + 2], 5, 40, Graphics.LEFT | Graphics.TOP);
            g.drawString(endingLines[storyPage + 3], 5, 55, Graphics.LEFT | Graphics.TOP);
            g.drawString(endingLines[storyPage + 4], 5, 70, Graphics.LEFT | Graphics.TOP);
            g.drawString(endingLines[storyPage + 5], 5, 85, Graphics.LEFT | Graphics.TOP);
            g.drawString(endingLines[storyPage + 6], 5, 100, Graphics.LEFT | Graphics.TOP);
        } else if (storyIndex == 2) {
            g.drawString("GAME OVER", 47, 95, Graphics.LEFT | Graphics.TOP);
        }
        g.setColor(0, 0, 0);
        g.drawString("next", 140, 187, Graphics.LEFT | Graphics.TOP);
        System.out.println("run " + storyIndex);
    }

    /**
     * Any exception from the sound thread is printed and play goes on.
     */
    public void playSound() {
        try {
            sound.startPlaying();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads /pop.wav into soundData with a single read of up to 1102 bytes; when the resource is
     * missing the buffer is left as it was.
     */
    private void loadSound() {
        try {
            System.out.println("loadS1");
            InputStream is = getClass().getResourceAsStream("/pop.wav");
            System.out.println("loadS2");
            if (is != null) {
                is.read(soundData, 0, soundData.length);
                is.close();
            }
            System.out.println("loadS3");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void releaseImages() {
        // References are dropped and the sound thread ends before leaving this canvas; the map,
        // sprites and sound are back only when loadImages runs again.
        sound.stopped = true;
        tileImages = null;
        cellImages = null;
        playerImages[0] = null;
        playerImages[1] = null;
        playerImages[2] = null;
        playerImages[3] = null;
        playerImages[4] = null;
        playerImages[5] = null;
        playerImages[6] = null;
        playerImages[7] = null;
        playerImages[8] = null;
        playerImages[9] = null;
        itemImages[2] = null;
        itemImages[3] = null;
        itemImages[4] = null;
        itemImages[5] = null;
        itemImages[6] = null;
        itemImages[7] = null;
        itemImages[8] = null;
        headerImage = null;
        backgroundImage = null;
        lifeImage = null;
    }
}
//-----------------------------------------------------------------------------
