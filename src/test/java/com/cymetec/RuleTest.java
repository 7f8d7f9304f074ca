package com.cymetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The board rules that a match rests on: capture, Same and Plus in MyWindow.Rule and in the
 * Player.Rule of the opponent's play-outs, the opponent's choice, and the scoring of a match.
 */
public class RuleTest extends WindowFixture {
	/** Player 0's card placed at (1,1): top 1, right 5, bottom 3, left 2. */
	static final int[] PLACED = {1, 5, 3, 2};

	/** Player 1's cards as {x, y, top, right, bottom, left}. */
	static Map[][] board(int[][] around){
		Map[][] map = new Map[3][3];
		for(int i = 0;i<3;i++) for(int j = 0;j<3;j++) map[i][j] = new Map(i, j);
		map[1][1].element = 0;
		// Each board gets its own array so the two rules never share a card's sides.
		map[1][1].number = PLACED.clone();
		for(int[] a : around){
			map[a[0]][a[1]].element = 1;
			map[a[0]][a[1]].number = new int[]{a[2], a[3], a[4], a[5]};
		}
		return map;
	}

	/**
	 * Places through both rules and checks the owners of the given cells; returns the banners
	 * that MyWindow.Rule raised.
	 */
	int[] place(int[][] around, int... owners) throws Exception {
		int[] banners = edt(() -> {
			MyWindow.effectcount[0] = MyWindow.effectcount[1] = 0;
			w.map = board(around);
			w.Rule(1, 1, w.player[0], w.player[1], 0);
			return MyWindow.effectcount.clone();
		});
		Map[][] virtual = board(around);
		// The play-out rule runs on a separate board and must give the same owners as the window's
		// rule.
		w.player[1].Rule(1, 1, w.player[0], w.player[1], virtual, 0);
		for(int i = 0;i<around.length;i++){
			assertEquals("window cell " + i, owners[i], w.map[around[i][0]][around[i][1]].element);
			assertEquals("play-out cell " + i, owners[i], virtual[around[i][0]][around[i][1]].element);
		}
		return banners;
	}

	@Test
	public void higherSideCapturesAndSingleTieDoesNot() throws Exception {
		// Right 5 beats left 4 and captures; left 2 loses to 6; bottom 3 ties top 3 only once, so
		// no capture.
		int[] banners = place(new int[][]{{2, 1, 0, 0, 0, 4}, {0, 1, 0, 6, 0, 0}, {1, 2, 3, 0, 0, 0}}, 0, 1, 1);
		assertEquals(0, banners[0]);
		assertEquals(0, banners[1]);
	}

	@Test
	public void twoTiesCaptureAsSame() throws Exception {
		// Two ties, 5=5 and 3=3, capture both as Same (banner 0); the 6 beside the left 2 stays.
		int[] banners = place(new int[][]{{2, 1, 0, 0, 0, 5}, {1, 2, 3, 0, 0, 0}, {0, 1, 0, 6, 0, 0}}, 0, 0, 1);
		assertEquals(10, banners[0]);
		assertEquals(0, banners[1]);
	}

	@Test
	public void twoEqualSumsCaptureAsPlus() throws Exception {
		// Sums 5+6 and 2+9 are both 11, so Plus captures both (banner 1); the top sum of 1+1 is
		// unmatched.
		int[] banners = place(new int[][]{{2, 1, 0, 0, 0, 6}, {0, 1, 0, 9, 0, 0}, {1, 0, 0, 0, 1, 0}}, 0, 0, 1);
		assertEquals(0, banners[0]);
		assertEquals(10, banners[1]);
	}

	/** A board whose cells x + 3y have the given owners, every card showing the given sides. */
	static Map[][] board(int[] owners, int... sides){
		Map[][] map = board(new int[0][]);
		for(int c = 0;c<9;c++){
			map[c % 3][c / 3].element = owners[c];
			map[c % 3][c / 3].number = sides.clone();
		}
		return map;
	}

