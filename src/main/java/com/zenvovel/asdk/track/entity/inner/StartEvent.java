/*
 * A start event that reuses ActiveEvent's device fields, with type and name "start".
 */
package com.zenvovel.asdk.track.entity.inner;

/**
 * Description: 启动事件，带设备信息（与激活事件相同的设备字段）
 */
public class StartEvent extends ActiveEvent {

    public StartEvent() {
        super("start", "start");
    }
}
