/*
 * Persists tracking events as rows of a single SQLite table and serves them back in batches. Each
 * row keeps an auto-increment _id, a what string, the JSON payload in value and a send status.
 * getInstance maps what to a table name and returns a new instance on each call, and every
 * instance owns its own DBHelper, open counter and database handle. Each public operation opens
 * the database, runs one statement and closes it in a finally block, so no handle stays open
 * between calls. Errors are caught and printed, and show up only as -1, null or a silent no-op.
 */
package com.zenvovel.asdk.track.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps one table in zenvovel.db: "ZenvovelTracker" for what 1, "Crash" for what 2.
 */
public class DbUtil {
    private Context context;
    /**
     * Pairs open and close on this instance: the handle is acquired when the count goes from 0 to
     * 1 and closed when it returns to 0.
     */
    private AtomicInteger databaseOpenCounter; // 数据库打开计数器
    private static ConcurrentHashMap<Integer, DbUtil> utilInstances = new ConcurrentHashMap<>();
    private final String TAG = "DbUtil";
    private final String DB_NAME = "zenvovel.db" ;
    private DBHelper dbHelper;

    private SQLiteDatabase sqLiteDataBase;
    private String tableName;

    private DbUtil(Context context, String tableName) {
        this.context = context;
        dbHelper = new DBHelper(this.context);
        this.tableName = tableName;
        databaseOpenCounter = new AtomicInteger();
    }

    /**
     * Returns null for a null context or for any what other than 1 or 2, so callers must check the
     * result before use.
     */
    public static DbUtil getInstance(Context context, Integer what) {

        if (context == null) {
            Log.e("A.ZenvovelTracker","DbUtil.getInstance,context is null,return");
            return null;
        }
        String tableName;
        switch (what) {
            case 1:
                tableName = "ZenvovelTracker";
                break;
            case 2:
                tableName = "Crash";
                break;
            default:
                tableName = null;
                break;
        }
        if (TextUtils.isEmpty(tableName)){
            Log.e("A.ZenvovelTracker","DbUtil.getInstance,tableName is null,return");
            return null;
        }
        // No caching: two calls with the same what give separate instances over the same database
        // file.
        return new DbUtil(context, tableName);
    }

    /**
     * 打开数据库
     */
    private void open() {
        if (sqLiteDataBase != null && sqLiteDataBase.isOpen()) {
            Log.w(TAG, "Database was opened!" + databaseOpenCounter.get());
            return;
        }

        // Only the first open creates the handle; getWritableDatabase runs DBHelper.onOpen, which
        // creates this instance's table if it is missing.
        if (databaseOpenCounter.incrementAndGet() == 1) {
            sqLiteDataBase = dbHelper.getWritableDatabase();
        }

        // A read-only handle is only logged, and the operation still goes ahead.
        if (sqLiteDataBase.isReadOnly()) {
            Log.w(TAG, "Your memory is not enough!");
        }

    }

    private void close() {
        if (sqLiteDataBase != null && !sqLiteDataBase.isOpen()) {
            Log.w(TAG, "Database was closed!" + databaseOpenCounter.get());
            return;
        }

        // The handle closes only when the count reaches zero; for example, a single insert takes
        // the count from 0 to 1 on open and back from 1 to 0 here.
        if (databaseOpenCounter.decrementAndGet() == 0) {
            sqLiteDataBase.close();
        }
    }

    /**
     * 往表中插入一条数据
     *
     * @param values 键值对
     * @return ID， -1 为错误
     */
    private long insert(String table, ContentValues values) {
        long result = -1;
        try {
            open();
            // SQLiteDatabase.insert returns -1 on failure, the same value that an exception leaves
            // in result.
            result = sqLiteDataBase.insert(table, null, values);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            close();
        }
        return result;
    }

    /**
     * 从某个表中删除某条数据
     *
     * @param whereClause 字段筛选条件,可以则所有数据
     * @param whereArgs   字段筛选值,可以则所有数据
     */
    private void delete(String table, String whereClause, String[] whereArgs) {
        try {
            open();
            sqLiteDataBase.delete(table, whereClause, whereArgs);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            close();
        }
    }

