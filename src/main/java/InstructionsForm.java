/*
 * A text form with the game story and controls and a single Back command. Back resets the menu
 * canvas, so its next paint reloads the images that MenuCanvas releases before showing this form,
 * and then makes the menu current.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

public class InstructionsForm extends Form implements CommandListener {
	private Command backCommand = new Command("Back", Command.BACK, 2);
	private Main main = null;
	private MenuCanvas menu = null;

	public InstructionsForm(String name, Main midlet, MenuCanvas canvas) {
		super(name);
		main = midlet;
		menu = canvas;
		addCommand(backCommand);
		append("Rei,the lovely flower girl wants this year's Valentine's Day to be a special one. She wants to give a special Valentine gift to her boyfriend. Rei heard about the special items hidden in the maze garden and is set to get all the special items from the garden. In the mean time, she has to be careful not to stay in the garden for long or else she would be lost for ever.\n\n"+
		"You have to help Rei collect 10 items in each level, in the specific time. Every new item found will add 4 seconds to your time. So, hurry and collect the items before you run out of time. To start the game select 'Start game\u2019 from the option list.\n\n"+
		"Controls :"+
		"\n Move the joystick up, left, right and down to navigate. Keys <2>, <4>, <6> and <8> work in the same direction as the joystick. ");
		setCommandListener(this);
	}

	public void commandAction(Command c, Displayable d) {
		// Compared by identity, because the only command this form adds is its own backCommand
		// instance.
		if (c == backCommand) {
			menu.reset();
			main.showScreen(menu);
		}
	}
}
