/*
 * Checkout screen that reads product data from the launching Intent, shows it, and fetches the
 * user's delivery address from the server to show or hide the address rows. Clicks on the two
 * radio buttons set payType, and the pay button first checks that the address rows are visible and
 * non-empty, then calls submitOrder to post the order as JSON. A balance order (type 1) ends on
 * the server reply. For type 2, the server's result_data string goes to the Alipay PayTask on a
 * worker thread, and the result returns through handler on the main thread. EventBus registration,
 * from onCreate to onDestroy, lets an "addressok" event re-run the address query.
 */
package com.cy18.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cy18.MyApplication;
import com.cy18.R;
import com.cy18.bean.AuthResult;
import com.cy18.bean.EventBean;
import com.cy18.bean.PayResult;
import com.cy18.utils.ApiConfig;
import com.cy18.utils.Logger;
import com.cy18.utils.SpUtils;
import com.cy18.view.CenteredImageSpan;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自营商城，立即购买的结算界面
 */
public class GoBuyActivity extends BaseActivity {

    /**
     * Filled in by ButterKnife.bind in onCreate; the pay button, the address rows and the two
     * radio buttons also drive the checkout logic below.
     */
    @BindView(R.id.jiesuan_back)
    ImageView jiesuanBack;
    @BindView(R.id.address_logo)
    ImageView addressLogo;
    @BindView(R.id.jiesuan_dizhi_tag)
    TextView jiesuanDizhiTag;
    @BindView(R.id.jiesuan_user_address)
    TextView jiesuanUserAddress;
    @BindView(R.id.jiesuan_user_name)
    TextView jiesuanUserName;
    @BindView(R.id.jiesuan_user_phone)
    TextView jiesuanUserPhone;
    @BindView(R.id.jiesuan_address_bianji)
    ImageView jiesuanAddressBianji;
    @BindView(R.id.jiesuan_shop_img)
    ImageView jiesuanShopImg;
    @BindView(R.id.jiesuan_shop_title)
    TextView jiesuanShopTitle;
    @BindView(R.id.jiesuan_shop_zengyan)
    TextView jiesuanShopZengyan;
    @BindView(R.id.jiesuan_user_money)
    TextView jiesuanUserMoney;
    @BindView(R.id.jiesuan_yue_radio)
    RadioButton jiesuanYueRadio;
    @BindView(R.id.pay_yue_rl)
    RelativeLayout payYueRl;
    @BindView(R.id.jiesuan_zhifubao_radio)
    RadioButton jiesuanZhifubaoRadio;
    @BindView(R.id.pay_zhifubao_rl)
    RelativeLayout payZhifubaoRl;
    @BindView(R.id.jiesuan_pay_ok)
    Button jiesuanPayOk;

    /**
     * Copied from Intent extras in onCreate; bindShopInfo displays them and submitOrder sends them
     * back unchanged as the order body, so they must be read before either runs.
     */
    private String shopTitle;
    private String shopImg;
    /**
     * Defaults to 0 when the launching Intent has no "zeng" extra; it is shown after the gift icon
     * and sent as sing_integral.
     */
    private int zengCount;
    /**
     * Rebuilt on each bindShopInfo call; index 0 carries the gift icon span.
     */
    private SpannableStringBuilder zengSpannable;
    private String shopMoney;

    private String rabateName;

    private int levelId;

    /**
     * Stays 0 until a radio button is clicked; onClick then sets 1 or 2, and the pay button
     * refuses to submit while it is still 0.
     */
    private int payType = 0;//1表示余额支付

