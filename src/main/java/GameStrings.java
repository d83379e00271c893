/**
 * getString reads the microedition.locale property (null becomes empty) and looks it up in the
 * locale table. Whichever locale matches, it returns entry id of the single English table; for
 * example, id 2 gives "High scores".
 */
public class GameStrings {
	private static final String[] locales = {"en", "fi-FI", "fr", "de" }; 	
	private static final String[] strings = { //english
		"New game", "Settings", "High scores", "Instructions", "About", "Continue", "Back", "More", "Exit", "Level", "Sounds", "Shakes", "Submarine"
		};

	public static String getString(int id) {
		String locale = System.getProperty("microedition.locale");
		if (locale == null) {
			locale = "";
		}
		
		int index = -1;
		for (int i=0; i<locales.length; i++) {
			if (locale.equals(locales[i])) {
				index = i;
				break;
			}
		} 
		
		if (index == -1) {
			return strings[id];
		} else {
			return strings[id];
		}
		
	}
}
