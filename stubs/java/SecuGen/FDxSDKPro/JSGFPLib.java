// Stand-in for the USB fingerprint reader SDK (SecuGen.FDxSDKPro, served by no registry). It answers
// as a reader would: Init finds the reader among the attached USB devices (vendor 0x1162), Open needs
// the user's permission for it, and the device info and template size follow the reader and the
// template format set.
package SecuGen.FDxSDKPro;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

public class JSGFPLib {

    public static final int VENDOR_ID = 0x1162;
    public static final long ERROR_NONE = 0L;
    public static final long ERROR_FUNCTION_FAILED = 2L;
    public static final long ERROR_INVALID_PARAM = 3L;
    public static final long ERROR_DEVICE_NOT_FOUND = 55L;
    public static final short TEMPLATE_FORMAT_SG400 = 0x0200;
    public static final short TEMPLATE_FORMAT_ISO19794 = 0x0300;

    private final UsbManager usbManager;
    private UsbDevice device;
    private boolean open;
    private short templateFormat = TEMPLATE_FORMAT_SG400;

    public JSGFPLib(UsbManager usbManager) {
        this.usbManager = usbManager;
    }

    public long Init(long deviceName) {
        device = null;
        for (UsbDevice d : usbManager.getDeviceList().values()) {
            if (d.getVendorId() == VENDOR_ID) {
                device = d;
            }
        }
        return device == null ? ERROR_DEVICE_NOT_FOUND : ERROR_NONE;
    }

    public UsbDevice GetUsbDevice() {
        return device;
    }

    public UsbManager GetUsbManager() {
        return usbManager;
    }

    public long OpenDevice(long devId) {
        if (device == null || !usbManager.hasPermission(device)) {
            return ERROR_FUNCTION_FAILED;
        }
        open = true;
        return ERROR_NONE;
    }

    public long GetDeviceInfo(SGDeviceInfoParam info) {
        if (!open) {
            return ERROR_FUNCTION_FAILED;
        }
        info.deviceID = device.getDeviceId();
        info.imageWidth = 300;
        info.imageHeight = 400;
        info.imageDPI = 500;
        return ERROR_NONE;
    }

    public long SetTemplateFormat(short format) {
        if (format != TEMPLATE_FORMAT_SG400 && format != TEMPLATE_FORMAT_ISO19794) {
            return ERROR_INVALID_PARAM;
        }
        templateFormat = format;
        return ERROR_NONE;
    }

    /** An ISO 19794-2 record: a 28-byte header and up to 100 minutiae of 6 bytes each. */
    public long GetMaxTemplateSize(int[] size) {
        size[0] = templateFormat == TEMPLATE_FORMAT_ISO19794 ? 28 + 100 * 6 : 400;
        return ERROR_NONE;
    }
}
