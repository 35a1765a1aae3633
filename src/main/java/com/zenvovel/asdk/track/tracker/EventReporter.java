/*
 * Stores every reported event map in a local database and uploads stored records in batches of up
 * to 30, running all work on one worker thread. report queues a task that saves the event as not
 * yet sent and increments a counter. When the call is real-time, or the counter reaches 10, it
 * posts a batch and deletes the rows that the server accepts. init must run first so a context is
 * available. close stops the worker and drops the database handle, and the next report rebuilds
 * both.
 */
package com.zenvovel.asdk.track.tracker;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zenvovel.asdk.core.common.MapWrapper;
import com.zenvovel.asdk.core.log.LogUtils;
import com.zenvovel.asdk.core.net.OkHttpUtil;
import com.zenvovel.asdk.track.ZenvovelTracker;
import com.zenvovel.asdk.track.common.JsonHelper;
import com.zenvovel.asdk.track.common.UrlHelper;
import com.zenvovel.asdk.track.db.DbOperaHelper;
import com.zenvovel.asdk.track.db.DbUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONObject;

public class EventReporter {

    private ExecutorService executorService;
    private Context context;
    /**
     * This flag means stored unsent rows may exist. While it is false, checkAndSendFailEvent skips
     * the database query. Saving a row sets it, and an empty query clears it.
     */
    private boolean existSendFailEvent = true;
    private DbUtil dbUtil;
    private static final int QUERY_LIMIT_NUM = 30;
    private static final int ACCUMULATE_MAX_NUM = 10;
    /**
     * The value -1 marks the count as unknown. The first saved event raises it to 0, which
     * triggers a recount from the database; for example, 3 old rows plus the new one give 4.
     */
    private AtomicLong accumulateNum = new AtomicLong(-1);

    /**
     * The holder idiom defers creation until the first instance() call, and the JVM's class
     * initialisation makes that creation happen exactly once.
     */
    private static final class InstanceHolder {
        private static final EventReporter INSTANCE = new EventReporter();

        private InstanceHolder() {

        }

    }

    private EventReporter() {
    }

    public static EventReporter instance() {
        return InstanceHolder.INSTANCE;
    }

    public void init(Context context) {
        this.context = context;
        initMember(context);
    }

    private void initMember(Context context){
        dbUtil = DbUtil.getInstance(context, 1);
        // With one thread and an unbounded queue, tasks run one at a time in the order they were
        // submitted, so one event's save and upload never overlap with another's.
        executorService = new ThreadPoolExecutor(1, 1, 0l,
                TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
        existSendFailEvent = true;
    }

    /**
     * The members are rebuilt after close using the context stored by init, so report relies on
     * init having been called earlier.
     */
    protected void report(final Map<String, Object> eventData, final boolean realTime) {
        if (executorService == null || dbUtil == null){
            initMember(context);
        }
        execute(new Task() {
            @Override
            public void action() {
                sendEventByAccumulate(eventData,realTime);
            }
        });
    }

    /**
     * Exceptions are printed and swallowed here, so a failing event does not escape into the
     * pool's worker thread.
     */
    private void execute(final Task task) {
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    task.action();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void cacheAndSendEvent(Map<String, Object> data) {
        if (null == data) {
            Log.e("A.ZenvovelTracker", "cacheAndSendEvent->data is null,return");
            return;
        }
        String eventType = MapWrapper.getStr("event_type", data);
        if (TextUtils.isEmpty(eventType)) {
            Log.e("A.ZenvovelTracker", "cacheAndSendEvent->eventType is empty,return");
            return;
        }
        long rid = DbOperaHelper.save(context, eventType, data, DbOperaHelper.STATUS_SEND_ING, dbUtil);
        if (!ZenvovelTracker.getInstance().isInitialized()) {
            dbUtil.updateStatusById(String.valueOf(rid), DbOperaHelper.STATUS_SEND_FAIL);
            Log.e("A.ZenvovelTracker", "cacheAndSendEvent->initialized is false;update db,event status to 0");
            ZenvovelTracker.getInstance().reportInit(false);
            return;
        }
        //单条事件流数据
        List<Object> globalEvents = new ArrayList<>();
        globalEvents.add(data);
        String reportStr = JsonHelper.toJson(globalEvents);
        checkAndSendFailEvent(dbUtil);
        OkHttpUtil.postJsonSyncAes(UrlHelper.collection(), reportStr, ZenvovelTracker.getInstance().getReportHeader(), new OkHttpUtil.HttpListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                LogUtils.d("singleTracking->Suc");
                dbUtil.deleteFromById(String.valueOf(rid));
            }

            @Override
            public void onFailure(int code, String msg) {
                LogUtils.d("singleTracking->fial>");
                dbUtil.updateStatusById(String.valueOf(rid), DbOperaHelper.STATUS_SEND_FAIL);
                existSendFailEvent = true;
            }
        });
    }

