/*
 * Shows two splash phases before the menu. The constructor loads splash0.png and schedules a
 * SplashTimerTask for 3 s, which clears splashShowing and repaints. The first paint after that
 * starts a second 3 s timer whose task calls Main.showMenu. Meanwhile paint clears the top-left
 * 128 by 128 pixels to white and draws splash.png centred.
 */
import com.nokia.mid.ui.FullCanvas;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class SplashCanvas extends FullCanvas {
	private Main main = null;
	private Timer timer = null;
	private Font font = null;
	private int loadProgress = 0;

	private boolean timerStarted = false;
	private String message = "";
        boolean splashShowing;
        Timer splashTimer;
        SplashTimerTask splashTask;

	private Image splashImage = null;
	private Image backgroundImage = null;
	private boolean firstPaint = true;

	
	
	public SplashCanvas(Main midlet) {
		main = midlet;
		font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN,
				Font.SIZE_SMALL);
                try {
                  splashImage = Image.createImage("/splash0.png");
                }
                catch(Exception ex){
                  ex.printStackTrace();
                }

              splashShowing = true;
              splashTimer = new Timer();
              splashTask = new SplashTimerTask(this);
              splashTimer.schedule(splashTask,3000);
	}

	protected void paint(Graphics g) {
                if (splashShowing){
                  if (splashImage != null) {
                    g.drawImage(splashImage, getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
                  }
                }else{
                  // firstPaint, together with the timerStarted check in startTimer, makes sure
                  // only one menu timer is created however often paint runs.
                  if (firstPaint) {
                    startTimer();
                    firstPaint = false;
                  }
                        splashImage = null;

			g.setColor(0xffffff);
                        g.fillRect(0,0,128,128);
			if (backgroundImage == null) {
				try {
					backgroundImage = Image.createImage("/splash.png");
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
                        g.drawImage(backgroundImage, getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
                        if (loadProgress < 100) {
                        }
                }
	}

	/**
	 * A key press skips the remaining wait only once loadProgress reaches 100. It cancels the
	 * pending timer so that showMenu is not called twice.
	 */
	protected void keyPressed(int keyCode) {
		if (loadProgress >= 100) {
			if (timer != null) {
				timer.cancel();
			  timer = null;
			}
			main.showMenu();
		}
	}

        private void startTimer() {
		System.out.println("starting timer");
		if (timerStarted)
			return;
		timerStarted = true;
		TimerTask task = new TimerTask() {
			public void run() {
				// The task cancels its own timer, which ends the timer's thread, before showing
				// the menu.
				timer.cancel();
				main.showMenu();
			}
		};
		timer = new Timer();
		timer.schedule(task, 3000);
	}	
}
