/*
 * Stand-in for the TopOn/AnyThink ad SDK: action and status names of the adapters' ad log.
 */
package com.anythink.core.common.base.log;

public class LogConstants {
    public static final String ACTION_SHOW = "show";
    public static final String ACTION_CLICK = "click";
    public static final String ACTION_DISMISS = "close";
    public static final String STATUS_SUCCESS = "success";
}
