/*
 * Orders score records for an enumeration by the int at the start of each record. The higher score
 * PRECEDES, so HighScoreStore reads entries highest first, and equal scores are EQUIVALENT; e.g.
 * 80 against 50 gives PRECEDES.
 */
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.rms.RecordComparator;

public class ScoreComparator implements RecordComparator {
	ByteArrayInputStream bais1;
	ByteArrayInputStream bais2;
	DataInputStream in1;
	DataInputStream in2;
	int s1;
	int s2;
	
	public ScoreComparator() {
	}

	public int compare(byte[] rec1, byte[] rec2) {
		try {
			bais1 = new ByteArrayInputStream(rec1);
			in1 = new DataInputStream(bais1);
			s1 = in1.readInt();
			bais2 = new ByteArrayInputStream(rec2);
			in2 = new DataInputStream(bais2);
			s2 = in2.readInt();
			bais1 = null;
			bais2 = null;
			in1 = null;
			in2 = null;
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (s1 == s2) {
			return RecordComparator.EQUIVALENT;
		} else {
			if (s1 > s2) {
				return RecordComparator.PRECEDES;
			} else {
				return RecordComparator.FOLLOWS;
			}
		}
	}
}
