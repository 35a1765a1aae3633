package com.zenvovel.asdk.adsdk.framework;

import android.view.View;
import android.view.ViewGroup;

import com.zenvovel.asdk.adsdk.framework.api.DefaultAd;
import com.zenvovel.asdk.adsdk.framework.entity.AAdInfo;

import org.cocos2dx.javascript.AppTestBase;
import org.junit.Before;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Map;

/** Base of the ad tests: each test's app gets its ad plugin as a new process would. */
public abstract class AdTestBase extends AppTestBase {

    /**
     * AdPluginManager keeps the first ad it ever made as current; here that is an earlier test's,
     * whose helpers belong to a gone activity. This test's app registered a new one: use it.
     */
    @Before
    public void useThisAppsAd() throws Exception {
        Field map = AdPluginManager.class.getDeclaredField("adMap");
        map.setAccessible(true);
        setCurrentAd(((Map<?, DefaultAd>) map.get(AdPluginManager.getInstance())).values().iterator().next());
    }

    protected static DefaultAd setCurrentAd(DefaultAd ad) throws Exception {
        Field current = AdPluginManager.class.getDeclaredField("currentAd");
        current.setAccessible(true);
        DefaultAd old = (DefaultAd) current.get(AdPluginManager.getInstance());
        current.set(AdPluginManager.getInstance(), ad);
        return old;
    }

    /** A game's listener that notes each callback, with the placement and whether it was shown. */
    protected static <T> T recorder(Class<T> type, List<String> heard) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (p, m, a) -> {
            if (m.getDeclaringClass() == Object.class) {
                return m.getName().equals("equals") ? p == a[0] : m.getName().equals("hashCode") ? 0 : "recorder";
            }
            AAdInfo info = a != null && a[0] instanceof AAdInfo ? (AAdInfo) a[0] : null;
            heard.add(m.getName() + (info == null ? "" : " " + info.getTopOnPlacementId() + (info.getShowId().isEmpty() ? "" : " shown")));
            return null;
        }));
    }

    /** The first view of the type in the tree, or null. */
    protected static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
