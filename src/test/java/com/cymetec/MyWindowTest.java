/*
 * Drives a started MyWindow through its scenes with synthetic clicks at fixed coordinates, each
 * sent on the event thread by the fixture's click, then checks MyWindow's static fields (Scene,
 * Stage, MaxStage and the three result counters) and the players' decks and cards. The fixture
 * resets those statics and the save file around every test, so a test sets any other static it
 * relies on before its first click. Timer-driven steps, such as the opponent's turn or the
 * window's time counter, are waited for with await, which polls every 50 ms for up to a minute.
 */
package com.cymetec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

/**
 * Each job of the game, clicked through as a user clicks it.
 */
public class MyWindowTest extends WindowFixture {

	@Test
	public void mainOpensTitleWithTimerGoing() throws Exception {
		MyWindow.main(new String[0]);
		// main opens a second window besides the fixture's w; it is found by skipping w and any
		// disposed frame.
		MyWindow opened = edt(() -> {
			for(Frame f : Frame.getFrames())
				if(f instanceof MyWindow && f != w && f.isDisplayable()) return (MyWindow) f;
			return null;
		});
		try {
			assertTrue(opened.isVisible());
			assertEquals(0, MyWindow.Scene);
			// A time above 2 shows the window's timer has ticked more than once.
			await(() -> opened.time > 2);
		} finally {
			edt(() -> {
				opened.dispose();
				return null;
			});
		}
	}

