/*
 * Holds the app-level configuration (ids, channel, key, debug flags, sub-pack id) in a
 * process-wide singleton. Callers fill an AppParamsCreator through its chained setters and pass it
 * to initAppParams, which copies every field into the singleton; the getters then return those
 * copies. Before initAppParams runs, the getters return Java defaults: 0, null or false.
 */
package com.zenvovel.asdk.core.common;

public class AppParamsHelper {
    private int appId;
    private int subAppId;
    private int channel;
    private String appKey;
    private int analyticChannel;
    private boolean debug = false;
    private boolean logDebug = false;
    private String subPackId;

    private AppParamsHelper() {

    }

    /**
     * Holder idiom: the instance is created on the first getInstance call, and class
     * initialization makes that happen once.
     */
    private static class AppParamsHelperHolder {
        private static final AppParamsHelper instance = new AppParamsHelper();
    }

    private AppParamsHelper(final AppParamsCreator builder) {

    }

    public static AppParamsHelper getInstance() {
        return AppParamsHelperHolder.instance;
    }

    /**
     * Copies the values at call time, so later changes to the same creator do not reach the
     * singleton until this is called again; a null creator throws NullPointerException.
     */
    public void initAppParams(AppParamsCreator creator) {
        this.appId = creator.appId;
        this.subAppId = creator.subAppId;
        this.channel = creator.channel;
        this.appKey = creator.appKey;
        this.analyticChannel = creator.analyticChannel;
        this.debug = creator.debug;
        this.logDebug = creator.logDebug;
        this.subPackId = creator.subPackId;
    }

    public int getAppId() {
        return this.appId;
    }

    public int getSubAppId() {
        return this.subAppId;
    }

    public int getChannel() {
        return this.channel;
    }

    public int getAnalyticChannel() {
        return this.analyticChannel;
    }

    public String getAppKey() {
        return this.appKey;
    }

    public boolean isDebug() {
        return debug;
    }

    public boolean isLogDebug() {
        return logDebug;
    }

    public String getSubPackId() {
        return this.subPackId;
    }

    /**
     * Mutable builder whose setters each return this for chaining; its fields are private but
     * readable by the enclosing class, which initAppParams relies on.
     */
    public static final class AppParamsCreator {
        private int appId;
        private int subAppId;
        private int channel;
        private String appKey;
        private int analyticChannel;
        private boolean debug;
        private boolean logDebug;
        private String subPackId;

        public AppParamsCreator() {

        }

        public AppParamsCreator appId(final int val) {
            appId = val;
            return this;
        }

        public AppParamsCreator subAppId(final int val) {
            subAppId = val;
            return this;
        }

        public AppParamsCreator channel(final int val) {
            channel = val;
            return this;
        }

        public AppParamsCreator appKey(final String val) {
            appKey = val;
            return this;
        }

        public AppParamsCreator analyticChannel(final int val) {
            analyticChannel = val;
            return this;
        }

        public AppParamsCreator debug(final boolean val) {
            debug = val;
            return this;
        }

        public AppParamsCreator logDebug(final boolean val) {
            logDebug = val;
            return this;
        }

        public AppParamsCreator subPackId(final String val) {
            subPackId = val;
            return this;
        }

        /**
         * Returns the same object with no copy and no check that any field was set; unset fields
         * keep Java defaults.
         */
        public AppParamsCreator create() {
            return this;
        }

    }

}
