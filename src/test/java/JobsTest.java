/*
 * Drives the whole game from start to end. Each test builds a Phone, which starts the MIDlet in a
 * headless emulator, then presses keys or fires commands and waits for the expected screen class
 * or field value. Game state is read, and sometimes forced, through reflection on private fields
 * of MazeCanvas, MenuCanvas and the forms, so renaming those fields breaks the tests only at run
 * time. Screens and state are polled for with timeouts rather than checked at once after a key.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;

import org.junit.Test;
import org.microemu.MIDletBridge;

/**
 * One test a job of the game, each on a freshly started MIDlet driven through the emulator's keys.
 */
public class JobsTest {

	@Test
	public void startShowsTheSplashThenTheMenu() {
		Phone phone = new Phone();
		// The splash must already be showing right after start, before it gives way to the menu.
		assertTrue(((SplashCanvas) phone.current()).splashShowing);
		phone.waitFor(MenuCanvas.class);
	}

	@Test
	public void menuSelectionWrapsOverFiveEntriesOrSixWithAGameHeld() {
		Phone phone = Phone.atMenu();
		MenuCanvas menu = phone.main.menu;
		// UP from entry 0 wraps to the last of the five entries, index 4.
		phone.press(Phone.UP);
		assertEquals(4, Phone.getInt(menu, "selected"));
		phone.press(Phone.DOWN);
		assertEquals(0, Phone.getInt(menu, "selected"));

		// Two SOFT_LEFT presses open the in-game menu and then leave it for the main menu, which
		// now holds the game and shows a sixth entry, so UP wraps to 5.
		phone.play();
		phone.press(Phone.SOFT_LEFT);
		phone.press(Phone.SOFT_LEFT);
		phone.waitFor(MenuCanvas.class);
		phone.press(Phone.UP);
		assertEquals(5, Phone.getInt(menu, "selected"));
		phone.press(Phone.DOWN);
		assertEquals(0, Phone.getInt(menu, "selected"));
	}

	@Test
	public void newGameShowsTheIntroThenNextStartsLevelOne() {
		Phone phone = Phone.atMenu();
		// With no game held, entry 0 starts a new game.
		phone.press(Phone.SELECT);
		MazeCanvas game = (MazeCanvas) phone.waitFor(MazeCanvas.class);
		assertTrue((Boolean) Phone.get(game, "introShowing"));
		// SOFT_RIGHT acts as "next" and leaves the intro.
		phone.press(Phone.SOFT_RIGHT);
		phone.waitUntil("level 1", () -> (Boolean) Phone.get(game, "inGame"));
		assertFalse((Boolean) Phone.get(game, "introShowing"));
		assertEquals(1, Phone.getInt(game, "level"));
		assertEquals(10, Phone.getInt(game, "itemsLeft"));
	}

	@Test
	public void movingOntoAnItemPicksItUpAndTheMapEdgeStopsAMove() {
		Phone phone = Phone.atMenu();
		MazeCanvas game = phone.play();
		// A step left must leave the player in column 0, the edge of the map.
		phone.step(Phone.LEFT);
		assertEquals(0, phone.col());
		// Cells holding 2 are items; this finds the first one in row 0, which the test needs to
		// exist beyond column 0.
		int[][] grid = (int[][]) Phone.get(game, "grid");
		int col = 0;
		while (grid[0][col] != 2)
			col++;
		phone.walkTo(0, col - 1);
		// Starting the step early in a second keeps the clock from ticking during it, which would
		// spoil the check of exactly four added seconds.
		phone.waitUntil("a fresh second", () -> Phone.getInt(game, "tickCounter") < 5);
		int seconds = Phone.getInt(game, "secondsLeft");
		phone.step(Phone.RIGHT);
		assertEquals(9, Phone.getInt(game, "itemsLeft"));
		assertEquals(seconds + 4, Phone.getInt(game, "secondsLeft"));
		// A picked-up item's cell is left holding 32.
		assertEquals(32, grid[0][col]);
	}

