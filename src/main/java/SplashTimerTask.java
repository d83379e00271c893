/*
 * Ends the first splash phase. It clears splashShowing, cancels the splash timer and repaints so
 * that paint switches to the second phase.
 */
import java.util.TimerTask;

public class SplashTimerTask extends TimerTask {

  SplashCanvas splash;

  public SplashTimerTask(SplashCanvas splashCanvas) {
    splash = splashCanvas;
  }
  public void run(){
    System.out.println("preSplash=false");
    splash.splashShowing =false;
    splash.splashTimer.cancel();
    splash.repaint();
  }
}
