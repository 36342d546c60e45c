/*
 * Shows a ranking list of users, sorted either by family size or by commission, and lets the user
 * share an invite link. onCreate checks the family radio button, sets up a non-scrolling list,
 * sets sortMode to 1 and starts two requests: the ranking for "family_count" and the share content
 * for the current user. Each accepted ranking reply replaces rankingData and installs a fresh
 * HeroAdapter, whose rows read sortMode to pick the value they show. The share button opens a
 * bottom dialog whose two targets share either qqtInviteUrl or inviteUrl, chosen by
 * MyFragment.invitePermission, using the title and content held in user.
 */
package com.cy18.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cy18.R;
import com.cy18.bean.HeroRvBean;
import com.cy18.bean.YaoQingUser;
import com.cy18.fragment.MyFragment;
import com.cy18.utils.ApiConfig;
import com.cy18.utils.CustomLinearLayoutManager;
import com.cy18.utils.Logger;
import com.cy18.utils.SpUtils;
import com.google.gson.Gson;
import com.liji.circleimageview.CircleImageView;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewHolder;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.MediaType;

public class HeroActivity extends BaseActivity {

    @BindView(R.id.hero_back)
    ImageView heroBack;
    @BindView(R.id.radio_jiazu)
    RadioButton radioJiazu;
    @BindView(R.id.radio_yongjin)
    RadioButton radioYongjin;
    @BindView(R.id.hero_rv)
    RecyclerView heroRv;
    @BindView(R.id.zhengshang_hero)
    ImageView zhengshangHero;
    @BindView(R.id.hero_zhuangtai)
    TextView heroZhuangtai;
    /**
     * 1 means sorted by family_count and 2 by total_quota. The reply filter in loadHeroList and
     * the row text in the adapter both read it.
     */
    private int sortMode;
    private  HeroAdapter adapter;
    /**
     * The last ranking reply that loadHeroList accepted; the adapter built from it shows its rows.
     */
    private HeroRvBean rankingData;
    private CustomLinearLayoutManager layoutManager;
    /**
     * Share content for the current user. It stays null until loadUser gets a reply with result
     * code 200.
     */
    private YaoQingUser user;

