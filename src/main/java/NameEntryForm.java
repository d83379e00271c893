/*
 * Collects a name for a new high score. The constructor loads the store and asks findRank for the
 * score's slot. If the score does not qualify it shows the high score list straight away;
 * otherwise it shows itself with a name field. On OK the name is saved through the same store, and
 * the updated list is shown.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

public class NameEntryForm extends Form implements CommandListener {
	private Command okCommand = new Command("OK", Command.OK, 2);
	private HighScoreStore store;
	private Main main = null;
	private MazeCanvas game = null;
	private int score;
	private int rank;
	private TextField nameField;
	private String name;
private String[] suffixes = {"st", "nd", "rd", "th", "th", "th", "th", "th", "th", "th"};

	public NameEntryForm(String name, Main midlet, MazeCanvas game, int score) {
		super(name);
		this.game = game;
		main = midlet;
		this.score = score;
		
		store = new HighScoreStore();
		store.load();

		rank = store.findRank(this.score);
		
		// Reloading only refreshes the arrays; the insert_index set by findRank is kept, so
		// addScore still inserts at that slot.
		store.load();
		
		if (rank == -1){
			main.showScreen(new HighScoreList(GameStrings.getString(2),main));
		}
		else
		{
			try {
				nameField = new TextField("Enter your name", null, 4, TextField.ANY);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Capping names at three characters keeps HighScoreList's padding within its four
			// columns.
			nameField.setMaxSize(3);
			append(nameField);
			addCommand(okCommand);
    		setCommandListener(this);
    		main.showScreen(this);
		}
	}
	
	public void commandAction(Command c, Displayable d) {
		if (c == okCommand) {
			removeCommand(okCommand); 
			name = nameField.getString();
			System.out.println("name "+name);
			saveScore();
			main.showMenu();
			main.showScreen(new HighScoreList(GameStrings.getString(2),main));
		}
	}
	
	private void saveScore () {
		store.addScore(name, score);
	}
	
}
