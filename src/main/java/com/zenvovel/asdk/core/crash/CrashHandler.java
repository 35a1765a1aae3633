/*
 * A process-wide singleton that, after init, sits in front of the earlier default
 * uncaught-exception handler: each crash is written through DbOperaHelper as a pending row and
 * then passed on. uploadCrashLog, called separately, reads a batch of pending rows, posts them
 * through OkHttpUtil with an RSA Authorization header, and deletes the sent ids once the server
 * answers code 0. appContext, set by init, is the state both paths share, and before init both do
 * nothing.
 */
package com.zenvovel.asdk.core.crash;

import android.content.Context;

import com.zenvovel.asdk.core.common.DateUtil;
import com.zenvovel.asdk.core.log.LogUtils;
import com.zenvovel.asdk.core.net.NetHelper;
import com.zenvovel.asdk.core.net.OkHttpUtil;
import com.zenvovel.asdk.core.net.RsaAuthHttpListener;
import com.zenvovel.asdk.track.db.DbOperaHelper;
import com.zenvovel.asdk.track.db.DbUtil;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 崩溃日志处理：未捕获的异常先存入本地数据库(zenvovel.db 的 Crash 表)，再交给原来的默认处理器；
 * uploadCrashLog 把存下的崩溃上报到 api/exception，服务端接受后删除。
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * 每次上报的最多条数，剩余的下次启动时上报
     */
    private static final int QUERY_LIMIT_NUM = 30;
    /**
     * Crash表对应 DbUtil.getInstance 的 what
     */
    private static final int DB_WHAT_CRASH = 2;

    /**
     * The application context is kept rather than the caller's, so the singleton holds no
     * activity; it stays null until init, and saveCrash and uploadCrashLog both check it.
     */
    private Context appContext;
    /**
     * init之前的默认处理器，保存崩溃后交给它处理(系统的处理器会结束进程)
     */
    private Thread.UncaughtExceptionHandler defaultHandler;

    private CrashHandler() {
    }

    /**
     * The holder class is only loaded on the first getInstance, so the instance is created lazily
     * and class initialisation makes that thread-safe.
     */
    private static class CrashHandlerHolder {
        private static final CrashHandler instance = new CrashHandler();
    }

    public static CrashHandler getInstance() {
        return CrashHandlerHolder.instance;
    }

    /**
     * 初始化，设置为默认的未捕获异常处理器。重复调用不会重复设置。
     */
    public void init(Context context) {
        if (context == null) {
            LogUtils.e("CrashHandler init,context is null return");
            return;
        }
        appContext = context.getApplicationContext();
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        // Without this check a second init would store this handler as defaultHandler, and
        // uncaughtException would then call itself without end.
        if (current != this) {
            defaultHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // The save is wrapped so that a failing database write can't stop the crash from reaching
        // the original handler below.
        try {
            saveCrash(ex);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, ex);
        } else {
            // 没有原处理器时同JVM默认行为一样打印异常
            System.err.print("Exception in thread \"" + thread.getName() + "\" ");
            ex.printStackTrace();
        }
    }

    /**
     * 存入Crash表，状态为待发送(STATUS_SEND_FAIL)
     */
    private void saveCrash(Throwable ex) {
        if (appContext == null) {
            return;
        }
        // The full stack trace is printed into a string, and it is flushed before toString so that
        // no buffered text is lost.
        StringWriter stackWriter = new StringWriter();
        PrintWriter printWriter = new PrintWriter(stackWriter);
        ex.printStackTrace(printWriter);
        printWriter.flush();
        Map<String, String> crash = new LinkedHashMap<>();
        // DateUtil.timestampToDate 接收秒级时间戳
        crash.put("time", DateUtil.timestampToDate(System.currentTimeMillis() / 1000));
        crash.put("message", ex.toString());
        crash.put("stack", stackWriter.toString());
        long rid = DbOperaHelper.save(appContext, "crash", crash, DbOperaHelper.STATUS_SEND_FAIL,
                DbUtil.getInstance(appContext, DB_WHAT_CRASH));
        LogUtils.e("crash saved,id:" + rid + "," + ex);
    }

    /**
     * 上报存储的崩溃日志，请求体为 {"exceptions":[{time,message,stack},...]}，成功后删除已上报的记录，
     * 失败时保留到下次启动。
     */
    public void uploadCrashLog() {
        if (appContext == null) {
            LogUtils.e("uploadCrashLog,CrashHandler is not initialized");
            return;
        }
        final DbUtil dbUtil = DbUtil.getInstance(appContext, DB_WHAT_CRASH);
        // At most QUERY_LIMIT_NUM rows are read; m_idList holds their ids and m_jsonStr must be
        // JSON array text, which is parsed below.
        final DbUtil.QueryData queryData = dbUtil.queryDataFromWithLimit(DbOperaHelper.STATUS_SEND_FAIL, QUERY_LIMIT_NUM);
        if (queryData == null || queryData.m_idList == null || queryData.m_idList.size() <= 0) {
            LogUtils.d("uploadCrashLog,no crash log");
            return;
        }
        String body;
        try {
            JSONObject jsonObject = new JSONObject();
            // If m_jsonStr isn't valid array text the parse throws, nothing is sent, and the rows
            // stay for the next call.
            jsonObject.put("exceptions", new JSONArray(queryData.m_jsonStr));
            body = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        OkHttpUtil.postJsonAsyncRsaAuth(NetHelper.getInstance().getExceptionUrl(), body,
                NetHelper.getInstance().getRsaAuthParam(), new RsaAuthHttpListener() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        // Only the ids captured when the query ran are deleted, so a crash saved
                        // while the request was in flight stays pending.
                        LogUtils.d("uploadCrashLog->suc,count:" + queryData.m_idList.size());
                        for (String id : queryData.m_idList) {
                            dbUtil.deleteFromById(id);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Nothing is deleted here, so the same rows are read again by the next
                        // uploadCrashLog.
                        LogUtils.d("uploadCrashLog->server->fail,code:" + code + ",msg:" + msg);
                    }
                });
    }
}
