/*
 * Checks the ordering, capacity and clearing of the high score table. Scores go in through
 * Scores.add, which returns the rank the score was given. They are read back through a freshly
 * loaded HighScoreStore. Each test starts a new Phone, which starts the MIDlet on an empty
 * in-memory record store, so no scores carry from one test into the next.
 */
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

/**
 * The rules of the high score table, on the record store of a started MIDlet.
 */
public class HighScoreStoreTest {

	@Before
	public void startWithAnEmptyStore() {
		// The Phone object itself is dropped; only its start on an empty store matters here.
		new Phone();
	}

	private static HighScoreStore loaded() {
		HighScoreStore store = new HighScoreStore();
		store.load();
		return store;
	}

	@Test
	public void scoresReadHighestFirstWithTiesAfterEarlierOnes() {
		assertEquals(0, Scores.add("AAA", 50));
		assertEquals(0, Scores.add("BBB", 80));
		// CCC's 50 ties AAA's 50 and goes after it, behind BBB 80 and AAA, so its rank is 2.
		assertEquals(2, Scores.add("CCC", 50));
		assertEquals(1, Scores.add("DDD", 60));
		assertArrayEquals(new String[] {"BBB", "DDD", "AAA", "CCC"}, loaded().getNames());
		assertArrayEquals(new int[] {80, 60, 50, 50}, loaded().getScores());
	}

	@Test
	public void aFullTableDropsItsLowestOrRefusesAScoreNoHigherThanIt() {
		for (int i = 1; i <= 10; i++)
			Scores.add("P" + i, i * 10);
		// The table holds 10 to 100, so a score of 10 that only equals the lowest entry is refused
		// with -1.
		assertEquals(-1, Scores.add("LOW", 10));
		// 55 ranks after 100, 90, 80, 70 and 60, at index 5, and the lowest entry, 10, drops out.
		assertEquals(5, Scores.add("NEW", 55));
		HighScoreStore store = loaded();
		assertArrayEquals(new int[] {100, 90, 80, 70, 60, 55, 50, 40, 30, 20}, store.getScores());
		assertEquals("NEW", store.getNames()[5]);
	}

	@Test
	public void clearEmptiesTheTable() {
		Scores.add("AAA", 50);
		new HighScoreStore().clear();
		assertEquals(0, loaded().getNames().length);
	}
}
