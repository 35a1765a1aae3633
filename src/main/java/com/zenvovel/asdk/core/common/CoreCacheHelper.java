/*
 * Keeps the values from a successful init response in memory: time, token, debug flag, terms text,
 * show-terms flag and a switch. setInitSuc copies them from an InitResult and sets initSuc; the
 * getters read them back, and clear resets everything to defaults so isInitSuc reports false
 * again. Nothing here is persisted.
 */
package com.zenvovel.asdk.core.common;

import com.zenvovel.asdk.core.net.init.InitResult;

public class CoreCacheHelper {
    private boolean initSuc = false;

    private int time;
    private String init_token;
    private int debug;
    private String terms;
    private int show_terms;
    private boolean af_switch;

    private CoreCacheHelper() {

    }

    private static class CoreCacheHelperHolder {
        private static final CoreCacheHelper instance = new CoreCacheHelper();
    }

    public static CoreCacheHelper getInstance() {
        return CoreCacheHelperHolder.instance;
    }

    /**
     * 初始化完成，设置各参数值
     *
     * @param initResult
     */
    public void setInitSuc(InitResult initResult) {
        // A null result is ignored, so the earlier state, including initSuc, stays as it was.
        if (initResult != null) {
            this.time = initResult.getTime();
            this.init_token = initResult.getInit_token();
            this.debug = initResult.getDebug();
            this.terms = initResult.getTerms();
            this.show_terms = initResult.getShow_terms();
            this.af_switch = initResult.isAf_switch();
            // Set only after all values are copied, and only for a non-null result.
            this.initSuc = true;
        }
    }

    /**
     * 是否初始化接口已经调用成功
     *
     * @return
     */
    public boolean isInitSuc() {
        return initSuc;
    }

    public int getTime() {
        return time;
    }

    public String getInit_token() {
        return init_token;
    }

    public int getDebug() {
        return debug;
    }

    public String getTerms() {
        return terms;
    }

    public int getShow_terms() {
        return show_terms;
    }

    public boolean isAf_switch() {
        return af_switch;
    }

    /**
     * Restores the Java defaults, the same state as before the first setInitSuc call.
     */
    public void clear() {
        this.initSuc = false;
        this.time = 0;
        this.init_token = null;
        this.debug = 0;
        this.terms = null;
        this.show_terms = 0;
        this.af_switch = false;
    }
}
