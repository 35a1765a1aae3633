/*
 * Integer codes that select the account type a bind request targets.
 */
package com.zenvovel.asdk.functionsdk.framework.common;

public interface BindAccountScene {

    int ALL=0;
    int WECHAT=1;
}
