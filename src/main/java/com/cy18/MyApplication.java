/*
 * Sets up app-wide services when the process starts: it reads the server URL from an assets
 * properties file, starts the trade SDK asynchronously, installs a shared OkHttp client, registers
 * the WeChat API, registers for cloud push and gives Glide its own view tag id. Static fields hold
 * state shared across the app: the instance, the application context, a section list, the push
 * status, the push service and a stack of open activities. Activities are tracked on that stack so
 * exitApp can finish them all.
 */
package com.cy18;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.notification.BasicCustomPushNotification;
import com.bumptech.glide.request.target.ViewTarget;
import com.cy18.bean.SharePriceBean;
import com.cy18.utils.ApiConfig;
import com.cy18.utils.Logger;
import com.cy18.utils.SpUtils;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.log.LoggerInterceptor;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Stack;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class MyApplication extends Application {

    /**
     * Holds the appUrl property read at startup; null if the file or key is missing.
     */
    public static String sharedValue;
    private static Context appContext;

    public Map<String, String> taokeExtraParams = new HashMap<>();
    /**
     * Set at the start of onCreate; null before that.
     */
    public static MyApplication instance;
    private IWXAPI wxApi;
    public static List<SharePriceBean.ResultDataBean.SectionListBean> sectionList;

    // 清空刷新控件底部的默认文字
    static {
        ClassicsFooter.a = "";
        ClassicsFooter.e = "";
        ClassicsFooter.b_3 = "";
    }

    public static List<SharePriceBean.ResultDataBean.SectionListBean> getSectionList() {
        return sectionList;
    }

    public static void setSectionList(List<SharePriceBean.ResultDataBean.SectionListBean> sectionList) {
        MyApplication.sectionList = sectionList;
    }

    public static String getSharedValue() {
        return sharedValue;
    }

    public static void setSharedValue( String sharedValue) {
        MyApplication.sharedValue = sharedValue;
    }

    public static MyApplication getInstance() {
        return instance;
    }
    private static Stack<Activity> activityStack;

    @Override
    public void onCreate() {
        super.onCreate();
        // instance and appContext must be set first, because loadAppUrl, initWeChat and
        // initCloudPush all read appContext.
        instance = this;
        appContext = this.getApplicationContext();
        loadAppUrl();
        initNoop();
        initTaobaoSdk();
        initHttpClient();
        initWeChat();
        initCloudPush(appContext);

        // Glide 使用的 view tag id
        ViewTarget.setTagId(R.id.glide_tag);
    }


    /**
     * Reopens and parses the file on every call. If opening or loading fails, the trace is printed
     * and the empty Properties gives null, the same result as a missing key.
     */
    public static String readAssetProperty( Context ctx,  String propertyName) {
        Properties props = new Properties();
        InputStream inputStream = null;
        try {
            inputStream = ctx.getAssets().open("albc.properties");
            props.load(inputStream);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception ignored) {
                }
            }
        }
        // Also left in the static propertyValue, which therefore holds whatever the most recent
        // call returned.
        propertyValue = props.getProperty(propertyName);
        return propertyValue;
    }

    static String propertyValue;

    //加载应用服务器
    private void loadAppUrl() {
        setSharedValue(readAssetProperty(appContext, "appUrl"));
    }

    private void initNoop() {
    }

    private void initWeChat() {
        // The API created for the configured app id is registered under that same id.
        wxApi = WXAPIFactory.createWXAPI(appContext, ApiConfig.wechatAppId, true);
        wxApi.registerApp(ApiConfig.wechatAppId);
    }

    /**
     * 配置网络请求库
     */
    private void initHttpClient() {
        // Both timeouts are 15000 ms (1000 * 15), and every request and response passes through
        // LoggerInterceptor under the tag "TAG".
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new LoggerInterceptor("TAG"))
                .connectTimeout(1000 * 15, TimeUnit.MILLISECONDS)  //连接超时时间
                .readTimeout(1000 * 15, TimeUnit.MILLISECONDS)     //读取超时时间
                .build();

        // Installs this client as the one that later OkHttpUtils requests share.
        OkHttpUtils.initClient(okHttpClient);
    }

    /**
     * 初始化淘宝SDK
     */
    private void initTaobaoSdk() {
        // Returns without waiting for the result; the taoke parameters below are applied only if
        // initialization succeeds, and a failure leaves them unset.
        AlibcTradeSDK.asyncInit(this, new AlibcTradeInitCallback() {
            @Override
            public void onSuccess() {
                //切换成支付宝支付方案
                AlibcTradeSDK.setShouldUseAlipay (true);
                //切换成同步打开淘客
                AlibcTradeSDK.setSyncForTaoke(true);
                AlibcTaokeParams params = new AlibcTaokeParams();
                // The instance map is filled in and then handed to the params object as its
                // extraParams.
                taokeExtraParams.put("taokeAppkey", ApiConfig.taobaoAppKey);
                params.extraParams = taokeExtraParams;
                params.setAdzoneid(ApiConfig.alimamaSiteId);
                params.setPid(ApiConfig.alimamaPid);
                AlibcTradeSDK.setTaokeParams(params);

            }

            @Override
            public void onFailure(int code, String msg) {
                // 初始化失败，错误码code，具体描述msg
            }
        });
    }

    /**
     * 阿里云推送
     */
    private static String[] pushStatusHolder = new String[1];

    /**
     * Null until initCloudPush runs in onCreate; the static enable and disable methods dereference
     * it, so they must be called after that.
     */
    private static CloudPushService cloudPushService;

    private void initCloudPush(final Context context) {
        PushServiceFactory.init(context);
        cloudPushService = PushServiceFactory.getCloudPushService();
        cloudPushService.setPushIntentService(com.cy18.service.AliPushService.class);
        // Registers with the configured key and secret; on failure the error is only logged.
        cloudPushService.register(context, ApiConfig.taobaoAppKeyAlt, ApiConfig.pushAppSecret, new CommonCallback() {
            @Override
            public void onSuccess( String response) {
                Logger.logWithTag("这是初始化阿里云推送", "init cloudchannel success");
                BasicCustomPushNotification customNotification = new BasicCustomPushNotification();
                customNotification.setStatusBarDrawable(R.mipmap.icon_app); // 通知栏icon
                if (cloudPushService != null) {
                    Logger.logWithTag("设备唯一信息", "" + cloudPushService.getDeviceId());
                    // The channel status is stored asynchronously, so getPushStatus may still
                    // return null right after registration.
                    cloudPushService.checkPushChannelStatus(new CommonCallback() {
                        @Override
                        public void onSuccess( String s) {
                            pushStatusHolder[0] = s;
                            Logger.logWithTag("这检查阿里云推送返回的是什么啊。。。", s);
                        }

                        @Override
                        public void onFailed( String s,  String s1) {

                        }
                    });
                    // Saves the device id in preferences under aliPushDeviceIdKey, where other
                    // code can read it without the push service.
                    SpUtils.putString2(context, ApiConfig.aliPushDeviceIdKey, cloudPushService.getDeviceId());
                }


            }

            @Override
            public void onFailed( String errorCode,  String errorMessage) {
                Logger.logWithTag("这是初始化阿里云推送", "init cloudchannel failed -- errorcode:" + errorCode + " -- errorMessage:" + errorMessage);
            }
        });
    }


    /**
     * Null until checkPushChannelStatus succeeds; turning the channel on or off updates it. The
     * one-element array lets the anonymous callbacks store the result.
     */
    public static String getPushStatus() {
        return pushStatusHolder[0];
    }


    /**
     * 打开或开启通知
     */

    public static void enablePushChannel() {

        cloudPushService.turnOnPushChannel(new CommonCallback() {
            @Override
            public void onSuccess( String s) {
                // Only a successful call changes the status; on failure the previous value stays.
                pushStatusHolder[0] = "on";
                Logger.logWithTag("这是打开阿里云吗。。。", s);
            }

            @Override
            public void onFailed( String s,  String s1) {

            }
        });

    }


    /**
     * 关闭通知
     */
    public static void disablePushChannel() {

        cloudPushService.turnOffPushChannel(new CommonCallback() {
            @Override
            public void onSuccess( String s) {
                // Only a successful call changes the status; on failure the previous value stays.
                pushStatusHolder[0] = "off";
                Logger.logWithTag("这是关闭阿里云吗。。。", s);
            }

            @Override
            public void onFailed( String s,  String s1) {

            }
        });
    }

    public static Context getAppContext() {
        return appContext;
    }

    public void addActivity(Activity activity) {
        // The stack is created the first time an activity is added.
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        activityStack.add(activity);
    }

    public static void removeActivity(Activity activity) {
        if (activity != null) {
            // Removes the activity from the stack and also finishes it.
            activityStack.remove(activity);
            activity.finish();
        }
    }

    public void finishAllActivities() {
        // Non-null activities are finished in the order they were added, and then the stack is
        // emptied.
        int size = activityStack.size();
        for (int i = 0; i < size; i++) {
            if (null != activityStack.get(i)) {
                activityStack.get(i).finish();
            }
        }
        activityStack.clear();
    }

    public void exitApp() {
        // Any exception from finishAllActivities is swallowed here, for example when no activity
        // was ever added and the stack is still null.
        try {
            finishAllActivities();
        } catch (Exception e) {

        }
    }

    /**
     * 判断如果Activity（名称为className）在栈顶，则返回true，否则返回false
     */
    public static boolean isActivityOnTop( Class clazz,  Context context) {
        // Compares the class name of the top activity in the first running task with
        // clazz.getName(); for example, MainActivity.class matches only "com.cy18.MainActivity".
        return ((ActivityManager) context
                .getSystemService(ACTIVITY_SERVICE)).getRunningTasks(1).get(0).topActivity
                .getClassName().equals(clazz.getName());
    }


}
