/*
 * Runs the settings screen. On create it binds the views, sets the switches from stored
 * preferences and login state, shows the cache size and the version, and posts a request for a
 * company name to show in the footer. One click handler sends each row and its checkbox to the
 * same action, and each toggle is decided from the stored preference value, not from the
 * checkbox's checked state. Confirmation dialogs come before cache clearing, logout, Taobao
 * deauthorization, turning push off and upgrading. An upgrade runs in a chain: storage permission
 * granted, then onNewVersion builds progressDialog, then UpdateManager is bound with this activity
 * as its listener, whose onProgress, onDownloadResult and onDownloaded callbacks all use that
 * shared dialog.
 */
package com.cy18.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.cy18.MyApplication;
import com.cy18.R;
import com.cy18.bean.EventBean;
import com.cy18.fragment.newversionfragment.HomeFragment2;
import com.cy18.update.UpdateCallbacks;
import com.cy18.update.UpdateManager;
import com.cy18.utils.ApiConfig;
import com.cy18.utils.CacheUtils;
import com.cy18.utils.LoginUtils;
import com.cy18.utils.Logger;
import com.cy18.utils.SpUtils;
import com.cy18.utils.ViewUtils;
import com.cy18.view.DownloadProgressDialog;
import com.google.gson.Gson;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置页面
 */
public class SettingActivity extends BaseActivity implements UpdateCallbacks.UpdateListener {

    /**
     * Taobao authorization checkbox, checked from LoginUtils.isLoggedIn rather than from a stored
     * switch; clicking it opens the deauthorization dialog or the login flow.
     */
    @BindView(R.id.Setting_checkbox_jieliu)
    CheckBox SettingImgbtJieliu;
    /**
     * Push checkbox; its state mirrors KEY_PUSH_SWITCH, where exactly "true" means on and an empty
     * string means off.
     */
    @BindView(R.id.Setting_checkbox_tuisong)
    CheckBox SettingImgbtTuisong;
    /**
     * Report ("baoliao") checkbox, kept in step with KEY_BAOLIAO_SWITCH using the same "true" or
     * empty convention.
     */
    @BindView(R.id.Setting_checkbox_baoliao)
    CheckBox SettingImgbtBaoliao;

    /**
     * Shows the cache size; it is filled in initSettings and read again after a cache clear.
     */
    @BindView(R.id.setting_text_cache)
    TextView settingTextCache;

