/*
 * Invitation screen. On creation it builds the default invite link, binds the views, requests the
 * user's profile to obtain an invitation code, and schedules a one-time layout pass that sizes the
 * code background, the code row and the three share images from the background's width. The code
 * is spread one character per cell across seven text views, and copying or sharing reads
 * invitationCode and the two link fields. MyFragment.invitePermission decides, both when the
 * profile arrives and when the user shares, whether the code is kept and which link goes out.
 */
package com.cy18.activity;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cy18.R;
import com.cy18.bean.UserInfoBean;
import com.cy18.fragment.MyFragment;
import com.cy18.utils.ApiConfig;
import com.cy18.utils.CornerImageUtils;
import com.cy18.utils.Logger;
import com.cy18.utils.SpUtils;
import com.google.gson.Gson;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * 邀请有奖
 */
public class InviteRewardActivity extends BaseActivity {

    @BindView(R.id.inviteReward_shareAppImg)
    ImageView shareAppImg;
    @BindView(R.id.inviteReward_codeImg)
    ImageView codeImgBg;
    @BindView(R.id.inviteReward_sharePosterImg)
    ImageView sharePosterImg;
    @BindView(R.id.inviteReward_shareLinkImg)
    ImageView shareLinkImg;
    @BindView(R.id.inviteReward_codeLinear)
    LinearLayout codeLinear;
    /**
     * Seven cells in layout order; index 6 is the optional seventh cell that showInvitationCode
     * hides or shows.
     */
    @BindViews({R.id.inviteReward_codeTextview01, R.id.inviteReward_codeTv02, R.id.inviteReward_codeTv03, R.id.inviteReward_codeTv04, R.id.inviteReward_codeTv05, R.id.inviteReward_codeTv06, R.id.inviteReward_codeTv07})
    List<TextView> codeTvList;

