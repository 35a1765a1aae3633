/*
 * Stand-in for WeChat OpenSDK: the share request (a message for a chat or for Moments) and its
 * answer.
 */
package com.tencent.mm.opensdk.modelmsg;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public final class SendMessageToWX {

    /** getType() of a share answer. */
    public static final int COMMAND_TYPE = 2;

    private SendMessageToWX() {
    }

    public static class Req extends BaseReq {
        /** 聊天 */
        public static final int WXSceneSession = 0;
        /** 朋友圈 */
        public static final int WXSceneTimeline = 1;

        public WXMediaMessage message;
        public int scene;
    }

    public static class Resp extends BaseResp {
        @Override
        public int getType() {
            return COMMAND_TYPE;
        }
    }
}
