package com.zenvovel.asdk.core.msa;

/**
 * 设备标识符(OAID/VAID/AAID)获取结果回调，由 MiitHelper 分发。
 */
public interface MsaCallback {
    void onSupport(MsaIds msaIds);
}
