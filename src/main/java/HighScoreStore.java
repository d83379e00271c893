/*
 * Persists up to ten high scores in a record store, one record per entry holding an int score
 * followed by a UTF name. load fills the names and scores arrays in descending score order through
 * ScoreComparator. findRank picks the slot for a new score and stores it in insert_index, and
 * addScore uses that slot to build the new arrays before rewriting the whole store. Callers
 * therefore call load, then findRank, then addScore on the same instance.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

public class HighScoreStore {
	RecordStore store;
	RecordEnumeration records;
	ByteArrayOutputStream outBuffer;
	ByteArrayInputStream inBuffer;
	DataOutputStream dos;
	DataInputStream dis;
	byte[] barray;
	int insert_index;
	ScoreComparator comparator = new ScoreComparator();
	String[] names;
	int[] scores;
	
	public HighScoreStore() {
	}

	public void load() {
		int MAX_NUM_RECORDS = 10;
		int num_rec;
		store = null;
		records = null;
		
		//open record store and enumerate records
		try {
			store = RecordStore.openRecordStore("XmasRush", true);
			// Sorting with ScoreComparator puts the highest score first, so reading at most ten
			// records in order keeps the top ten.
			records = store.enumerateRecords(null, comparator, false);
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		if (records != null){
			records.reset();
		}
		if (records.numRecords() < MAX_NUM_RECORDS)
			num_rec = records.numRecords();
		else
			num_rec = MAX_NUM_RECORDS;
			
		names = new String[num_rec];
		scores = new int[num_rec];
		
		
		if (num_rec != 0)
		{
			try {
				for (int i=0; i<num_rec; i++) {
					inBuffer = new ByteArrayInputStream(records.nextRecord());
					dis = new DataInputStream(inBuffer);
					scores[i] = dis.readInt();
					names[i] = dis.readUTF();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		try {
		inBuffer = null;
		dis = null;
		store.closeRecordStore();
		store = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

	public void addScore(String name, int score) {
		int MAX_NUM_RECORDS = 10;
		int length;
		String[] newnames;
		int[] newscores;
		int i;
		// The list grows by one until it holds ten; at ten the lowest entry is dropped. E.g. with
		// ten entries and insert_index 3: old 0..2 stay, the new entry goes to 3, old 3..8 move to
		// 4..9 and old 9 is lost.
		if (names.length < MAX_NUM_RECORDS){
			length = names.length + 1;
		}
		else
			length = MAX_NUM_RECORDS;
		
		newnames = new String[length];
		newscores = new int[length];
		
		if (names.length == 0){
			// No scores
			newnames[0] = name;
			newscores[0] = score;
		}
		else {
			if (insert_index != 0)
			{
				System.arraycopy(names, 0, newnames, 0, insert_index);
				System.arraycopy(scores, 0, newscores, 0, insert_index);
			}
			newnames[insert_index] = name;
			newscores[insert_index] = score;
			if (insert_index != names.length)
				if (names.length == MAX_NUM_RECORDS) {
					System.arraycopy(names, insert_index, newnames, insert_index+1, names.length-insert_index-1);
					System.arraycopy(scores, insert_index, newscores, insert_index+1, scores.length-insert_index-1);
				} else {
					System.arraycopy(names, insert_index, newnames, insert_index+1, names.length-insert_index);
					System.arraycopy(scores, insert_index, newscores, insert_index+1, scores.length-insert_index);
				}
		}
		names = newnames;
		scores = newscores;		
		
		try {
			// The store is deleted and recreated so that it holds exactly the entries in the new
			// arrays, with no old records left over.
			RecordStore.deleteRecordStore("XmasRush");
			store = RecordStore.openRecordStore("XmasRush", true);

			for (i = length - 1; i >= 0; i--) {
				outBuffer = new ByteArrayOutputStream();
				dos = new DataOutputStream(outBuffer);
				dos.writeInt(scores[i]);
				dos.writeUTF(names[i]);
				dos.flush();
				barray = outBuffer.toByteArray();
				store.addRecord(barray, 0, barray.length);
			}
			outBuffer.close();
			outBuffer = null;
			dos = null;
			store.closeRecordStore();
			store = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void clear() {
		//clear all records
		try {
          RecordStore.deleteRecordStore("XmasRush");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public String[] getNames(){
		return names;
	}
	
	public int[] getScores(){
		return scores;
	}
	
	public int findRank(int score) {
		if (scores.length == 0)
			return 0;
		// A score must be strictly higher to take a slot, so it ranks below existing equal scores;
		// e.g. scores 90,50,50 and a new 50 give rank 3. A full list with no lower score returns
		// -1.
		for (int i = 0; i<scores.length; i++){
			if (score > scores[i]) {
				insert_index = i;
				return i;
			}
		}
		if (scores.length < 10)	{
			insert_index = scores.length;
			return scores.length;
		}
		else
			return -1;
	}

}
