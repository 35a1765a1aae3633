/*
 * Runs the app from stdin as one JUnit test under Robolectric: the backend starts once before the
 * class, the launcher activity is started through Host, and then each non-empty line is split into
 * a command word and the rest and dispatched. Known words stand in for the user (answering
 * permission requests, tapping or pressing on the latest dialog) or call the SDK's ad, function
 * and tracker entry points directly; any other word goes to AppActivity.jsCallJava as a script
 * call. After launch and after every line, settle pumps the main looper for a fixed time and
 * prints the new toasts and dialogs it sees and when the main activity finishes. The main
 * activity, the last dialog and toast seen, and the one banner container are kept across lines.
 */
package org.cocos2dx.javascript;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zenvovel.asdk.adsdk.framework.banner.ABannerListener;
import com.zenvovel.asdk.adsdk.framework.splash.ASplashAdListener;
import com.zenvovel.asdk.functionsdk.framework.function.share.entity.ShareInfo;
import com.zenvovel.asdk.minigame.MiniGameAd;
import com.zenvovel.asdk.minigame.MiniGameFunction;
import com.zenvovel.asdk.minigame.MiniGameTracker;
import com.zenvovel.asdk.trackersdk.framework.entity.EventData;
import com.zenvovel.asdk.trackersdk.framework.entity.RoleInfo;
import com.zenvovel.asdk.trackersdk.framework.entity.SdkUserInfo;
import com.zenvovel.backend.BackendServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The host's part: creates ZenvovelApp, launches the manifest's launcher activity and hands each
 * stdin line to it, doing what Android, the engine and the user's finger would do.
 */
@RunWith(RobolectricTestRunner.class)
public class LauncherSession {
    /**
     * How long settle pumps after each line; it can be set with the launcher.settleMs system
     * property, and Long.getLong gives 1500 when that property is missing or not a number.
     */
    private static final long SETTLE_MS = Long.getLong("launcher.settleMs", 1500);
    private Activity main;
    /**
     * The last dialog printed by settle, compared by identity so each dialog object is announced
     * once.
     */
    private Dialog lastDialog;
    /**
     * The toast text seen on the previous settle pass, compared by identity so the same latest
     * toast is not printed again.
     */
    private CharSequence lastToast;
    private ViewGroup bannerContainer;
    /**
     * Set once the main activity is seen finishing, so the "finished" line is printed only once.
     */
    private boolean mainFinished;

    @BeforeClass
    public static void startBackend() {
        // The SDK's backend stand-in runs in-process on loopback before the app starts.
        BackendServer.start();
    }

