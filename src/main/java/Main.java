/*
 * The MIDlet that owns the display and switches screens. startApp shows a splash canvas, created
 * once, which later calls showMenu; the menu then drives newGame, continueGame and exitGame. The
 * menu canvas is built once in the constructor and reused. The game canvas lives in the public
 * game field, which MenuCanvas also reads and clears.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

public class Main extends MIDlet {

	private Display display;
	public MazeCanvas game;
	public MenuCanvas menu;
	private boolean paused = false;
	public boolean started = false;
	private SplashCanvas splash;
	public boolean ready = false;

	public Main() {
		display = Display.getDisplay(this);
		menu = new MenuCanvas(this,true);
	}

	protected void startApp() throws MIDletStateChangeException {
		if (splash == null) {
			splash = new SplashCanvas(this);
		}
		showScreen(splash);
	}

	protected void destroyApp(boolean condition) throws MIDletStateChangeException {
	}

	public void showMenu() {
		splash = null;
		// The splash reference is dropped first so garbage collection can reclaim it before the
		// menu reloads its images.
		System.gc();
		menu.reset();
		if (isGameOver()) {
			menu.setGameRunning(true);
			showScreen(menu);
		} else {
			menu.setGameRunning(false);
			showScreen(menu);
		}
	}

	public void showScreen(Displayable displayable) {
		display.setCurrent(displayable);
	}
	
	public int newGame() {
		System.out.println("creating game..."+game);
		game = new MazeCanvas(this,menu);
		showScreen(game);
		return 1;
	}

	protected void pauseApp() {
		paused = true;
	}
	
	public int continueGame() {
		System.out.println("continueGAME");
		if (game == null) {
			System.out.println("creating game...");
			game = new MazeCanvas(this,menu);
		}else {
			game.loadImages();			
		}
		showScreen(game);
		return 1;
	}

	public void exitGame() {
		System.out.println("Exiting game");
		notifyDestroyed();		
	}
	
	public boolean isGameOver(){
		if(game != null){
			// True only when the game's running and paused flags are equal; false when there is no
			// game.
			if (game.running == game.paused){
				return true;
			}else{
				return false;
			}
		}
			else {
				return false;
			}		
	}

}
