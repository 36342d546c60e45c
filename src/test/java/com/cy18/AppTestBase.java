package com.cy18;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.cy18.server.StubServer;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.cy18.activity.BaseActivity;
import com.cy18.utils.ApiConfig;
import com.cy18.utils.SpUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zhy.http.okhttp.OkHttpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;
import java.lang.reflect.Proxy;
import java.net.URI;
import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Callable;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Runs the app under Robolectric against a fresh replacement server (on the port of appUrl in
 * assets/albc.properties, where the app looks for it) and drives it as a user would: launch a
 * screen, click, idle the main looper until the reply has arrived, follow the started screen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /** The seed user of stubs/server/data. */
    protected static final String DEMO_PHONE = "13800138000";
    protected static final String DEMO_PASSWORD = "123456";

    protected StubServer server;

    @Before
    public void startServer() throws IOException {
        server = StubServer.start(serverPort());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    static int serverPort() throws IOException {
        Properties props = new Properties();
        try (FileInputStream in = new FileInputStream("src/main/assets/albc.properties")) {
            props.load(in);
        }
        return URI.create(props.getProperty("appUrl")).getPort();
    }

    /**
     * Idles the main looper until the condition holds (replies arrive on OkHttp's threads). A condition that
     * reads a view which a reply has not made yet throws NullPointerException: that is waited on too.
     */
    protected static void waitFor(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        NullPointerException notYet = null;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                try {
                    if (condition.call()) {
                        return;
                    }
                } catch (NullPointerException e) {
                    notYet = e;
                }
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting for " + what, notYet);
                }
                Thread.sleep(20);
            }
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Idles until every request the app has sent has had its reply handled on the main thread. */
    protected static void waitForReplies() {
        try {
            Field field = OkHttpUtils.class.getDeclaredField("client");
            field.setAccessible(true);
            OkHttpClient client = (OkHttpClient) field.get(null);
            waitFor("the replies", () -> client.dispatcher().runningCallsCount() == 0);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the requests in flight come back, for screens that show nothing to wait for. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the screen that {@code from} asked for, as Android would, and returns it. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || intent.getComponent() == null
                || !intent.getComponent().getClassName().equals(expected.getName())) {
            fail("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        return launch(expected, intent);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        if (view == null) {
            fail("no view " + activity.getResources().getResourceEntryName(id));
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Presses a button (DialogInterface.BUTTON_POSITIVE …) of the alert dialog shown last; a popup
     * advert whose reply came late may have been shown after it.
     */
    protected static void answerDialog(int which) {
        List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof android.app.AlertDialog) {
                ((android.app.AlertDialog) shown.get(i)).getButton(which).performClick();
                break;
            } else if (shown.get(i) instanceof android.support.v7.app.AlertDialog) {
                ((android.support.v7.app.AlertDialog) shown.get(i)).getButton(which).performClick();
                break;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts of the shown views under {@code root}, in layout order. */
    protected static String texts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.append(text).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }

    /** Logs the seed user in on the server and stores what LoginActivity stores. */
    protected static String loginAsDemo() {
        return loginAs(DEMO_PHONE);
    }

    /** Logs a seed user (password 123456) in on the server and stores what LoginActivity stores. */
    protected static String loginAs(String phone) {
        Map<String, String> body = new HashMap<>();
        body.put("user_phone", phone);
        body.put("user_password", DEMO_PASSWORD);
        JsonObject reply = post(ApiConfig.loginUrl, body);
        android.content.Context context = RuntimeEnvironment.getApplication();
        SpUtils.put(context, ApiConfig.tokenKey, reply.get("result_token").getAsString());
        SpUtils.put(context, ApiConfig.userIdKey, reply.get("result_user_id").getAsString());
        SpUtils.put(context, ApiConfig.phoneNumKey, phone);
        return reply.get("result_user_id").getAsString();
    }

    /** A request to the server made by the test itself, for set-up and for reading its state. */
    protected static JsonObject post(String url, Object body) {
        try {
            Request request = new Request.Builder().url(url)
                    .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(body)))
                    .build();
            String reply = new OkHttpClient().newCall(request).execute().body().string();
            return new Gson().fromJson(reply, JsonObject.class);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    // --- added for the launch and navigation tests ---

    /** {@link #post} with the body as JSON text, e.g. {@code "{section_id:0,page:1}"}. */
    protected static JsonObject postJson(String url, String json) {
        return post(url, new Gson().fromJson(json, JsonObject.class));
    }

    // ---- Helpers of the team, message and settings jobs ----

    /**
     * The app's main screen, its permissions granted as if the user had allowed them, once the
     * popup advert Home opens with has come and been closed as a user would.
     */
    protected static MainActivity openMain() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.CALL_PHONE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = launch(MainActivity.class);
        waitFor("Home's popup advert", () -> shownDialogWith(R.id.activity_dialog_dismiss) != null);
        shownDialogWith(R.id.activity_dialog_dismiss).findViewById(R.id.activity_dialog_dismiss).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /** The last dialog shown (it may be closed since) that holds the view {@code id}, or null. */
    protected static android.app.Dialog shownDialogWith(int id) {
        android.app.Dialog found = null;
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.findViewById(id) != null) {
                found = dialog;
            }
        }
        return found;
    }

    /** The main screen showing the Me tab, with the profile loaded when someone is logged in. */
    protected static MainActivity openMe() {
        MainActivity main = openMain();
        click(main, R.id.home_me);
        if (!com.cy18.utils.LoginUtils.needsAuthorization(main)) {
            waitFor("the profile", () -> text(main, R.id.wd_text_name).length() > 0);
            // the invitation setting's reply may start a second profile load; let it come back first
            waitForReplies();
        }
        return main;
    }

    /** The view of row {@code position} of a list, laid out (given the room it needs first). */
    protected static View row(android.support.v7.widget.RecyclerView list, int position) {
        android.support.v7.widget.RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 20000);
            holder = list.findViewHolderForAdapterPosition(position);
        }
        return holder.itemView;
    }

    /** Clicks row {@code position} of a list, or the view {@code childId} in that row (0: the row). */
    protected static void clickRow(android.support.v7.widget.RecyclerView list, int position, int childId) {
        View row = row(list, position);
        (childId == 0 ? row : row.findViewById(childId)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    // ---- goods lists and the Taobao session (home, search, buy) ----

    /** Signs in to Taobao: the local session of the Baichuan stand-in the login gate asks for. */
    protected static void signInTaobao() {
        AlibcLogin.getInstance().showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int code) {
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }

    /** MainActivity after the demo user's login, once the home tab shows its daily ranking. */
    protected static MainActivity loggedInHome() {
        loginAsDemo();
        MainActivity main = launch(MainActivity.class);
        waitFor("the daily ranking", () -> texts(main.findViewById(R.id.home_rv)).contains("氨基酸温和洗面奶"));
        waitForReplies();
        return main;
    }

    /** The texts the screen shows, in layout order. */
    protected static String shown(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The demo user's browsing history as the server keeps it, newest first. */
    protected static JsonArray demoHistory() {
        Map<String, String> body = new HashMap<>();
        body.put("user_id", "10001");
        return post(ApiConfig.findBrowseHistoryUrl, body).getAsJsonArray("result_data");
    }

    /** The shown row (or grid cell) of a list whose texts contain {@code text}. */
    protected static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row with " + text + " in\n" + texts(list));
    }

    /** Scrolls the list down a screen at a time, as a finger would, until {@code text} shows. */
    protected static void scrollTo(RecyclerView list, String text) {
        waitFor(text, () -> {
            if (texts(list).contains(text)) {
                return true;
            }
            list.scrollBy(0, list.getHeight() / 2);
            return false;
        });
    }

    // ---- screens and web pages (added for the share and money jobs) ----

    /**
     * Like next, but waits until expected has been started, passing over the screens started
     * meanwhile by others (MainActivity's permission request lands in the same queue).
     */
    protected static <T extends Activity> T nextOf(Activity from, Class<T> expected) {
        Intent[] found = new Intent[1];
        waitFor(expected.getSimpleName(), () -> {
            for (Intent i; found[0] == null && (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(expected.getName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return launch(expected, found[0]);
    }

    /** The WebView a web screen (ZHJTActivity …) shows its page in, or null. */
    protected static android.webkit.WebView webView(View view) {
        if (view instanceof android.webkit.WebView) {
            return (android.webkit.WebView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            android.webkit.WebView found = webView(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Fetches a page as the WebView would (Robolectric's WebView loads nothing). */
    protected static String fetch(String url) {
        try (java.util.Scanner in = new java.util.Scanner(new java.net.URL(url).openStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * WeChat cannot be reached: the screens' WeChat SDK object (BaseActivity's, made in each
     * onCreate, so this follows the launch of the screen that shares) is replaced by one that says
     * WeChat is installed and keeps in {@code sent} the requests the app hands it.
     */
    protected static void weChatInstalled(List<BaseReq> sent) {
        IWXAPI api = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[] {IWXAPI.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("sendReq")) {
                        sent.add((BaseReq) args[0]);
                    }
                    return method.getReturnType() == boolean.class ? Boolean.TRUE
                            : method.getReturnType() == int.class ? 0 : null;
                });
        try {
            Field field = BaseActivity.class.getDeclaredField("wxApi");
            field.setAccessible(true);
            field.set(null, api);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
