/*
 * Converts each tracking call into the flat key/value map that gets reported. Every method fills
 * an event bean from its argument, then mergeUserDefined turns the bean into a map with
 * ObjectToMapUtils.beanToMap and appends the caller's extra parameters. Activation and start
 * events carry only device info, SDK registration and login carry uid and username, and the game
 * events carry role data plus their own fields. Fields of the bean always take precedence over
 * user-defined parameters with the same key. Arguments must be non-null, since each method
 * dereferences them directly.
 */
package com.zenvovel.asdk.track.common;

import com.zenvovel.asdk.core.common.ObjectToMapUtils;
import com.zenvovel.asdk.track.entity.game.AchievementUnlocked;
import com.zenvovel.asdk.track.entity.game.PayInfo;
import com.zenvovel.asdk.track.entity.game.ResourceChange;
import com.zenvovel.asdk.track.entity.game.RoleInfo;
import com.zenvovel.asdk.track.entity.game.TutorialCompleted;
import com.zenvovel.asdk.track.entity.game.UserDefinedEvent;
import com.zenvovel.asdk.track.entity.inner.AchievementUnlockEvent;
import com.zenvovel.asdk.track.entity.inner.ActiveEvent;
import com.zenvovel.asdk.track.entity.inner.BaseEvent;
import com.zenvovel.asdk.track.entity.inner.PayEvent;
import com.zenvovel.asdk.track.entity.inner.ResourceChangeEvent;
import com.zenvovel.asdk.track.entity.inner.RoleEvent;
import com.zenvovel.asdk.track.entity.inner.SdkLoginEvent;
import com.zenvovel.asdk.track.entity.inner.SdkRegistrationEvent;
import com.zenvovel.asdk.track.entity.inner.StartEvent;
import com.zenvovel.asdk.track.entity.inner.TutorialCompletedEvent;
import com.zenvovel.asdk.track.entity.sdk.DeviceInfo;
import com.zenvovel.asdk.track.entity.sdk.SdkInfo;

import java.util.HashMap;
import java.util.Map;

public class EventWrapper {
    //激活
    public static Map<String, Object> activeEvent() {
        ActiveEvent activeEvent = new ActiveEvent();
        activeEvent.mergeDevice(new DeviceInfo());

        // With null params, the result is exactly the bean's map.
        return mergeUserDefined(activeEvent, null);
    }
    //启动
    public static Map<String, Object> start() {
        StartEvent startEvent = new StartEvent();
        startEvent.mergeDevice(new DeviceInfo());

        return mergeUserDefined(startEvent, null);
    }

    //注册
    public static Map<String, Object> sdkRegistration(SdkInfo info) {
        SdkRegistrationEvent event = new SdkRegistrationEvent();
        // SDK account events pass no user-defined parameters, so only uid and username go into the
        // bean.
        event.setUid(info.getUid());
        event.setUsername(info.getUsername());

        return mergeUserDefined(event, null);
    }

    //登录
    public static Map<String, Object> sdkLogin(SdkInfo info) {
        SdkLoginEvent event = new SdkLoginEvent();
        event.setUid(info.getUid());
        event.setUsername(info.getUsername());

        return mergeUserDefined(event, null);
    }

    //游戏注册
    public static Map<String, Object> gameRegistrationEvent(RoleInfo info) {
        // The three role events differ only in the type/name pair given to RoleEvent, and each
        // passes the same constant for both.
        RoleEvent roleEvent = new RoleEvent("game_registration", "game_registration");
        roleEvent.mergeRole(info);

        return mergeUserDefined(roleEvent, info.getUserDefinedParams());
    }

    //游戏登录
    public static Map<String, Object> enterGameEvent(RoleInfo info) {
        RoleEvent roleEvent = new RoleEvent("game_entrance", "game_entrance");
        roleEvent.mergeRole(info);

        return mergeUserDefined(roleEvent, info.getUserDefinedParams());
    }

    //升级
    public static Map<String, Object> levelUp(RoleInfo info) {
        RoleEvent roleEvent = new RoleEvent("game_level_up", "game_level_up");
        roleEvent.mergeRole(info);

        return mergeUserDefined(roleEvent, info.getUserDefinedParams());
    }

    //新手引导完成
    public static Map<String, Object> tutorialCompleted(TutorialCompleted info) {
        TutorialCompletedEvent event = new TutorialCompletedEvent();
        event.mergeRole(info.getRoleInfo());
        event.setG_comp_id(info.getCompletedId());
        event.setG_comp_s_id(info.getCompletedSubId());

        return mergeUserDefined(event, info.getUserDefinedParams());
    }

    //成就解锁
    public static Map<String, Object> achievementUnlock(AchievementUnlocked info) {
        AchievementUnlockEvent event = new AchievementUnlockEvent();
        event.mergeRole(info.getRoleInfo());
        event.setG_unlock_id(info.getUnlockId());
        event.setG_unlock_type(info.getUnlockType());

        return mergeUserDefined(event, info.getUserDefinedParams());
    }

    //充值
    public static Map<String, Object> payEvent(PayInfo info) {
        PayEvent event = new PayEvent();
        event.mergeRole(info.getRoleInfo());
        event.mergePay(info);

        return mergeUserDefined(event, info.getUserDefinedParams());
    }

    //资源分发
    public static Map<String, Object> resourceChange(ResourceChange info) {
        ResourceChangeEvent event = new ResourceChangeEvent();
        event.mergeRole(info.getRoleInfo());
        event.mergeChange(info);

        return mergeUserDefined(event, info.getUserDefinedParams());
    }

    public static Map<String, Object> userDefined(UserDefinedEvent info) {
        // Type and name come from the caller, so custom events share the RoleEvent layout of the
        // built-in role events.
        RoleEvent roleEvent = new RoleEvent(info.getEventType(), info.getEventName());
        roleEvent.mergeRole(info.getRoleInfo());

        return mergeUserDefined(roleEvent, info.getUserDefinedParams());
    }

    private static Map<String, Object> mergeUserDefined(BaseEvent event, Map<String, Object> userDefinedParamsMap) {
        Map<String, Object> eventMap = ObjectToMapUtils.beanToMap(event);
        // Null or empty params skip the merge and return the bean map as it is.
        if (userDefinedParamsMap != null && userDefinedParamsMap.size() > 0) {
            // The loop walks a copy, so the caller's map is not iterated directly while eventMap
            // is being filled.
            Map<String, Object> paramsCopy = new HashMap<>(userDefinedParamsMap);
            for (Map.Entry<String, Object> entry : paramsCopy.entrySet()) {
                // Existing keys are never overwritten: if the bean map holds key a and params hold
                // a and b, only b is added, and a keeps the bean's value.
                if (!eventMap.containsKey(entry.getKey())) {
                    eventMap.put(entry.getKey(), entry.getValue());
                }
            }
        }
        return eventMap;
    }
}