	/** Both players with only the given cards unused, put in their last slots. */
	static Player[] hands(int[] mine, int[]... theirs){
		Player[] players = {new Player(), new Player()};
		players[1].number = 1;
		for(int k = 0;k<5;k++) players[0].card[k].used = players[1].card[k].used = true;
		// Slot 4 of player 0 stays playable only when sides are given.
		players[0].card[4].used = mine == null;
		if(mine != null) players[0].card[4].setNumbers(mine);
		for(int k = 0;k<theirs.length;k++){
			// The cards are placed so the last one is always in slot 4.
			Card card = players[1].card[5 - theirs.length + k];
			card.used = false;
			card.setNumbers(theirs[k]);
		}
		return players;
	}

	@Test
	public void opponentPlaysUnusedCardOnFreeCellEvenWithNoWinningPlayOut() {
		Player[] players = hands(new int[]{9, 9, 9, 9}, new int[]{1, 1, 1, 1});
		// Cells 1 and 7 are the only ones the opponent may take.
		Strategy s = players[1].AI(board(new int[]{0, 2, 0, 0, 0, 0, 0, 2, 0}, 5, 6, 7, 8), players);
		assertEquals(4, s.card);
		assertTrue("cell " + s.map, s.map == 1 || s.map == 7);
	}

	@Test
	public void opponentWeighsPlacedSidesAndTriesEveryCardOnLastFreeCell() {
		Player[] players = hands(null, new int[]{0, 0, 0, 0}, new int[]{9, 9, 9, 9});
		// Only cell 8 is left; the card of 9s must beat the card of 0s there.
		Strategy s = players[1].AI(board(new int[]{1, 1, 0, 0, 0, 0, 0, 0, 2}, 5, 5, 6, 6), players);
		assertEquals(4, s.card);
		assertEquals(8, s.map);
	}

	@Test
	public void playOutKeepsPlacedSidesAndStopsWhenBoardIsFull() {
		Player[] players = hands(new int[]{5, 5, 5, 5}, new int[]{0, 0, 0, 0});
		Map[][] map = board(new int[]{1, 1, 0, 0, 0, 1, 0, 1, 2}, 9, 9, 8, 8);
		// The result must be the same on every run, not just on one lucky run.
		for(int run = 0;run<30;run++) assertEquals(40, players[1].Game(map, players));
	}

	/** Fills the board with the given number of player 1's cells and scores it. */
	void score(int theirs) throws Exception {
		edt(() -> {
			// Player 1 holds the first theirs cells: 3 wins for player 0, 4 is a draw, 5 or more
			// is a loss.
			for(int c = 0;c<9;c++) w.map[c % 3][c / 3].element = c < theirs ? 1 : 0;
			w.GameEnd(w.map);
			return null;
		});
	}

	@Test
	public void winTakesOpponentCardAndMovesStage() throws Exception {
		for(Card c : w.player[1].card) c.setType2(7);
		score(3);
		assertEquals("勝ちました！", field("Message"));
		assertEquals(1, w.player[0].deck[7]);
		assertEquals(1, MyWindow.Stage);
		assertEquals(1, MyWindow.MaxStage);
		// A win moves Stage up but never lowers a higher MaxStage.
		MyWindow.MaxStage = 4;
		score(0);
		assertEquals(2, MyWindow.Stage);
		assertEquals(4, MyWindow.MaxStage);
		assertEquals(2, MyWindow.Win_number);
	}

	@Test
	public void drawCountsAndLossTakesCardOrEnds() throws Exception {
		MyWindow.Scene = 4;
		for(Card c : w.player[0].card) c.setType2(1);
		score(4);
		assertEquals(1, MyWindow.Even_number);
		assertEquals(18, w.player[0].NumberDeck());
		score(5);
		assertEquals(1, MyWindow.Lose_number);
		assertEquals(1, w.player[0].deck[1]);
		assertEquals(4, MyWindow.Scene);
		// With an empty deck a loss has no card to take and ends the game (Scene 5).
		w.player[0].deck = new int[100];
		score(9);
		assertEquals(2, MyWindow.Lose_number);
		assertEquals(5, MyWindow.Scene);
	}
}
