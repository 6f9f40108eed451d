/*
 * Checks that PaxFileUpdater connects to a card terminal and then transfers a file into it. The
 * test writes a 3000-byte file to the path getAppFilePath gives for its name, calls connectDevice
 * and then the static updateInBackground. It polls until two CardEvents have been recorded in
 * FinoApplication's event list. The event order and the bytes the SDK manager then holds under
 * that name are asserted.
 */
package app.device;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.ralvario.finosdk.helpers.FinoApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.FileOutputStream;

import app.card.CardEvent;

/** Connecting to the card terminal and sending it a file. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PaxFileUpdaterTest {

    @Test
    public void connectsAndSendsAFileThatTheTerminalThenHolds() throws Exception {
        FinoApplication.init(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PaxFileUpdater updater = new PaxFileUpdater(activity, 503);
        // Each byte holds its index mod 256, so a dropped, repeated or reordered chunk shows up in
        // the array compare.
        byte[] file = new byte[3000];
        for (int i = 0; i < file.length; i++) {
            file[i] = (byte) i;
        }
        // The file goes where getAppFilePath points, the same place updateInBackground reads from
        // by name.
        try (FileOutputStream out = new FileOutputStream(PaxFileUpdater.getAppFilePath(activity, "emv_param.bin"))) {
            out.write(file);
        }

        updater.connectDevice("D180", "00:11:22:33:44:55");
        PaxFileUpdater.updateInBackground("emv_param.bin");
        long end = System.currentTimeMillis() + 10000;
        // The transfer runs off the main thread, so this waits up to 10 s for the connect and
        // download events.
        while (FinoApplication.getApp().events.size() < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        assertEquals(CardEvent.EventType.CONNECT_MAIN_SUCCESS, ((CardEvent) FinoApplication.getApp().events.get(0)).type);
        assertEquals(CardEvent.EventType.DOWNLOAD_SUCCESS, ((CardEvent) FinoApplication.getApp().events.get(1)).type);
        assertArrayEquals(file, FinoApplication.getEasyLinkSdkManager().getFile("emv_param.bin"));
    }
}
