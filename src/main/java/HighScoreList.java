/*
 * A list screen that shows the saved high scores. The constructor and reload each load a fresh
 * HighScoreStore, copy its name and score arrays, and append a header plus one ranked row per
 * entry, or a single empty notice. Back returns to the menu through Main.showMenu; Reset deletes
 * the record store and then calls reload so the screen matches it.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

public class HighScoreList extends List implements CommandListener {
	
	private Command backCommand = new Command("Back", Command.BACK, 2);
	private Command resetCommand = new Command("Reset", Command.SCREEN, 1);
	private Main main = null;
	private String[] names;
	private int[] scores;
	private String header;
	private HighScoreStore store;
	/**
	 * Each name is padded to four columns with 4 minus its length spaces taken from this string.
	 * Names from NameEntryForm have at most 3 characters; e.g. "AB" at rank 1 with score 50 gives
	 * "1. AB    50".
	 */
	private String padding = "    ";
	private int count;

	public HighScoreList(String name, Main midlet) {
		super(name,List.IMPLICIT);
		
		main = midlet;

		addCommand(backCommand);
		addCommand(resetCommand);
		setCommandListener(this);
		
		
		//load stored record
		String delimiter;
		store = new HighScoreStore();
		store.load();
		
		names = store.getNames();
		count = names.length;
		if (count != 0)
		{
			//get stored records
			scores = store.getScores();
			header = "";
			delimiter = "  ";
			append("Name    Score",null);			
			for (int i=0; i<count; i++) {
				append((i+1)+". "+names[i]+padding.substring(0, 4-names[i].length())+delimiter+scores[i],null);
			}
		}
		else
		{
			append("High Score is Empty",null);
		}
        store = null;
	}
	
	
	void reload(){
		// clear the old entries
				int index = size();
				String delimiter;
				if (index != 0) {
					// Deleting index 0 once per existing row empties the list, because each delete
					// shifts the remaining rows up.
					for (int i = index-1; i>=0; i--) {
						delete(0);
					}
				}				
				
				//reload high score
				store = new HighScoreStore();
				store.load();
				
				names = store.getNames();
				count = names.length;
				if (count != 0)
				{
					//get stored records
					scores = store.getScores();
					header = "";
					delimiter = "  ";
					append("Name    Score",null);			
					for (int i=0; i<count; i++) {
						append((i+1)+". "+names[i]+padding.substring(0, 4-names[i].length())+delimiter+scores[i],null);
					}
				}
				else
				{
					append("High Score is Empty",null);
				}
		store = null;
	}

	public void commandAction(Command c, Displayable d) {
		if (c == backCommand)
			main.showMenu();
		else if (c == resetCommand){
			//clear the store
			store = new HighScoreStore();
			// Reset deletes the record store and the list reloads as empty; selecting a row does
			// nothing.
			store.clear();
			store = null;
			//reload the score list
			reload();
				}
	}
}
