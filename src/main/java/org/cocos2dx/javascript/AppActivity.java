/*
 * Hosts the game and bridges its script to the SDK. The script's calls arrive at the static
 * jsCallJava. That method either reports a tracking event directly, or builds a task and posts it
 * to the UI thread through the activity held in the static app field. Replies go back to the
 * script on the GL thread via javaCallJs. Each lifecycle override forwards its step to
 * MiniGameSdk. onCreate also registers with WeChat, sets up the native ad helper and asks for the
 * permissions the SDK needs.
 */
package org.cocos2dx.javascript;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zenvovel.asdk.core.common.AppMsgHelper;
import com.zenvovel.asdk.functionsdk.framework.common.BindAccountScene;
import com.zenvovel.asdk.functionsdk.framework.common.ShareScene;
import com.zenvovel.asdk.functionsdk.framework.function.share.entity.ShareInfo;
import com.zenvovel.asdk.minigame.MiniGameAd;
import com.zenvovel.asdk.minigame.MiniGameFunction;
import com.zenvovel.asdk.minigame.MiniGameSdk;
import com.zenvovel.asdk.minigame.MiniGameTracker;
import com.zenvovel.asdk.trackersdk.framework.common.AEventParamKey;
import com.zenvovel.asdk.trackersdk.framework.entity.EventData;
import com.zenvovel.asdk.trackersdk.framework.entity.RoleInfo;

import org.cocos2dx.lib.Cocos2dxActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

/**
 * The game's activity. The script calls jsCallJava through the engine bridge; answers go back
 * through javaCallJs on the engine's GL thread.
 */
public class AppActivity extends Cocos2dxActivity {

    static final String TAG = "AppActivity";
    /**
     * Request code for the SDK permission request; results carrying any other code are forwarded
     * to the SDK and then ignored.
     */
    private static final int PERMISSION_REQUEST_CODE = 1024;
    // Delay before WxLoginTimerTask sends its own auth request, unless a bind succeeds first.
    private static final long WX_LOGIN_DELAY = 500;

    /**
     * Set in onCreate and read by the static jsCallJava, so that method needs onCreate to have run
     * first.
     */
    static AppActivity app;

    boolean loginFlag;
    /**
     * Openid sent by the script and passed to the reward video call; it is null until the script
     * sends one.
     */
    String user_openId;
    IWXAPI api;
    /**
     * Replaced on every weChatRequest, so only the latest timer is held here.
     */
    Timer loginTimer;
    Bitmap headIconBitmap;
    private WxRegisterReceiver wxRegisterReceiver;
    private MyNativeAdHelper myNativeAdHelper;

