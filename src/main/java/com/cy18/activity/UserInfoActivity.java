/*
 * Shows the profile of the user whose id is stored under ApiConfig.userIdKey (nickname, avatar,
 * id, phone and the is_accredit binding state) and opens screens to edit these items. onCreate
 * binds the views, registers on the EventBus and fetches the profile; the response fills the views
 * and is kept in userInfo, which the click handlers read. Changing the avatar runs the camera or
 * the gallery (request codes 2 or 1), then a crop screen whose result arrives under code 3, then
 * uploadAvatar. On success uploadAvatar posts a syshuaxin event, which makes this same activity
 * reload the profile.
 */
package com.cy18.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cy18.MyApplication;
import com.cy18.R;
import com.cy18.bean.EventBean;
import com.cy18.bean.UserInfoBean;
import com.cy18.utils.ApiConfig;
import com.cy18.utils.Logger;
import com.cy18.utils.SpUtils;
import com.cy18.utils.ThreadUtils;
import com.cy18.view.ActionSheetDialog;
import com.google.gson.Gson;
import com.liji.circleimageview.CircleImageView;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.durban.Controller;
import com.yanzhenjie.durban.Durban;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

public class UserInfoActivity extends BaseActivity {

    /**
     * These views are injected by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.user_btimg_back)
    ImageView userBtimgBack;
    @BindView(R.id.user_btimg_icon)
    CircleImageView userBtimgIcon;
    @BindView(R.id.user_btrl_icon)
    RelativeLayout userBtrlIcon;
    @BindView(R.id.user_text_id)
    TextView userTextId;
    @BindView(R.id.user_btrl_id)
    RelativeLayout userBtrlId;
    @BindView(R.id.user_text_name)
    TextView userTextName;
    @BindView(R.id.user_rl_name)
    RelativeLayout userRlName;
    @BindView(R.id.user_text_zfbbd)
    TextView userTextZfbbd;
    /**
     * The field name says Bdzfb while the id is user_btrl_ckzfb. Clicks on it are handled under
     * the user_btrl_ckzfb case.
     */
    @BindView(R.id.user_btrl_ckzfb)
    RelativeLayout userBtrlBdzfb;
    @BindView(R.id.user_text_showsjh)
    TextView userTextShowsjh;
    @BindView(R.id.user_btrl_shoujihao)
    RelativeLayout userBtrlShoujihao;
    /**
     * Made visible when a crop result arrives and hidden again once the delayed upload has been
     * started.
     */
    @BindView(R.id.user_shishejie)
    GifImageView userShishejie;
    @BindView(R.id.user_btrl_dizhi)
    RelativeLayout userBtrlDizhi;
    /**
     * Kept as a field so the item listener can dismiss the same dialog it was created from.
     */
    private ActionSheetDialog photoChooser;
    /**
     * Last profile response with result_code 200. It stays null until the first such response
     * arrives, and the name and binding clicks do nothing while it is null.
     */
    private UserInfoBean userInfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);
        // Registration lets refresh events, including the one posted by uploadAvatar, trigger
        // loadUserInfo. It is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        loadUserInfo();
    }

    /**
     * Delivered on the main thread. Both syshuaxin and zfbshuaxin lead to the same full reload,
     * and other messages are ignored. getMsg() must not return null, since equals is called on it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void regist(EventBean eventBean) {
        if (eventBean.getMsg().equals("syshuaxin")) {
            loadUserInfo();
        }else if (eventBean.getMsg().equals("zfbshuaxin")){
            loadUserInfo();
        }
    }

    private void loadUserInfo() {
        // The request body is JSON of the form {"user_id": "<stored id>"}, sent as
        // application/json with the UTF-8 charset.
        Map<String, String> params = new HashMap<>();
        params.put("user_id", SpUtils.getString(this, ApiConfig.userIdKey, ""));
        OkHttpUtils
                .postString()
                .url(ApiConfig.messageUrl)
                .content(new Gson().toJson(params))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network or HTTP failure only shows a generic toast and leaves the
                        // current views and userInfo as they were.
                        Toast.makeText(UserInfoActivity.this, R.string.onError, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            if (response != null) {
                                // Re-encodes the string as ISO-8859-1 bytes and decodes them as
                                // UTF-8. Latin-1 maps each byte to one char and back without loss,
                                // so this recovers multi-byte text from a body read as Latin-1.
                                String res = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                Logger.logWithTag("qwe", res);
                                Gson gson = new Gson();
                                UserInfoBean bean = gson.fromJson(res, UserInfoBean.class);
                                // Only result_code 200 updates the views. Any other code shows the
                                // server's result_message as a toast.
                                if (bean.getResult_code() == 200) {
                                    userInfo = bean;
//设置昵称
                                    userTextName.setText(userInfo.getResult_user().getNickname());
//设置头像
                                    Glide.with(MyApplication.getAppContext()).load(userInfo.getResult_user().getHead())
                                            .asBitmap()
                                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                            .into(userBtimgIcon);
                                    userTextId.setText(userInfo.getResult_user().getId());
                                    // is_accredit must equal 1 to show 已绑定 (bound) in the normal
                                    // text color. Any other value shows 未绑定 (not bound) in red.
                                    if (userInfo.getResult_user().isIs_accredit() == 1) {
                                        userTextZfbbd.setText("已绑定");
                                        userTextZfbbd.setTextColor(getResources().getColor(R.color.color_text_222222));

                                    } else {
                                        userTextZfbbd.setText("未绑定");
                                        userTextZfbbd.setTextColor(getResources().getColor(R.color.red));
                                    }


//设置电话号
                                    userTextShowsjh.setText(userInfo.getResult_user().getPhone());
                                } else {
                                    Toast.makeText(UserInfoActivity.this,bean.getResult_message(), Toast.LENGTH_SHORT).show();
                                }

                            }
                        } catch (UnsupportedEncodingException e) {
                            // Only the charset conversion above can throw this. Both charsets are
                            // required on every Java platform, so the handler just prints the
                            // trace.
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * One handler serves seven views, and the id switch picks the action. An id with no case falls
     * through the switch and does nothing.
     */
    @OnClick({R.id.user_btimg_back, R.id.user_btrl_icon, R.id.user_btrl_id, R.id.user_rl_name, R.id.user_btrl_ckzfb, R.id.user_btrl_shoujihao, R.id.user_btrl_dizhi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_btimg_back:
                finish();
                break;
            case R.id.user_btrl_icon:
                // A new chooser is built on every tap. Item 0 starts the camera with request code
                // 2, and item 1 starts the gallery with request code 1; onActivityResult handles
                // both.
                photoChooser = new ActionSheetDialog(this);
                photoChooser.setItems("拍照", "相册");
                photoChooser.showDialog();
                photoChooser.setOnItemSelectedListener(new ActionSheetDialog.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(int position) {
                        // Dismissed before the picker starts so the sheet is gone when the user
                        // comes back.
                        photoChooser.dismissDialog();
                        switch (position) {
                            case 0:
                                Album.camera(UserInfoActivity.this).start(2);
                                break;
                            case 1:
                                // Gallery picker in two columns with a camera entry, tinted with
                                // zhudiaocolor. Its result returns under request code 1.
                                Album.album(UserInfoActivity.this)
                                        .toolBarColor(getResources().getColor(R.color.zhudiaocolor))
                                        .statusBarColor(getResources().getColor(R.color.zhudiaocolor))
                                        .navigationBarColor(getResources().getColor(R.color.black))
                                        .title("图库")
                                        .columnCount(2)
                                        .camera(true)
                                        .start(1);
                                break;
                        }
                    }
                });
                break;
            case R.id.user_rl_name:
                // The nickname and binding screens need the loaded profile, so these taps are
                // ignored until userInfo is set.
                if (userInfo!=null){
                    // BoundActivity learns what to edit from the ApiConfig.stringKey extra: "name"
                    // here, passed with the current nickname, and "zfb" for the binding flow
                    // below.
                    startActivity(new Intent(this, BoundActivity.class).putExtra(ApiConfig.stringKey, "name").putExtra("info_nick",userInfo.getResult_user().getNickname()));
                }
                break;
            case R.id.user_btrl_ckzfb:
                if (userInfo!=null){
                    // When is_accredit is 1, MyZfbActivity opens with the stored account number
                    // and real name. Otherwise BoundActivity opens in zfb mode to start binding.
                    if (userInfo.getResult_user().isIs_accredit() == 1) {
                        startActivity(new Intent(this, MyZfbActivity.class).putExtra("zfbzh",userInfo.getResult_user().getAlipaynum()).putExtra("zfbname",userInfo.getResult_user().getReal_name()));
                    }else {
                        startActivity(new Intent(this, BoundActivity.class).putExtra(ApiConfig.stringKey, "zfb"));

                    }
                }


                break;
            case R.id.user_btrl_shoujihao:
                startActivity(new Intent(this, GaiPhone1Activity.class));

                break;
            case R.id.user_btrl_dizhi:
                startActivity(new Intent(this, AddressActivity.class));

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Codes 1 (gallery) and 2 (camera) both pass the first returned path to the crop step, and
        // code 3 is the crop result. Results other than RESULT_OK are ignored.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    // get(0) expects at least one path, and only the first selection is used.
                    String files = Album.parseResult(data).get(0);
                    cropImage(files);
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    String files = Album.parseResult(data).get(0);
                    cropImage(files);
                }
                break;
            case 3:
                // The GIF view appears at once and the upload starts 1000 ms later. The view is
                // hidden as soon as the upload call returns, even though the request itself still
                // runs asynchronously.
                if (resultCode == RESULT_OK) {
                    // 数据回调
                    userShishejie.setVisibility(View.VISIBLE);
                    // 裁剪后的图片路径
                    final ArrayList<String> cropPaths = Durban.parseResult(data);
                    // cropPaths is final so the delayed Runnable can read it. Only the first
                    // cropped file is uploaded.
                    ThreadUtils.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            uploadAvatar(new File(cropPaths.get(0)));
                            userShishejie.setVisibility(View.GONE);
                        }
                    }, 1000);

                }
                break;
        }
    }

    /**
     * Opens the Durban crop screen for the single image at path, with colors matching the gallery.
     * The cropped path comes back through onActivityResult under request code 3, where
     * Durban.parseResult reads it.
     */
    private void cropImage(String path) {
        Durban.with(this)
                .title("Crop")
                .statusBarColor(getResources().getColor(R.color.zhudiaocolor))
                .toolBarColor(getResources().getColor(R.color.zhudiaocolor))
                .navigationBarColor(getResources().getColor(R.color.black))
                .inputImagePaths(new String[]{path})
                .maxWidthHeight(500, 500)
                .aspectRatio(1.0f, 1.0f)
                .compressFormat(0)
                .compressQuality(90)
                .gesture(3)
                .controller(Controller.newBuilder().enable(false).rotation(true).rotationTitle(true)
                        .scale(true).scaleTitle(true).build())
                .requestCode(3)
                .start();
    }


    /**
     * Multipart POST with the image in the part named img and user_id as a form field, unlike
     * loadUserInfo, which sends JSON.
     */
    private void uploadAvatar(File file) {


        HashMap<String, String> params = new HashMap<>();
        String userId = SpUtils.getString(this, ApiConfig.userIdKey, "");
        params.put("user_id", userId);

        OkHttpUtils
                .post()
                .url(ApiConfig.uploadUrl)
                .addFile("img", file.getName(), file)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(UserInfoActivity.this, "上传失败,请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String object, int id) {
                        // Any response counts as success, and the body is never read. Posting
                        // syshuaxin reaches this activity's own regist, which reloads the profile
                        // and so shows the new avatar.
                        EventBus.getDefault().post(new EventBean("syshuaxin"));

                        Toast.makeText(UserInfoActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this, EventBus would keep a reference to the finished activity and still deliver
        // events to it.
        EventBus.getDefault().unregister(this);
    }
}
