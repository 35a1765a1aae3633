/*
 * Converts the framework's EventData and user objects into the track entity types: roles,
 * payments, resource changes, tutorial, achievement and custom events. Roles built here are
 * stamped with the static sdkUid, so setSdkUid must be called before building events for that uid
 * to appear. Typed fields are read by fixed keys from the event params, and the remaining params
 * become userDefinedParams after removing the keys in a per-event AEventParamKey list. Numeric
 * role fields arrive as strings and are parsed into Integer or Long objects.
 */
package com.zenvovel.asdk.trackersdk.zenvovel;

import com.zenvovel.asdk.core.common.MapWrapper;
import com.zenvovel.asdk.core.util.NumberUtil;
import com.zenvovel.asdk.track.entity.game.AchievementUnlocked;
import com.zenvovel.asdk.track.entity.game.PayInfo;
import com.zenvovel.asdk.track.entity.game.Resource;
import com.zenvovel.asdk.track.entity.game.ResourceChange;
import com.zenvovel.asdk.track.entity.game.RoleInfo;
import com.zenvovel.asdk.track.entity.game.TutorialCompleted;
import com.zenvovel.asdk.track.entity.game.UserDefinedEvent;
import com.zenvovel.asdk.track.entity.sdk.SdkInfo;
import com.zenvovel.asdk.trackersdk.framework.common.AEventParamKey;
import com.zenvovel.asdk.trackersdk.framework.entity.EventData;
import com.zenvovel.asdk.trackersdk.framework.entity.ResourceInfo;
import com.zenvovel.asdk.trackersdk.framework.entity.SdkUserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrackerInfoUtils {
    /**
     * Static and shared by every builder in this class; null until setSdkUid is called.
     */
    private static String sdkUid;//sdk的唯一用户id

    /**
     * Public variant: it sets the uid even when the event has no role info, and copies all event
     * params, with no keys excluded, into the role's userDefinedParams. eventData itself must be
     * non-null.
     */
    public static RoleInfo getRoleInfo(EventData eventData){
        com.zenvovel.asdk.trackersdk.framework.entity.RoleInfo srcRoleInfo = eventData.getRoleInfo();
        RoleInfo roleInfo = new RoleInfo();
        roleInfo.setUid(sdkUid);
        if(srcRoleInfo!=null){
            roleInfo.setUserId(srcRoleInfo.getUserId());
            roleInfo.setUsername(srcRoleInfo.getUserName());
            roleInfo.setRoleId(srcRoleInfo.getRoleId());
            roleInfo.setRoleName(srcRoleInfo.getRoleName());
            roleInfo.setServerId(srcRoleInfo.getServerId());
            roleInfo.setServerName(srcRoleInfo.getServerName());
            // Level and VIP level become Integer objects, while power and the four balances become
            // Long objects, via NumberUtil.
            roleInfo.setRoleLevel(NumberUtil.parseIntegerObject(srcRoleInfo.getRoleLevel()));
            roleInfo.setRoleVipLevel(NumberUtil.parseIntegerObject(srcRoleInfo.getVipLevel()));
            roleInfo.setRolePower(NumberUtil.parseLongObject(srcRoleInfo.getRolePower()));
            roleInfo.setBalance1(NumberUtil.parseLongObject(srcRoleInfo.getBalance1()));
            roleInfo.setBalance2(NumberUtil.parseLongObject(srcRoleInfo.getBalance2()));
            roleInfo.setBalance3(NumberUtil.parseLongObject(srcRoleInfo.getBalance3()));
            roleInfo.setBalance4(NumberUtil.parseLongObject(srcRoleInfo.getBalance4()));
        }
        roleInfo.setUserDefinedParams(getUserDefinedParams(eventData.getEventParams(),null));
        return roleInfo;
    }
    /**
     * Private variant used by the event builders: a null source gives an empty RoleInfo without a
     * uid, and no user-defined params are set here because each caller sets its own on the outer
     * entity.
     */
    private static RoleInfo getRoleInfo(com.zenvovel.asdk.trackersdk.framework.entity.RoleInfo srcRoleInfo){
        RoleInfo roleInfo = new RoleInfo();
        if(srcRoleInfo!=null){
            roleInfo.setUid(sdkUid);
            roleInfo.setUserId(srcRoleInfo.getUserId());
            roleInfo.setUsername(srcRoleInfo.getUserName());
            roleInfo.setRoleId(srcRoleInfo.getRoleId());
            roleInfo.setRoleName(srcRoleInfo.getRoleName());
            roleInfo.setServerId(srcRoleInfo.getServerId());
            roleInfo.setServerName(srcRoleInfo.getServerName());
            roleInfo.setRoleLevel(NumberUtil.parseIntegerObject(srcRoleInfo.getRoleLevel()));
            roleInfo.setRoleVipLevel(NumberUtil.parseIntegerObject(srcRoleInfo.getVipLevel()));
            roleInfo.setRolePower(NumberUtil.parseLongObject(srcRoleInfo.getRolePower()));
            roleInfo.setBalance1(NumberUtil.parseLongObject(srcRoleInfo.getBalance1()));
            roleInfo.setBalance2(NumberUtil.parseLongObject(srcRoleInfo.getBalance2()));
            roleInfo.setBalance3(NumberUtil.parseLongObject(srcRoleInfo.getBalance3()));
            roleInfo.setBalance4(NumberUtil.parseLongObject(srcRoleInfo.getBalance4()));
        }
        return roleInfo;
    }

    public static SdkInfo getSdkInfo(SdkUserInfo sdkUserInfo){
        SdkInfo sdkInfo = new SdkInfo();
        // Copies only the uid and username; sdkUserInfo must be non-null.
        sdkInfo.setUid(sdkUserInfo.getUid());
        sdkInfo.setUsername(sdkUserInfo.getUserName());
        return sdkInfo;
    }

    public static TutorialCompleted getTutorialCompleted(EventData eventData){
        // Keys listed in AEventParamKey.COMPLETED_LIST are left out of the params copied into
        // userDefinedParams.
        TutorialCompleted tutorialCompleted = new TutorialCompleted(getRoleInfo(eventData.getRoleInfo()));
        tutorialCompleted.setCompletedId(MapWrapper.getStr("completedId",eventData.getEventParams()));
        tutorialCompleted.setCompletedSubId(MapWrapper.getStr("completedSubId",eventData.getEventParams()));
        tutorialCompleted.setUserDefinedParams(getUserDefinedParams(eventData.getEventParams(),AEventParamKey.COMPLETED_LIST));
        return tutorialCompleted;
    }

    public static AchievementUnlocked getAchievementUnlocked(EventData eventData){
        AchievementUnlocked achievementUnlocked = new AchievementUnlocked(getRoleInfo(eventData.getRoleInfo()));
        achievementUnlocked.setUnlockType(MapWrapper.getStr("unlockType",eventData.getEventParams()));
        achievementUnlocked.setUnlockId(MapWrapper.getStr("unlockId",eventData.getEventParams()));

        // Keys in UNLOCK_LIST are dropped from the user-defined copy, the same way the other
        // builders use their own lists.
        achievementUnlocked.setUserDefinedParams(getUserDefinedParams(eventData.getEventParams(),AEventParamKey.UNLOCK_LIST));
        return achievementUnlocked;
    }

    public static PayInfo getPayInfo(EventData eventData){
        PayInfo payInfo = new PayInfo(getRoleInfo(eventData.getRoleInfo()));
        payInfo.setProductId(MapWrapper.getStr("product_id",eventData.getEventParams()));
        payInfo.setProductName(MapWrapper.getStr("product_name",eventData.getEventParams()));
        // Price, count, amount and pay channel are read as Integer objects; the other fields are
        // read as strings from the same params map.
        payInfo.setProductPrice(MapWrapper.getInteger("product_price",eventData.getEventParams()));
        payInfo.setProductNum(MapWrapper.getInteger("product_num",eventData.getEventParams()));
        payInfo.setCurrencyAmount(MapWrapper.getInteger("currency_amount",eventData.getEventParams()));
        payInfo.setCurrencyType(MapWrapper.getStr("currency_type",eventData.getEventParams()));
        payInfo.setCpOrderId(MapWrapper.getStr("cp_order_id",eventData.getEventParams()));
        payInfo.setSdkOrderId(MapWrapper.getStr("sdk_order_id",eventData.getEventParams()));
        payInfo.setChannelOrderId(MapWrapper.getStr("channel_order_id",eventData.getEventParams()));
        payInfo.setPayChannel(MapWrapper.getInteger("pay_channel",eventData.getEventParams()));
        payInfo.setUserDefinedParams(getUserDefinedParams(eventData.getEventParams(),AEventParamKey.PAY_LIST));
        return payInfo;
    }

    public static ResourceChange getItemChangeParam(EventData eventData){
        ResourceChange resourceChange = new ResourceChange(getRoleInfo(eventData.getRoleInfo()));
        // costs and gains are expected as lists of ResourceInfo in the params; each is null when
        // its key is absent.
        resourceChange.setCosts(getResourceList("costs",eventData.getEventParams()));
        resourceChange.setGains(getResourceList("gains",eventData.getEventParams()));
        resourceChange.setOpType(MapWrapper.getInteger("opType",eventData.getEventParams()));
        resourceChange.setOpDefined(MapWrapper.getInteger("opDefined",eventData.getEventParams()));
        resourceChange.setUserDefinedParams(getUserDefinedParams(eventData.getEventParams(),AEventParamKey.CHANGE_LIST));
        return resourceChange;
    }

    private static List<Resource> getResourceList(String key,Map<String,Object> eventParams){
        // eventParams must be non-null; a missing or null entry returns null rather than an empty
        // list.
        if(eventParams.get(key)==null) return null;
        List<Resource> resourceList = new ArrayList<>();
        try {
            // The cast is unchecked: a value that is not a List, or holds elements that are not
            // ResourceInfo, throws inside the try, and the items converted before the failure are
            // returned.
            List<ResourceInfo> resList = (List<ResourceInfo>) eventParams.get(key);
            for(ResourceInfo resourceInfo : resList){
                // Each ResourceInfo's id, num and level are copied into a Resource, keeping list
                // order.
                Resource item = new Resource(resourceInfo.getId(),resourceInfo.getNum(),resourceInfo.getLevel());
                resourceList.add(item);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resourceList;
    }
    public static UserDefinedEvent getUserDefinedEvent(EventData eventData){
        // Custom events take type and name from EventData and keep every param, with no
        // exclusions.
        UserDefinedEvent userDefinedEvent = new UserDefinedEvent(eventData.getEventType(),eventData.getEventName());
        userDefinedEvent.setRoleInfo(getRoleInfo(eventData.getRoleInfo()));
        userDefinedEvent.setUserDefinedParams(getUserDefinedParams(eventData.getEventParams(),null));
        return userDefinedEvent;
    }

    /**
     * Returns null, not an empty map, when the input map is null or empty; for example {a=1, b=2}
     * with excludes [a] gives {b=2}, and with null excludes gives both entries.
     */
    private static Map<String,Object> getUserDefinedParams(Map<String,Object> map,List<String> excludes){ //excludes 为需要从自定义参数中除去的key列表，为空时保留全部参数
        Map<String,Object> userDefineParams = null;
        if(map!=null && map.size()>0){
            userDefineParams = new HashMap<>();
            if(excludes!=null && excludes.size()>0){
                for(Map.Entry<String,Object> entry : map.entrySet()){
                    // contains scans the exclude list once per entry, so the cost grows with both
                    // the param count and the list length.
                    if(!excludes.contains(entry.getKey())){
                        userDefineParams.put(entry.getKey(),entry.getValue());
                    }
                }
            }else{
                userDefineParams.putAll(map);
            }
        }
        return userDefineParams;
    }

    public static String getSdkUid() {
        return sdkUid;
    }

    public static void setSdkUid(String sdkUid) {
        // Overwrites the uid for all later builds, since the field is shared statically.
        TrackerInfoUtils.sdkUid = sdkUid;
    }
}
