import static org.junit.Assert.fail;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

// Starts the game in MicroEmulator's headless runner, in this JVM, and presses its keys
abstract class HeadlessPhone {

	/**
	 * Both tables are indexed by trick number, entry for entry in the same direction.
	 * answerRoutine sends even steps as digit keys and odd steps as arrow keys.
	 */
	static final int[] DIGITS = {Canvas.KEY_NUM4, Canvas.KEY_NUM6, Canvas.KEY_NUM8, Canvas.KEY_NUM2, Canvas.KEY_NUM4, Canvas.KEY_NUM6};
	static final int[] ARROWS = {Canvas.LEFT, Canvas.RIGHT, Canvas.DOWN, Canvas.UP, Canvas.LEFT, Canvas.RIGHT};

	/**
	 * Set once by start and shared by every test of the class.
	 */
	static CheerLeaders_N40 game;

	// Runs the splash and the title, then FIRE opens the menu
	static void start(String... options) {
		// The flag goes first, the options sit between, and the MIDlet class name goes last. With
		// no options the array has two slots.
		String[] args = new String[options.length + 2];
		args[0] = "--usesystemclassloader";
		System.arraycopy(options, 0, args, 1, options.length);
		args[args.length - 1] = "CheerLeaders_N40";
		Headless.main(args);
		await(() -> MIDletBridge.getCurrentMIDlet() instanceof CheerLeaders_N40);
		game = (CheerLeaders_N40) MIDletBridge.getCurrentMIDlet();
		await(() -> CheerLeaders_N40.screen == 1);
		key(Canvas.FIRE);
		await(() -> CheerLeaders_N40.screen == 2);
	}

	static void await(BooleanSupplier condition) {
		// Polls every 20 ms for at most 30 s. A RuntimeException from the condition, such as a
		// field read before it is set, counts as not there yet.
		for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; ) {
			try {
				if (condition.getAsBoolean())
					return;
				Thread.sleep(20);
			} catch (RuntimeException | InterruptedException stillChanging) {
			}
		}
		fail("the game did not get there in 30 s");
	}

	// Runs the action on the phone's event thread, between two paints, as a key press runs
	static void onPhone(Runnable action) {
		// If the action throws, the latch never reaches 0, and the await fails after 30 s.
		CountDownLatch done = new CountDownLatch(1);
		game.display.callSerially(() -> {
			action.run();
			done.countDown();
		});
		await(() -> done.getCount() == 0);
	}

	static void key(int gameAction) {
		// Asks the canvas for its own key code, so tests don't depend on the phone's key layout.
		introKey(game.intro.getKeyCode(gameAction));
	}

	static void introKey(int keyCode) {
		onPhone(() -> game.intro.keyPressed(keyCode));
	}

	static void gameKey(int keyCode) {
		onPhone(() -> {
			// Press and release run in the same event, so no paint sees the key held down.
			game.gameCanvas.keyPressed(keyCode);
			game.gameCanvas.keyReleased(keyCode);
		});
	}

	// Moves the red arrows of the menu, or of the in-game menu, to the entry and selects it
	static void open(int entry) {
		// The entry must exist. Arrows wrap round, so a missing entry loops forever, and this loop
		// has no time limit.
		while ((CheerLeaders_N40.screen == 15 ? CheerLeaders_N40.dn1 : CheerLeaders_N40.dn) != entry)
			key(Canvas.DOWN);
		key(Canvas.FIRE);
	}

	// Waits for the player's turn and answers the squad's routine, every trick right or every trick wrong
	static void answerRoutine(boolean right) {
		await(() -> !game.user);
		// A routine at level L has 3 + L tricks. For example, level 1 means 4 keys.
		for (int i = 0; i <= 2 + game.level1; i++) {
			// A wrong answer turns trick 3 into 2 and any other trick into 3, so it never matches.
			int trick = right ? game.cmove[i] : game.cmove[i] == 3 ? 2 : 3;
			gameKey(i % 2 == 0 ? DIGITS[trick] : game.gameCanvas.getKeyCode(ARROWS[trick]));
		}
	}

	// From the menu: a game lost at once, up to "Wanna compete with other gamers??"
	static void loseGame() {
		open(0);
		answerRoutine(false);
		await(() -> CheerLeaders_N40.screen == 10);
		// The first FIRE sets overState to 1, and the second leads to screen 13, as GameTest
		// checks.
		key(Canvas.FIRE);
		key(Canvas.FIRE);
		await(() -> CheerLeaders_N40.screen == 13);
	}

	static void command(Displayable form, String label) throws IllegalAccessException {
		// Only Command fields declared by the form's own class are searched. The form must also be
		// its own CommandListener, and a null Command field throws.
		for (Field field : form.getClass().getDeclaredFields()) {
			if (field.getType() == Command.class) {
				field.setAccessible(true);
				Command command = (Command) field.get(form);
				if (command.getLabel().equals(label)) {
					onPhone(() -> ((CommandListener) form).commandAction(command, form));
					return;
				}
			}
		}
		fail("no command " + label);
	}

	static String text(Form form) {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < form.size(); i++)
			text.append(((StringItem) form.get(i)).getText());
		return text.toString();
	}
}
