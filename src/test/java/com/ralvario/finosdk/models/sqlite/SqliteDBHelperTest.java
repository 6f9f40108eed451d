/*
 * Tests SqliteDBHelper's IMPS_MAPPING table on Robolectric's SQLite. setUp clears the static
 * singleton and inserts three bank rows through insertAllData. The tests then query them by AEPS
 * flag, bank code pattern and bank name, and check that delete empties the table. They also check
 * that an unknown table id gets -1 and null rather than an exception.
 */
package com.ralvario.finosdk.models.sqlite;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The SDK's IMPS_MAPPING table through greenDAO, on Robolectric's SQLite. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SqliteDBHelperTest {

    SqliteDBHelper db;

    @Before
    public void setUp() {
        // Clearing sqliteObj makes getInstance build a new helper instead of reusing the last
        // test's.
        SqliteDBHelper.sqliteObj = null;
        db = SqliteDBHelper.getInstance(RuntimeEnvironment.getApplication());
        db.insertAllData(SqliteDBHelper.Imps_Mapping_ID, new ArrayList<>(Arrays.asList(
                new ImpsMapping("SBIN0000001", 1, 1, "State Bank of India", true, 1, "SBIN0000001", true, 607094, true, 607094),
                new ImpsMapping("HDFC0000001", 1, 1, "HDFC Bank", true, 1, "HDFC0000001", false, 607152, true, 607152),
                new ImpsMapping("PUNB0000001", 0, 1, "Punjab National Bank", true, 0, "PUNB0000001", true, 508505, false, null))));
    }

    @Test
    public void storedBanksAreFoundByAepsFlagAndByName() {
        assertEquals(3, db.getRowCount(SqliteDBHelper.Imps_Mapping_ID));
        List<String> aeps = new ArrayList<>();
        // Two of the three rows come back. HDFC, the row left out, is the only one with false as
        // its eighth constructor argument.
        for (ImpsMapping bank : db.getAEPSBankList("true")) {
            aeps.add(bank.getBankName());
        }
        // The query order is not relied on, so names are sorted before comparing.
        Collections.sort(aeps);
        assertEquals(Arrays.asList("Punjab National Bank", "State Bank of India"), aeps);
        // The argument is a SQL LIKE pattern; "HDFC%" matches only the HDFC row's code.
        assertEquals(Collections.singletonList("HDFC0000001"), db.getBankCode("HDFC%"));
        // The NBIN comes back as text, "508505", even though the constructor took the number
        // 508505.
        assertEquals(Collections.singletonList("508505"), db.getNBINFrmBankName("Punjab National Bank"));
    }

    @Test
    public void deleteAllEmptiesTheTableAndAnUnknownTableIsRefused() {
        db.deleteAllData(SqliteDBHelper.Imps_Mapping_ID);

        assertEquals(0, db.getRowCount(SqliteDBHelper.Imps_Mapping_ID));
        // Table id 7 is not one the helper knows, so the row count is -1 and readAllData gives
        // null.
        assertEquals(-1, db.getRowCount(7));
        assertEquals(null, db.readAllData(7));
    }
}
