/*
 * Provides static entry points that turn game and SDK moments into event maps through EventWrapper
 * and pass them to EventReporter. Most events are sent as real-time. Resource changes and
 * user-defined events are passed as non-real-time, so they accumulate until a threshold is reached
 * or a real-time event triggers an upload. Activation and start reports wait for the OAID callback
 * when no OAID is known yet. Activation is reported at most once, guarded by the tracker's
 * activated flag.
 */
package com.zenvovel.asdk.track.tracker;

import android.text.TextUtils;

import com.zenvovel.asdk.core.log.LogUtils;
import com.zenvovel.asdk.core.msa.MiitHelper;
import com.zenvovel.asdk.core.msa.MsaCallback;
import com.zenvovel.asdk.core.msa.MsaIds;
import com.zenvovel.asdk.track.ZenvovelTracker;
import com.zenvovel.asdk.track.common.EventWrapper;
import com.zenvovel.asdk.track.entity.game.AchievementUnlocked;
import com.zenvovel.asdk.track.entity.game.PayInfo;
import com.zenvovel.asdk.track.entity.game.ResourceChange;
import com.zenvovel.asdk.track.entity.game.RoleInfo;
import com.zenvovel.asdk.track.entity.game.TutorialCompleted;
import com.zenvovel.asdk.track.entity.game.UserDefinedEvent;
import com.zenvovel.asdk.track.entity.sdk.SdkInfo;

public class GameTracker {

    //激活 仅上报一次
    public static void onActive() {
        // An activation already recorded means nothing is sent again.
        if (ZenvovelTracker.getInstance().isActivated()) {
            return;
        }
        // When no OAID is known yet, the report is deferred until the callback fires. The callback
        // reports whether or not it got an OAID; only the log line differs.
        if (TextUtils.isEmpty(MiitHelper.getInstance().getOaid())) {
            MiitHelper.getInstance().registerMsaCallback(new MsaCallback() {
                @Override
                public void onSupport(MsaIds ids) {
                    String oaid = ids.getOaid();
                    if(!TextUtils.isEmpty(oaid)){
                        LogUtils.d("CoreNetControl init:oaid:" + oaid);
                    } else {
                        LogUtils.e("CoreNetControl init,oaid is empty");
                    }
                    reportActive();
                }
            });
        } else {
            reportActive();
        }
    }

    /**
     * The activated flag is set right after the event is queued, not after the upload succeeds. A
     * failed upload is therefore retried from storage rather than sent again as a new activation.
     */
    private static void reportActive() {
        EventReporter.instance().report(EventWrapper.activeEvent(), true);
        ZenvovelTracker.getInstance().setActivated();
    }

    //启动
    public static void onStart() {
        // Start uses the same OAID deferral but has no once-only guard, so each call produces a
        // start event.
        if (TextUtils.isEmpty(MiitHelper.getInstance().getOaid())) {
            MiitHelper.getInstance().registerMsaCallback(new MsaCallback() {
                @Override
                public void onSupport(MsaIds ids) {
                    String oaid = ids.getOaid();
                    if(!TextUtils.isEmpty(oaid)){
                        LogUtils.d("CoreNetControl init:oaid:" + oaid);
                    } else {
                        LogUtils.e("CoreNetControl init,oaid is empty");
                    }
                    EventReporter.instance().report(EventWrapper.start(), true);
                }
            });
        } else {
            EventReporter.instance().report(EventWrapper.start(), true);
        }
    }

    //SDK 注册
    public static void onSdkRegistration(SdkInfo sdkInfo) {
        EventReporter.instance().report(EventWrapper.sdkRegistration(sdkInfo), true);
    }

    //SDK 登录
    public static void onSdkLogin(SdkInfo sdkInfo) {
        EventReporter.instance().report(EventWrapper.sdkLogin(sdkInfo), true);
    }

    //创角
    public static void onGameRegistration(RoleInfo roleInfo) {
        EventReporter.instance().report(EventWrapper.gameRegistrationEvent(roleInfo), true);
    }

    //角色登录游戏
    public static void onEnterGame(RoleInfo roleInfo) {
        EventReporter.instance().report(EventWrapper.enterGameEvent(roleInfo), true);
    }

    //角色升级
    public static void onLevelUp(RoleInfo roleInfo) {
        EventReporter.instance().report(EventWrapper.levelUp(roleInfo), true);
    }

    //完成新手引导
    public static void onTutorialCompleted(TutorialCompleted tutorialCompleted) {
        EventReporter.instance().report(EventWrapper.tutorialCompleted(tutorialCompleted), true);
    }

    //完成成就
    public static void onAchievementUnlock(AchievementUnlocked achievementUnlocked) {
        EventReporter.instance().report(EventWrapper.achievementUnlock(achievementUnlocked), true);
    }

    //支付申请
    public static void onPayRequest(PayInfo payInfo) {
        // Stage 1 marks a payment request, and stage 2 marks a success. The caller's PayInfo
        // object is modified in place before wrapping.
        payInfo.setPayStage(1);
        EventReporter.instance().report(EventWrapper.payEvent(payInfo), true);
    }

    //支付成功
    public static void onPaySuccess(PayInfo payInfo) {
        payInfo.setPayStage(2);
        EventReporter.instance().report(EventWrapper.payEvent(payInfo), true);
    }

    //游戏物品变更 数值、道具、货币等变更，累积上报
    public static void onResourceChange(ResourceChange resourceChange) {
        // As a non-real-time event it is stored and counted, and it is uploaded once 10 events
        // accumulate or together with the next real-time event.
        EventReporter.instance().report(EventWrapper.resourceChange(resourceChange), false);
    }

    //自定义事件，累积上报
    public static void onEvent(UserDefinedEvent userDefinedEvent) {
        EventReporter.instance().report(EventWrapper.userDefined(userDefinedEvent), false);
    }
}
