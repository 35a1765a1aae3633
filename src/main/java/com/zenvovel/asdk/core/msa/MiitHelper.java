/*
 * Collects device identifiers from the MdidSdkHelper library and passes them to waiting callbacks.
 * init starts the library through callFromReflect. The asynchronous listener calls msaCallback
 * with the ids, and init does so itself with empty strings when a result code means no ids will
 * come. msaCallback stores an MsaIds, then notifies and clears every registered callback.
 * registerMsaCallback answers at once when ids are already stored and otherwise queues the
 * callback. Both methods that touch callbackMap are synchronized because the listener may run on a
 * worker thread.
 */
package com.zenvovel.asdk.core.msa;

import android.content.Context;
import android.os.Build;

import com.zenvovel.asdk.core.log.LogUtils;
import com.zenvovel.asdk.core.util.HandlerHelper;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;

import java.util.HashMap;
import java.util.Map;

/**
 * 获取设备标识符
 */
public class MiitHelper {
    /**
     * It stays null until the first msaCallback and is volatile, so getOaid and the delayed
     * fallback see a value set on another thread.
     */
    private volatile MsaIds msaIds;
    private final String TAG = "MiitHelper";
    /**
     * Callbacks are keyed by toString, so of two callbacks with the same toString only the later
     * one is kept.
     */
    private Map<String, MsaCallback> callbackMap = new HashMap<>();

    private MiitHelper() {

    }

    private static class MiitHelperHolder {
        private static final MiitHelper instance = new MiitHelper();
    }

    public static MiitHelper getInstance() {
        return MiitHelperHolder.instance;
    }

    /**
     * 初始化
     *
     * @param cxt
     */
    public void init(Context cxt) {
        int code = callFromReflect(cxt);
        // Each listed code logs why no ids will arrive and publishes empty strings so queued
        // callbacks still run; any code not listed leaves msaIds unset until the listener fires.
        if (code == 1008612) {
            LogUtils.e("Tip:不支持的设备");
            msaCallback("", "", "");
        } else if (code == 1008613) {
            LogUtils.e("Tip:加载配置文件出错");
            msaCallback("", "", "");
        } else if (code == 1008611) {
            LogUtils.e("Tip:不支持的设备厂商");
            msaCallback("", "", "");
        } else if (code == 1008614) {
            LogUtils.e("Tip:获取接口是异步的，结果会在回调中返回，回调执行的回调可能在工作线程");
            //有些机器该回调没有执行
            HandlerHelper.getInstance().getMainHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (msaIds == null) {
                        LogUtils.e("MSA异步回调未执行，设置为默认值");
                        msaCallback("", "", "");
                    }
                }
            }, 1000);
        } else if (code == 1008615) {
            LogUtils.e("Tip:反射调用出错");
            msaCallback("", "", "");
        } else if (code == -1) {
            LogUtils.e("Tip:android版本小于等于4.4，获取失败");
            msaCallback("", "", "");
        }
    }

    /**
     * 反射
     *
     * @param cxt
     */
    private int callFromReflect(Context cxt) {
        int result = -1;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            //异步回调
            IIdentifierListener identifierListener = new IIdentifierListener() {
                @Override
                public void OnSupport(boolean isSupport, IdSupplier ids) {
                    // A null supplier publishes nothing, so waiting callbacks are left to the
                    // one-second fallback scheduled in init.
                    if (ids == null) {
                        LogUtils.d("idSupplier is null,init failed");
                    } else {
                        String oaid = ids.getOAID();
                        String vaid = ids.getVAID();
                        String aaid = ids.getAAID();
                        LogUtils.d("Tip:oaid=" + oaid);
                        LogUtils.d("Tip:vaid=" + vaid);
                        LogUtils.d("Tip:aaid=" + aaid);
                        msaCallback(oaid, vaid, aaid);
                    }
                }
            };
            result = MdidSdkHelper.InitSdk(cxt, true, identifierListener);
        } else {
            msaCallback("", "", "");
        }
        return result;
    }

    /**
     * 回调
     *
     * @param oaid
     * @param vaid
     * @param aaid
     */
    private synchronized void msaCallback(String oaid, String vaid, String aaid) {
        msaIds = new MsaIds.Builder().oaid(oaid).vaid(vaid).aaid(aaid).build();
        for (MsaCallback msaCallback : callbackMap.values()) {
            msaCallback.onSupport(msaIds);
        }
        callbackMap.clear();
    }

    public String getOaid() {
        return msaIds == null ? null : msaIds.getOaid();
    }

    public synchronized void registerMsaCallback(MsaCallback msaCallback) {
        if (msaCallback != null) {
            if (msaIds != null) {
                msaCallback.onSupport(msaIds);
            } else {
                callbackMap.put(msaCallback.toString(), msaCallback);
            }
        }
    }
}
