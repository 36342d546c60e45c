/*
 * Shows a paged list of shop items fetched from the server, with a header image scaled to the
 * screen width, pull-to-refresh and load-more. onCreate binds the views, builds the adapter and
 * header, requests page 1 and then wires the listeners. Every request goes through loadData, whose
 * callback either replaces the list (page 1) or appends to it and tells the adapter whether more
 * pages may follow. Failures go through onLoadFailed, which can roll back the page counter. The
 * latest parsed response is kept in shopBean and read by the header loader, the item click handler
 * and every row binding.
 */
package com.cy18.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cy18.R;
import com.cy18.bean.ZiYingShopBean;
import com.cy18.utils.ApiConfig;
import com.cy18.utils.Logger;
import com.cy18.utils.CornerImageUtils;
import com.cy18.view.CenteredImageSpan;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class ZiYingShopActivity extends BaseActivity {

    /**
     * Refers to the most recently created screen. It is assigned in onCreate and cleared in
     * onDestroy.
     */
    public static ZiYingShopActivity instance = null;

    @BindView(R.id.ziying_shop_back)
    ImageView ziyingShopBack;
    @BindView(R.id.ziying_shop_rv)
    RecyclerView ziyingShopRv;

    private ShopAdapter adapter;
    private Gson gson = new Gson();
    private LinearLayoutManager layoutManager;

    /**
     * Holds only the most recent response, not all pages; each successful load overwrites it.
     */
    private ZiYingShopBean shopBean;
    /**
     * Page number of the latest request: refresh resets it to 1, load-more pre-increments it and
     * onLoadFailed may step it back.
     */
    private int page = 1;
    private ImageView headerImage;

    @BindView(R.id.ziying_shop_refresh)
    SmartRefreshLayout ziyingShopRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zi_ying_shop_layout);
        ButterKnife.bind(this);
        instance = this;
        initViews();
        loadData(page);
        // Runs after initViews because setupListeners uses adapter, which is null until initViews
        // creates it.
        setupListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Checked first so that destroying an older screen after a newer one was created does not
        // clear the newer one's reference.
        if (instance == this) {
            instance = null;
        }
    }

    /**
     * A failed first page changes nothing here. For later pages the adapter shows its load-more
     * failure state, and page is stepped back only if nothing has moved it since. Example: page 3
     * fails while page is 3, so page becomes 2 and the next load-more asks for 3 again; if a
     * refresh had meanwhile set page to 1, it stays 1.
     */
    private void onLoadFailed(int failedPage) {
        if (failedPage > 1) {
            adapter.loadMoreFail();
            if (page == failedPage) {
                page--;
            }
        }
    }

    private void setupListeners() {

        ziyingShopRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadData(page);
                ziyingShopRefresh.finishRefresh();
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The field is incremented before the call, so the request and any later rollback
                // both use the new page number.
                loadData(++page);
            }
        },ziyingShopRv);
    }

    @Override
    @OnClick({R.id.ziying_shop_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ziying_shop_back:
                finish();
                break;
        }
    }

    private void initViews() {
        adapter = new ShopAdapter();
        layoutManager = new LinearLayoutManager(this);
        ziyingShopRv.setLayoutManager(layoutManager);
        ziyingShopRv.setHasFixedSize(true);

        // A plain ImageView with no size yet; loadHeaderImage sets its layout params once the
        // bitmap's size is known.
        headerImage = new ImageView(this);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        adapter.addHeaderView(headerImage);

        ziyingShopRv.setAdapter(adapter);
        // Fires only for child views registered with addOnClickListener in bindItem, which is each
        // row's buy button. It opens GoBuyActivity with that row's title, image, integral, level
        // id and price, plus the rebate name from the latest response.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(ZiYingShopActivity.this, GoBuyActivity.class)
                        .putExtra("shoptitle", ZiYingShopActivity.this.adapter.getData().get(position).getSing_title())
                        .putExtra("shopimg", ZiYingShopActivity.this.adapter.getData().get(position).getSing_img())
                        .putExtra("zeng",ZiYingShopActivity.this.adapter.getData().get(position).getSing_integral())
                        .putExtra("rabatename",shopBean.getRebate_name())
                        .putExtra("levelid",ZiYingShopActivity.this.adapter.getData().get(position).getDis_level_id())
                        .putExtra("shopmoney",ZiYingShopActivity.this.adapter.getData().get(position).getSing_price())
                        );
            }
        });
    }

    /**
     * Posts a JSON body holding pageNo and a size of 20. The callbacks pass this final parameter,
     * not the field, to onLoadFailed, so a late failure can be compared with the field's current
     * value.
     */
    private void loadData(final int page) {

        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", page);
        params.put("size", 20);

        OkHttpUtils
                .postString()
                .url(ApiConfig.querySelfSingleItemUrl)
                .content(gson.toJson(params))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onResponse(String response, int id) {
                        parseResponse(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Logger.logWithTag("onError", "" + e.getMessage());
                        onLoadFailed(page);
                    }

                    public void parseResponse(String response, int id) {
                        // A null body is ignored, so neither the list nor the page counter
                        // changes.
                        if (response != null) {
                            try {
                                // re-decode the body, which arrives as ISO-8859-1, as UTF-8
                                String json = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                Logger.logWithTag("这是获取自营商品的数据吗",""+json);
                                // Any other result_code leaves the list and the bean
                                // untouched.
                                if (new JSONObject(json).getInt("result_code") == 200) {

                                    shopBean = gson.fromJson(json, ZiYingShopBean.class);
                                    // The header is reloaded after every successful page,
                                    // including load-more pages.
                                    loadHeaderImage();

                                    // Page 1 replaces the data. More than 10 items (e.g. a full
                                    // 20) keeps load-more enabled. 10 or fewer marks the list as
                                    // ended, so no further page is requested.
                                    if (page==1){
                                        if (shopBean.getResult_data().size()>10){
                                            adapter.setNewData(shopBean.getResult_data());
                                            adapter.loadMoreComplete();
                                        }else {
                                            adapter.setNewData(shopBean.getResult_data());
                                            adapter.loadMoreEnd();
                                        }
                                    } else {
                                        // Later pages are appended; an empty page marks the end of
                                        // the list.
                                        if (shopBean.getResult_data().size() != 0) {
                                            adapter.addData(shopBean.getResult_data());
                                            adapter.loadMoreComplete();
                                        }else {
                                            adapter.loadMoreEnd();
                                        }
                                    }
                                } else {
                                    // A non-200 result_code is handled like a network failure, so
                                    // a later page's counter is rolled back.
                                    onLoadFailed(page);
                                }
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                onLoadFailed(page);
                            }
                        }
                    }
                });
    }

    /**
     * Loads shopBean's picture as a bitmap. Once it is decoded, the header is sized to the screen
     * width at the picture's aspect ratio and then shows the bitmap.
     */
    private void loadHeaderImage() {

        Glide.with(ZiYingShopActivity.this)
                .load(shopBean.getPicture() != null ? shopBean.getPicture() : "")
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> transition) {
                        int width = resource.getWidth();
                        int height = resource.getHeight();
                        LinearLayout.LayoutParams lp = computeHeaderLayoutParams(width, height);
                        // The params are set before the bitmap so the header already has its
                        // scaled size when the image appears.
                        headerImage.setLayoutParams(lp);
                        headerImage.setImageBitmap(resource);
                    }
                });
    }

    // scales the header to the screen width while keeping the image's aspect ratio
    private LinearLayout.LayoutParams computeHeaderLayoutParams(int width, int height) {
        // Example: a 750x300 bitmap on a 1080-pixel-wide screen gives rate 750/1080 ≈ 0.694 and
        // height 300/0.694 = 432, so the header becomes 1080x432. The int cast truncates any
        // fraction.
        int screenWidth = CornerImageUtils.getScreenWidth(this);

        float rate = (float) (width * 1.0 / (screenWidth * 1.0));
        double divide = height * 1.0 / rate;
        int realHeight = (int) divide;
        return new LinearLayout.LayoutParams(screenWidth, realHeight);
    }

    /**
     * Row adapter for the list. As an inner class it reads the activity's shopBean and resources
     * while binding each row.
     */
    class ShopAdapter extends BaseQuickAdapter<ZiYingShopBean.ResultDataBean, BaseViewHolder> {
        private SpannableStringBuilder messageText;

        public ShopAdapter() {
            super(R.layout.ziying_shop_rv_item);
        }

        @Override
        protected void convert(BaseViewHolder helper, ZiYingShopBean.ResultDataBean item) {
            bindItem(helper, item);
        }

        /**
         * Fills one row: the item image with a placeholder while it loads, the title, a message
         * line led by an icon, the price and an integral text. It also registers the buy button so
         * taps reach onItemChildClick.
         */
        protected void bindItem(BaseViewHolder helper, ZiYingShopBean.ResultDataBean bean) {
            Glide.with(mContext)
                    .load(bean.getSing_img())
                    .placeholder(R.mipmap.commom_images_banner_shangpin)
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into((ImageView) helper.getView(R.id.ziying_item_img));
            helper.setText(R.id.ziying_item_shopname,bean.getSing_title());
            Drawable drawableLeft = mContext.getResources().getDrawable(R.mipmap.ic_shop_zeng);
            // Needed because an image span draws the drawable within its bounds, which are empty
            // until set.
            drawableLeft.setBounds(0, 0, drawableLeft.getIntrinsicWidth(), drawableLeft.getIntrinsicHeight());
            // The two leading spaces leave index 0 for the icon span below and keep one space
            // between the icon and the text.
            messageText = new SpannableStringBuilder("  " + getResources().getString(R.string.app_name) + bean.getSk_dis_level().getLevel_name() + "资格");
            messageText.setSpan(new CenteredImageSpan(drawableLeft), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            helper.setText(R.id.ziying_item_message, messageText);
            helper.setText(R.id.ziying_item_shop_price,"￥" +bean.getSing_price());
            helper.addOnClickListener(R.id.ziying_item_gobuy);
            // The rebate name comes from the latest response, so every row shows the same name.
            helper.setText(R.id.ziying_item_shop_jifen,"/赠"+bean.getSing_integral()+shopBean.getRebate_name());
        }
    }

}
