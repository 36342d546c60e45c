package com.cy18;

import com.bumptech.glide.request.target.ViewTarget;
import com.cy18.fragment.newversionfragment.HomeFragment2;
import com.cy18.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;

/**
 * Robolectric keeps static fields from one test to the next, while the app's statics expect a
 * fresh process for each MyApplication: Glide's view tag id may be set once only, and SpUtils
 * holds the SharedPreferences of the first Context it saw; MainActivity's home tab is a single
 * HomeFragment2, the activity stack and the EventBus would hold the screens of earlier tests.
 * Before each test's application is created they are put back as a new process has them.
 */
public class FreshProcess implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        set(ViewTarget.class, "tagId", null);
        set(ViewTarget.class, "isTagUsedAtLeastOnce", false);
        set(SpUtils.class, "prefs", null);
        set(HomeFragment2.class, "sInstance", null);
        set(com.cy18.fragment.FansOrderFragment.class, "instance", null);
        set(MyApplication.class, "activityStack", null);
        set(EventBus.class, "defaultInstance", null);
        // FileProvider keeps the paths of the first test's (temporary) app directories.
        set(android.support.v4.content.FileProvider.class, "sCache", new java.util.HashMap<>());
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
