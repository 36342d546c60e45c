package com.cy18;

import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Inflates every layout of com.cy18.R.layout with the app's theme, one test per layout, so a view
 * class that cannot be found or built, or an attribute the theme does not resolve, fails by name.
 * The layouts merged in from the libraries' AARs are skipped: only those with a file in the app's
 * own src/main/res/layout are the app's to keep inflatable.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ResourcesTest {

    private static final File LAYOUT_DIR = new File("src/main/res/layout");

    private final String name;
    private final int layoutId;

    public ResourcesTest(String name, int layoutId) {
        this.name = name;
        this.layoutId = layoutId;
    }

    @ParameterizedRobolectricTestRunner.Parameters(name = "{0}")
    public static Collection<Object[]> layouts() throws IllegalAccessException {
        List<Object[]> layouts = new ArrayList<>();
        for (Field field : R.layout.class.getFields()) {
            if (new File(LAYOUT_DIR, field.getName() + ".xml").isFile()) {
                layouts.add(new Object[]{field.getName(), field.getInt(null)});
            }
        }
        // Run from another folder the list would be empty and the class would pass unseen.
        if (layouts.isEmpty()) {
            throw new IllegalStateException("no layout found under " + LAYOUT_DIR.getAbsolutePath());
        }
        return layouts;
    }

    @Test
    public void inflatesWithAppTheme() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        // A parent gives the root its layout params, as an activity's content frame or a list does.
        View view = LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
        assertNotNull(name, view);
    }
}