    /**
     * Entry of the script: maps each event to its task and runs it on the UI thread; an unknown
     * event runs NoopTask.
     */
    public static void jsCallJava(String event, String data) {
        Log.d(TAG, "jsCallJava event:" + event + ",data:" + data);
        Runnable task;
        // The event must not be null, because a switch on a String calls its hashCode.
        switch (event) {
            case EventConst.SHOWREWARDVIDEO:
                task = new ShowRewardVideoTask();
                break;
            case EventConst.SHOWINTERSTITIAL:
                task = new ShowInterstitialTask();
                break;
            case EventConst.SHOWNATIVEAD:
                task = new ShowNativeAdTask();
                break;
            case EventConst.CLOSEATIVEAD:
                task = new CloseNativeAdTask();
                break;
            case EventConst.SAVETEXTTOCOPY:
                task = new SaveTextTask(data);
                break;
            case EventConst.WECHATLOGINEVENT:
                task = new WeChatRequestTask();
                break;
            case EventConst.BINDWECHAT:
                task = new BindAccountTask();
                break;
            case EventConst.SHAREPICTOWX:
                task = new SharePicTask(data);
                break;
            case EventConst.SENDOPENIDTOJAVA:
                task = new SaveOpenidTask(data);
                break;
            case EventConst.ENTERMAINSCENE:
                task = new EnterMainSceneTask();
                break;
            case EventConst.PLAYERINFO:
                task = new HandlePlayerMsgTask(data);
                break;
            case EventConst.TOUCHPERSONALCHANLLENGE:
                task = new ReportChallengeTask();
                break;
            case EventConst.GETWXPAYPLAYER:
                task = new ReportWxPayTask(data);
                break;
            // Level-up and tutorial events are reported right here on the calling thread and
            // return at once, skipping the UI-thread post below.
            case EventConst.PLAYERLEVELUP:
                // data is the player's new level
                RoleInfo roleInfo = new RoleInfo();
                roleInfo.setRoleLevel(data);
                // Only roleLevel is set; every other role field stays null.
                EventData levelData = new EventData();
                levelData.setRoleInfo(roleInfo);
                MiniGameTracker.onLevelUp(levelData);
                return;
            case EventConst.GAMETUTORIALEVENTLOG:
                // data is the tutorial step just completed
                Map<String, Object> params = new HashMap<>();
                // The step is stored as the raw string under COMPLETED_ID, and no role info is
                // attached.
                params.put(AEventParamKey.COMPLETED_ID, data);
                EventData tutorialData = new EventData();
                tutorialData.setEventParams(params);
                MiniGameTracker.onTutorialCompleted(tutorialData);
                return;
            default:
                task = new NoopTask();
                break;
        }
        // Queues the task, so jsCallJava returns before the task runs; if the caller is already on
        // the UI thread, runOnUiThread runs it immediately instead.
        app.runOnUiThread(task);
    }

    public void javaCallJs(String msg) {
        // The message reaches the script later on the GL thread, not during this call.
        runOnGLThread(new JavaCallJsTask(this, msg));
    }

    /**
     * Sends the script "wechatlogintoserver||openid||nickname||avatar||userId" and loads the
     * avatar into headIconBitmap.
     */
    public void wxLoginInfoToJs(String info) {
        // The info string is forwarded unchanged after the prefix, so its fields must already be
        // joined with "||".
        javaCallJs(EventConst.WECHATLOGINTOSERVER + "||" + info);
        // split takes a regex, so the pipes are escaped; for "id||Tom||avatarUrl||42", fields[2]
        // is "avatarUrl".
        String[] fields = info.split("\\|\\|");
        // Needs at least three fields and a non-empty avatar; otherwise no load starts and
        // headIconBitmap keeps its earlier value.
        if (fields.length > 2 && !TextUtils.isEmpty(fields[2])) {
            // submit() loads in the background, and the bitmap reaches HeadIconRequestListener
            // rather than this method.
            Glide.with(this).asBitmap().load(fields[2]).listener(new HeadIconRequestListener(this)).submit();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set right after the engine's own setup, so jsCallJava has an activity to post to.
        app = this;
        MiniGameSdk.onCreate(this);

        // 将该app注册到微信
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        wxRegisterReceiver = new WxRegisterReceiver(this);
        // Registered here and unregistered in onDestroy; the two calls must stay paired.
        registerReceiver(wxRegisterReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));

        MiniGameFunction.setBindAccountListener(new BindAccountResultListener(this));
        myNativeAdHelper = new MyNativeAdHelper(this);

        // sdk 必须的权限
        List<String> permissions = PermissionHelper.getInstance().getSdkRequiredPermission(this);
        // Only the permissions the helper reports are requested, and none at all when its list is
        // empty.
        if (!permissions.isEmpty()) {
            PermissionHelper.getInstance().requestPermission(this, PERMISSION_REQUEST_CODE, permissions.toArray(new String[0]));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        MiniGameSdk.onStart(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        MiniGameSdk.onRestart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MiniGameSdk.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MiniGameSdk.onPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        MiniGameSdk.onStop(this);
    }

    @Override
    protected void onDestroy() {
        // The SDK, native ad helper, receiver and permission dialog are released before
        // super.onDestroy. unregisterReceiver throws IllegalArgumentException for a receiver that
        // was never registered, so this relies on onCreate having run.
        MiniGameSdk.onDestroy(this);
        myNativeAdHelper.onDestroy();
        unregisterReceiver(wxRegisterReceiver);
        PermissionHelper.getInstance().closePermissionDialog();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MiniGameSdk.onActivityResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        MiniGameSdk.onNewIntent(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The SDK sees every result, other request codes included, before the filter below.
        MiniGameSdk.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST_CODE) {
            return;
        }
        boolean refused = false;
        // Bounded by both arrays, so mismatched or empty arrays, as after a cancelled request, are
        // read only as far as both go.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            // One denial marks the whole request as refused, but granted entries in the same batch
            // are still handled.
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                refused = true;
            } else if (Manifest.permission.READ_PHONE_STATE.equals(permissions[i])) {
                // For READ_PHONE_STATE granted and another permission denied, the helper is
                // notified and the settings dialog still opens.
                AppMsgHelper.getInstance().onPermissionReadPhoneStateGranted();
            }
        }
        // 有权限被拒绝，引导去设置页手动授权
        if (refused) {
            PermissionHelper.getInstance().openPermissionDialog(this);
        }
    }

