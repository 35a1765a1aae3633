/*
 * Wraps a config listener so each successful result is saved to FunctionCacheHelper before the
 * wrapped listener sees it. Failures pass straight through.
 */
package com.zenvovel.asdk.functionsdk.framework.function.config.listener;

import com.zenvovel.asdk.functionsdk.framework.common.FunctionCacheHelper;
import com.zenvovel.asdk.functionsdk.framework.function.config.entity.BaseConfigResult;

public class BaseConfigImp implements BaseConfigListener {

    private BaseConfigListener baseConfigListener;

    public BaseConfigImp(BaseConfigListener baseConfigListener) {
        this.baseConfigListener = baseConfigListener;
    }


    @Override
    public void onSuccess(BaseConfigResult baseConfigResult) {
        // Saving first lets the wrapped listener read cached config right away, as
        // BaseConfigHelper's withdrawal path does.
        FunctionCacheHelper.getInstance().saveMiniGameConfigData(baseConfigResult);
        baseConfigListener.onSuccess(baseConfigResult);
    }

    @Override
    public void onFail(int errorCode, String msg) {
        baseConfigListener.onFail(errorCode, msg);
    }
}
