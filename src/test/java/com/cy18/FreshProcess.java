package com.cy18;

import butterknife.internal.DebouncingOnClickListener;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.bumptech.glide.request.target.ViewTarget;
import com.cy18.fragment.FansOrderFragment;
import com.cy18.fragment.newversionfragment.HomeFragment2;
import com.cy18.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * Robolectric keeps static fields from one test to the next, while the app's statics expect a
 * fresh process for each MyApplication: Glide's view tag id may be set once only, SpUtils holds
 * the SharedPreferences of the first Context it saw, MainActivity and OrderListActivity take
 * their tabs from static fragment instances, MyApplication keeps the share rates and the
 * activity stack, EventBus the subscribers of earlier screens, FileProvider the paths of the first test's app directories, and the Baichuan
 * stand-ins their Taobao session and the last trade page asked for; ButterKnife turns clicks off
 * until a runnable posted on an earlier test's looper turns them on again. Before each test's
 * application is created they are put back as a new process has them.
 */
public class FreshProcess implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        set(ViewTarget.class, "tagId", null);
        set(ViewTarget.class, "isTagUsedAtLeastOnce", false);
        set(SpUtils.class, "prefs", null);
        set(HomeFragment2.class, "sInstance", null);
        set(FansOrderFragment.class, "instance", null);
        set(MyApplication.class, "sectionList", null);
        set(MyApplication.class, "activityStack", null);
        set(EventBus.class, "defaultInstance", null);
        set(android.support.v4.content.FileProvider.class, "sCache", new HashMap<>());
        set(AlibcTrade.class, "lastPage", null);
        set(AlibcTrade.class, "lastTaokeParams", null);
        AlibcLogin.getInstance().getSession().userid = null;
        set(DebouncingOnClickListener.class, "enabled", true);
    }

    private static void set(Class<?> type, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
