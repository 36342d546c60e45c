/*
 * Binds one shop item per row from a BanKuaiShop response, showing the image, original and
 * after-coupon prices, a coupon badge, a share-rebate label, a platform icon in the title and a
 * checkbox. Whether each row is checked is kept in checkedStates, keyed by adapter position, so it
 * is not lost when views are recycled. The checkbox listener writes to that map, then shows the
 * current selection count in the fragment's static selectedCountView. getCheckedIids and
 * getCheckedItems rebuild their lists from the map on each call. Row clicks go through the
 * adapter's onClick, and share-button and image clicks go through the holder; each reads the
 * position that bindItem stored as the view's tag.
 */
package com.cy18.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cy18.R;
import com.cy18.bean.BanKuaiShop;
import com.cy18.fragment.newversionfragment.ShareZhuanFragment;
import com.cy18.listener.OnIconClickListener;
import com.cy18.listener.OnItemClickListener;
import com.cy18.listener.OnShareClickListener;
import com.cy18.utils.CommissionUtils;
import com.cy18.utils.Logger;
import com.cy18.utils.SpanTextBuilder;
import com.cy18.view.CenteredImageSpan;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The adapter is the click listener for every row root, and each ShopViewHolder handles its own
 * share-button and image clicks.
 */
public class ShareZhuanAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    private OnItemClickListener clickListener = null;
    private OnShareClickListener shareListener = null;
    private OnIconClickListener iconListener = null;
    private BanKuaiShop shopData;
    private Context context;
    private GridLayoutManager gridLayoutManager;
    private int spanCount;
    private boolean selectAllMode = false;
    //用来记录CheckBox的选中状态
    private Map<Integer, Boolean> checkedStates = new HashMap<Integer, Boolean>();

    //ArrayList用来记录被选中checkbox的item的iid
    private ArrayList<String> checkedIids = new ArrayList<>();

    //用来记录被选中checkbox的item
    private List<BanKuaiShop.ResultDataBean.ItemsBean> checkedItems = new ArrayList<>();
    private SpannableStringBuilder taobaoTitle;
    private SpannableStringBuilder tmallTitle;

    public ShareZhuanAdapter() {
    }

    /**
     * If bankuaiShop is null, shopData stays unset and no check states are seeded.
     */
    public ShareZhuanAdapter(Context context, GridLayoutManager gridLayoutManager, BanKuaiShop bankuaiShop, int spanCount) {
        this.context = context;
        this.gridLayoutManager = gridLayoutManager;
        this.spanCount = spanCount;
        if (bankuaiShop != null) {
            this.shopData = bankuaiShop;
            initCheckStates();
        }
    }

    /**
     * Seeds a false entry for each item index from 0 to n-1, so the loops in getCheckedIids and
     * getCheckedItems find a contiguous run of keys.
     */
    private void initCheckStates() {
        if (shopData.getResult_data() != null) {
            for (int i = 0; i < shopData.getResult_data().getItems().size(); i++) {
                checkedStates.put(i, false);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((ShopViewHolder) holder, position);
    }


    /**
     * If no context was passed to the constructor, the parent's context is used. Because the row
     * root gets the adapter as its click listener, a tap on the row reaches onClick with the tag
     * set in bindItem.
     */
    public ShopViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        if (this.context == null) {
            this.context = parent.getContext();
        }
        View root = LayoutInflater.from(this.context).inflate(R.layout.share_zhuan_shop_item, parent, false);
        root.setOnClickListener(this);
        ShopViewHolder holder = new ShopViewHolder(root);
        return holder;
    }


    public void bindItem(final ShopViewHolder holder, final int position) {
        if (shopData.getResult_data() != null) {

            if (shopData.getResult_data().getItems() != null) {
                if (spanCount == 1) {


                }
                // DiskCacheStrategy.SOURCE makes Glide cache the fetched source data on disk. The
                // placeholder shows until the load finishes.
                Glide.with(context).load(shopData.getResult_data().getItems().get(position).getPict_url())
                        .placeholder(R.mipmap.commom_images_banner_shangpin)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(holder.iconView);
                // The holder's constructor strikes this price through.
                holder.originalPriceView.setText("￥" + shopData.getResult_data().getItems().get(position).getZk_final_price());
                Logger.logWithTag("是刚刚测试的数据吗", shopData.getResult_data().getItems().get(0).getCategory() + "");

                String sharezhuangzhengnum = "";
                if(shopData.getResult_data() != null){
                    // section_id is parsed as an int, so a non-numeric value throws
                    // NumberFormatException here.
                    sharezhuangzhengnum = CommissionUtils.calcShareRebate(context,Integer.parseInt(shopData.getResult_data().getItems().get(position).getSection_id()),shopData.getResult_data().getItems().get(position).getTk_fee());
                }
                BigDecimal widthzhengeBNumber = new BigDecimal(sharezhuangzhengnum);
                // A compareTo result of 1 means greater than zero. For example, "1.20" gives the
                // two-line label "分享赚\n￥1.20", while "0" gives only "分享赚".
                if (widthzhengeBNumber.compareTo(BigDecimal.ZERO) == 1) {
                    holder.shareButton.setText("分享赚\n￥" + sharezhuangzhengnum);
                } else {
                    holder.shareButton.setText("分享赚");
                }

                //用于设置券后价
                if (shopData.getResult_data().getItems().get(position).getReal_price().contains(".")) {
                    // The dot is escaped because split takes a regex. For example, "19.90" splits
                    // into "19" and "90", and the integer part is drawn at 1.5 times the size
                    // after the ￥ sign.
                    String[] shijixiaoshou = shopData.getResult_data().getItems().get(position).getReal_price().split("\\.");
                    SpanTextBuilder.SpanBuilder builder = SpanTextBuilder.create("", context);
                    builder.append("￥").append(shijixiaoshou[0]).setRelativeSize(1.5f).append(".").append(shijixiaoshou[1]).into(holder.priceView);
                } else {
                    // A price without a dot is shown as it is, with no ￥ prefix.
                    holder.priceView.setText(shopData.getResult_data().getItems().get(position).getReal_price());
                }
                if (!TextUtils.isEmpty(shopData.getResult_data().getItems().get(position).getCoupon_jian())) {
                    holder.couponView.setVisibility(View.VISIBLE);
                    // intValue drops the fraction, so "5.50" becomes "5元券".
                    holder.couponView.setText(new BigDecimal(shopData.getResult_data().getItems().get(position).getCoupon_jian()).intValue() + "元券");
                } else {
                    holder.couponView.setVisibility(View.GONE);
                }

                //商店类型判断 0是淘宝，其余为天猫
                if (shopData.getResult_data().getItems().get(position).getUser_type() == 0) {
                    Drawable drawables = context.getResources().getDrawable(R.mipmap.common_icon_taobao);
                    drawables.setBounds(0, 0, drawables.getIntrinsicWidth(), drawables.getIntrinsicHeight());
                    // The span covers the first of the two leading spaces and draws the icon
                    // there; the second space leaves a gap before the title.
                    taobaoTitle = new SpannableStringBuilder("  " + shopData.getResult_data().getItems().get(position).getTitle());
                    CenteredImageSpan span = new CenteredImageSpan(drawables);
                    taobaoTitle.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    holder.titleView.setText(taobaoTitle);
                } else {
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.commom_icon_tianmao);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    tmallTitle = new SpannableStringBuilder("  " + shopData.getResult_data().getItems().get(position).getTitle());
                    CenteredImageSpan span = new CenteredImageSpan(drawable);
                    tmallTitle.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    holder.titleView.setText(tmallTitle);
                }
            }
            // These tags are the positions that the adapter's and the holder's onClick read back
            // with an Integer cast.
            holder.itemView.setTag(position);
            holder.shareButton.setTag(position);
            // The listener is detached while setChecked below restores a recycled row's state,
            // then attached for this row's position, never the one the holder showed before.
            CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
                // The state is stored first, and then getCheckedIids recounts from the map. Past 9
                // items only a toast is shown: the extra check stays recorded.
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    //用来判断多选的数据是否超过上限

                    checkedStates.put(position, isChecked);
                    ShareZhuanFragment.selectedCountView.setText("" + getCheckedIids().size());
                    if (getCheckedIids().size() > 9) {
                        Toast.makeText(context, "一键群发最多可以选择9个宝贝哦~", Toast.LENGTH_SHORT).show();
                    }
                }
            };
            // A position with no seeded entry defaults to false, so the unboxing in setChecked
            // below does not hit a null.
            if (checkedStates.get(position) == null) {
                checkedStates.put(position, false);
            }
            holder.checkBox.setOnCheckedChangeListener(null);
            holder.checkBox.setChecked(checkedStates.get(position));
            holder.checkBox.setOnCheckedChangeListener(checkedChangeListener);
            holder.iconView.setTag(position);
        }

    }

    @Override
    public int getItemCount() {
        // Returns 0 when result_data is null.
        return shopData.getResult_data() != null ? shopData.getResult_data().getItems().size() : 0;
    }

    @Override
    public void onClick(View view) {
        if (this.clickListener != null) {
            this.clickListener.onItemClick(view, (Integer) view.getTag());
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    public void setOnShareClickListener(OnShareClickListener listener) {
        this.shareListener = listener;
    }

    public void setOnIconClickListener(OnIconClickListener listener) {
        this.iconListener = listener;
    }

    /**
     * The state is flipped and notifyItemChanged rebinds the row. The rebind restores the checkbox
     * while its listener is detached, so selectedCountView is not refreshed by this call.
     */
    public void toggleChecked(int position) {
        if (checkedStates.get(position)) {
            checkedStates.put(position, false);
        } else {
            checkedStates.put(position, true);
        }

        notifyItemChanged(position);
    }

    //获取已经选择的iid
    public ArrayList<String> getCheckedIids() {
        // The same list object is cleared and refilled on every call, so a list returned earlier
        // changes too.
        checkedIids.clear();
        if (checkedStates.size() != 0) {
            // Keys are read as 0 to size-1. For example, {0:false, 1:true, 2:true} yields the
            // num_iid of items 1 and 2.
            for (int i = 0; i < checkedStates.size(); i++) {
                //第i个条目是否选中
                if (checkedStates.get(i)) {
                    checkedIids.add(shopData.getResult_data().getItems().get(i).getNum_iid());
                }
            }
        }
        return checkedIids;
    }

    /**
     * Same walk as getCheckedIids, but it collects the item beans. The same reused list is
     * returned each time.
     */
    public List<BanKuaiShop.ResultDataBean.ItemsBean> getCheckedItems() {
        checkedItems.clear();
        if (checkedStates.size() != 0) {
            for (int i = 0; i < checkedStates.size(); i++) {
                //第i个条目是否选中
                if (checkedStates.get(i)) {
                    checkedItems.add(shopData.getResult_data().getItems().get(i));
                }
            }
        }
        return checkedItems;
    }

    class ShopViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView iconView;
        private TextView titleView;
        private CheckBox checkBox;

        private TextView priceView;
        private TextView originalPriceView;
        private TextView couponView;
        private TextView shareButton;

        ShopViewHolder(View itemView) {
            super(itemView);
            this.titleView = (TextView) itemView.findViewById(R.id.linear_title);
            this.originalPriceView = (TextView) itemView.findViewById(R.id.linear_zongjia);
            // ORs the strike-through flag into the paint, leaving the existing flags as they are.
            this.originalPriceView.getPaint().setFlags(this.originalPriceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            this.priceView = (TextView) itemView.findViewById(R.id.linear_quanhou);
            this.couponView = (TextView) itemView.findViewById(R.id.linear_quane);
            this.shareButton = (TextView) itemView.findViewById(R.id.linear_sharezhuan);
            // Only the share button and the image get this listener. Checkbox changes are handled
            // by the listener set in bindItem.
            this.shareButton.setOnClickListener(this);
            this.iconView = (ImageView) itemView.findViewById(R.id.linear_icon);
            iconView.setOnClickListener(this);
            this.checkBox = (CheckBox) itemView.findViewById(R.id.linear_checkbox);
        }

        @Override
        public void onClick(View view) {
            int id = view.getId();
            // The view id decides which listener is told. The position comes from the tag that
            // bindItem put on that view.
            if (id == R.id.linear_sharezhuan) {
                if (shareListener != null) {
                    shareListener.onShareClick(view, (Integer) view.getTag());
                }
            }
            if (id == R.id.linear_icon) {
                if (iconListener != null) {
                    iconListener.onIconClick(view, (Integer) view.getTag());
                }
            }
        }
    }
}
