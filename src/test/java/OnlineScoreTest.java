/*
 * Runs the online score screens against ScoreServer on a local port named in a temporary JAD file.
 * The tests run in name order and share both the MIDlet and the server. The first test finds no
 * server, the second starts it and submits a score of 0 for Cy, and the third expects that single
 * entry in the hall of fame.
 */
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;
import java.net.ServerSocket;
import java.nio.file.Files;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Form;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.nokia.mid.ui.FullCanvas;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class OnlineScoreTest extends HeadlessPhone {

	static int port;

	// The score server's address is an application property; the server starts in the second test
	@BeforeClass
	public static void startGame() throws IOException {
		// Binding port 0 gets a free port. The socket is closed at once so that ScoreServer can
		// bind the same port in the second test.
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		File jad = File.createTempFile("CheerLeaders_N40", ".jad");
		jad.deleteOnExit();
		// The JAD holds only the Score-Server property. It is passed with --propertiesjad so that
		// the game reads the server address from it.
		Files.write(jad.toPath(), ("Score-Server: http://127.0.0.1:" + port + "\n").getBytes("UTF-8"));
		start("--propertiesjad", jad.getPath());
	}

	@Test
	public void a_hallOfFameWithTheServerDownShowsConnectionError() {
		// With nothing listening yet, opening the hall of fame gives a Connection Error alert,
		// after which the intro canvas comes back with the menu at screen 2.
		open(5);
		key(Canvas.FIRE);
		await(() -> game.display.getCurrent() instanceof Alert);
		assertEquals("Connection Error", game.display.getCurrent().getTitle());
		await(() -> game.display.getCurrent() == game.intro);
		assertEquals(2, CheerLeaders_N40.screen);
	}

	@Test
	public void b_submitPointsSendsTheScore() throws Exception {
		ScoreServer.main(new String[] {"" + port});
		loseGame();
		key(Canvas.FIRE);
		game.name.setString("Cy");
		command(game.enterName, "OK");
		Form submit = game.subPts;
		// A game lost at once scores 0, so the form reads Name Cy and Score 0.
		assertEquals("Name Cy\nScore 0\n", text(submit));
		command(submit, "OK");
		assertEquals("Name Cy\nScore 0\nSubmiting your score please wait...", text(submit));
		await(() -> CheerLeaders_N40.screen == 2 && game.display.getCurrent() == game.intro);
	}

	@Test
	public void c_hallOfFameListsTheServersTopScores() throws Exception {
		open(5);
		// From the hall of fame, the right soft key goes back to the menu and the left soft key
		// fetches the online scores.
		introKey(FullCanvas.KEY_SOFTKEY2);
		assertEquals(2, CheerLeaders_N40.screen);
		open(5);
		introKey(FullCanvas.KEY_SOFTKEY1);
		Form scores = game.shwScr;
		await(() -> text(scores).equals("Please wait while retrieving online scores..."));
		// The only score on the server is Cy's 0 from the previous test, so the list has one line.
		await(() -> text(scores).equals("Top 10 scores\n1. Cy - 0\n"));
		command(scores, "Back");
		assertEquals(2, CheerLeaders_N40.screen);
	}
}
