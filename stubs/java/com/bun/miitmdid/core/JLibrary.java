/*
 * Stand-in for the MSA (移动安全联盟) OAID SDK: the real library loads its native part here; on a JVM
 * there is nothing to load.
 */
package com.bun.miitmdid.core;

import android.content.Context;

public class JLibrary {
    public static void InitEntry(Context context) {
    }
}
