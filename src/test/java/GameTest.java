/*
 * Plays one game session through five tests on a single MIDlet started once by startGame.
 * NAME_ASCENDING runs them in the order of their a_ to e_ prefixes, so each test begins on the
 * screen, score and menu labels the one before it left. The tests win a routine and then lose one,
 * store the score under a name and reread the saved table, replay, pause and use the in-game menu,
 * and finally submit a score with no server address set.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Form;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.nokia.mid.ui.FullCanvas;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GameTest extends HeadlessPhone {

	@BeforeClass
	public static void startGame() {
		start();
	}

	@Test
	public void a_matchedRoutineGrowsAndASlipEndsTheGame() {
		open(0);
		// With level1 at 0 the routine has three tricks, cmove[0] to cmove[2]; after they are all
		// matched, the two awaits wait for game.user to go true and then back to false before the
		// next routine is checked.
		answerRoutine(true);
		await(() -> game.user);
		await(() -> !game.user);
		// After one matched routine level1 is 1 and the routine is one trick longer: slots 0 to 3
		// hold tricks and slot 4 holds 8.
		assertEquals(1, game.level1);
		assertNotEquals(8, game.cmove[3]);
		assertEquals(8, game.cmove[4]);
		answerRoutine(false);
		await(() -> CheerLeaders_N40.screen == 10);
		// Three tricks right in the first routine and none right in the second give the expected
		// score of 3.
		assertEquals(3, CheerLeaders_N40.score);
		// The first FIRE sets overState to 1, and the second reaches screen 13, the question about
		// competing with other gamers.
		key(Canvas.FIRE);
		assertEquals(1, game.overState);
		key(Canvas.FIRE);
		assertEquals(13, CheerLeaders_N40.screen);
	}

	@Test
	public void b_aNamedScoreIsSortedIntoTheSavedTable() throws Exception {
		introKey(FullCanvas.KEY_SOFTKEY2);
		await(() -> game.display.getCurrent() == game.enterName);
		// Pressing OK while the name is still empty leaves enterName on screen.
		command(game.enterName, "OK");
		assertSame(game.enterName, game.display.getCurrent());
		game.name.setString("Ann");
		command(game.enterName, "OK");
		assertEquals(2, CheerLeaders_N40.screen);
		// The named score lands at index 0 of the top table.
		assertEquals("Ann", game.str[0]);
		assertEquals(3, game.scr[0]);
		String[] names = game.str.clone();
		int[] scores = game.scr.clone();
		// Blanking both arrays and reloading them from the saved game data shows that
		// readTopScores rebuilds the same table that was stored.
		game.str = new String[6];
		game.scr = new int[6];
		game.readTopScores(SaveGame.getGameData());
		assertArrayEquals(names, game.str);
		assertArrayEquals(scores, game.scr);
	}

	@Test
	public void c_playAgainStartsAFreshGame() {
		await(() -> game.menu[0].equals("Play Again"));
		open(0);
		// The new game restarts at score 0 and level1 0, so the routine is back to three tricks,
		// with 8 in cmove[3].
		assertEquals(0, CheerLeaders_N40.score);
		await(() -> !game.user);
		assertEquals(0, game.level1);
		assertNotEquals(8, game.cmove[2]);
		assertEquals(8, game.cmove[3]);
	}

	@Test
	public void d_pauseAndInGameMenu() {
		// The routine is copied before pausing because the first in-game menu entry must resume
		// with the same routine.
		int[] routine = game.cmove.clone();
		gameKey(FullCanvas.KEY_SOFTKEY2);
		assertTrue(game.checkPause);
		gameKey(FullCanvas.KEY_SOFTKEY2);
		assertFalse(game.checkPause);
		// The left soft key opens the in-game menu at screen 15, where open() moves dn1 instead of
		// dn; entry 0 of that menu leads to screen 20.
		gameKey(FullCanvas.KEY_SOFTKEY1);
		assertEquals(15, CheerLeaders_N40.screen);
		open(0);
		assertEquals(20, CheerLeaders_N40.screen);
		assertArrayEquals(routine, game.cmove);
		gameKey(FullCanvas.KEY_SOFTKEY1);
		// Entry 1 of the in-game menu sets game.user. Entry 2 returns to the main menu, whose
		// first entry then reads Continue2play.
		open(1);
		assertTrue(game.user);
		gameKey(FullCanvas.KEY_SOFTKEY1);
		open(2);
		assertEquals(2, CheerLeaders_N40.screen);
		await(() -> game.menu[0].equals("Continue2play"));
	}

	@Test
	public void e_submitWithNoServerAddressFails() throws Exception {
		// This class starts the game with no application properties, so no score server is set and
		// the submit must fail.
		loseGame();
		key(Canvas.FIRE);
		game.name.setString("Bo");
		command(game.enterName, "OK");
		// Confirming the name writes game.store as the saved game data.
		assertEquals(game.store, SaveGame.getGameData());
		Form submit = game.subPts;
		await(() -> game.display.getCurrent() == submit);
		assertTrue(text(submit).contains("Name Bo"));
		command(submit, "OK");
		await(() -> text(submit).equals("Connection Failed\n"));
		// Try Again restarts the submit and shows the waiting text; Cancel then returns to the
		// menu at screen 2.
		command(submit, "Try Again");
		assertTrue(text(submit).contains("Submiting your score please wait..."));
		command(submit, "Cancel");
		assertEquals(2, CheerLeaders_N40.screen);
	}
}
