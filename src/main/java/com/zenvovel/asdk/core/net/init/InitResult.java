/*
 * A read-only view of the init answer with getters only; any key missing from the answer leaves
 * its field at the Java default of 0, null or false.
 */
package com.zenvovel.asdk.core.net.init;

/**
 * api/init 返回数据, parsed by Gson, so the field names are the JSON keys.
 */
public class InitResult {
    //服务器时间(秒)
    private int time;
    private String init_token;
    /**
     * debug and show_terms are ints, so the answer must carry numbers for them; a JSON boolean in
     * either would make Gson fail the whole parse.
     */
    private int debug;
    //用户协议
    private String terms;
    private int show_terms;
    //AppsFlyer 事件上报开关
    private boolean af_switch;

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

    @Override
    public String toString() {
        return "InitResult{" +
                "time=" + time +
                ", init_token='" + init_token + '\'' +
                ", debug=" + debug +
                ", terms='" + terms + '\'' +
                ", show_terms=" + show_terms +
                ", af_switch=" + af_switch +
                '}';
    }
}