    /**
     * Despite its name, this shows the version string built from the package's versionName.
     */
    @BindView(R.id.seeting_app_name)
    TextView seetingAppName;
    /**
     * Footer text; it is replaced with "©" plus the company name once the server returns a
     * non-empty name.
     */
    @BindView(R.id.seeting_app_from)
    TextView seetingAppFrom;
    /**
     * Logout button, hidden whenever KEY_LOGIN_STATE is empty.
     */
    @BindView(R.id.setting_bt_quit)
    Button settingBtQuit;
    @BindView(R.id.seting_btrl_chakan)
    RelativeLayout setingBtrlChakan;
    @BindView(R.id.seting_btrl_inspect)
    RelativeLayout setingBtrlInspect;
    @BindView(R.id.seting_btrl_pingjia)
    RelativeLayout setingBtrlPingjia;
    @BindView(R.id.setting_btimg_back)
    ImageView settingBtimgBack;
    @BindView(R.id.setting_btrl_baoliao)
    RelativeLayout settingBtrlBaoliao;
    @BindView(R.id.setting_btrl_clear)
    RelativeLayout settingBtrlClear;
    @BindView(R.id.setting_btrl_hellpcenter)
    RelativeLayout settingBtrlHellpcenter;
    @BindView(R.id.setting_btrl_jiesheng)
    RelativeLayout settingBtrlJiesheng;
    @BindView(R.id.setting_btrl_wenti)
    RelativeLayout settingBtrlWenti;
    @BindView(R.id.setting_btrl_xiaoxitui)
    RelativeLayout settingBtrlXiaoxitui;
    @BindView(R.id.setting_btrl_yijian)
    RelativeLayout settingBtrlYijian;
    /**
     * Created only in onNewVersion and then used by onProgress, onDownloadResult and onDownloaded,
     * so those callbacks rely on onNewVersion having run first in the upgrade chain.
     */
    private DownloadProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Binding must come after setContentView so the @BindView fields resolve, and before
        // initSettings, which uses those fields.
        ButterKnife.bind(this);
        initSettings();
        // The request is asynchronous, so the footer keeps its layout text until the callback
        // parses a reply.
        loadCompanyName();
    }

    /**
     * 加载公司名称
     */
    private void loadCompanyName() {
        Map<String, Object> params = new HashMap<>();
        // The user id is read with a null default, so a user who never stored an id sends a null
        // value here.
        params.put("user_id", SpUtils.getString(this, ApiConfig.KEY_USER_ID, null));
        OkHttpUtils.postString()
                .url(ApiConfig.COMPANY_INFO_URL)
                .content(new Gson().toJson(params))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        parseCompanyName(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Appending "" turns a null exception message into the text "null" instead
                        // of passing null to the logger.
                        Logger.logWithTag("onError", e.getMessage() + "");
                    }

                    public void parseCompanyName(String response, int id) {
                        if (null != response) {
                            try {
                                // Takes the string's ISO-8859-1 bytes and decodes them again as
                                // UTF-8 before any JSON parsing.
                                response = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                Logger.logWithTag("收益钱包返回数据", response + "");
                                // Expects {"result_data": ...} holding a company_name. For example
                                // {"result_data":{"company_name":"X"}} gives the footer "©X". A
                                // missing key throws JSONException, which is caught below and
                                // leaves the footer unchanged.
                                String result_data = new JSONObject(response).getString("result_data");
                                String company_name = new JSONObject(result_data).getString("company_name");
                                // An empty company name leaves the existing footer text in place.
                                if (!company_name.equals("")) {
                                    seetingAppFrom.setText("©" + company_name);
                                }
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                });
    }

    /**
     * 初始化数据
     */
    private void initSettings() {
        // The authorization checkbox is checked only while LoginUtils reports a logged-in user.
        if (LoginUtils.isLoggedIn(this)) {
            SettingImgbtJieliu.setChecked(true);
        } else {
            SettingImgbtJieliu.setChecked(false);
        }
        // Only the exact string "true" counts as on; a missing key falls back to "" and leaves the
        // box unchecked.
        if (SpUtils.getString(this, ApiConfig.KEY_PUSH_SWITCH, "").equals("true")) {
            SettingImgbtTuisong.setChecked(true);
        } else {
            SettingImgbtTuisong.setChecked(false);
        }
        if (SpUtils.getString(this, ApiConfig.KEY_BAOLIAO_SWITCH, "").equals("true")) {
            SettingImgbtBaoliao.setChecked(true);
        } else {
            SettingImgbtBaoliao.setChecked(false);
        }
        // Visibility follows KEY_LOGIN_STATE, a different signal from the LoginUtils check used
        // for the authorization checkbox above.
        if (TextUtils.isEmpty(SpUtils.getString(this, ApiConfig.KEY_LOGIN_STATE, ""))) {
            settingBtQuit.setVisibility(View.GONE);
        } else {
            settingBtQuit.setVisibility(View.VISIBLE);
        }

        // If the size lookup throws, the text stays as the layout set it.
        try {
            String size = CacheUtils.getCacheSize(this);
            settingTextCache.setText(size);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // For example, a versionName of "2.3.1" shows as "版本号v2.3.1".
            seetingAppName.setText("版本号v" + getVersionName());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The application's push status overrides the preference-based push state set above and
        // rewrites the preference to match: "on" stores "true", and any other value stores "". Any
        // exception here is caught and leaves the earlier state in place.
        try {
            if (MyApplication.getPushStatus().equals("on")) {
                SpUtils.putString2(this, ApiConfig.KEY_PUSH_SWITCH, "true");
                SettingImgbtTuisong.setChecked(true);
            } else {
                SpUtils.putString2(this, ApiConfig.KEY_PUSH_SWITCH, "");
                SettingImgbtTuisong.setChecked(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A CheckBox flips its own checked state before this handler runs, so the toggle actions below
     * set the checked state explicitly instead of trusting the click.
     */
    @OnClick({R.id.setting_btimg_back, R.id.setting_btrl_jiesheng, R.id.Setting_checkbox_jieliu, R.id.setting_btrl_xiaoxitui, R.id.Setting_checkbox_tuisong, R.id.setting_btrl_baoliao, R.id.Setting_checkbox_baoliao, R.id.setting_btrl_clear, R.id.setting_btrl_yijian, R.id.setting_btrl_wenti, R.id.setting_btrl_hellpcenter, R.id.seting_btrl_inspect, R.id.seting_btrl_pingjia, R.id.seting_btrl_chakan, R.id.setting_bt_quit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_btimg_back:
                finish();
                break;
            case R.id.Setting_checkbox_jieliu:
            case R.id.setting_btrl_jiesheng:
                // Both the row and the checkbox lead here; the dialog's cancel button re-checks
                // the box to undo the click's own toggle.
                showCancelAuthDialog();
                break;
            case R.id.Setting_checkbox_tuisong:
            case R.id.setting_btrl_xiaoxitui:
                togglePushNotify();
                break;
            case R.id.Setting_checkbox_baoliao:
            case R.id.setting_btrl_baoliao:
                toggleReportSetting();
                break;
            case R.id.setting_btrl_clear:
                showConfirmDialog(1);
                break;
            case R.id.setting_btrl_yijian:
                // Opens BoundActivity in feedback mode by passing "yijian" under EXTRA_BOUND_TYPE.
                startActivity(new Intent(this, BoundActivity.class).putExtra(ApiConfig.EXTRA_BOUND_TYPE, "yijian"));//意见反馈传参
                break;
            case R.id.setting_btrl_wenti:
                // The help page path is appended to BASE_URL and opened in ZHJTActivity, which
                // receives its page through the "zhjturl" and "title" extras.
                String url = ApiConfig.BASE_URL + "/soukeAppTttService/h5/html/help.html";
                startActivity(new Intent(this, ZHJTActivity.class).putExtra("zhjturl", url).putExtra("title", "帮助中心"));
                break;
            case R.id.setting_btrl_hellpcenter:
                startActivity(new Intent(this, ZHJTActivity.class).putExtra("zhjturl", ApiConfig.ABOUT_US_URL).putExtra("title", "关于我们"));
                break;
            case R.id.seting_btrl_inspect:
                // An upgrade is offered only when KEY_UPDATE_FLAG holds exactly "you", a value
                // this class never writes; any other value gives the "already latest" toast.
                if (SpUtils.getString(this, ApiConfig.KEY_UPDATE_FLAG, "").equals("you")) {
                    showConfirmDialog(2);
                } else {
                    Toast.makeText(SettingActivity.this, "已是最新版本哦~~", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.seting_btrl_pingjia:
                // The rating page opens in the same web activity as the other pages.
                startActivity(new Intent(this, ZHJTActivity.class).putExtra("zhjturl", "http://a.app.qq.com/o/simple.jsp?pkgname=com.quanquantui").putExtra("title", "用户评价"));
                break;
            case R.id.seting_btrl_chakan:
                startActivity(new Intent(this, ZHJTActivity.class).putExtra("zhjturl", ApiConfig.USER_AGREEMENT_URL).putExtra("title", "用户服务协议"));
                break;
            case R.id.setting_bt_quit:
                showLogoutDialog();
                break;
        }
    }

    /**
     * 清理缓存 / 版本更新确认
     */
    private void showConfirmDialog(final int dialogType) {
        // dialogType 1 asks to clear the cache and 2 asks to upgrade. Any other value shows a
        // dialog with no message whose confirm button does nothing.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // The dialog cannot be cancelled, so the user must press one of the two buttons.
        builder.setCancelable(false);
        builder.setTitle("温馨提示");
        if (dialogType == 1) {
            builder.setMessage("您确定要清理缓存？");
        } else if (dialogType == 2) {
            // The stored new version name is appended; for example "1.5" gives "您确定要升级到1.5".
            builder.setMessage("您确定要升级到" + SpUtils.getString(this, ApiConfig.KEY_NEW_VERSION_NAME, ""));
        }
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (dialogType == 1) {
                    CacheUtils.clearCache(SettingActivity.this);
                    Toast.makeText(SettingActivity.this, "清空缓存成功", Toast.LENGTH_SHORT).show();
                    try {
                        // The size is read again after clearing, so the label shows whatever
                        // remains.
                        String size = CacheUtils.getCacheSize(SettingActivity.this);
                        settingTextCache.setText(size);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (dialogType == 2) {
                    // The upgrade needs storage read and write permission first. Request code 100
                    // is the value permissionCallback matches to start the download, so the two
                    // must change together.
                    AndPermission.with(SettingActivity.this)
                            .requestCode(100)
                            .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                            .callback(permissionCallback)
                            .start();
                }
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }


    /**
     * Throws NameNotFoundException; the caller in initSettings catches every exception around it.
     */
    private String getVersionName() throws PackageManager.NameNotFoundException {
        PackageManager packageManager = getPackageManager();
        PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
        return packageInfo.versionName;
    }


    /**
     * 显示退出
     */
    private void showLogoutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setTitle("温馨提示");
        builder.setMessage("您确定要退出登录吗？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Logout empties the login state, user id, user info and Taobao auth preferences;
                // the empty KEY_LOGIN_STATE is what hides the logout button the next time this
                // screen opens.
                SpUtils.putString2(SettingActivity.this, ApiConfig.KEY_LOGIN_STATE, "");
                SpUtils.putString2(SettingActivity.this, ApiConfig.KEY_USER_ID, "");
                SpUtils.putString2(SettingActivity.this, ApiConfig.KEY_USER_INFO, "");
                SpUtils.putString2(SettingActivity.this, ApiConfig.KEY_TAOBAO_AUTH, "");
                // Posts a "tuichu" EventBus event before finishing, so any subscriber can react to
                // the logout.
                EventBus.getDefault().post(new EventBean("tuichu"));
                SettingActivity.this.finish();
                // The Baichuan logout starts after finish has been requested, and both of its
                // callbacks are empty, so the local state above is cleared whatever the remote
                // result.
                AlibcLogin.getInstance().logout(new AlibcLoginCallback() {
                    @Override
                    public void onSuccess(int i) {

                    }

                    @Override
                    public void onFailure(int i, String s) {

                    }
                });
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }

    /**
     * 取消授权
     */
    private void showCancelAuthDialog() {
        // A user who is not logged in gets the login flow instead of the dialog.
        if (LoginUtils.isLoggedIn(this)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setTitle("温馨提示");
            builder.setMessage("您确定要取消淘宝授权吗？");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Deauthorization goes through logoutTaobao, which clears KEY_TAOBAO_AUTH only
                    // when the Baichuan logout reports success; this handler does not change the
                    // checkbox.
                    SettingActivity.this.logoutTaobao();
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Cancelling re-checks the box, undoing the uncheck that a click on the
                    // checkbox itself already made.
                    SettingActivity.this.SettingImgbtJieliu.setChecked(true);
                }
            });
            builder.show();
        } else {
            LoginUtils.login(this);
        }
    }

    /**
     * 退出淘宝登陆
     */
    private void logoutTaobao() {
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        alibcLogin.logout(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int code) {
                // KEY_TAOBAO_AUTH is cleared only on success; a failure leaves the stored value as
                // it was.
                SpUtils.putString2(SettingActivity.this, ApiConfig.KEY_TAOBAO_AUTH, "");
            }

            @Override
            public void onFailure(int i, String s) {
            }
        });
    }


    /**
     * 推送通知
     */
    private void togglePushNotify() {
        // Turning push off needs confirmation; turning it on in the else branch does not.
        if (SpUtils.getString(this, ApiConfig.KEY_PUSH_SWITCH, "").equals("true")) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setTitle("温馨提示");
            builder.setMessage("关闭通知后,将不会收到最新上线的超值优惠券");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Confirming clears the preference, unchecks the box and disables the
                    // application's push channel, keeping all three in step.
                    SpUtils.putString2(SettingActivity.this, ApiConfig.KEY_PUSH_SWITCH, "");
                    SettingActivity.this.SettingImgbtTuisong.setChecked(false);
                    MyApplication.disablePushChannel();
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Cancelling writes "true" again and re-checks the box, undoing the checkbox's
                    // own toggle from the click.
                    SpUtils.putString2(SettingActivity.this, ApiConfig.KEY_PUSH_SWITCH, "true");
                    SettingActivity.this.SettingImgbtTuisong.setChecked(true);
                }
            });
            builder.show();
        } else {
            // Turning push on enables the channel first, then stores "true" and checks the box.
            MyApplication.enablePushChannel();
            SpUtils.putString2(SettingActivity.this, ApiConfig.KEY_PUSH_SWITCH, "true");
            SettingImgbtTuisong.setChecked(true);
        }
    }

    /**
     * 开启/关闭爆料设置
     */
    private void toggleReportSetting() {
        // Flips without confirmation between "true" and "", setting the checkbox to match the new
        // stored value.
        if (SpUtils.getString(this, ApiConfig.KEY_BAOLIAO_SWITCH, "").equals("true")) {
            SpUtils.putString2(SettingActivity.this, ApiConfig.KEY_BAOLIAO_SWITCH, "");
            SettingImgbtBaoliao.setChecked(false);
        } else {
            SettingImgbtBaoliao.setChecked(true);
            SpUtils.putString2(SettingActivity.this, ApiConfig.KEY_BAOLIAO_SWITCH, "true");
        }
    }

    @Override
    public void onNewVersion(String str) {
        progressDialog = new DownloadProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setTitle("正在下载");
        View view = LayoutInflater.from(this).inflate(R.layout.title_dialog, null);
        progressDialog.setCustomTitle(view);
        progressDialog.setMessage("正在下载");
        progressDialog.setIndeterminateMode(true);
        progressDialog.setBarStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(false);
        progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                Toast.makeText(SettingActivity.this, "正在下载~请勿乱按~", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onProgress(int progress) {
        // show() is called on every update. With the maximum fixed at 100, a progress value of 42
        // fills the bar to 42 of 100 and switches it out of indeterminate mode.
        progressDialog.show();
        progressDialog.setIndeterminateMode(false);
        progressDialog.setMaxValue(100);
        progressDialog.setProgressValue(progress);
    }

    @Override
    public void onDownloadResult(String resultMsg) {
        // Closes the progress dialog and shows whatever message the result reports.
        progressDialog.dismiss();
        Toast.makeText(SettingActivity.this, resultMsg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Initialized with the instance, so it already exists when the upgrade dialog's confirm button
     * starts the permission request.
     */
    private PermissionListener permissionCallback = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
            switch (requestCode) {
                case 100:
                    // onNewVersion must run before bindDownloadService so progressDialog exists
                    // before any progress callback. The URL comes from the static
                    // HomeFragment2.downloadUrl, and the application context is passed along.
                    onNewVersion("");
                    new UpdateManager(SettingActivity.this).bindDownloadService(MyApplication.getAppContext(), HomeFragment2.downloadUrl);
                    break;
            }
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
            switch (requestCode) {
                case 100:
                    // A denial only shows a toast; the user has to start the upgrade again after
                    // granting permission in settings.
                    Toast.makeText(SettingActivity.this, "没有给予权限哦~去设置吧~", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    @Override
    public void onDownloaded(File file) {
        try {
            // The authority is the package name plus ".fileProvider" and must match the
            // FileProvider declared for the app; a mismatch makes getUriForFile throw, and that is
            // caught below.
            String authority = getApplicationContext().getPackageName() + ".fileProvider";
            Uri uriFile = FileProvider.getUriForFile(MyApplication.getAppContext(), authority, file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(uriFile, "application/vnd.android.package-archive");
            } else {
                intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            }
            // The progress dialog is dismissed before the package installer is launched.
            progressDialog.dismiss();
            startActivity(intent);
            // The app ends its own process right after handing the APK to the installer, so this
            // screen is not resumed afterwards.
            android.os.Process.killProcess(android.os.Process.myPid());

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
