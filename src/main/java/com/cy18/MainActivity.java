/*
 * Hosts the app's five bottom tabs. One FrameLayout holds a fragment per tab, and tabs are
 * switched by showing the chosen fragment and hiding the rest, while a matching list of
 * RadioButtons marks which tab is checked. Tab clicks and string events received over EventBus on
 * the main thread both go through showFragment and currentIndex, and a double back press within
 * two seconds exits the app. initTabs must run after view binding and before the first
 * showFragment, because both lists are empty until then.
 */
package com.cy18;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cy18.activity.BaseActivity;
import com.cy18.activity.JinRiShangXinActivity;
import com.cy18.activity.NineActivity;
import com.cy18.activity.SearchFanLiAcitivity;
import com.cy18.activity.SuperHuiXuanActivity;
import com.cy18.fragment.MyFragment;
import com.cy18.fragment.newversionfragment.HomeFragment2;
import com.cy18.fragment.newversionfragment.MessageFragment;
import com.cy18.fragment.newversionfragment.SearchQuanFragment;
import com.cy18.fragment.newversionfragment.ShareZhuanFragment;
import com.cy18.utils.AppStateUtils;
import com.cy18.utils.SpUtils;
import com.taobao.sophix.SophixManager;
import com.yanzhenjie.permission.PermissionListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity {

    @BindView(R.id.center_body)
    FrameLayout centerBody;
    @BindView(R.id.home_home)
    RadioButton homeHome;
    @BindView(R.id.home_searchquan)
    RadioButton homeSearchquan;
    @BindView(R.id.home_sharezhuan)
    RadioButton homeSharezhuan;
    @BindView(R.id.home_message)
    RadioButton homeMessage;
    @BindView(R.id.home_me)
    RadioButton homeMe;
    private HomeFragment2 homeFragment;
    private SearchQuanFragment searchQuanFragment;
    private ShareZhuanFragment shareZhuanFragment;
    private MessageFragment messageFragment;
    private MyFragment myFragment;
    /**
     * Index-aligned with tabButtons: index 0 is home, 1 searchquan, 2 sharezhuan, 3 message and 4
     * me.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private ArrayList<RadioButton> tabButtons = new ArrayList<>();

    /**
     * Read in onCreate: 1 sets FLAG_FULLSCREEN, and any other value clears it.
     */
    private int fullScreenFlag = 0;
    /**
     * Starts at 0, so the first back press is always far more than 2000 ms after it and only shows
     * the toast.
     */
    private long lastBackPressTime = 0;
    /**
     * Lets onViewClicked tell a tap on the already selected tab, which refreshes it, from a tap
     * that switches tabs.
     */
    private int currentIndex = 0;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // From Lollipop on, content is laid out behind a transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
           getWindow().getDecorView().setSystemUiVisibility( View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN| View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        if (fullScreenFlag == 1) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(R.layout.activity_main);
        // Binding must come after setContentView, and initTabs depends on the bound RadioButtons,
        // which are null before this call.
        ButterKnife.bind(this);
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        initTabs();
        // Must follow initTabs, since showFragment indexes into both lists.
        showFragment(0);
        requestPermissions();
        //改变tab的样式
        homeHome.setChecked(true);

    }

    @Override
    protected void onResume() {
        super.onResume();
        String key = "hotfix";
        // A missing value gives the default "11", which leaves the branch below untaken.
        String value = SpUtils.getString(this, key, "11");
        if (value.equals("ok")){
            // 判断App是否是在前台
            if (AppStateUtils.isForeground()){
                // App是在前台，不进行回收
            }else {
                // Writing "no" before killing the process means a stored "ok" triggers at most one
                // kill, only while the app is in the background.
                SpUtils.putString2(this,key,"no");
                SophixManager.getInstance().killProcessSafely();
            }
        }
    }

    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
        }
    };

    /**
     * 请求权限
     */
    private void requestPermissions(){
        // The results for request code 100 are delivered to permissionListener.
        com.yanzhenjie.permission.AndPermission.with(this)
                .requestCode(100)
                .permission(Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .callback(permissionListener)
                .start();
    }

    /**
     * Valid indexes are 0 to 4; anything else matches no fragment in the loop and then fails in
     * tabButtons.get. Example: showFragment(2) with fragments 0 and 1 already added hides both and
     * adds fragment 2 under the tag "2".
     */
    public void showFragment(int index) {
        currentIndex = index;
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (i == index) {
                if (fragment.isAdded()) {
                    transaction.show(fragment);
                } else {
                    // Fragments are added only on their first visit, under the tag
                    // String.valueOf(i) that findOrCreate later looks up.
                    transaction.add(R.id.center_body, fragment, String.valueOf(i));
                }
            } else {
                // A fragment that has never been added is left out of the transaction altogether.
                if (fragment.isAdded()) {
                    transaction.hide(fragment);
                }
            }
        }
        // Commits even after the state has been saved, accepting that the change may be lost if
        // the activity is later restored.
        transaction.commitAllowingStateLoss();
        //改变tab的样式
        tabButtons.get(index).setChecked(true);
    }

    /**
     * The order of both lists fixes the indexes that showFragment, onViewClicked and the event
     * codes rely on.
     */
    private void initTabs() {
        tabButtons.add(homeHome);
        tabButtons.add(homeSearchquan);
        tabButtons.add(homeSharezhuan);
        tabButtons.add(homeMessage);
        tabButtons.add(homeMe);
        homeFragment = new HomeFragment2().getInstance();
        searchQuanFragment = new SearchQuanFragment();
        shareZhuanFragment = new ShareZhuanFragment();
        messageFragment = new MessageFragment();
        myFragment = new MyFragment();
        // After a recreation the fragment manager may still hold fragments under these tags; those
        // are reused, and the new instances built above are then dropped.
        fragments.add(findOrCreate(0, homeFragment));
        fragments.add(findOrCreate(1, searchQuanFragment));
        fragments.add(findOrCreate(2, shareZhuanFragment));
        fragments.add(findOrCreate(3, messageFragment));
        fragments.add(findOrCreate(4, myFragment));
    }

    /**
     * Returns the fragment already registered under the tag for this index if there is one,
     * otherwise the one passed in.
     */
    private Fragment findOrCreate(int index, Fragment created) {
        Fragment restored = getSupportFragmentManager().findFragmentByTag(String.valueOf(index));
        return restored != null ? restored : created;
    }

    @OnClick({R.id.home_home, R.id.home_searchquan, R.id.home_sharezhuan, R.id.home_message, R.id.home_me})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_home:
                // The cast below relies on index 0 holding a HomeFragment2, which initTabs keeps
                // by adding to the list in a fixed order.
                if (currentIndex == 0) {
                    ((HomeFragment2) fragments.get(0)).startRefresh();
                } else {
                    fullScreenFlag = 0;
                    showFragment(0);
                }
                break;
            case R.id.home_searchquan:
                if (currentIndex == 1) {
                    ((SearchQuanFragment) fragments.get(1)).refreshData();
                } else {
                    fullScreenFlag = 0;
                    showFragment(1);
                }
                break;
            case R.id.home_sharezhuan:
                if (currentIndex == 2) {
                    ((ShareZhuanFragment) fragments.get(2)).startRefresh();
                }
                // Unlike tabs 0 and 1, this tab calls showFragment even when it is already
                // selected, after refreshing it.
                fullScreenFlag = 1;
                showFragment(2);
                break;
            case R.id.home_message:
                fullScreenFlag = 0;
                showFragment(3);
                break;
            case R.id.home_me:
                fullScreenFlag = 0;
                showFragment(4);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changerecyclerview(String eventbusBean) {
        if (eventbusBean.equals("find")) {
            showFragment(2);
        }
        if (eventbusBean.equals("superback")) {
            showFragment(1);
        }
        if (eventbusBean.equals("superquan")) {
            showFragment(3);
        }
        if (eventbusBean.equals("myfragment")) {
            showFragment(4);
        }
        int eventCode;
        try {
            eventCode = Integer.parseInt(eventbusBean);
        } catch (NumberFormatException e) {
            return;
        }
        switch (eventCode) {
            case 1:
                showFragment(1);
                break;
            case 6:
                showFragment(2);
                break;
            case 2:
                showFragment(3);
                break;
            case 7:
                openActivity(new SuperHuiXuanActivity());
                break;
            case 3:
                openActivity(new NineActivity());
                break;
            case 8:
                startActivity(new Intent(this, SearchFanLiAcitivity.class).putExtra("upstate", "taobao"));
                break;
            case 12:
                openActivity(new JinRiShangXinActivity());
                break;
        }
    }


    /**
     * Only the class of the given instance is used to build the Intent, and the instance itself is
     * discarded.
     */
    public void openActivity(Activity activity) {
        startActivity(new Intent(this, activity.getClass()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate, so no events reach a destroyed activity.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown( int keyCode, KeyEvent event) {
        boolean ret;
        long curBackPressTime = System.currentTimeMillis();
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: a press at 10000 ms records 10000, and a press at 11500 is 1500 ms later
            // and exits; a press at 12500 instead shows the toast again.
            if (curBackPressTime - lastBackPressTime < 2000) {
                // exitApp works on MyApplication's static activity stack, so even a fresh instance
                // reaches the same stack.
                MyApplication myApplication = new MyApplication();
                myApplication.exitApp();
                ret = true;
            } else {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
                // The back key is always consumed, so the default back handling never runs.
                ret = true;
            }
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }
}