    /**
     * One Gson instance serves both the request body and the response parse.
     */
    private Gson gson27 = new Gson();
    private UserInfoBean userInfo;
    /**
     * Starts empty, and the copy button treats an empty value as having no code. It is overwritten
     * only when the profile request returns result_code 200.
     */
    private String invitationCode = "";
    /**
     * Both links are fixed when the screen is created. A user id or invitation code
     * stored later is not picked up until the screen is reopened.
     */
    public String inviteUrl;  //邀请链接
    /**
     * Field initializer, so it reads the static MyFragment.invitationCode when the activity object
     * is constructed, not the code fetched by this screen.
     */
    public String qqInviteUrl = ApiConfig.siteUrl + "/h5/qqt/index.html?yqm=" + MyFragment.invitationCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built before setContentView from the stored user id; with no id stored, the URL ends in
        // "userId=" with nothing after it.
        inviteUrl = ApiConfig.siteUrl + "/soukeAppTttService/h5Distribution/hh_yq.html?userId=" + SpUtils.getString(InviteRewardActivity.this, ApiConfig.userIdKey, "");  //邀请链接
        setContentView(R.layout.activity_invite_reward);
        ButterKnife.bind(this);
        // The request is asynchronous, so adjustImageLayouts runs before the code arrives; the two
        // steps touch different view properties.
        requestUserInfo();  //请求邀请码
        adjustImageLayouts();   //适配图片尺寸
    }

    /**
     * 请求邀请码
     */
    private void requestUserInfo() {
        HashMap<String, String> userInfoParams = new HashMap<>();
        // Uses an empty-string fallback, so a missing id is sent as "".
        userInfoParams.put("user_id", SpUtils.getString(InviteRewardActivity.this, ApiConfig.userIdKey, ""));
        String json = gson27.toJson(userInfoParams);

        OkHttpUtils.postString()
                .url(ApiConfig.messageUrl)
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure the code cells keep their layout text and invitationCode
                        // stays empty.
                        Toast.makeText(InviteRewardActivity.this, R.string.onError, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseUserInfo(response, id);
                    }

                    public void parseUserInfo(String response, int id) {
                        if (response != null) {
                            try {
                                // Same Latin-1 to UTF-8 re-decode as the commission screen, which
                                // recovers Chinese text only if the string holds one char per
                                // received byte.
                                String str = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                Logger.logWithTag("我的个人信息", "" + str);
                                userInfo = gson27.fromJson(str, UserInfoBean.class);
                                if (userInfo.getResult_code() == 200) {   //更新用户信息请求成功
                                    // Without permission 1 the code is cleared, so the cells stay
                                    // unchanged and copying reports that there is no code.
                                    if (MyFragment.invitePermission == 1) {   //邀请权限打开
                                        invitationCode = userInfo.getResult_user().getInvitation_code();  //获取邀请码
                                        showInvitationCode();
                                    } else {
                                        invitationCode = "";
                                        showInvitationCode();
                                    }
                                } else{
                                    // Re-displays whatever invitationCode already holds, which is
                                    // "" on the first load, so nothing changes.
                                    showInvitationCode();
                                    Toast.makeText(InviteRewardActivity.this, "更新个人信息失败，请稍后重试", Toast.LENGTH_SHORT).show();
                                }
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * 通过邀请码显示具体数字
     */
    private void showInvitationCode() {
        // Only codes of six or seven characters change the cells; a code of one to five characters
        // is ignored. With "AB12CD", cell 6 is hidden and cells 0 to 5 show one letter each. With
        // seven characters all seven cells are filled. Since there are only seven cells, a longer
        // code cannot be shown.
        if(invitationCode != null && !"".equals(invitationCode)){
            if(invitationCode.length() > 5){
                if(invitationCode.length() == 6){  //6位邀请码时隐藏第7格
                    codeTvList.get(6).setVisibility(View.GONE);
                }else if(invitationCode.length() == 7){  //7位邀请码时显示第7格
                    codeTvList.get(6).setVisibility(View.VISIBLE);
                }

                for (int i = 0; i < invitationCode.length(); i++) {
                    codeTvList.get(i).setText("" + (invitationCode.charAt(i)));
                }
            }
        }
    }

    /**
     * 适配图片尺寸
     */
    private void adjustImageLayouts() {
        // Sizes are computed from codeImgBg's measured width, which is only known after the first
        // layout, so the work waits for that layout callback.
        codeImgBg.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed first because the setLayoutParams calls below trigger another layout
                // pass, which would otherwise run this again.
                codeImgBg.getViewTreeObserver().removeGlobalOnLayoutListener(this);  //移除监听

                //调整邀请码背景图的大小
                int screenWidth = codeImgBg.getWidth();
                // The background keeps a fixed aspect ratio: a width of 1080 gives a height of
                // about 741.
                int codeImgHeight = CornerImageUtils.multiply(0.6858877F, screenWidth);
                RelativeLayout.LayoutParams bgImgParams = (RelativeLayout.LayoutParams) codeImgBg.getLayoutParams();
                bgImgParams.width = screenWidth;
                bgImgParams.height = codeImgHeight;
                codeImgBg.setLayoutParams(bgImgParams);

                // A second one-shot listener is needed because codeLinear's own height is only
                // known after its layout.
                codeLinear.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        codeLinear.getViewTreeObserver().removeGlobalOnLayoutListener(this);  //移除监听
                        int linearHeight = codeLinear.getHeight();

                        // The two factors add up to about 1, splitting the background into a top
                        // 46.9% margin and a lower 53.1% band for the code row. With codeImgHeight
                        // 740, the band is about 393 and the margin about 347.
                        int codeLinearHeight = CornerImageUtils.multiply(0.53097343F, codeImgHeight);
                        int codeLinearTopMargin = CornerImageUtils.multiply(0.46902654F, codeImgHeight);

                        // If the row is shorter than the band, it is centred in it: with a row
                        // height of 200, (393 - 200) / 2 = 96 is added, giving a margin of about
                        // 443. A taller row stays at the top of the band.
                        if (codeLinearHeight > linearHeight) {  //在预留区域内垂直居中
                            codeLinearTopMargin = codeLinearTopMargin + (codeLinearHeight - linearHeight) / 2;
                        }
                        RelativeLayout.LayoutParams codeLinearParams = (RelativeLayout.LayoutParams) codeLinear.getLayoutParams();
                        codeLinearParams.setMargins(0, codeLinearTopMargin, 0, 0);
                        codeLinear.setLayoutParams(codeLinearParams);
                    }
                });

                //调整分享图片的大小
                int shareImgHeight = CornerImageUtils.multiply(0.27162367F, screenWidth);
                RelativeLayout.LayoutParams shareAppParams = (RelativeLayout.LayoutParams) shareAppImg.getLayoutParams();
                shareAppParams.width = screenWidth;
                shareAppParams.height = shareImgHeight;
                shareAppImg.setLayoutParams(shareAppParams);

                RelativeLayout.LayoutParams sharePosterParams = (RelativeLayout.LayoutParams) sharePosterImg.getLayoutParams();
                sharePosterParams.width = screenWidth;
                sharePosterParams.height = shareImgHeight;
                sharePosterImg.setLayoutParams(sharePosterParams);

                RelativeLayout.LayoutParams shareLinkParams = (RelativeLayout.LayoutParams) shareLinkImg.getLayoutParams();
                shareLinkParams.width = screenWidth;
                shareLinkParams.height = shareImgHeight;
                shareLinkImg.setLayoutParams(shareLinkParams);
            }
        });
    }

    /**
     * One handler for five ids, told apart by the clicked view's id.
     */
    @OnClick({R.id.inviteReward_back, R.id.inviteReward_copyBtn, R.id.inviteReward_shareAppImg, R.id.inviteReward_sharePosterImg, R.id.inviteReward_shareLinkImg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.inviteReward_back:
                finish();
                break;
            case R.id.inviteReward_copyBtn:    //复制邀请码
                // Copies only a non-empty code; an empty code only shows a toast.
                if(!TextUtils.isEmpty(invitationCode)){
                    ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                    cmb.setText("" + invitationCode);
                    Toast.makeText(InviteRewardActivity.this, "复制成功", Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(InviteRewardActivity.this, "您还没有邀请码~~", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.inviteReward_shareAppImg:
                // This entry only shows a toast that the feature is not yet open.
                Toast.makeText(this, "暂未开放", Toast.LENGTH_SHORT).show();
                break;
            case R.id.inviteReward_sharePosterImg:
                Intent intent = new Intent(InviteRewardActivity.this, AnnualizedShowActivity.class);
                startActivity(intent);
                break;
            case R.id.inviteReward_shareLinkImg:    //分享链接
                // The share dialog opens only when isWeChatInstalled reports true; otherwise a
                // toast asks the user to install WeChat.
                if (isWeChatInstalled(this)) {  //检测微信是否安装
                    showShareDialog();
                } else {
                    Toast.makeText(this, "您还没有安装微信", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * 显示分享弹窗
     */
    public void showShareDialog() {
        // Bottom-anchored dialog with a 0.3 dim. Each of its three buttons dismisses it after
        // acting.
        NiceDialog.init().setLayoutId(R.layout.fenxiang_layout).setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                holder.setOnClickListener(R.id.weixin, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Permission 1 shares qqInviteUrl; any other value shares inviteUrl. The
                        // timeline button below makes the same choice.
                        if(MyFragment.invitePermission == 1) {
                            shareWebpage(qqInviteUrl, getResources().getString(R.string.app_name), "让你躺着赚钱。。。");
                        }else{
                            shareWebpage(inviteUrl, getResources().getString(R.string.app_name), "让你躺着赚钱。。。");
                        }
                        dialog.dismiss();
                    }
                });
                holder.setOnClickListener(R.id.pengyouquan, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(MyFragment.invitePermission == 1) {
                            shareWebpageToTimeline(qqInviteUrl, getResources().getString(R.string.app_name), "让你躺着赚钱。。。");
                        }else{
                            shareWebpageToTimeline(inviteUrl, getResources().getString(R.string.app_name), "让你躺着赚钱。。。");
                        }
                        dialog.dismiss();
                    }
                });
                holder.setOnClickListener(R.id.fenxiang_cancal, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        }).setDimAmount(0.3f).setShowBottom(true).show(getSupportFragmentManager());
    }

}
