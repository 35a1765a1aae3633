/*
 * Routes account-binding, sharing, withdrawal and game-box requests to the providers registered
 * with this instance. Bind-account and share providers are added as grid items before use. A
 * request either opens a selection dialog listing every provider (scene ALL) or runs the first
 * provider whose scene or type matches. Bind-account outcomes come back through listeners keyed by
 * a state string: a failure goes only to the listener for its state, while a success goes to every
 * registered listener. Withdrawal and game-box calls need setCurDownloadFunction first; they show
 * a loading dialog during a network check and then delegate to that function.
 */
package com.zenvovel.asdk.functionsdk.framework.function;

import android.app.Activity;
import android.widget.Toast;

import com.zenvovel.asdk.core.dialog.LoadingDialog;
import com.zenvovel.asdk.core.log.LogUtils;
import com.zenvovel.asdk.core.util.ToastHelper;
import com.zenvovel.asdk.functionsdk.framework.api.IFunction;
import com.zenvovel.asdk.functionsdk.framework.common.BindAccountScene;
import com.zenvovel.asdk.functionsdk.framework.common.ShareScene;
import com.zenvovel.asdk.functionsdk.framework.function.base.FunctionNetCallBack;
import com.zenvovel.asdk.functionsdk.framework.function.base.GridItem;
import com.zenvovel.asdk.functionsdk.framework.function.bindaccount.entity.AccountInfo;
import com.zenvovel.asdk.functionsdk.framework.function.bindaccount.listener.BindAccountListener;
import com.zenvovel.asdk.functionsdk.framework.function.bindaccount.ui.BindAccountDialog;
import com.zenvovel.asdk.functionsdk.framework.function.gamebox.GameBoxHelper;
import com.zenvovel.asdk.functionsdk.framework.function.share.entity.ShareInfo;
import com.zenvovel.asdk.functionsdk.framework.function.share.entity.ShareItem;
import com.zenvovel.asdk.functionsdk.framework.function.share.ui.ShareDialog;
import com.zenvovel.asdk.functionsdk.framework.function.withdraw.WithdrawalHelper;
import com.zenvovel.asdk.plugins.core.net.PluginCodeSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FunctionHelper {

    /**
     * Share providers in registration order; share() runs the first one whose type equals the
     * requested scene.
     */
    private List<ShareItem> shareItems = new ArrayList<>();

    private List<GridItem> bindAccountItems = new ArrayList<>();
    /**
     * Listeners keyed by the caller's state string; putting the same state again replaces the
     * earlier listener.
     */
    private Map<String, BindAccountListener> bindAccountListenerMap = new HashMap<>();

    /**
     * Function that renders the withdrawal and game-box screens; while it is null, withdrawal()
     * and showGameBox() only log and return.
     */
    private IFunction curDownloadFunction;


    /*
     * 绑定账号
     * */
    public void bindAccount(Activity activity, int scene, String state) {
        // With no providers registered, the caller is told through the listener for its state
        // instead of being shown an empty dialog.
        if (bindAccountItems == null || bindAccountItems.size() <= 0) {
            onBindAccountFail(state, scene, PluginCodeSet.BindAccount.NO_REGISTER_PLUGIN_ERROR, PluginCodeSet.BindAccount.NO_REGISTER_PLUGIN_ERROR_MSG);
            return;
        }
        // ALL lets the user choose in a dialog; the state set on the dialog is passed to whichever
        // item is tapped.
        if (scene == BindAccountScene.ALL) {
            new BindAccountDialog(activity, bindAccountItems)
                    .setState(state)
                    .show();
        } else {
            boolean hasScene = false;
            // Only the first item with a matching scene runs, so a second registration for the
            // same scene is never reached.
            for (GridItem bindAccountItem : bindAccountItems) {
                if (scene == bindAccountItem.getScene()) {
                    hasScene = true;
                    bindAccountItem.executeCallback(state);
                    break;
                }
            }
            // An unmatched scene fails with the same code and message as having no providers at
            // all.
            if (!hasScene) {
                onBindAccountFail(state, scene, PluginCodeSet.BindAccount.NO_REGISTER_PLUGIN_ERROR, PluginCodeSet.BindAccount.NO_REGISTER_PLUGIN_ERROR_MSG);
            }
        }
    }

    public void putBindAccountListener(String state, BindAccountListener bindAccountListener) {
        bindAccountListenerMap.put(state, bindAccountListener);
    }

    public void removeBindAccountListener(String state) {
        bindAccountListenerMap.remove(state);
    }

    /**
     * Every registered listener receives the success, not only the one whose state started the
     * bind; the AccountInfo carries the state, which a listener can compare with its own.
     */
    public void onBindAccountSuc(AccountInfo accountInfo) {
        for (BindAccountListener listener : bindAccountListenerMap.values()) {
            listener.onSuccess(accountInfo);
        }
    }

    /**
     * Delivered only to the listener registered for this state; an unknown or removed state is
     * dropped without any log.
     */
    public void onBindAccountFail(String state, int scene, int code, String message) {
        BindAccountListener listener = bindAccountListenerMap.get(state);
        if (listener != null) {
            listener.onFail(scene, code, message);
        }
    }

    public void addBindAccountItem(GridItem bindAccountItem) {
        if (bindAccountItem != null) {
            bindAccountItems.add(bindAccountItem);
        }
    }

    /*
     * 分享
     * */
    public void share(Activity activity, final ShareInfo shareInfo) {
        // Unlike bindAccount, an empty provider list only logs here; no callback reaches the
        // caller.
        if (shareItems == null || shareItems.size() <= 0) {
            LogUtils.e("shareItems is empty,return");
            return;
        }
        LogUtils.d("shareItems.size:" + shareItems.size());
        if (shareInfo.getShareScene() == ShareScene.ALL) {
            new ShareDialog(activity, shareItems, shareInfo).show();
        } else {
            // If no item's type matches the scene, nothing runs and nothing is logged.
            for (ShareItem shareItem : shareItems) {
                //根据场景筛选渠道
                if (shareInfo.getShareScene() == shareItem.getType()) {
                    shareItem.executeShare(shareInfo);
                    break;
                }
            }
        }

    }

    public void withdrawal(final Activity activity) {
        if (curDownloadFunction == null) {
            LogUtils.e("curDownloadFunction is null,return");
            return;
        }
        // The loading dialog stays up until the network callback fires; both branches dismiss it
        // before doing anything else.
        final LoadingDialog loadingDialog = new LoadingDialog(activity);
        loadingDialog.show();
        FunctionNetCallBack functionNetCallBack = new FunctionNetCallBack() {
            @Override
            public void onSuccess() {
                loadingDialog.dismiss();
                // The field is read when the callback runs, so a function set during the request
                // is the one that is shown.
                curDownloadFunction.showWithdrawal(activity);
            }

            @Override
            public void onFail(int errCode, String msg) {
                loadingDialog.dismiss();
                // Failure shows the returned message as a short toast; the error code is not used.
                ToastHelper.updateTextOnMainThread(msg, Toast.LENGTH_SHORT);
            }
        };
        WithdrawalHelper.showWithdrawal(functionNetCallBack);
    }

    public void showGameBox(final Activity activity) {
        if (curDownloadFunction == null) {
            LogUtils.e("curDownloadFunction is null,return");
            return;
        }
        // Same loading, check and show sequence as withdrawal(), but using the game-box network
        // check.
        final LoadingDialog loadingDialog = new LoadingDialog(activity);
        loadingDialog.show();
        FunctionNetCallBack functionNetCallBack = new FunctionNetCallBack() {
            @Override
            public void onSuccess() {
                loadingDialog.dismiss();
                curDownloadFunction.showGameBox(activity);
            }

            @Override
            public void onFail(int errCode, String msg) {
                loadingDialog.dismiss();
                ToastHelper.updateTextOnMainThread(msg, Toast.LENGTH_SHORT);
            }
        };
        GameBoxHelper.showGameBox(functionNetCallBack);
    }

    public void addShareItem(ShareItem shareItem) {
        if (shareItem != null) {
            shareItems.add(shareItem);
        }
    }

    public void setCurDownloadFunction(IFunction curDownloadFunction) {
        this.curDownloadFunction = curDownloadFunction;
    }

    /**
     * Removes the share and bind-account providers but keeps the listeners and the current
     * download function.
     */
    public void clear() {
        shareItems.clear();
        bindAccountItems.clear();
    }
}
