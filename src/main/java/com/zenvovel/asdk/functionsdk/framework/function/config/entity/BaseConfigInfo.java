/*
 * Holds the init token, read from CoreCacheHelper when the object is created.
 */
package com.zenvovel.asdk.functionsdk.framework.function.config.entity;

import com.zenvovel.asdk.core.common.CoreCacheHelper;

public class BaseConfigInfo {
    /**
     * The token is captured once at construction. A token cached later is not seen by this
     * instance unless it is set again.
     */
    private String init_token = CoreCacheHelper.getInstance().getInit_token();

    public String getInit_token() {
        return init_token;
    }

    public void setInit_token(String init_token) {
        this.init_token = init_token;
    }

    @Override
    public String toString() {
        return "MiniGameConfigInfo{" +
                "token='" + init_token + '\'' +
                '}';
    }
}
