package com.zenvovel.asdk.functionsdk.framework.function.share.listener;

import com.zenvovel.asdk.functionsdk.framework.function.share.entity.ShareInfo;

/**
 * 分享回调
 */
public interface ShareCallback {

    /**
     * 回调分享数据
     *
     * @param shareInfo 分享信息
     */
    void onShare(ShareInfo shareInfo);

}