    private void sendEventByAccumulate(Map<String, Object> data, boolean realTime) {
        LogUtils.d("sendEventByAccumulate:");
        if (null == data) {
            Log.e("A.ZenvovelTracker", "sendEventByAccumulate->data is null,return");
            return;
        }
        String eventType = MapWrapper.getStr("event_type", data);
        if (TextUtils.isEmpty(eventType)) {
            Log.e("A.ZenvovelTracker", "sendEventByAccumulate->eventType is empty,return");
            return;
        }
        // The row is saved as already failed, so if this call never uploads it, a later batch
        // query picks it up. A rid of -1 marks a failed save, and such an event is not counted.
        long rid = DbOperaHelper.save(context, eventType, data, DbOperaHelper.STATUS_SEND_FAIL, dbUtil);
        if (rid != -1) {
            existSendFailEvent = true;
            accumulateNum.incrementAndGet();
        }
        // The event stays stored while the tracker is uninitialised, and an init report is
        // requested instead of an upload.
        if (!ZenvovelTracker.getInstance().isInitialized()) {
            Log.e("A.ZenvovelTracker", "sendEventByAccumulate->initialized is false,go reportInit");
            ZenvovelTracker.getInstance().reportInit(false);
            return;
        }
        LogUtils.d("1-accumulateNum = "+accumulateNum);
        // A count of zero or below is resynced from the database. Because the query is capped at
        // 30, the count never exceeds 30 after a resync.
        if (accumulateNum.get() <= 0){
            DbUtil.QueryData queryData = dbUtil.queryDataFromWithLimit(DbOperaHelper.STATUS_SEND_FAIL, QUERY_LIMIT_NUM);
            if (null != queryData && queryData.m_idList != null && queryData.m_idList.size() > 0){
                accumulateNum.set(queryData.m_idList.size());
            } else {
                accumulateNum.set(0);
            }
        }
        LogUtils.d("2-accumulateNum = "+accumulateNum);
        // Real-time events upload immediately and carry any accumulated rows with them. Otherwise,
        // the 10th counted event triggers the upload, for example when the count goes from 9 to
        // 10.
        if (realTime || accumulateNum.get() >= ACCUMULATE_MAX_NUM) {
            checkAndSendFailEvent(dbUtil);
        }
    }


    private void checkAndSendFailEvent(final DbUtil dbUtil) {
        if (!existSendFailEvent) {
            return;
        }
        LogUtils.d("checkAndSendFailEvent");
        final DbUtil.QueryData queryData = dbUtil.queryDataFromWithLimit(DbOperaHelper.STATUS_SEND_FAIL, QUERY_LIMIT_NUM);
        // Finding no stored rows clears the flag, so later checks skip the query until another
        // event is saved.
        if (null == queryData || queryData.m_idList == null || queryData.m_idList.size() <= 0) {
            existSendFailEvent = false;
            return;
        }
        OkHttpUtil.postJsonSyncAes(UrlHelper.collection(), queryData.m_jsonStr, ZenvovelTracker.getInstance().getReportHeader(), new OkHttpUtil.HttpListener() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                LogUtils.d("checkAndSendFailEvent->suc,jsonObject=" + jsonObject);
                // Each uploaded row is deleted and the counter is decremented, which keeps the
                // count in step with the unsent rows left.
                for (String id : queryData.m_idList) {
                    dbUtil.deleteFromById(id);
                    accumulateNum.decrementAndGet();
                }
                // A full batch of 30 suggests more rows remain, so another batch is sent. A
                // partial batch ends the loop.
                if (queryData.m_idList.size() >= QUERY_LIMIT_NUM) {
                    checkAndSendFailEvent(dbUtil);
                }

            }

            @Override
            public void onFailure(int code, String msg) {
                // On failure the rows stay stored, and the counter and flag are unchanged, so the
                // next trigger retries them.
                LogUtils.d("checkAndSendFailEvent->server->fail,code:" + code + ",msg:" + msg);
            }
        });
    }

    interface Task {
        void action();
    }

    /**
     * After shutdown, the loop waits in 1-second steps. waitingCount is checked at 3, 2, 1 and
     * then 0, so there are at most four waits before shutdownNow interrupts any remaining task.
     */
    public void close() {
        executorService.shutdown();
        try {
            int waitingCount = 3;
            while (!executorService.isTerminated()) {
                executorService.awaitTermination(1, TimeUnit.SECONDS);
                if (0 >= waitingCount--)
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            executorService.shutdownNow();
        }
        // Nulling these fields makes report rebuild them through initMember.
        this.dbUtil = null;
        this.executorService = null;
        LogUtils.i("close EventReporter.");
    }
}
