/*
 * A full-screen main menu drawn from image buttons. paint decides gameRunning from whether
 * Main.game exists, first discarding a game whose showHighScore is set. When needsLoad is set it
 * loads the background and button images. It draws five rows without a game, or six rows with one,
 * shifted up 8 pixels and led by Continue. keyPressed moves a wrapping selection; on a select key
 * it releases the images and hands control to Main or to a lazily created form. reset re-arms
 * loading and drawing for the next time the menu is shown.
 */
import com.nokia.mid.ui.FullCanvas;

import java.io.IOException;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class MenuCanvas extends FullCanvas {
	/**
	 * Indices 0 to 3 are the plain start, instructions, about and quit buttons, and 4 to 7 their
	 * highlighted forms; 8/10 are high scores and 9/11 continue, plain and highlighted.
	 */
	private Image[] images = new Image[12];
	private Image splashImage;
	private Main main;
	private boolean gameRunning;
	private boolean acceptingInput = true;
	private int selected = 0;
	private int[] rowY = {78,96,114,132,150,168};
	/**
	 * Set by reset and cleared after loading. releaseImages empties the images, so reset must come
	 * before the menu paints again after them.
	 */
	private boolean needsLoad = true;
	private InstructionsForm instructionsForm;
	private AboutForm aboutForm;
	private HighScoreList highScoresForm;
	/**
	 * Set after starting a new game so that paint skips drawing the menu until reset clears it.
	 */
	private boolean gameStarted = false;

	public MenuCanvas(Main midlet,boolean gameRunning) {
		main = midlet;
		this.gameRunning = gameRunning;
		System.gc();
		reset();
	}
	
	public void releaseImages(){
		images[0] = null;
		images[1] = null;
		images[2] = null;
		images[3] = null;
		images[4] = null;
		images[5] = null;
		images[6] = null;
		images[7] = null;
		images[8] = null;
		images[9] = null;
		images[10] = null;
		images[11] = null;
		splashImage = null;
		System.gc();

	}
	
	public void reset(){
		needsLoad = true;
		gameStarted = false;
	}

	public void paint(Graphics g) {
		System.out.println("paint menu");
		if (!gameStarted) {

		acceptingInput = true;
		
		// A game that has reached its high score display is discarded here, so the menu offers no
		// Continue for it.
		if(main.game != null){
			if (main.game.showHighScore)
			{				
				main.game = null;
			  System.gc();
			}
		}
		 
		if(main.game == null)
		{	
			gameRunning = false;
		 }else
		 {			
			gameRunning = true;
		 }
		
		if(needsLoad){
		
			if (splashImage == null) {
				try {
					splashImage = Image.createImage("/splash.png");
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		
			if(main.game == null)
			{
					gameRunning = false;
				}else
				{
					gameRunning = true;
				}
		
			// The background is drawn only on the paint that loads the images; later repaints from
			// key presses redraw just the button rows over it.
			g.drawImage(splashImage, 0, 0, Graphics.TOP | Graphics.LEFT);
					
			needsLoad = false;
			System.gc();
					
			try {
				images[0] = Image.createImage("/sp2_gamestart01.png");
				images[1] = Image.createImage("/sp2_instructions01.png");
				images[2] = Image.createImage("/sp2_about01.png");
				images[3] = Image.createImage("/sp2_quit01.png");
				images[4] = Image.createImage("/sp2_gamestart02.png");
				images[5] = Image.createImage("/sp2_instructions02.png");
				images[6] = Image.createImage("/sp2_about02.png");
				images[7] = Image.createImage("/sp2_quit02.png");
				images[8] = Image.createImage("/sp2_hi01.png");
				images[9] = Image.createImage("/sp2_gamecont01.png");
				images[10] = Image.createImage("/sp2_hi02.png");
				images[11] = Image.createImage("/sp2_gamecont02.png");
			} catch (IOException e) {
				e.printStackTrace();
			}
				
		}	
		
		
		if (!gameRunning) {
									
			// Each row shows its highlighted image when selected; e.g. with selected 1 the high
			// score row uses images[10] and the other rows use their plain images.
			g.drawImage(images[selected==0?4:0], 36, rowY[0],Graphics.TOP | Graphics.LEFT);		
			g.drawImage(images[selected==1?10:8], 36, rowY[1],Graphics.TOP | Graphics.LEFT);		
			g.drawImage(images[selected==2?5:1], 36, rowY[2],Graphics.TOP | Graphics.LEFT);		
			g.drawImage(images[selected==3?6:2], 36, rowY[3],Graphics.TOP | Graphics.LEFT);		
			g.drawImage(images[selected==4?7:3], 42, rowY[4],Graphics.TOP | Graphics.LEFT);
		}else{
									
			// With a game present every row moves up 8 pixels to make room for a sixth row, so
			// selected 0 is Continue and the quit row sits at 168-8 = 160.
			g.drawImage(images[selected==0?11:9], 36, rowY[0]-8,Graphics.TOP | Graphics.LEFT);		
			g.drawImage(images[selected==1?4:0], 36, rowY[1]-8,Graphics.TOP | Graphics.LEFT);		
			g.drawImage(images[selected==2?10:8], 36, rowY[2]-8,Graphics.TOP | Graphics.LEFT);		
			g.drawImage(images[selected==3?5:1], 36, rowY[3]-8,Graphics.TOP | Graphics.LEFT);		
			g.drawImage(images[selected==4?6:2], 36, rowY[4]-8,Graphics.TOP | Graphics.LEFT);		
			g.drawImage(images[selected==5?7:3], 42, rowY[5]-8,Graphics.TOP | Graphics.LEFT);
		}	
		}
		          
		System.gc();
	}

	public void keyPressed(int keyCode) {
		if (!gameRunning && acceptingInput) {
			switch(keyCode) {
			case Canvas.KEY_NUM8:
			case -11:
			case -2:
			case Canvas.DOWN:
				// Selection wraps over the five rows: down from 4 goes to 0, and up from 0 goes to
				// 4.
				if (selected == 4) {
					selected = 0;
				} else {
					selected++;
				}
				repaint();
				break;
			case Canvas.KEY_NUM2:
			case -10:
			case -1:
			case Canvas.UP:
				if (selected == 0) {
					selected = 4;
				} else {
					selected--;
				}
				repaint();
				break;
			case Canvas.KEY_NUM5:
			case -6:
			case -5:
			case Canvas.FIRE:
			case 13:
			case 32:
				switch(selected) {
					case 0:
					 {
						releaseImages();
						main.newGame();
						gameStarted = true;
					}
					break;
					case 1:
					 {
						if (highScoresForm == null) {
							highScoresForm = new HighScoreList("High Scores",main);
						} else{
							highScoresForm.reload();
						}
						main.showScreen(highScoresForm);
					}
					break;
					case 2:
					{
						releaseImages();
						if (instructionsForm == null)
							instructionsForm = new InstructionsForm("Instructions",main,this);
						main.showScreen(instructionsForm);
					}
					break;
					case 3:
					{
						releaseImages();
						if (aboutForm == null)
							aboutForm = new AboutForm("About",main,this);
						main.showScreen(aboutForm);
					}
					break;
					case 4:
						releaseImages();
						main.exitGame();
						break;
				}
			}			
		} else {
			switch(keyCode) {
			case Canvas.KEY_NUM8:
			case -11:
			case -2:
			case Canvas.DOWN:
				// With six rows the wrap point is 5 instead of 4.
				if (selected == 5) {
					selected = 0;
				} else {
					selected++;
				}
				repaint();
				break;
			case Canvas.KEY_NUM2:
			case -10:
			case -1:
			case Canvas.UP:
				if (selected == 0) {
					selected = 5;
				} else {
					selected--;
				}
				repaint();
				break;
			case Canvas.KEY_NUM5:
			case -6:
			case -5:
			case Canvas.FIRE:
			case 13:
			case 32:
				switch(selected) {
					case 0:
					 {
						releaseImages();
						main.continueGame();
					}
					break;
					case 1:
					 {
						releaseImages();
						main.newGame();
						gameStarted = true;
					}
					break;
					case 2:
					{
							releaseImages();
							if (highScoresForm == null) {
								highScoresForm = new HighScoreList("High Scores",main);
							} else{
								highScoresForm.reload();
							}
							main.showScreen(highScoresForm);
					}
					break;
					case 3:
					{
						releaseImages();
						if (instructionsForm == null)
							instructionsForm = new InstructionsForm("Instractions",main,this);
						main.showScreen(instructionsForm);
					}
					break;
					case 4:
					{
						releaseImages();
						if (aboutForm == null)
							aboutForm = new AboutForm("About",main,this);
	  				main.showScreen(aboutForm);
				  }
					break;					
					case 5:
						releaseImages();
						main.exitGame();
						break;
				}
			}
		}
	}
	
	public void setGameRunning(boolean gameRunning) {
		this.gameRunning = gameRunning;
	}
}