    private QueryData queryDataWithLimit(String table, int status, int limit) {
        Cursor cursor = null;
        ArrayList<String> _ids = null;
        JSONArray jsonArray = null;
        QueryData queryData = null;

        try {

            open();
            // Selects at most limit rows with the given status, with no ORDER BY; status and limit
            // are bound as strings.
            cursor = sqLiteDataBase.rawQuery("SELECT * FROM " + table + " WHERE status=? limit ?", new String[]{String.valueOf(status), String.valueOf(limit)});
            if (cursor != null) {
                _ids = new ArrayList<>();
                jsonArray = new JSONArray();
                while (cursor.moveToNext()) {
                    int _id = cursor.getInt(cursor.getColumnIndex("_id"));
                    // value was stored as a string, so its bytes are read back and parsed into
                    // JSON; a row that fails to parse yields a null jsonObject.
                    byte[] column = cursor.getBlob(cursor.getColumnIndex("value"));
                    _ids.add(String.valueOf(_id));
                    JSONObject jsonObject = byteArrayToJsonObj(column);
                    jsonArray.put(jsonObject);
                }
                String jsonStr = jsonArray.toString();
                // The ids and the JSON array share row order: rows with _id 5 and 7 give m_idList
                // ["5","7"] and a two-element array in the same order, so each id matches its
                // event by index.
                queryData = new QueryData(_ids, jsonStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor!=null){
                cursor.close();
            }
            close();
        }
        // null when the query throws; a query with no matching rows gives an empty list and "[]".
        return queryData;
    }

    /**
     * 更新某个表中某条数据发送状态
     *
     * @param status      更新成的状态
     * @param whereClause 筛选条件,可以则所有数据
     * @param whereArgs   筛选值,可以则所有数据
     */
    private void updateStatus(String table, int status, String whereClause, String[] whereArgs) {
        if (context == null) {
            Log.w(TAG, "mContext is Null when update status from database" + databaseOpenCounter.get());
            return;
        }
        try {
            open();
            if (sqLiteDataBase == null) {
                return;
            }
            ContentValues contentValues = new ContentValues();
            contentValues.put("status", status);
            sqLiteDataBase.update(table, contentValues, whereClause, whereArgs);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            close();
        }
    }

    public long insert(ContentValues values) {
        return this.insert(tableName, values);
    }

    public void deleteFromById(String id) {
        // id is the string form of _id, as returned in QueryData.m_idList.
        this.delete(tableName, "_id=?", new String[]{id});
    }

    public QueryData queryDataFromWithLimit(int status, int limit) {
        return this.queryDataWithLimit(tableName, status, limit);
    }

    public void updateStatusById(String id, int status) {
        this.updateStatus(tableName, status, "_id=?", new String[]{id});
    }

    private JSONObject byteArrayToJsonObj(byte[] byteArray) {
        // Decodes with the platform default charset; a JSONException is swallowed and gives null.
        String str = new String(byteArray);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(str);
        } catch (JSONException e) {
        }
        return jsonObject;
    }

    private class DBHelper extends SQLiteOpenHelper {

        public DBHelper(Context context) {
            // onCreate runs only when zenvovel.db is first created; onOpen creates this DbUtil's
            // table too, so each table exists whichever DbUtil opens the file first.
            super(context, DB_NAME, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase sqLiteDatabase) {
            StringBuilder sql = new StringBuilder();
            // The table name comes from the enclosing DbUtil, so each instance creates its own
            // table inside the shared file.
            sql.append("CREATE TABLE IF NOT EXISTS ").append(tableName).append(" (_id INTEGER PRIMARY KEY AUTOINCREMENT, what char, value BLOB, status INTEGER);");
            sqLiteDatabase.execSQL(sql.toString());
        }

        @Override
        public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

        }

        @Override
        public void onOpen(SQLiteDatabase db) {
            super.onOpen(db);
            // Running the idempotent CREATE on every open adds this instance's table to a file
            // that already exists.
            onCreate(db);
        }
    }

    public class QueryData {
        /**
         * JSON array text of the row payloads, in the same order as m_idList.
         */
        public String m_jsonStr;
        public ArrayList<String> m_idList;

        public QueryData(ArrayList<String> idList, String json) {
            m_idList = idList;
            m_jsonStr = json;
        }
    }
}
