/*
 * Keeps a best-ten list in the record store "topten", each record a UTF name then an int score.
 * load() refills the shared arrays best first and returns the store open for its caller to close;
 * setRecord adds the entry for score, then trims past tenth place, while checkIfTopTenScore and
 * showTopTenScreen read the refreshed arrays.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

//the top ten, kept in the phone's record store
public class hlpvs {

    public int score; //the score of the game that ended

    public Form helpScreen;
    public Form toptenForm;
    public Form toptenScreen;
    public TextField nickInput;

    //the stored entries, best first, as load() reads them
    private int n;
    /**
     * Parallel arrays sized to the record count; only the first n slots are filled, and each load
     * call replaces them.
     */
    private int[] ids;
    private String[] names;
    private int[] scores;

    public boolean checkIfTopTenScore() {
        try {
            load().closeRecordStore();
        } catch (Exception e) {}
        // n is tested first, so scores[n - 1] is read only when ten entries exist; with 10 to 100
        // stored, a score of 10 ties the tenth and gets no place, while 15 does.
        return score > 0 && (n < 10 || score > scores[n - 1]);
    }

    public void showTopTenForm() {
        toptenForm = new Form("Good Scor!!");
        toptenForm.append("Scor: " + score);
        nickInput = new TextField("Name:", "", 10, TextField.ANY);
        toptenForm.append(nickInput);
    }

    public void setRecord(String name) {
        try {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(b);
            out.writeUTF(name);
            out.writeInt(score);
            RecordStore rs = RecordStore.openRecordStore("topten", true);
            rs.addRecord(b.toByteArray(), 0, b.size());
            rs.closeRecordStore();
            rs = load();
            // With eleven entries after the add, only index 10, the lowest, is deleted.
            for (int i = 10; i < n; i++) {
                rs.deleteRecord(ids[i]); //the best ten are kept
            }
            rs.closeRecordStore();
        } catch (Exception e) {}
    }

    public void showTopTenScreen() {
        toptenScreen = new Form("Top 10");
        try {
            load().closeRecordStore();
        } catch (Exception e) {}
        for (int i = 0; i < n; i++) {
            toptenScreen.append((i + 1) + ". " + names[i] + " " + scores[i] + "\n");
        }
    }

    //reads the stored entries best first, and hands back the store still open
    private RecordStore load() throws Exception {
        // Reset so a reload counts from zero instead of adding to the last count.
        n = 0;
        RecordStore rs = RecordStore.openRecordStore("topten", true);
        ids = new int[rs.getNumRecords()];
        names = new String[ids.length];
        scores = new int[ids.length];
        RecordEnumeration re = rs.enumerateRecords(null, null, false);
        while (re.hasNextElement()) {
            int id = re.nextRecordId();
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(rs.getRecord(id)));
            String name = in.readUTF();
            int s = in.readInt();
            int i = n++;
            // Insertion step: entries with a lower score move down one slot, and the strict <
            // leaves equal scores in the order they were enumerated.
            for (; i > 0 && scores[i - 1] < s; i--) {
                ids[i] = ids[i - 1];
                names[i] = names[i - 1];
                scores[i] = scores[i - 1];
            }
            ids[i] = id;
            names[i] = name;
            scores[i] = s;
        }
        re.destroy();
        return rs;
    }
}