    @Test
    public void run() throws Exception {
        main = Host.launchApp();
        settle();
        System.out.println("[host] ready: type an event, or grant/deny, tap <n>, press <label>, splash, banner, gamebox, withdrawal, share <scene>, bind <scene>, track <call> [key=value ...]");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        // The loop ends at end of input; only then are the launched activities finished and the
        // backend stopped.
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty()) {
                continue;
            }
            // The limit of 2 keeps everything after the first word together: "track onEvent login
            // a=1" gives the word "track" and the rest "onEvent login a=1".
            String[] parts = line.split("\\s+", 2);
            String rest = parts.length > 1 ? parts[1] : "";
            // A failing command, such as "tap x" throwing NumberFormatException, is only printed;
            // the session goes on and still settles after it.
            try {
                handle(parts[0], rest);
            } catch (Exception e) {
                System.out.println("[host] " + parts[0] + " failed: " + e);
            }
            settle();
        }
        Host.finishAll();
        BackendServer.stop();
    }

    private void handle(String word, String rest) throws Exception {
        switch (word) {
            case "grant":
            case "deny":
                // Both words answer the same request; only the boolean decides the result.
                answerPermissions("grant".equals(word));
                break;
            case "tap":
                tap(Integer.parseInt(rest.trim()));
                break;
            case "press":
                press(rest.trim());
                break;
            case "splash":
                // Each splash gets a new full-size container, unlike the banner below.
                MiniGameAd.showSplashAd(main, addContainer(), printing(ASplashAdListener.class));
                break;
            case "banner":
                // A game hands the SDK its one banner layout each time.
                if (bannerContainer == null) {
                    bannerContainer = addContainer();
                }
                // The banner container is created on the first "banner" and reused by every later
                // one.
                MiniGameAd.showBannerAd(bannerContainer, printing(ABannerListener.class));
                break;
            case "gamebox":
                MiniGameFunction.showRecommendationList(main);
                break;
            case "withdrawal":
                MiniGameFunction.withdrawal(main);
                break;
            case "share":
                ShareInfo shareInfo = new ShareInfo();
                shareInfo.setUrl("https://example.com/game");
                shareInfo.setTitle("MiniGame");
                shareInfo.setDescription("Come and play");
                shareInfo.setBitmap(Bitmap.createBitmap(120, 120, Bitmap.Config.ARGB_8888));
                // A missing or non-numeric scene throws here, which run prints as a failed
                // command.
                shareInfo.setShareScene(Integer.parseInt(rest.trim()));
                MiniGameFunction.share(main, shareInfo);
                break;
            case "bind":
                MiniGameFunction.bindAccount(main, Integer.parseInt(rest.trim()));
                break;
            case "track":
                track(rest);
                break;
            // The rest of the line is the call's argument, an empty string when the line is one
            // word.
            default:
                // As the engine delivers a call from the game's script.
                AppActivity.jsCallJava(word, rest);
        }
    }

    /** Answers the pending permission request as the user would. */
    private void answerPermissions(boolean grant) {
        // Only the most recent request is answered.
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        if (request == null) {
            System.out.println("[host] no permission request pending");
            return;
        }
        if (grant) {
            // Only a grant changes what the application reports for later permission checks; a
            // deny just reports DENIED to the activity.
            shadowOf(main.getApplication()).grantPermissions(request.requestedPermissions);
        }
        int[] results = new int[request.requestedPermissions.length];
        // Every permission in the request gets the same result, so a request for three permissions
        // gets three GRANTED or three DENIED.
        java.util.Arrays.fill(results, grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // The result goes straight to the activity, as Android would deliver it after its
        // permission dialog.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** Taps item n of the grid in the dialog on screen. */
    private void tap(int n) {
        // The first AdapterView found depth-first in the latest dialog is taken as the grid.
        AdapterView<?> grid = (AdapterView<?>) onDialog(AdapterView.class::isInstance);
        if (grid == null) {
            System.out.println("[host] no grid on screen");
            return;
        }
        // The item id is taken from the adapter for position n, as a real click would pass it.
        grid.performItemClick(grid.getChildAt(n), n, grid.getItemIdAtPosition(n));
    }

    /** Clicks the view whose text is label on the dialog on screen. */
    private void press(String label) {
        // Buttons are TextViews, so this also finds buttons; the text must equal label exactly and
        // the view must be shown, so hidden views with that text are skipped.
        View view = onDialog(v -> v instanceof TextView && v.isShown() && label.contentEquals(((TextView) v).getText()));
        if (view == null) {
            System.out.println("[host] nothing labelled " + label + " on screen");
            return;
        }
        view.performClick();
    }

    /** The first view that matches on the dialog on screen, or null. */
    private static View onDialog(Predicate<View> match) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A latest dialog that has been dismissed counts as nothing on screen.
        return dialog == null || !dialog.isShowing() ? null : find(dialog.getWindow().getDecorView(), match);
    }

    /**
     * Depth-first, pre-order: a view is tested before its children, so a matching group is
     * returned before any matching child.
     */
    private static View find(View view, Predicate<View> match) {
        if (match.test(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A game's listener that prints each callback it hears. */
    private static <T> T printing(Class<T> type) {
        // The proxy implements only the given listener interface, and every call to it goes
        // through this handler.
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                // Object's own methods are answered here so the proxy can be compared, hashed and
                // printed: equals by identity, hashCode 0, toString the interface's simple name.
                return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? 0 : type.getSimpleName();
            }
            // Arguments are printed with Arrays.toString; a method with no parameters has null
            // args, so only its name is printed.
            System.out.println("[game] " + type.getSimpleName() + "." + method.getName() + (args == null ? "" : " " + java.util.Arrays.toString(args)));
            // Every callback returns null, which fits void listener methods.
            return null;
        }));
    }

    /** A container on the activity's content, as a game's layout would give one. */
    private ViewGroup addContainer() {
        FrameLayout container = new FrameLayout(main);
        // The container is laid over the existing content at full width and height.
        main.addContentView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return container;
    }

    /**
     * track <call> [type [name]] [key=value ...]: that MiniGameTracker call; pairs naming a RoleInfo
     * property fill the role, the others the event params (whole numbers as Integer).
     */
    private void track(String rest) throws Exception {
        // tokens[0] is the MiniGameTracker method name; an empty rest gives one empty token, so no
        // method matches.
        String[] tokens = rest.trim().split("\\s+");
        Method call = null;
        // When the name is overloaded, the last matching method that getMethods lists is the one
        // called.
        for (Method m : MiniGameTracker.class.getMethods()) {
            if (m.getName().equals(tokens[0])) {
                call = m;
            }
        }
        if (call == null) {
            System.out.println("[host] no MiniGameTracker." + tokens[0]);
            return;
        }
        Map<String, Object> params = new HashMap<>();
        RoleInfo roleInfo = new RoleInfo();
        SdkUserInfo sdkUserInfo = new SdkUserInfo();
        boolean hasRole = false;
        List<String> names = new ArrayList<>();
        // Tokens without '=' are kept in order as positional names; the others are key=value
        // pairs.
        for (int i = 1; i < tokens.length; i++) {
            int eq = tokens[i].indexOf('=');
            if (eq < 0) {
                names.add(tokens[i]);
                continue;
            }
            String key = tokens[i].substring(0, eq);
            String value = tokens[i].substring(eq + 1);
            // The key becomes a bean setter name: "roleId" gives "setRoleId"; an empty key such as
            // "=x" makes charAt(0) throw, which run prints.
            String setter = "set" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
            // RoleInfo is tried first, then SdkUserInfo, then params, so a key both beans accept
            // only fills the role.
            if (setProperty(roleInfo, setter, value)) {
                hasRole = true;
            } else if (!setProperty(sdkUserInfo, setter, value)) {
                // At most nine digits always fit an int, so Integer.valueOf cannot overflow: "15"
                // becomes Integer 15, while "1234567890" stays a String.
                params.put(key, value.matches("-?\\d{1,9}") ? (Object) Integer.valueOf(value) : value);
            }
        }
        Class<?>[] types = call.getParameterTypes();
        // The call is chosen by its parameter types; for EventData, "track onEvent login" gives
        // type and name "login", "track onEvent login first" gives type "login" and name "first",
        // and no names gives the no-argument EventData.
        if (types[0] == EventData.class) {
            // onEvent's type and name: the first and second word (the name defaults to the type)
            EventData eventData = names.isEmpty() ? new EventData()
                    : new EventData(names.get(0), names.get(names.size() > 1 ? 1 : 0));
            eventData.setEventParams(params);
            if (hasRole) {
                eventData.setRoleInfo(roleInfo);
            }
            call.invoke(null, eventData);
        } else if (types[0] == SdkUserInfo.class) {
            call.invoke(null, sdkUserInfo);
        } else if (types.length == 2) {
            call.invoke(null, names.isEmpty() ? null : names.get(0), params);
        } else {
            // Any other call gets the params map alone.
            call.invoke(null, params);
        }
    }

    /**
     * True only when a public one-String setter exists and runs; a missing setter, or one that
     * throws, gives false.
     */
    private static boolean setProperty(Object bean, String setter, String value) {
        try {
            bean.getClass().getMethod(setter, String.class).invoke(bean, value);
            return true;
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }

    /** Pumps the app for a while, showing new toasts and dialogs. */
    private void settle() {
        // settle always takes the full SETTLE_MS, in 100 ms pumps, even when nothing changes.
        long end = System.currentTimeMillis() + SETTLE_MS;
        while (System.currentTimeMillis() < end) {
            Host.pump(100);
            CharSequence toast = ShadowToast.getTextOfLatestToast();
            // Identity, not text, decides what is new: a new toast with the same text is still
            // printed.
            if (toast != null && toast != lastToast) {
                System.out.println("[screen] toast: " + toast);
            }
            lastToast = toast;
            Dialog dialog = ShadowDialog.getLatestDialog();
            // A dialog is announced only while showing; with a grid, its adapter's count is
            // printed.
            if (dialog != null && dialog != lastDialog && dialog.isShowing()) {
                AdapterView<?> grid = (AdapterView<?>) find(dialog.getWindow().getDecorView(), AdapterView.class::isInstance);
                System.out.println("[screen] dialog " + dialog.getClass().getSimpleName()
                        + (grid == null ? "" : " with " + grid.getCount() + " items"));
                lastDialog = dialog;
            }
            // isFinishing is checked on each pass, so a finish requested during any command is
            // reported at its settle.
            if (main.isFinishing() && !mainFinished) {
                System.out.println("[system] " + main.getClass().getSimpleName() + " finished");
                mainFinished = true;
            }
        }
        System.out.flush();
    }
}
