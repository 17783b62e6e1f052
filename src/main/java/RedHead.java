import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public class RedHead extends MIDlet implements CommandListener {
  public cnv c = new cnv();
  public static Command helpCommand = new Command("About", Command.HELP, 3);
  public static Command exitCommand = new Command("Exit", Command.EXIT, 2);
  public static Command startCommand = new Command("Start", Command.OK, 1);
  public static Command okCommand = new Command("Ok", Command.OK, 1);
  public static Command commandShowTopTen = new Command("Top 10",
      Command.SCREEN, 2);
public String url;
	public Thread t; //the main thread for the game

	protected void destroyApp(boolean unconditional)  {
		 
		url="http://midlet-ads.example/adz.php";
		try {
		 platformRequest(url);
		}catch (Exception e){}
		 
		 
		 
		Display.getDisplay(this).setCurrent(null);
		notifyDestroyed();
		}

  	protected void pauseApp() {
  	}
  	  
  	
  	  protected void startApp() {
  		  
  		  c.addCommand(exitCommand);
  		c.addCommand(startCommand);
  		c.addCommand(helpCommand);
  		
  		c.addCommand(commandShowTopTen);
  		c.addCommand(okCommand);
  		Display.getDisplay(this).setCurrent(c);
  		if (t == null) {//a resume keeps the running game
  		t = new Thread(c);//we run the game on a new thread
  		t.start();
  		}
  		c.setCommandListener(this);

  	}


	

	public void commandAction(Command command, Displayable displayable) {

		if (command == exitCommand) {
			destroyApp(true);
		}

		if (command == startCommand) {
			c.gameover=true;//the running game's thread ends first
			try {t.join();} catch (InterruptedException e) {}
			c.gameover=false;
			c.hazir();
			if (c.conts == "ok") {c.gamestate = 1;}
			t=null;
			t = new Thread(c);//we keep running the game movement on a thread
		t.start();
			c.setCommandListener(this);
		}
		
		if (command == commandShowTopTen) {
			c.h.showTopTenScreen();
			c.h.toptenScreen.addCommand(okCommand);
			c.h.toptenScreen.setCommandListener(this);
			Display.getDisplay(this).setCurrent(
					c.h.toptenScreen);

		}
		if (command == helpCommand) {
			destroyApp(true);
		}

		if (command == okCommand) {

			if (c.gameover) {//determine whether we're done
				if (displayable == c) {
					if (c.h.checkIfTopTenScore()) {
						c.h.showTopTenForm();
						c.h.toptenForm
								.addCommand(okCommand);
						c.h.toptenForm
								.setCommandListener(this);
						Display.getDisplay(this).setCurrent(
								c.h.toptenForm);
					}//back to the front
				else {
					Display.getDisplay(this).setCurrent(c);
				}
			}//look, i'm at the top ten
			else if (Display.getDisplay(this).getCurrent() == c.h.toptenForm) {
					// store the entered name and show the list
				c.h.setRecord(c.h.nickInput
								.getString());
				c.h.showTopTenScreen();
				c.h.toptenScreen.addCommand(okCommand);
				c.h.toptenScreen
								.setCommandListener(this);
				Display.getDisplay(this).setCurrent(
								c.h.toptenScreen);					
				}//look, its you! 
			else if (Display.getDisplay(this).getCurrent() == c.h.toptenScreen) {
					// leave the list and start a new game
				Display.getDisplay(this).setCurrent(c);
				c.h.helpScreen = null;
				c.h.toptenForm = null;
				c.h.toptenScreen = null;
				c.gameover = false;
				c.hazir();
				if (c.conts == "ok") {c.gamestate = 1;}
				t=null;
				t = new Thread(c);
				t.start();
				c.setCommandListener(this);
				}
			}
			else {//back from the top ten
				Display.getDisplay(this).setCurrent(c);
				c.h.helpScreen = null;
				c.h.toptenForm = null;
				c.h.toptenScreen = null;
			}
		}

	}
}
