/*
 * Checks the main menu and the screens it opens, on one MIDlet started by startGame. The tests run
 * in name order because each one leaves the menu at screen 2 for the next, and the last one ends
 * the MIDlet. They cover arrow wrap-round, the scroll limits of two reading pages, the sound
 * toggle and exit.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import javax.microedition.lcdui.Canvas;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

import com.nokia.mid.sound.Sound;
import com.nokia.mid.ui.FullCanvas;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MenuTest extends HeadlessPhone {

	@BeforeClass
	public static void startGame() {
		start();
	}

	@Test
	public void a_menuArrowsWrapRound() {
		// The menu has eight entries and dn wraps round: UP from 0 gives 7 and DOWN from 7 gives
		// 0, with LEFT acting as UP and RIGHT acting as DOWN.
		assertEquals(8, game.menu.length);
		assertEquals(0, CheerLeaders_N40.dn);
		key(Canvas.UP);
		assertEquals(7, CheerLeaders_N40.dn);
		key(Canvas.DOWN);
		assertEquals(0, CheerLeaders_N40.dn);
		key(Canvas.LEFT);
		assertEquals(7, CheerLeaders_N40.dn);
		key(Canvas.RIGHT);
		assertEquals(0, CheerLeaders_N40.dn);
	}

	@Test
	public void b_readingPagesScrollWithinBoundsAndGoBack() {
		open(1);
		assertEquals(3, CheerLeaders_N40.screen);
		// Twelve presses are more than the scroll range, so sdn stops at its lower limit of -80
		// and comes back to 0, never above it.
		for (int i = 0; i < 12; i++)
			key(Canvas.DOWN);
		assertEquals(-80, CheerLeaders_N40.sdn);
		for (int i = 0; i < 12; i++)
			key(Canvas.UP);
		assertEquals(0, CheerLeaders_N40.sdn);
		key(Canvas.FIRE);
		open(2);
		for (int i = 0; i < 12; i++)
			key(Canvas.DOWN);
		// The page of entry 2 stops scrolling at -70, and leaving it with FIRE resets sdn1 to 0.
		assertEquals(-70, CheerLeaders_N40.sdn1);
		key(Canvas.FIRE);
		assertEquals(2, CheerLeaders_N40.screen);
		assertEquals(0, CheerLeaders_N40.sdn1);
		// Entry 6 shows screen 8, and FIRE also leaves that screen for the menu.
		open(6);
		assertEquals(8, CheerLeaders_N40.screen);
		key(Canvas.FIRE);
		assertEquals(2, CheerLeaders_N40.screen);
	}

	@Test
	public void c_soundOffKeepsTheTrackSilent() {
		open(3);
		assertEquals("Sound(off)", game.menu[3]);
		open(0);
		// With sound off, the track must not be playing once gamePaint reaches 2. Entry 2 of the
		// in-game menu then returns to the main menu, where sound is switched back on.
		await(() -> CheerLeaders_N40.gamePaint == 2);
		assertNotEquals(Sound.SOUND_PLAYING, game.track.getState());
		gameKey(FullCanvas.KEY_SOFTKEY1);
		open(2);
		open(3);
		assertEquals("Sound(on)", game.menu[3]);
		open(0);
		// With sound on, the track reaches SOUND_PLAYING in the new game. The final open(2) leaves
		// the menu ready for the exit test.
		await(() -> game.track.getState() == Sound.SOUND_PLAYING);
		gameKey(FullCanvas.KEY_SOFTKEY1);
		open(2);
	}

	@Test
	public void d_exitEndsTheMidlet() {
		// Entry 7 ends the MIDlet, so the emulator's current MIDlet stops being game; that is why
		// this test has to run last.
		open(7);
		await(() -> MIDletBridge.getCurrentMIDlet() != game);
	}
}
