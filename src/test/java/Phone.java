/*
 * Runs one headless MicroEmulator session of the Main MIDlet for the tests. The constructor starts
 * it; press, step and command feed input through the emulator's DisplayAccess, and waitFor and
 * waitUntil poll every 20 ms until a screen or condition appears, failing after ten seconds.
 * Private game fields are read and written by reflection. The player's map cell is playerRow and
 * playerCol plus originRow and originCol of main.game.
 */
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Test helper: starts the MIDlet in a headless MicroEmulator and works its keys and screens.
 */
class Phone {
	/**
	 * Raw key codes passed to keyPressed; the soft key values match those the FullCanvas stub
	 * describes.
	 */
	static final int SOFT_LEFT = -6, SOFT_RIGHT = -7, UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, SELECT = -5;

	Main main;

	/** Starts a fresh MIDlet with an empty in-memory record store and waits for its splash. */
	Phone() {
		System.setProperty("java.awt.headless", "true");
		// "--rms memory" keeps records in memory, so every Phone starts with an empty high score
		// table; the system class loader lets the (Main) cast and reflection see the test's own
		// classes.
		Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "Main"});
		main = (Main) MIDletBridge.getCurrentMIDlet();
		waitFor(SplashCanvas.class);
	}

	/** Starts the MIDlet and waits out the splash until the main menu shows. */
	static Phone atMenu() {
		Phone phone = new Phone();
		phone.waitFor(MenuCanvas.class);
		return phone;
	}

	DisplayAccess display() {
		return MIDletBridge.getMIDletAccess(main).getDisplayAccess();
	}

	Displayable current() {
		return display().getCurrent();
	}

	Displayable waitFor(Class type) {
		waitUntil(type.getName(), () -> type.isInstance(current()));
		return current();
	}

	void press(int key) {
		DisplayAccess display = display();
		display.keyPressed(key);
		// The pauses give the game time to see the key held and then released.
		sleep(100);
		display.keyReleased(key);
		sleep(100);
	}

	void waitUntil(String what, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end)
				throw new AssertionError("timed out waiting for " + what);
			sleep(20);
		}
	}

	/** Picks the selected menu entry, expected to start a game, and leaves the intro for level 1. */
	MazeCanvas play() {
		press(SELECT);
		MazeCanvas game = (MazeCanvas) waitFor(MazeCanvas.class);
		press(SOFT_RIGHT);
		waitUntil("play", () -> (Boolean) get(game, "inGame"));
		return game;
	}

	int row() {
		return getInt(main.game, "playerRow") + getInt(main.game, "originRow");
	}

	int col() {
		return getInt(main.game, "playerCol") + getInt(main.game, "originCol");
	}

	/** Holds a direction key for one step of the player, or until the game refuses it. */
	void step(int key) {
		MazeCanvas game = main.game;
		display().keyPressed(key);
		long end = System.currentTimeMillis() + 400;
		// Waits up to 400 ms for a move to begin; if a wall or edge refuses it, the key is
		// released anyway. Releasing as soon as the move starts limits it to one step.
		while (getInt(game, "moveProgress") == 0 && System.currentTimeMillis() < end)
			sleep(5);
		display().keyReleased(key);
		// Returns only once the move is finished, so row() and col() are final.
		waitUntil("step", () -> getInt(game, "moveProgress") == 0);
	}

	void walkTo(int row, int col) {
		// Moves along the row first, then along the column, with no routing around walls.
		while (col() != col)
			step(col() < col ? RIGHT : LEFT);
		while (row() != row)
			step(row() < row ? DOWN : UP);
	}

	/** Runs the level clock down from its last second and waits for the restart or game over. */
	void timeOut() {
		MazeCanvas game = main.game;
		set(game, "secondsLeft", 1);
		waitUntil("timeout", () -> (Boolean) get(game, "restartPrompt") || (Boolean) get(game, "gameOverPending"));
	}

	/** Plays a game whose lives are spent until it ends, then presses "next" at GAME OVER. */
	void gameOver() {
		MazeCanvas game = play();
		set(game, "lives", 0);
		timeOut();
		press(SOFT_RIGHT);
	}

	/** Fires the command held in the current screen's field of that name. */
	void command(String field) {
		Displayable d = current();
		// Calls the listener path directly with the Command read from the screen's field.
		display().commandAction((Command) get(d, field), d);
		sleep(100);
	}

	private static Field field(Object o, String name) {
		try {
			// getDeclaredField sees only fields of the object's own class, not inherited ones.
			Field f = o.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return f;
		} catch (NoSuchFieldException e) {
			throw new RuntimeException(e);
		}
	}

	static Object get(Object o, String name) {
		try {
			return field(o, name).get(o);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	static int getInt(Object o, String name) {
		// Reflection boxes int fields as Integer; other types fail the cast.
		return ((Integer) get(o, name)).intValue();
	}

	static void set(Object o, String name, Object value) {
		try {
			field(o, name).set(o, value);
		} catch (IllegalAccessException e) {
			throw new RuntimeException(e);
		}
	}

	static void sleep(long ms) {
		try {
			Thread.sleep(ms);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}
}
