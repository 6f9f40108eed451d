// Stand-in for the EasyLink SDK manager of the card terminal (com.tortebex.easylink, served by no
// registry). It answers as a connected terminal: a key written to a slot is kept there with its
// check value, a file sent is read from its path and kept under its name.
package com.tortebex.easylink.core;

import com.tortebex.easylink.device.DeviceInfo;
import com.tortebex.easylink.listener.FileDownloadListener;
import com.tortebex.easylink.model.KcvInfo;
import com.tortebex.easylink.model.KeyInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class EasyLinkSdkManager {

    public static final int RET_OK = 0;
    public static final int RET_PARAM_ERROR = -1;
    public static final int RET_FILE_ERROR = -2;
    public static final int RET_CANCELLED = -3;

    private DeviceInfo connected;
    private final Map<Integer, byte[]> keys = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();

    public synchronized int connect(DeviceInfo deviceInfo) {
        if (deviceInfo == null || deviceInfo.getAddress() == null || deviceInfo.getAddress().isEmpty()) {
            return RET_PARAM_ERROR;
        }
        connected = deviceInfo;
        return RET_OK;
    }

    public synchronized int writeKey(KeyInfo keyInfo, KcvInfo kcvInfo, int timeoutSec) {
        byte[] value = keyInfo.getDstKeyValue();
        if (value == null || value.length != (keyInfo.getDstKeyLen() & 0xff)
                || (value.length != 8 && value.length != 16 && value.length != 24)) {
            return RET_PARAM_ERROR;
        }
        keys.put((int) keyInfo.getDstKeyIndex(), value.clone());
        return RET_OK;
    }

    public int fileDownLoad(String fileName, String filePath, FileDownloadListener listener) {
        File file = filePath == null ? null : new File(filePath);
        if (file == null || !file.isFile()) {
            return RET_FILE_ERROR;
        }
        byte[] data = new byte[(int) file.length()];
        try (InputStream in = new FileInputStream(file)) {
            int sent = 0;
            while (sent < data.length) {
                if (listener.cancelDownload()) {
                    return RET_CANCELLED;
                }
                int n = in.read(data, sent, Math.min(1024, data.length - sent));
                if (n < 0) {
                    return RET_FILE_ERROR;
                }
                sent += n;
                listener.onDownloadProgress(sent, data.length);
            }
        } catch (IOException e) {
            return RET_FILE_ERROR;
        }
        synchronized (this) {
            files.put(fileName, data);
        }
        return RET_OK;
    }

    /** What the terminal holds: the device it is connected to, a key's check value, a file. */
    public synchronized DeviceInfo getConnectedDevice() {
        return connected;
    }

    public synchronized String getKeyKcv(int index) {
        byte[] key = keys.get(index);
        return key == null ? null : kcv(key);
    }

    public synchronized byte[] getFile(String fileName) {
        return files.get(fileName);
    }

    /** The key check value: the first three bytes of eight zero bytes encrypted under the key. */
    public static String kcv(byte[] key) {
        try {
            byte[] k = new byte[24];
            for (int i = 0; i < 24; i++) {
                k[i] = key[i % key.length];
            }
            Cipher cipher = Cipher.getInstance("DESede/ECB/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(k, "DESede"));
            byte[] out = cipher.doFinal(new byte[8]);
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 3; i++) {
                sb.append(String.format("%02X", out[i]));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
