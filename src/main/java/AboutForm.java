/*
 * A text form with a single Back command. Back resets the menu canvas, so its next paint reloads
 * the images it released before showing this form, and then makes the menu current.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

class AboutForm extends Form implements CommandListener {
	private Command backCommand = new Command("Back", Command.BACK, 1);
	private Main main = null;
	private MenuCanvas menu = null;

	public AboutForm(String name, Main midlet, MenuCanvas canvas) {
		super(name);
		main = midlet;
		menu = canvas;
		addCommand(backCommand);
		setCommandListener(this);
		append(" Rei's Love Adventure v 1.0\n Copyright 2004 by \n Example Studio\n http://www.studio.example\n Distributed by Example Distributor");
	}

	public void commandAction(Command c, Displayable d) {
		if (c == backCommand) {
			menu.reset();
			main.showScreen(menu);
		}
	}
}