    /**
     * Serializes the request maps for both the address query and the order post.
     */
    private Gson gson8 = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_go_buy_layout);
        ButterKnife.bind(this);
        // Needed for regist to receive events; the matching unregister is in onDestroy, so the
        // activity is not kept as a subscriber after it is destroyed.
        EventBus.getDefault().register(this);

        shopTitle = getIntent().getStringExtra("shoptitle");
        shopImg = getIntent().getStringExtra("shopimg");
        // getIntExtra falls back to 0 for both counts, while the string extras are null when
        // absent.
        zengCount = getIntent().getIntExtra("zeng", 0);
        levelId = getIntent().getIntExtra("levelid", 0);
        shopMoney = getIntent().getStringExtra("shopmoney");
        rabateName = getIntent().getStringExtra("rabatename");

        Logger.logWithTag("是页面传过来的信息吗",shopTitle+shopImg+zengCount+levelId+shopMoney+rabateName);

        // Runs asynchronously, so bindShopInfo fills the product area at once and the address rows
        // keep their layout state until the reply arrives.
        loadAddress();

        bindShopInfo();

    }


    /**
     * 查询收货地址 3个都没有就隐藏不显示 点击跳转的效果
     */
    private void loadAddress() {
        // The stored user id, or an empty string when none is saved.
        String userId = SpUtils.getString(this, ApiConfig.userIdKey, "");

        HashMap<String, Object> postAddress = new HashMap<>();
        postAddress.put("user_id", userId);

        //地址查询
        postAddress.put("type", 0);
        // Posts {"user_id": ..., "type": 0} as a UTF-8 JSON body; the reply goes to parseResponse
        // and a network failure only shows a toast.
        OkHttpUtils
                .postString()
                .url(ApiConfig.queryDisAddressUrl)
                .content(gson8.toJson(postAddress))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String s, int id) {
                        //完成
                        parseResponse(s, id);
                    }

                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        //失败
                        Toast.makeText(GoBuyActivity.this, R.string.onError, Toast.LENGTH_SHORT).show();
                    }

                    public void parseResponse(String s, int id) {
                        if (s != null) {
                            try {
                                // Turns the response characters back into ISO-8859-1 bytes and
                                // decodes those bytes as UTF-8, so Chinese text that arrived
                                // byte-per-char becomes readable again.
                                String stringGbk = new String(s.getBytes("ISO-8859-1"), "utf-8");
                                Logger.logWithTag("是提交收货地址返回的信息吗",stringGbk);
                                JSONObject jsonObject = new JSONObject(stringGbk);

                                // A missing result_code throws JSONException, which is caught
                                // below, so the address rows stay as they were.
                                int resultCode = jsonObject.getInt("result_code");
                                // Any code other than 200 changes nothing on screen.
                                if (resultCode == 200) {
                                    //成功 收货地址请求正确了
                                    JSONObject userData = jsonObject.getJSONObject("result_data");
                                    Logger.logWithTag("是收到的地址消息",userData.getString("name")+"===");


                                        // getString throws if any of the three keys is absent, so
                                        // either all three values are passed or showAddress is not
                                        // called at all.
                                        showAddress(userData.getString("name"),userData.getString("phone"),userData.getString("address"));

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
     * Only the address value decides the mode: empty shows the "set address" tag and hides the
     * three rows, otherwise the rows are shown with the values even if name or phone is empty. The
     * pay button reads these visibilities, so this method decides whether an order can be placed.
     */
    private void showAddress(String username, String userphone, String useraddress) {
        if (TextUtils.isEmpty(useraddress)) {
            //空
            jiesuanDizhiTag.setVisibility(View.VISIBLE);
            jiesuanUserName.setVisibility(View.GONE);
            jiesuanUserPhone.setVisibility(View.GONE);
            jiesuanUserAddress.setVisibility(View.GONE);

        } else {
            jiesuanDizhiTag.setVisibility(View.GONE);
            jiesuanUserName.setVisibility(View.VISIBLE);
            jiesuanUserPhone.setVisibility(View.VISIBLE);
            jiesuanUserAddress.setVisibility(View.VISIBLE);

            jiesuanUserAddress.setText(useraddress);
            jiesuanUserName.setText(username);
            jiesuanUserPhone.setText(userphone);
        }

    }


    /**
     * Fills the product block from the Intent fields and the gift line as icon plus count plus
     * rabateName.
     */
    private void bindShopInfo() {
        Glide.with(this).load(shopImg)
                .placeholder(R.mipmap.commom_images_banner_shangpin)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .into(jiesuanShopImg);
        jiesuanShopTitle.setText(shopTitle);

        // ImageSpan draws the drawable within its bounds, so they are set to the intrinsic size
        // first; without them the icon would not appear at its natural size.
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_shop_zeng);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // With zengCount 5 the text starts "  5" followed by rabateName; index 0 is covered by the
        // icon span below, and the second space keeps a gap between icon and number.
        zengSpannable = new SpannableStringBuilder("  " + zengCount+rabateName);

        ImageSpan imageSpan = new CenteredImageSpan(drawable);
        zengSpannable.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        jiesuanShopZengyan.setText(zengSpannable);
        // shopMoney is shown exactly as received after the yuan sign, with no number formatting.
        jiesuanUserMoney.setText("￥" + shopMoney);

    }


    /**
     * One handler for all five bound click targets; payment type is taken from which radio was
     * clicked, not from the radios' checked state.
     */
    @OnClick({R.id.jiesuan_back, R.id.jiesuan_address_bianji,
            R.id.jiesuan_yue_radio, R.id.jiesuan_zhifubao_radio, R.id.jiesuan_pay_ok})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.jiesuan_back:
                finish();
                break;

            case R.id.jiesuan_address_bianji:
                //跳转
                startActivity(new Intent(this, AddressActivity.class));
                break;

            case R.id.jiesuan_yue_radio:
                payType = 1;
                break;

            case R.id.jiesuan_zhifubao_radio:
                payType = 2;
                break;

            case R.id.jiesuan_pay_ok:
                // Four checks on the address rows, each giving the same toast, so an order is only
                // placed when showAddress has shown a non-blank address.
                if (jiesuanUserName.getVisibility() == View.GONE) {
                    Toast.makeText(this, "请您去设置收货地址", Toast.LENGTH_SHORT).show();
                } else if (jiesuanUserAddress.getVisibility() == View.GONE) {
                    Toast.makeText(this, "请您去设置收货地址", Toast.LENGTH_SHORT).show();
                } else if (jiesuanUserPhone.getVisibility() == View.GONE) {
                    Toast.makeText(this, "请您去设置收货地址", Toast.LENGTH_SHORT).show();
                } else if (TextUtils.isEmpty(jiesuanUserAddress.getText().toString().trim())) {
                    Toast.makeText(this, "请您去设置收货地址", Toast.LENGTH_SHORT).show();
                } else {

                    //提交订单
                    if (payType == 1) {
                        submitOrder(1);
                    } else if (payType == 2) {
                        submitOrder(2);
                    } else {
                        Toast.makeText(this, "请选择支付方式", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    //防止重复点击
                    jiesuanPayOk.setEnabled(false);
                    // Grey shows the disabled state; the callbacks restore the zhudiaocolor
                    // background when re-enabling.
                    jiesuanPayOk.setBackgroundColor(Color.argb(200, 51, 50, 50));


                }


                break;
        }
    }


    /**
     * 下单，1余额支付 成功/失败，2支付宝支付，把订单信息透传给支付宝
     */
    public void submitOrder(final int type) {

        // The order body repeats the product data received from the Intent plus the user id and
        // the payment type 1 or 2 from the caller.
        HashMap<String, Object> postData = new HashMap<>();
        //用户 id
        postData.put("user_id", SpUtils.getString(this, ApiConfig.userIdKey, null));

        //商品图片
        postData.put("sing_img", shopImg);
        //商品标题
        postData.put("sing_title", shopTitle);
        //赠送积分
        postData.put("sing_integral", zengCount);

        //等级id
        postData.put("level_id", levelId);

        //价格
        postData.put("sing_price", shopMoney);

        //支付类型
        postData.put("pay_type", type);

        // The loading view is hidden on network error, non-200 codes, JSON errors and both success
        // branches.
        showLoading();
        OkHttpUtils
                .postString()
                .url(ApiConfig.paymentUrl)
                .content(gson8.toJson(postData))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String s, int id) {
                        //完成
                        parseResponse(s, id);
                    }

                    @Override
                    public void onError(okhttp3.Call call, Exception e, int id) {
                        //失败
                        Logger.logWithTag("onError", "" + e.getMessage());
                        // A network failure re-enables the pay button so the order can be retried.
                        Toast.makeText(GoBuyActivity.this, R.string.onError, Toast.LENGTH_SHORT).show();
                        jiesuanPayOk.setEnabled(true);
                        jiesuanPayOk.setBackgroundColor(getResources().getColor(R.color.zhudiaocolor));

                        hideLoading();
                    }

                    public void parseResponse(String s, int id) {
                        try {
                            // Same ISO-8859-1 to UTF-8 re-decoding as the address reply.
                            String stringGbk = new String(s.getBytes("ISO-8859-1"), "utf-8");
                            Logger.logWithTag("购买合伙人返回数据",""+stringGbk);
                            JSONObject jsonObject = new JSONObject(stringGbk);
                            // result_message is read before result_code, so a reply without a
                            // message goes to the JSONException branch even when its code is 200.
                            String msg = jsonObject.getString("result_message");
                            int code = jsonObject.getInt("result_code");
                            // Only 200 counts as accepted; any other code re-enables the button
                            // and shows the server's message.
                            if (code == 200) {
                                //余额购买成功，或者走支付宝
                                if (type == 1) {
                                    //支付成功后刷新按钮状态
                                    jiesuanPayOk.setEnabled(true);
                                    jiesuanPayOk.setBackgroundColor(getResources().getColor(R.color.zhudiaocolor));

                                    Toast.makeText(GoBuyActivity.this, msg, Toast.LENGTH_SHORT).show();
                                    // Tells other subscribers that a self-run purchase succeeded;
                                    // only the balance path posts this event.
                                    EventBus.getDefault().post(new EventBean("ziyingbuyok"));

                                    // Passes the static ZiYingShopActivity.instance to
                                    // MyApplication.removeActivity before this screen finishes.
                                    MyApplication.removeActivity(ZiYingShopActivity.instance);
                                    hideLoading();
                                    finish();


                                } else {
                                    //调用支付宝支付
                                    hideLoading();
                                    // For type 2, result_data is the order string for Alipay; the
                                    // button stays disabled until handler receives the payment
                                    // result.
                                    buildTransaction(jsonObject.getString("result_data"));
                                }

                            } else {
                                //失败直接提示
                                jiesuanPayOk.setEnabled(true);
                                jiesuanPayOk.setBackgroundColor(getResources().getColor(R.color.zhudiaocolor));
                                Toast.makeText(GoBuyActivity.this, msg, Toast.LENGTH_SHORT).show();
                                hideLoading();
                            }
                        } catch (JSONException e) {
                            // On malformed JSON the button and loading view are restored so the
                            // user can try again.
                            e.printStackTrace();
                            jiesuanPayOk.setEnabled(true);
                            jiesuanPayOk.setBackgroundColor(getResources().getColor(R.color.zhudiaocolor));
                            hideLoading();
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }


                    }
                });


    }


    /**
     * 以支付宝的方式
     * 透传给支付宝 参数，调起 支付的页面（ activity），
     */
    public void buildTransaction(final String orderInfo) {

        // payV2 blocks until the Alipay payment screen returns, which is why it runs on a new
        // thread instead of the main thread.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(GoBuyActivity.this);
                //调起支付页面
                Map<String, String> result = alipay.payV2(orderInfo, true);

                // what = 1 selects the payment-result branch in handler; the result map travels in
                // obj.
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                // handler was created on the main thread, so handleMessage runs there and may
                // update views.
                handler.sendMessage(msg);


            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Handler created in the field initializer, so it is bound to the main thread's Looper and
     * receives the worker thread's payment result.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {


                // Only "9000" counts as success: it closes this screen and the ZiYingShopActivity
                // entry. Any other status re-enables the button so payment can be retried.
                case 1: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    /**对于支付结果，请商户依赖服务端的异步通知结果*/
                    payResult.getResult();
                    // PayResult reads the status out of the map returned by payV2.
                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(GoBuyActivity.this, "购买成功", Toast.LENGTH_SHORT).show();
                        //支付成功后刷新按钮状态
                        jiesuanPayOk.setEnabled(true);
                        jiesuanPayOk.setBackgroundColor(getResources().getColor(R.color.zhudiaocolor));


                        // Success closes the same screens as the balance path, but posts no
                        // "ziyingbuyok" event.
                        MyApplication.removeActivity(ZiYingShopActivity.instance);
                        finish();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        jiesuanPayOk.setEnabled(true);
                        jiesuanPayOk.setBackgroundColor(getResources().getColor(R.color.zhudiaocolor));
                        Toast.makeText(GoBuyActivity.this, "取消支付", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case 2: {
                    @SuppressWarnings("unchecked")
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(GoBuyActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(GoBuyActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Delivered on the main thread, so loadAddress and the view updates it triggers run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void regist(EventBean eventBean) {
        if (eventBean.getMsg().equals("addressok")) {
            //更改了地址 重新查询
            Logger.log("是修改完地址接收到的回调吗。。。。。。");
            // Re-runs the address query so the rows and the pay-button checks reflect the address
            // now stored on the server.
            loadAddress();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; without it EventBus would keep a reference to
        // the destroyed activity.
        EventBus.getDefault().unregister(this);
    }

}