	@Test
	public void clearingLevelOneShowsTheScoreThenNextPlaysLevelTwo() {
		Phone phone = Phone.atMenu();
		MazeCanvas game = phone.play();
		int[][] grid = (int[][]) Phone.get(game, "grid");
		// Visits every item cell in row-major order, letting walkTo cross the open level 1 map.
		for (int i = 0; i < 10; i++)
			for (int j = 0; j < 10; j++)
				if (grid[i][j] == 2)
					phone.walkTo(i, j);
		phone.waitUntil("score screen", () -> (Boolean) Phone.get(game, "roundOver"));
		// The level counter has already moved on to 2 while the score screen shows.
		assertEquals(2, Phone.getInt(game, "level"));
		assertTrue(Phone.getInt(game, "score") > 0);
		phone.press(Phone.SOFT_RIGHT);
		assertTrue((Boolean) Phone.get(game, "inGame"));
		assertEquals(0, Phone.getInt(game, "menuOpen"));
		// Level 2 gets a new grid array, not the level 1 one reused.
		assertNotSame(grid, Phone.get(game, "grid"));
		assertEquals(10, Phone.getInt(game, "itemsLeft"));
		// Level 2's map has a wall two cells right of the start.
		phone.step(Phone.RIGHT);
		phone.step(Phone.RIGHT);
		assertEquals(1, phone.col());
	}

	@Test
	public void theBonusLevelTimeoutShowsTheEndingThenNameEntry() {
		Phone phone = Phone.atMenu();
		MazeCanvas game = phone.play();
		// A timeout on level 8 ends the game; afterwards the level reads 9.
		Phone.set(game, "level", 8);
		Phone.set(game, "secondsLeft", 1);
		phone.waitUntil("ending", () -> (Boolean) Phone.get(game, "gameFinished"));
		Phone.sleep(300);
		assertEquals(9, Phone.getInt(game, "level"));
		// Three presses of "next" pass the ending screens before name entry.
		phone.press(Phone.SOFT_RIGHT);
		phone.press(Phone.SOFT_RIGHT);
		phone.press(Phone.SOFT_RIGHT);
		phone.waitFor(NameEntryForm.class);
	}

	@Test
	public void timeoutCostsALifeAndWithNoneLeftGameOverLeadsToNameEntry() {
		Phone phone = Phone.atMenu();
		MazeCanvas game = phone.play();
		// Each timeout costs a life, so after restarting, lives count 2, 1, 0 from the starting
		// three, and the clock is reset to 15 seconds.
		for (int lives = 2; lives >= 0; lives--) {
			phone.timeOut();
			assertTrue((Boolean) Phone.get(game, "restartPrompt"));
			phone.press(Phone.SOFT_RIGHT);
			assertEquals(lives, Phone.getInt(game, "lives"));
			assertEquals(15, Phone.getInt(game, "secondsLeft"));
			assertEquals(0, Phone.getInt(game, "menuOpen"));
		}
		// With no lives left, the timeout sets gameOverPending instead of offering a restart.
		phone.timeOut();
		assertTrue((Boolean) Phone.get(game, "gameOverPending"));
		phone.press(Phone.SOFT_RIGHT);
		phone.waitFor(NameEntryForm.class);
	}

	@Test
	public void inGameMenuReturnsToTheMainMenuOrQuits() {
		Phone phone = Phone.atMenu();
		MazeCanvas game = phone.play();
		phone.press(Phone.SOFT_LEFT);
		assertEquals(1, Phone.getInt(game, "menuOpen"));
		phone.press(Phone.SOFT_LEFT);
		phone.waitFor(MenuCanvas.class);

		// A fresh MIDlet is needed because the first was left at the main menu.
		phone = Phone.atMenu();
		phone.play();
		phone.press(Phone.SOFT_LEFT);
		// In the in-game menu SOFT_RIGHT quits; once the MIDlet is destroyed the bridge has no
		// context for it.
		phone.press(Phone.SOFT_RIGHT);
		assertNull(MIDletBridge.getMIDletContext(phone.main));
	}