    /**
     * Both links capture the user id and MyFragment.invitationCode once (inviteUrl in onCreate,
     * after the base context is attached); later changes are not seen.
     */
    public String inviteUrl;
    public String qqtInviteUrl = ApiConfig.siteUrl + "/h5/qqt/index.html?yqm=" + MyFragment.invitationCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inviteUrl = ApiConfig.siteUrl + "/soukeDistribution/h5/hh_yq.html?userId=" + SpUtils.getString(HeroActivity.this, ApiConfig.userIdKey, "");
        setContentView(R.layout.activity_hero);
        ButterKnife.bind(this);
        // Checks the family button to match the initial family_count request below; setChecked
        // does not go through onClick.
        radioJiazu.setChecked(true);
        setupList();
        // Set before the reply can arrive, so the family_count reply passes the filter in
        // onResponse.
        sortMode = 1;
        loadHeroList("family_count");
        loadUser();

    }

    /**
     * 请求接口获取数据
     */
    private void loadHeroList(final String sort_type) {
        // Sends {"sort_type": sort_type} as a JSON body to the ranking endpoint.
        HashMap<String, Object> param = new HashMap<>();

        //排序方式
        param.put("sort_type",sort_type);
        OkHttpUtils.postString()
                .url(ApiConfig.heroesListUrl)
                .content(new Gson().toJson(param))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.logWithTag("onError", e.getMessage() + "");

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A reply is kept only if it matches the current mode. If the user taps
                        // commission and then family quickly, sortMode ends at 1 and the late
                        // total_quota reply is dropped. OkHttpUtils delivers this callback on the
                        // main thread, so it runs after onClick has set sortMode, even though
                        // onClick sets it after calling loadHeroList.
                        if (!sort_type.equals(sortMode == 2 ? "total_quota" : "family_count")) {
                            return;
                        }
                        if (response != null) {
                            try {
                                // Turns the reply back into raw bytes, one character per byte, and
                                // decodes those bytes as UTF-8. The text comes out right only when
                                // the string was built from the body as ISO-8859-1.
                                String result = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                Logger.logWithTag("英雄榜查询返回数据",result + "");
                                Gson gson = new Gson();
                                rankingData = gson.fromJson(result, HeroRvBean.class);

                                //数据装入到列表
                                if (rankingData.getResult_data()==null){
                                    return;
                                }else {
                                    // A new adapter is made for each accepted reply, so the data
                                    // it holds never has a null result_data.
                                    adapter = new HeroAdapter(HeroActivity.this, rankingData);
                                    heroRv.setAdapter(adapter);
                                    adapter.notifyDataSetChanged();
                                }

                            } catch (UnsupportedEncodingException e1) {
                                e1.printStackTrace();
                            }


                        }


                    }

                });
    }

    private void setupList() {
        // Scrolling is turned off in both directions, so the list does not scroll by itself.
        layoutManager = new CustomLinearLayoutManager(HeroActivity.this);
        layoutManager.setCanScrollVertically(false);
        layoutManager.setCanScrollHorizontally(false);
        heroRv.setLayoutManager(layoutManager);

    }

    @OnClick({R.id.hero_back, R.id.radio_jiazu, R.id.radio_yongjin, R.id.zhengshang_hero})
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.hero_back:
                finish();
                break;
            case R.id.radio_jiazu:
                loadHeroList("family_count");
                sortMode=1;
                heroZhuangtai.setText("家族成员(个)");

                break;
            case R.id.radio_yongjin:
                loadHeroList("total_quota");
                sortMode=2;
                heroZhuangtai.setText("获得佣金");

                break;
            case R.id.zhengshang_hero:
                // isWeChatInstalled comes from the base class. When it returns false, only a toast
                // is shown and no dialog opens.
                if (isWeChatInstalled(HeroActivity.this)) {
                    showShareDialog();
                } else {
                    Toast.makeText(HeroActivity.this, "您还没有安装微信", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
    /**
     * 显示分享对话框
     */
    public void showShareDialog() {

        // The dialog is shown at the bottom with a 0.3 dim. Every button dismisses it, whether or
        // not anything was shared.
        NiceDialog.init()
                .setLayoutId(R.layout.fenxiang_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                        holder.setOnClickListener(R.id.weixin, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Nothing is shared until loadUser has stored a 200 reply, but the
                                // dialog still closes.
                                if (user != null) {


                                    // An invitePermission of 1 selects qqtInviteUrl, and any other
                                    // value selects inviteUrl.
                                    if (MyFragment.invitePermission == 1) {
                                        //分享到朋友
                                        shareWebpage(qqtInviteUrl, user.getResult_title(), user.getResulJs_content());

                                    } else {
                                        //分享到朋友
                                        shareWebpage(inviteUrl, user.getResult_title(), user.getResulJs_content());
                                    }

                                }

                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.pengyouquan, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (user != null) {
                                    // Uses the same link choice as the friend target, but shares
                                    // to the timeline.
                                    if (MyFragment.invitePermission == 1) {
                                        //分享到朋友圈
                                        shareWebpageToTimeline(qqtInviteUrl, user.getResult_title(), user.getResulJs_content());

                                    } else {
                                        //分享到朋友圈
                                        shareWebpageToTimeline(inviteUrl, user.getResult_title(), user.getResulJs_content());
                                    }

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

    /**
     * 加载分享内容;
     */

    private void loadUser() {
        // Posts {"user_id": id} using the stored user id, or an empty string when none is stored.
        HashMap<String, Object> param = new HashMap<>();
        //添加用户Id;
        param.put("user_id", SpUtils.getString(this, ApiConfig.userIdKey, ""));
        OkHttpUtils.postString()
                .url(ApiConfig.shareRegisterUrl)
                .content(new Gson().toJson(param))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.logWithTag("英雄榜", e.getMessage() + "");

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response != null) {
                            try {
                                String result = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                Gson gson = new Gson();
                                YaoQingUser loaded = gson.fromJson(result, YaoQingUser.class);
                                Logger.logWithTag("英雄榜",result + "");
                                // user is assigned only for a 200 reply, so sharing stays
                                // unavailable otherwise.
                                if (loaded.getResult_code()==200){
                                    user = loaded;
                                    user.setResult_title(user.getResult_title());
                                    user.setResulJs_content(user.getResulJs_content());
                                    user.setResult_pic(user.getResult_pic());
                                    user.setResult_url(user.getResult_url());
                                }

                            } catch (UnsupportedEncodingException e1) {
                                e1.printStackTrace();
                            }


                        }


                    }

                });
    }

    /**
     * Adapter over a single ranking reply. loadHeroList builds a new one for each accepted reply
     * instead of updating this one.
     */
    class HeroAdapter extends RecyclerView.Adapter {
        private Context context;
        private HeroRvBean data;

        /**
         * Holds only the row inflated most recently.
         */
        private View rowView;

        public HeroAdapter(Context context, HeroRvBean data) {
            this.context = context;
            this.data = data;
        }



        //Function 创建Viewholder
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            return createHolder(parent, viewType);
        }

        public ViewHolder createHolder(ViewGroup parent, int viewType) {

            // Inflated with a null parent, so the layout params set on the XML root are not
            // applied to the row.
            rowView = LayoutInflater.from(context).inflate(R.layout.hero_rv_item, null);
            ViewHolder viewHolder = new ViewHolder(rowView);
            return viewHolder;
        }

        //Function 绑定ViewHolder
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindHolder((ViewHolder) holder, position);
        }

        public void bindHolder(final HeroAdapter.ViewHolder holder, int position) {
            holder.itemView.setTag(position);
            if (data.getResult_data().size()!=0){
       // Rows 0 to 2 show a medal image with empty text. Later rows show their rank number, so
       // position 3 shows "4".
       if (position==0){
           holder.heroUserPaiming.setText("");
           holder.heroUserPaiming.setBackgroundResource(R.mipmap.wd_lmhhr_yxb_icon_first);
       }else if (position==1){
           holder.heroUserPaiming.setText("");
           holder.heroUserPaiming.setBackgroundResource(R.mipmap.wd_lmhhr_yxb_icon_second);
       }else if (position==2){
           holder.heroUserPaiming.setText("");
           holder.heroUserPaiming.setBackgroundResource(R.mipmap.wd_lmhhr_yxb_icon_third);
       }else {
           holder.heroUserPaiming.setText((position+1)+"");
       }
                Glide.with(context)
                        .load(data.getResult_data().get(position).getHead())
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(holder.heroUserIcon);
                holder.heroUserId.setText(data.getResult_data().get(position).getMember_id());
                // The value column is chosen from the mode at bind time. A reply is kept only when
                // it matches sortMode, so the column and the data agree. With mode 1 a count of 12
                // shows as "12" followed by the family-members suffix.
                if (sortMode==1){
                    holder.heroUserMoney.setText(data.getResult_data().get(position).getFamily_count()+"家族成员");
                }else if (sortMode==2){
                    holder.heroUserMoney.setText(data.getResult_data().get(position).getCash_commission());
                }


            }

        }

        //Function 获取所有item数据的个数
        @Override
        public int getItemCount() {
            // result_data is not null here, because an adapter is built only for non-null data. An
            // empty list gives 0 rows.
            if (data.getResult_data().size() != 0) {

                return data.getResult_data().size();
            }
            return 0;
        }


        //Function 自定义ViewHolder
        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.hero_user_paiming)
            TextView heroUserPaiming;
            @BindView(R.id.hero_user_icon)
            CircleImageView heroUserIcon;
            @BindView(R.id.hero_user_id)
            TextView heroUserId;
            @BindView(R.id.hero_user_money)
            TextView heroUserMoney;

            /**
             * ButterKnife.bind fills the four row fields and fails at once if hero_rv_item lacks
             * any of them.
             */
            ViewHolder(View item_view) {
                super(item_view);
                ButterKnife.bind(this, item_view);
            }
        }
    }
}
