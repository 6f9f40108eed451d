/*
 * Tests that FingerprintDevice.initDevice finds and opens a USB fingerprint reader, using
 * Robolectric's shadow UsbManager in place of real hardware. Each test builds a device through
 * withReader, which resets the static deviceAttached flag and injects a JSGFPLib bound to the
 * shadow manager. The first test lets initDevice's background work run on real threads and polls
 * the main looper until the flag flips. The second makes AsyncTask work run inline, so a single
 * idle settles the result.
 */
package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;

import SecuGen.FDxSDKPro.JSGFPLib;

/** Starting the USB fingerprint reader. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FingerprintDeviceTest {

    @Test
    public void findsOpensAndSizesTheAttachedReader() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FingerprintDevice device = withReader(app, true);

        // initDevice returns before the reader is opened, so the loop below idles the main looper
        // and sleeps in 50 ms steps for at most 15 s, leaving the asserts to fail if the flag
        // never flips.
        device.initDevice(app);
        long end = System.currentTimeMillis() + 15000;
        while (!FingerprintDevice.deviceAttached && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }

        assertTrue(FingerprintDevice.deviceAttached);
        // The size fields are only filled once the reader has been opened, so they also show that
        // the open step ran.
        assertEquals(300, device.imageWidth);
        assertEquals(400, device.imageHeight);
        // ISO 19794-2 (format 0x0300): a 28-byte header and 100 minutiae of 6 bytes.
        assertEquals(628, device.template.length);
    }

    @Test
    public void aReaderThatCannotBeOpenedIsNotReportedAttached() {
        Application app = RuntimeEnvironment.getApplication();
        // The user has not allowed the app to use the reader, so it can't be opened.
        FingerprintDevice device = withReader(app, false);
        // Swapping the AsyncTask executor for Runnable::run runs the background step inline on the
        // calling thread, so one idle below is enough to deliver its result to the main thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);

        device.initDevice(app);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(FingerprintDevice.deviceAttached);
    }

    /** A device whose sensor sees one attached reader, which the app may or may not open. */
    private static FingerprintDevice withReader(Application app, boolean allowed) {
        // This sticky USB_STATE broadcast, sent before the device starts, is delivered at once to
        // any receiver later registered for that action.
        app.sendStickyBroadcast(new Intent("android.hardware.usb.action.USB_STATE").putExtra("connected", false));
        UsbManager usb = (UsbManager) app.getSystemService(UsbManager.class);
        // UsbDevice has no public constructor, so a shadow instance is made and its name and
        // vendor id are set by reflection; the vendor id is the one JSGFPLib declares.
        UsbDevice reader = Shadow.newInstanceOf(UsbDevice.class);
        ReflectionHelpers.setField(reader, "mName", "/dev/bus/usb/001/002");
        ReflectionHelpers.setField(reader, "mVendorId", JSGFPLib.VENDOR_ID);
        // The flag passed here decides whether the shadow manager reports permission for this
        // reader.
        shadowOf(usb).addOrUpdateUsbDevice(reader, allowed);
        // deviceAttached is static and outlives each test, so it is cleared before every run.
        FingerprintDevice.deviceAttached = false;
        FingerprintDevice device = new FingerprintDevice();
        device.sensor = new JSGFPLib(usb);
        return device;
    }
}
