/*
 * Holds the string names of events passed between the game script and the native side. Several of
 * these literals are also written inline elsewhere, such as "interstitialcomplete",
 * "rewardvideocomplete" and "cancelloadingview" sent through javaCallJs, so changing a value here
 * does not change those call sites.
 */
package org.cocos2dx.javascript;

public class EventConst {
    public static final String INTERSTITIALCOMPLETE = "interstitialcomplete";
    public static final String REWARDVIDEOCOMPLETE = "rewardvideocomplete";

    public static final String SHOWREWARDVIDEO = "showrewardvideo";
    public static final String SHOWINTERSTITIAL = "showinterstitial";
    public static final String CANCELLOADINGVIEW = "cancelloadingview";
    public static final String SHOWNATIVEAD = "shownativead";
    public static final String CLOSEATIVEAD = "closeativead";
    public static final String SAVETEXTTOCOPY = "savetexttocopy";
    public static final String WECHATLOGINEVENT = "wechatloginevent";
    public static final String SHAREPICTOWX = "sharepictowx";
    public static final String WECHATLOGINTOSERVER = "wechatlogintoserver";
    public static final String SENDOPENIDTOJAVA = "sendopenidtojava";
    /**
     * ENTERMAINSENCE and ENTERMAINSCENE hold the same value, so a comparison cannot tell them
     * apart.
     */
    public static final String ENTERMAINSENCE = "entermainscene";
    public static final String ENTERMAINSCENE = "entermainscene";
    public static final String PLAYERLEVELUP = "playerlevelup";
    public static final String PLAYERINFO = "playerinfo";
    public static final String TOUCHPERSONALCHANLLENGE = "touchpersonalchanllenge";
    public static final String GETWXPAYPLAYER = "getwxpayplayer";
    public static final String GAMETUTORIALEVENTLOG="gametutorialeventlog";
    /**
     * The value is spelled "bindweichat" and differs from the constant name, so a match must use
     * this exact string.
     */
    public static final String BINDWECHAT="bindweichat";
}
