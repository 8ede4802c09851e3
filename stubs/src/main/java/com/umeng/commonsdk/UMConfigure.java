/*
 * Stand-in for Umeng's UMConfigure (com.umeng.umsdk:common). Why: the served 9.8.9 does not load on the
 * JVM (its classes lack stack map frames: VerifyError), and it reports to Umeng's servers.
 * What: getUMIDString, the device ID Umeng gives this install: made once and kept in the
 * application's SharedPreferences.
 */
package com.umeng.commonsdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class UMConfigure {
    public static synchronized String getUMIDString(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("umeng_common", Context.MODE_PRIVATE);
        String id = prefs.getString("umid", null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("umid", id).apply();
        }
        return id;
    }
}
