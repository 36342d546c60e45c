package com.cy18.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;

import com.cy18.AppTestBase;
import com.cy18.MainActivity;
import com.cy18.R;
import com.cy18.activity.WelcomeActivity;
import com.cy18.utils.SpUtils;

import org.junit.Test;

public class LaunchTest extends AppTestBase {

    @Test
    public void firstLaunchShowsTheGuideThenHome() {
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        ViewPager pager = welcome.findViewById(R.id.welcome_vp);
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(3);
        click(welcome, R.id.welcome_text);
        assertEquals("1", SpUtils.getString(welcome, "isfirst", "0"));
        MainActivity main = next(welcome, MainActivity.class);
        settle();
        System.out.println("TEXTS:\n" + texts(main.getWindow().getDecorView()));
    }
}
