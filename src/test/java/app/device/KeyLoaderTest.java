/*
 * Drives KeyLoader.start through the key exchange against a TestHttpsServer child process that
 * answers key/init, key/upload and key/request in turn. setUp clears the KeyLoader and
 * PinpadManager singletons and stores a user id and PIN pad hardware number, so every test begins
 * from the same state. startServer points AppConfig.serverUrl at the child's port, and waitFor
 * pumps the main looper until a callback or dialog shows up. The tests cover a full load in PIN
 * pad mode, a declined init, and a declined key request in EasyLink mode.
 */
package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.os.Looper;
import android.widget.TextView;

import com.ralvario.finosdk.helpers.FinoApplication;
import com.ralvario.finosdk.helpers.Utils;
import com.tortebex.easylink.core.EasyLinkSdkManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import app.card.SessionManager;
import app.config.KeyConfig;
import app.http.TestHttpsServer;
import app.pinpad.Pinpad;
import app.pinpad.PinpadManager;
import app.prefs.PrefStore;

/** Key loading in PIN pad mode, against a local key server with the SDK's pinned key. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KeyLoaderTest {

    /**
     * MASTER is 32 hex digits (16 bytes) and WORK is 16 bytes, which is two 8-byte DES blocks.
     */
    static final String MASTER = "0123456789ABCDEFFEDCBA9876543210";
    static final String WORK = "11111111111111112222222222222222";

    Process server;
    Activity activity;

    @Before
    public void setUp() {
        FinoApplication.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        KeyLoader.instance = null;
        PinpadManager.instance = null;
        AppConfig.deviceMode = AppConfig.DEVICE_MODE_PINPAD;
        SessionManager.getInstance().setUserId("agent1");
        PrefStore.getInstance(activity).putString(PrefStore.PrefKey.PINPAD_HW_NUMBER, "HW1");
    }

    @After
    public void tearDown() {
        // The child JVM keeps running until its standard input closes, so it is destroyed after
        // each test.
        server.destroy();
    }

    void startServer(String... answers) throws Exception {
        server = TestHttpsServer.start("target/sdk-cert/sdk.p12", answers);
        AppConfig.serverUrl = "https://127.0.0.1:" + TestHttpsServer.port(server) + "/";
    }

    /**
     * This returns quietly after 20 s even if the condition never held; the asserts that follow
     * then report the failure.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void loadsTheMasterKeyThenTheWorkKeysIntoThePinpad() throws Exception {
        byte[] work = HexCodec.parseHex(WORK);
        // DESede needs a 24-byte key, so the first 8 bytes (16 hex digits) of MASTER are appended:
        // 32 + 16 = 48 hex digits, 24 bytes.
        byte[] master = HexCodec.parseHex(MASTER + MASTER.substring(0, 16));
        // ECB with no padding suits WORK's exact two blocks and yields the 16-byte ciphertext that
        // the key/request answer carries.
        Cipher cipher = Cipher.getInstance("DESede/ECB/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(master, "DESede"));
        String kcv = EasyLinkSdkManager.kcv(work);
        // Each argument is "path=body". The server answers POSTs to /key/init, /key/upload and
        // /key/request with these bodies, so the loader receives the clear master key and then the
        // work key encrypted under it.
        startServer("key/init={\"responseCode\":\"00\",\"masterKey\":\"" + MASTER + "\"}",
                "key/upload={\"responseCode\":\"00\"}",
                "key/request={\"responseCode\":\"00\",\"keyStatus\":\"Y\",\"tpkTdk\":\""
                        + Utils.toHexString(cipher.doFinal(work)) + "\",\"tdkKcv\":\"" + kcv + "\"}");
        // The pinpad is taken before start so the assert can read what the loader wrote into it.
        Pinpad pinpad = PinpadManager.getInstance().defaultPinpad;
        final AtomicBoolean complete = new AtomicBoolean();

        KeyLoader.getInstance().start(activity, null, new KeyConfig() {
            @Override
            public void onComplete() {
                complete.set(true);
            }
        });
        waitFor(complete::get);

        assertTrue(complete.get());
        // Slot 1 must report the same check value the SDK computed from the clear work key, which
        // shows the pinpad decrypted it correctly under the master key.
        assertEquals(kcv, pinpad.getWorkKeyKcv(1));
        // On success the loader stores the user id and hardware number from setUp, joined by '|'.
        assertEquals("agent1|HW1", PrefStore.getInstance(activity).getString(PrefStore.PrefKey.USERID_HW_NUMBER, null));
    }

    @Test
    public void aDeclinedInitShowsTheServerMessageWithoutItsFailPrefix() throws Exception {
        startServer("key/init={\"responseCode\":\"91\",\"responseMessage\":\"Unknown pinpad\"}");

        KeyLoader.getInstance().start(activity, null, null);
        // Here no callback is given, so the only sign of the outcome is the alert dialog.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Unknown pinpad", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void theProgressDialogClosesOnceTheTerminalHoldsTheKey() throws Exception {
        // With EasyLink mode, init and upload succeed but key/request is declined with code 91.
        AppConfig.deviceMode = AppConfig.DEVICE_MODE_EASYLINK;
        startServer("key/init={\"responseCode\":\"00\",\"masterKey\":\"" + MASTER + "\"}",
                "key/upload={\"responseCode\":\"00\"}",
                "key/request={\"responseCode\":\"91\",\"responseMessage\":\"No work keys yet\"}");

        KeyLoader.getInstance().start(activity, null, null);
        // ProgressDialog is itself an AlertDialog, so without the instanceof check the loader's
        // own progress dialog would end the wait early.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No work keys yet", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // After the decline the progress dialog must be closed even though the key request failed.
        assertFalse(KeyLoader.getInstance().progressDialog.isShowing());
    }
}
