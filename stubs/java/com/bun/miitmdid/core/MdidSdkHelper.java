/*
 * Stand-in for the MSA (移动安全联盟) OAID SDK. InitSdk answers at once, on the caller's thread,
 * through the listener with identifiers this stand-in keeps for the device: each is made once as a
 * random UUID and stored in the context's SharedPreferences, so it stays the same across runs.
 * It then returns 0 (success; the 100861x codes are the failure and "answer comes later" codes).
 */
package com.bun.miitmdid.core;

import android.content.Context;
import android.content.SharedPreferences;

import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;

import java.util.UUID;

public class MdidSdkHelper {
    private static final int INIT_OK = 0;
    private static final int INIT_ERROR_LOAD_CONFIGFILE = 1008613;
    private static final String PREFS = "msa_stand_in_ids";

    public static int InitSdk(Context context, boolean isGetOAID, IIdentifierListener listener) {
        if (context == null) {
            return INIT_ERROR_LOAD_CONFIGFILE;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        final String oaid = isGetOAID ? keptId(prefs, "oaid") : "";
        final String vaid = keptId(prefs, "vaid");
        final String aaid = keptId(prefs, "aaid");
        if (listener != null) {
            listener.OnSupport(true, new IdSupplier() {
                @Override
                public String getOAID() {
                    return oaid;
                }

                @Override
                public String getVAID() {
                    return vaid;
                }

                @Override
                public String getAAID() {
                    return aaid;
                }
            });
        }
        return INIT_OK;
    }

    private static synchronized String keptId(SharedPreferences prefs, String name) {
        String id = prefs.getString(name, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(name, id).commit();
        }
        return id;
    }
}
