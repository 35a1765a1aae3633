/*
 * Stand-in for WeChat OpenSDK: the message shared to WeChat (a web page with title, description,
 * extra info and thumbnail bytes).
 */
package com.tencent.mm.opensdk.modelmsg;

public class WXMediaMessage {

    public WXWebpageObject mediaObject;
    public String title;
    public String description;
    public String messageExt;
    public byte[] thumbData;

    public WXMediaMessage(WXWebpageObject mediaObject) {
        this.mediaObject = mediaObject;
    }
}
