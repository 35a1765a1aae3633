/*
 * Stand-in for WeChat OpenSDK: a web page link as the content of a shared message.
 */
package com.tencent.mm.opensdk.modelmsg;

public class WXWebpageObject {

    public String webpageUrl;
}
