package com.zenvovel.asdk.track.db;

import android.content.ContentValues;
import android.content.Context;

import com.google.gson.Gson;

public class DbOperaHelper {
    /**
     * 存储在FAIL中
     */
    public static final int STATUS_SEND_FAIL = 0;
    /**
     * 存储在ING计划中
     */
    public static final int STATUS_SEND_ING = 1;

    /**
     * Stores object as Gson JSON in "value" and eventType in "what". Returns the new row id, or -1
     * when the insert fails.
     */
    public static  long save(Context context, String eventType , Object object, int sendStatus, DbUtil dbUtil) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("what", eventType);
        String value = new Gson().toJson(object);
        contentValues.put("value", value);
        contentValues.put("status", sendStatus);

        return dbUtil.insert(contentValues);
    }
}
