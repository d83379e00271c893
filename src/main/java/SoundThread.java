/*
 * Plays a WAV clip on its own thread through the Sound API. run keeps polling until stopped is
 * set. Each pass while playing calls play with loopCount (0 becomes 1), then waits in 100 ms steps
 * until the sound leaves the playing state.
 */
import com.nokia.mid.sound.Sound;

/**
 * Starts itself in the constructor and polls every 500 ms until startPlaying is called; it ends
 * once stopped is set.
 */
class SoundThread extends Thread {
	
	String errorMessage="";
	private int loopCount;
	private Sound sound;
	private volatile boolean playing;
	volatile boolean stopped;
	
	public SoundThread(byte[] data,int loopCount){
		this.loopCount = loopCount;
		try{
		  sound = new Sound(data,Sound.FORMAT_WAV);
                  if(sound != null){
		    sound.init(data, Sound.FORMAT_WAV);
                  }
		}catch(Exception e){
			e.printStackTrace();
			errorMessage = e.getMessage();
		}
		
		playing = false;
		stopped = false;
		start();
	}
	
    public void startPlaying() {
		playing = true;
	}
	
	public void run() {
		while (!stopped) {
			while (playing) {
				System.out.println("starting sound thread....");
				try {
					sound.play(loopCount == 0?1:loopCount);
				} catch (Exception e) {
					e.printStackTrace();
					errorMessage = e.getMessage();
				}
				while(sound.getState() == Sound.SOUND_PLAYING){
					try {
						Thread.sleep(100);
						yield();
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
				System.out.println("stopping sound thread....");
				// A positive loopCount plays once per startPlaying call; with 0, playing stays set
				// and the clip repeats.
				if(loopCount>0) {
					playing = false;			
				}
			}
			
			try {
				Thread.sleep(500);
				yield();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

	}
}
