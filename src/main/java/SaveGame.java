/*
 * Persists one UTF-8 string as record 1 of a single record store; saveGame writes it and
 * getGameData reads it back, or returns null if nothing was saved or any call fails.
 */
import javax.microedition.rms.RecordStore;

// Keeps the top-score table, one string, in the phone's record store
public class SaveGame {

	static final String STORE = "CheerLeaders_N40";

	public static void saveGame(String data) {
		try {
			RecordStore rs = RecordStore.openRecordStore(STORE, true);
			byte[] b = data.getBytes("UTF-8");
			// Record IDs start at 1, so the first addRecord creates the record that later
			// setRecord and getRecord calls address.
			if (rs.getNumRecords() == 0)
				rs.addRecord(b, 0, b.length);
			else
				rs.setRecord(1, b, 0, b.length);
			rs.closeRecordStore();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static String getGameData() {
		String data = null;
		try {
			RecordStore rs = RecordStore.openRecordStore(STORE, true);
			if (rs.getNumRecords() > 0)
				data = new String(rs.getRecord(1), "UTF-8");
			rs.closeRecordStore();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}
}
