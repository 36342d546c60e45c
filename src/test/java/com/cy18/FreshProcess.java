package com.cy18;

import butterknife.internal.DebouncingOnClickListener;

import com.bumptech.glide.request.target.ViewTarget;
import com.cy18.fragment.newversionfragment.HomeFragment2;
import com.cy18.utils.SpUtils;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.lang.reflect.Field;

/**
 * Robolectric keeps static fields from one test to the next, while the app's statics expect a
 * fresh process for each MyApplication: Glide's view tag id may be set once only, SpUtils
 * holds the SharedPreferences of the first Context it saw, HomeFragment2 keeps its one instance
 * and ButterKnife its click switch. Before each test's application is created they are put back
 * as a new process has them.
 */
public class FreshProcess implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        set(ViewTarget.class, "tagId", null);
        set(ViewTarget.class, "isTagUsedAtLeastOnce", false);
        set(SpUtils.class, "prefs", null);
        // the Home tab is a process-wide single instance, added to the first MainActivity only
        set(HomeFragment2.class, "sInstance", null);
        // ButterKnife turns clicks off until a posted runnable turns them on again; a test that
        // ends right after a click leaves that runnable on its own looper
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
