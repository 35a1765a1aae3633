/*
 * Generates an install id once and then reuses it, stored in preferences under "install_id".
 * getInstallId is synchronized on the class, so concurrent first calls cannot create two different
 * ids.
 */
package com.zenvovel.asdk.core.common;

import android.content.Context;
import android.text.TextUtils;

import com.zenvovel.asdk.core.sp.SpUtils;

import java.util.UUID;
import java.util.zip.CRC32;

public class InstallationUtils {
    public static synchronized String getInstallId(Context context) {
        String installId = (String) SpUtils.get(context, "install_id", "");
        // An empty stored value counts as missing, so a fresh id is made and saved.
        if (TextUtils.isEmpty(installId)) {
            installId = installId();
            SpUtils.put(context, "install_id", installId);
        }
        return installId;
    }

    private static String installId() {
        String uuid = UUID.randomUUID().toString();
        CRC32 crc32 = new CRC32();
        crc32.update(uuid.getBytes());
        // The format is the current time in milliseconds, a dash, then the unsigned CRC32 of a
        // random UUID string, a decimal from 0 to 4294967295.
        return System.currentTimeMillis() + ("-" + crc32.getValue());
    }
}
