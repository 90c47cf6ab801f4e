/*
 * Stand-in for the TapDB analytics SDK, which no registry here serves. It sends nothing: it only
 * keeps the client id and the current user that the app hands it, so the app's calls run.
 */
package com.tds.tapdb.sdk;

import android.content.Context;

import org.json.JSONObject;

public final class TapDB {
    private static String clientId;
    private static String userId;

    private TapDB() {
    }

    public static void init(Context context, String clientId, String channel, String gameVersion,
            JSONObject properties) {
        TapDB.clientId = clientId;
    }

    public static void setUser(String userId) {
        TapDB.userId = userId;
    }

    public static void clearUser() {
        userId = null;
    }
}
