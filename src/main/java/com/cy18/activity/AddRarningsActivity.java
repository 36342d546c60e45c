/*
 * Shows an earnings-detail screen with a load-more list of rows, a filter popup that drops down
 * under the title bar, and a checkbox that masks or reveals the price text. ButterKnife binds the
 * views in onCreate, and initRecycler then wires the list. All three buttons route through
 * onViewClicked via the generated binding. The popup and its gray backdrop are held in fields so
 * the dismiss listener can hide the backdrop of the most recently opened popup.
 */
package com.cy18.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cy18.R;
import com.cy18.view.LoadMoreRecyclerView;

/**
 * 收益明细
 */

public class AddRarningsActivity extends BaseActivity {

    @BindView(R.id.addrarning_btimg_back)
    ImageView addrarningBtimgBack;
    @BindView(R.id.addrarning_text_title)
    TextView addrarningTextTitle;
    @BindView(R.id.addrarning_bttext_filtrate)
    TextView addrarningBttextFiltrate;
    @BindView(R.id.addrarning_text_price)
    TextView addrarningTextPrice;
    @BindView(R.id.addrarning_btimg_hide)
    CheckBox addrarningBtimgHide;
    @BindView(R.id.addrarning_recycle_detail)
    LoadMoreRecyclerView addrarningRecycleDetail;
    @BindView(R.id.addraning_rl_title)
    RelativeLayout addraningRlTitle;
    @BindView(R.id.addraning_ll)
    LinearLayout addraningLl;
    private boolean visible = true;

    /**
     * Backdrop of the latest popup; DismissListener reads it, so it must be set before the popup
     * can be dismissed.
     */
    private ImageView grayView;
    /**
     * Replaced on every filter tap; the backdrop click listener dismisses whatever popup this
     * holds at click time.
     */
    private PopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_rarnings);
        // Binding must come before initRecycler, which dereferences the bound list view.
        ButterKnife.bind(this);
        initRecycler();
    }

    @Override
    protected void onDestroy() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        super.onDestroy();
    }

    //新加收益明细
    private void initRecycler() {
        addrarningRecycleDetail.setLayoutManager(new LinearLayoutManager(this));
        addrarningRecycleDetail.setAdapter(new AddRarningsAdapter());
        addrarningRecycleDetail.setAutoLoadMoreEnable(true);
        addrarningRecycleDetail.setLoadMoreListener(new LoadMoreRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Loading more is simulated: after a 1000 ms delay on the list's handler, a toast
                // is shown and finishLoadMore is called with false.
                addrarningRecycleDetail.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(AddRarningsActivity.this, "加载更多", Toast.LENGTH_SHORT).show();
                        addrarningRecycleDetail.finishLoadMore(false);
                    }
                }, 1000);
            }
        });
    }

    //RecycleView适配器
    class AddRarningsAdapter extends RecyclerView.Adapter {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with no parent, so the layout params of the row's root are not applied
            // against the RecyclerView.
            View AddRarningsView = View.inflate(AddRarningsActivity.this, R.layout.available_details_list, null);
            AddRarningsViewHolder addRarningsViewHolder = new AddRarningsViewHolder(AddRarningsView);
            return addRarningsViewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        }

        @Override
        public int getItemCount() {
            // Fixed count: the list always shows ten rows, whatever the data.
            return 10;
        }
    }
    //RecycleView的ViewHolder
    class AddRarningsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.available_list_text)
        TextView availableListText;
        @BindView(R.id.available_list_price)
        TextView availableListPrice;
        @BindView(R.id.available_list_time)
        TextView availableListTime;

        public AddRarningsViewHolder(View itemView) {
            super(itemView);
            // Binds the three row TextViews through the generated AddRarningsViewHolder binding
            // class.
            ButterKnife.bind(this, itemView);
        }
    }


    @OnClick({R.id.addrarning_btimg_back, R.id.addrarning_bttext_filtrate, R.id.addrarning_btimg_hide})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //反回页面
            case R.id.addrarning_btimg_back:
                finish();
                break;
            case R.id.addrarning_bttext_filtrate:
                // Each tap inflates a fresh popup layout and builds a new PopupWindow, so earlier
                // instances are not reused.
                View rootView = getLayoutInflater().inflate(R.layout.addraning_popup, null);
                // 全局黑色区域
                grayView = (ImageView) rootView.findViewById(R.id.addrarning_gray_view);
                grayView.setVisibility(View.VISIBLE);
                // popupWindow is assigned a few lines below; the listener reads the field only
                // when clicked, after that assignment.
                grayView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                    }
                });
                //设置申明的一个popupWindow 宽，高
                popupWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
                // 不获取焦点
                popupWindow.setFocusable(false);
                //是否当点击外面是否取消隐藏
                popupWindow.setOutsideTouchable(true);
                //取消后监听
                popupWindow.setOnDismissListener(new DismissListener());
                //设置布局显示位置
                popupWindow.showAsDropDown(addraningRlTitle);
                break;
            //隐藏显示
            case R.id.addrarning_btimg_hide:
                // A CheckBox toggles its checked state before click listeners run, so isChecked
                // already reflects the new state: checked masks the price, unchecked shows it.
                if (addrarningBtimgHide.isChecked()) {
                    //文本显示***
                    addrarningTextPrice.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    // 显示真实内容
                    addrarningTextPrice.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
        }
    }

    //设置pop窗口取消事件
    class DismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            // Hides the backdrop held in grayView, which is the one from the most recently built
            // popup.
            grayView.setVisibility(View.GONE);
        }
    }
}