	@Test
	public void titleStartsOrFailsToLoadIntoMenu() throws Exception {
		click(100, 540);
		assertEquals(1, MyWindow.Scene);

		MyWindow.Scene = 0;
		// With no save file the load click fails; System.out is captured to check the printed
		// message and restored in finally.
		SAVE.delete();
		MyWindow.Win_number = 3;
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			click(400, 540);
		} finally {
			System.setOut(out);
		}
		assertTrue(printed.toString("UTF-8").contains("ファイル読み込み失敗"));
		assertEquals(1, MyWindow.Scene);
		assertEquals(3, MyWindow.Win_number);
		// A failed load still reaches the menu and leaves the counters as they were, with an
		// 18-card deck.
		assertEquals(18, w.player[0].NumberDeck());
	}

	@Test
	public void menuSaveIsLoadedBackFromTitle() throws Exception {
		MyWindow.Scene = 1;
		MyWindow.MaxStage = 7;
		MyWindow.Win_number = 5;
		MyWindow.Lose_number = 2;
		MyWindow.Even_number = 1;
		// deck[30] of 3 is saved, cleared, then loaded back, giving 21 cards, 3 more than the 18
		// seen after a failed load.
		w.player[0].deck[30] = 3;
		click(250, 400);
		assertEquals("セーブしました！", field("Message2"));
		assertTrue(SAVE.exists());

		MyWindow.Scene = 0;
		MyWindow.MaxStage = MyWindow.Win_number = MyWindow.Lose_number = MyWindow.Even_number = 0;
		w.player[0].deck[30] = 0;
		click(400, 540);
		assertEquals(1, MyWindow.Scene);
		assertEquals("ロードしました！", field("Message2"));
		assertEquals(7, MyWindow.MaxStage);
		assertEquals(7, MyWindow.Stage);
		assertArrayEquals(new int[]{5, 2, 1}, new int[]{MyWindow.Win_number, MyWindow.Lose_number, MyWindow.Even_number});
		assertEquals(3, w.player[0].deck[30]);
		assertEquals(21, w.player[0].NumberDeck());
	}

	@Test
	public void menuOpensDataAndCardListAndBack() throws Exception {
		MyWindow.Scene = 1;
		click(250, 200);
		assertEquals(7, MyWindow.Scene);
		click(250, 200);
		assertEquals(1, MyWindow.Scene);
		click(250, 300);
		assertEquals(6, MyWindow.Scene);
		click(300, 300);
		assertEquals(6, MyWindow.Scene);
		click(25, 75);
		assertEquals(1, MyWindow.Scene);
	}

	@Test
	public void deckPicksFiveStagesAndStartsMatch() throws Exception {
		MyWindow.Scene = 1;
		click(250, 100);
		assertEquals(2, MyWindow.Scene);
		click(400, 420);
		assertEquals(1, MyWindow.Scene);
		click(250, 100);

		MyWindow.MaxStage = 7;
		// With MaxStage 7: (25,575) at Stage 0 stays 0, (125,575) jumps to 7, (75,575) at 7 stays
		// 7, and (25,575) then steps down to 6.
		click(25, 575);
		assertEquals(0, MyWindow.Stage);
		click(125, 575);
		assertEquals(7, MyWindow.Stage);
		click(75, 575);
		assertEquals(7, MyWindow.Stage);
		click(25, 575);
		assertEquals(6, MyWindow.Stage);

		int[] deck = w.player[0].deck;
		for(int i = 0;i<3;i++) click(25, 125);
		assertEquals(0, deck[1]);
		click(25, 175);
		click(25, 175);
		click(275, 75);
		click(275, 125);
		assertEquals(2, deck[51]);
		click(400, 420);
		assertEquals(2, deck[50]);
		click(275, 175);
		assertEquals(13, w.player[0].NumberDeck());

		click(400, 540);
		assertEquals(3, MyWindow.Scene);
		// Types in pick order: two of type 1, two of type 2, one of type 52; 13 = 18 − 5 cards
		// remain in the deck.
		int[] types = {1, 1, 2, 2, 52};
		for(int k = 0;k<5;k++){
			assertEquals(types[k], w.player[0].card[k].type);
			assertArrayEquals(Card.base[types[k]], w.player[0].card[k].number);
			int enemy = w.player[1].card[k].type;
			assertTrue("type " + enemy, enemy >= 10 && enemy <= 19);
		}
	}

	@Test
	public void matchPlacesCapturesAndOpponentAnswers() throws Exception {
		Card mine = w.player[0].card[0];
		edt(() -> {
			MyWindow.Scene = 3;
			mine.setNumbers(5, 5, 5, 5);
			// The neighbour's sides of 1 are all below the placed card's 5s, so placing at (0,0)
			// captures it.
			w.map[1][0].element = 1;
			w.map[1][0].number = new int[]{1, 1, 1, 1};
			return null;
		});
		click(470, 110);
		assertTrue(mine.selected);
		// A click at (250,180) does not place the held card; moving the mouse drags it, and a
		// click at (20,20) drops it back to its slot.
		click(250, 180);
		assertTrue(mine.selected);
		edt(() -> {
			w.mouseMoved(new MouseEvent(w, MouseEvent.MOUSE_MOVED, 0, 0, 20, 20, 0, false));
			return null;
		});
		assertEquals(20, mine.y);
		click(20, 20);
		assertFalse(mine.selected);
		assertEquals(470, mine.x);
		assertEquals(110, mine.y);

		click(470, 110);
		click(130, 180);
		assertTrue(mine.used);
		assertEquals(0, w.map[0][0].element);
		assertEquals(0, w.map[1][0].element);

		// After the opponent's turn exactly one of its cards is used: mine, the captured card and
		// its card make three taken cells.
		await(() -> (int) field("Turn") == 0);
		int used = 0;
		int taken = 0;
		for(Card c : w.player[1].card) if(c.used) used++;
		for(Map[] row : w.map) for(Map m : row) if(m.element != Map.FREE) taken++;
		assertEquals(1, used);
		assertEquals(3, taken);
	}

	@Test
	public void fifthCardIsScoredAndClickReturnsToMenu() throws Exception {
		MyWindow.Scene = 2;
		for(int y : new int[]{125, 125, 175, 175, 225}) click(25, y);
		click(400, 540);
		assertEquals(13, w.player[0].NumberDeck());
		for(int k = 0;k<5;k++){
			await(() -> (int) field("Turn") == 0 && MyWindow.effectcount[0] <= 0 && MyWindow.effectcount[1] <= 0);
			click(470, 110 + 110 * k);
			int cell = edt(() -> {
				// Takes the first free cell in x + 3y order.
				for(int c = 0;c<9;c++) if(w.map[c % 3][c / 3].element == Map.FREE) return c;
				return -1;
			});
			boolean last = k == 4;
			// The result screen is clicked before the enemy tick that scores the match.
			edt(() -> {
				click(130 + 120 * (cell % 3), 180 + 120 * (cell / 3));
				if(last) click(250, 300);
				return null;
			});
		}
		assertEquals(4, MyWindow.Scene);
		// Exactly one result is counted; Stage and MaxStage end at 1 after a win, 0 otherwise.
		await(() -> MyWindow.Win_number + MyWindow.Lose_number + MyWindow.Even_number == 1);
		int change = MyWindow.Win_number - MyWindow.Lose_number;
		assertEquals(MyWindow.Win_number, MyWindow.Stage);
		assertEquals(MyWindow.Win_number, MyWindow.MaxStage);

		click(250, 300);
		assertEquals(1, MyWindow.Scene);
		// The deck gains one card on a win, loses one on a loss, and stays at 18 on a draw.
		assertEquals(18 + change, w.player[0].NumberDeck());
		for(Map[] row : w.map) for(Map m : row) assertEquals(Map.FREE, m.element);
		for(Card c : w.player[0].card) assertFalse(c.used);
	}
}