	@Test
	public void continueBringsBackTheHeldGame() {
		Phone phone = Phone.atMenu();
		MazeCanvas game = phone.play();
		phone.step(Phone.RIGHT);
		phone.press(Phone.SOFT_LEFT);
		phone.press(Phone.SOFT_LEFT);
		phone.waitFor(MenuCanvas.class);
		// With a game held, entry 0 continues it: the same MazeCanvas returns with the player
		// still in column 1.
		phone.press(Phone.SELECT);
		assertSame(game, phone.waitFor(MazeCanvas.class));
		assertEquals(1, phone.col());
		assertTrue((Boolean) Phone.get(game, "inGame"));
	}

	@Test
	public void nameEntryStoresTheScoreAndShowsTheList() {
		Phone phone = Phone.atMenu();
		phone.gameOver();
		NameEntryForm form = (NameEntryForm) phone.waitFor(NameEntryForm.class);
		((TextField) Phone.get(form, "nameField")).setString("ABC");
		phone.command("okCommand");
		List list = (List) phone.waitFor(HighScoreList.class);
		// Row 0 of the list is a heading; ABC's entry shows 0 because gameOver picks up nothing.
		assertEquals("1. ABC   0", list.getString(1));
		HighScoreStore store = new HighScoreStore();
		store.load();
		assertEquals("ABC", store.getNames()[0]);
	}

	@Test
	public void aScoreOutsideTheTopTenShowsTheHighScoreList() {
		Phone phone = Phone.atMenu();
		// Ten scores of 100 fill the table, so the game's 0 ranks -1 and skips name entry; the
		// list shows a heading plus ten rows.
		for (int i = 0; i < 10; i++)
			Scores.add("P" + i, 100);
		phone.gameOver();
		List list = (List) phone.waitFor(HighScoreList.class);
		assertEquals(11, list.size());
		phone.command("backCommand");
		phone.waitFor(MenuCanvas.class);
	}

	@Test
	public void highScoresOpenFromTheMenuResetEmptiesThemAndBackReturns() {
		Phone phone = Phone.atMenu();
		Scores.add("AL", 30);
		// Entry 1 is the high score list.
		phone.press(Phone.DOWN);
		phone.press(Phone.SELECT);
		List list = (List) phone.waitFor(HighScoreList.class);
		assertEquals("1. AL    30", list.getString(1));
		// SELECT on the list must leave its rows unchanged.
		phone.press(Phone.SELECT);
		assertEquals("1. AL    30", list.getString(1));
		phone.command("resetCommand");
		assertEquals(1, list.size());
		assertEquals("High Score is Empty", list.getString(0));
		phone.command("backCommand");
		phone.waitFor(MenuCanvas.class);
	}

	@Test
	public void instructionsOpenFromTheMenuAndBackReturns() {
		Phone phone = Phone.atMenu();
		// Entry 2 is the instructions.
		phone.press(Phone.DOWN);
		phone.press(Phone.DOWN);
		phone.press(Phone.SELECT);
		phone.waitFor(InstructionsForm.class);
		phone.command("backCommand");
		phone.waitFor(MenuCanvas.class);
	}

	@Test
	public void aboutOpensFromTheMenuAndBackReturns() {
		Phone phone = Phone.atMenu();
		// Two presses of UP from entry 0 wrap to entry 3, About.
		phone.press(Phone.UP);
		phone.press(Phone.UP);
		phone.press(Phone.SELECT);
		phone.waitFor(AboutForm.class);
		phone.command("backCommand");
		phone.waitFor(MenuCanvas.class);
	}

	@Test
	public void quitFromTheMenuEndsTheMidlet() {
		Phone phone = Phone.atMenu();
		// One press of UP wraps to entry 4, Quit.
		phone.press(Phone.UP);
		phone.press(Phone.SELECT);
		assertNull(MIDletBridge.getMIDletContext(phone.main));
	}
}
