/**
 * Test helper: adds a score to the record store the way NameEntryForm does.
 */
class Scores {
	static int add(String name, int score) {
		HighScoreStore store = new HighScoreStore();
		store.load();
		int rank = store.findRank(score);
		// The store is loaded again before addScore; rank -1 stores nothing.
		store.load();
		if (rank != -1)
			store.addScore(name, score);
		return rank;
	}
}