    public void showRewardVideo() {
        // user_openId is null if the script never sent one; the last argument is an empty string.
        MiniGameAd.showRewardVideoAd(this, new RewardVideoListener(this), user_openId, "");
    }

    public void showInterstitial() {
        MiniGameAd.showInterstitial(new InterstitialListener(this));
    }

    public void showNativeAd() {
        myNativeAdHelper.show();
    }

    public void closeNativeAd() {
        myNativeAdHelper.close();
    }

    public void saveTextAndCopy(String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Replaces the current clipboard content; "text" is only the clip's label.
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text));
    }

    public void weChatRequest() {
        // Reset before scheduling, so the new timer starts from false.
        loginFlag = false;
        // WxLoginTimerTask cancels the timer when it runs, so each request gets a new one.
        loginTimer = new Timer();
        // Calling again within the delay replaces loginTimer, but the earlier timer is not
        // cancelled here and still fires.
        loginTimer.schedule(new WxLoginTimerTask(this), WX_LOGIN_DELAY);
    }

    public void bindAccount() {
        MiniGameFunction.bindAccount(this, BindAccountScene.WECHAT);
    }

    public void sharePicToWX(String picPath) {
        // decodeFile returns null for a missing or undecodable file, and that ends the share with
        // a log line.
        Bitmap bitmap = BitmapFactory.decodeFile(picPath);
        if (bitmap == null) {
            Log.e(TAG, "sharePicToWX,decode picture failed:" + picPath);
            return;
        }
        ShareInfo shareInfo = new ShareInfo();
        shareInfo.setBitmap(bitmap);
        // 场景0弹出分享渠道选择框
        shareInfo.setShareScene(ShareScene.ALL);
        MiniGameFunction.share(this, shareInfo);
    }

    public void saveOpenid(String openid) {
        user_openId = openid;
    }

    public void enterMainScene() {
        // The event carries no type, name, role or params.
        MiniGameTracker.onEnterGame(new EventData());
    }

    public void handlePlayerMsg(String playerMsg) {
        // The script's string is passed through unchanged as the player id.
        MiniGameFunction.setPlayerId(playerMsg);
    }

    public void reportCustomAFEvent(String eventName) {
        // Sends the event with an empty value map.
        MiniGameTracker.onAFEvent(eventName, new HashMap<String, Object>());
    }

    public void reportCustomAFEvent(String eventName, String value) {
        Map<String, Object> values = new HashMap<>();
        // The value is keyed by the event name itself, e.g. ("level_5", "5") gives {level_5=5}.
        values.put(eventName, value);
        MiniGameTracker.onAFEvent(eventName, values);
    }
}
