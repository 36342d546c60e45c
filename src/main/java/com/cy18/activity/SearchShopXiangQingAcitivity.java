/*
 * Shows a single fragment in the fanli_content container. onCreate binds the layout, builds a
 * one-item list, shows index 0 and checks the first radio button. showFragment uses the same
 * add-once, then show-or-hide logic as the other search screen. All four bound views send clicks
 * to onClick, but only the back view has a case there.
 */
package com.cy18.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cy18.R;
import com.cy18.fragment.TaoBaoShopFragment;

import java.util.ArrayList;

public class SearchShopXiangQingAcitivity extends BaseActivity {


    @BindView(R.id.searchfanli_back)
    ImageView searchfanliBack;
    @BindView(R.id.taobao_fanli)
    RadioButton taobaoFanli;
    @BindView(R.id.jingdong_fanli)
    RadioButton jingdongFanli;
    @BindView(R.id.super_search)
    RadioButton superSearch;
    /**
     * Holds only one entry, at index 0. Calling showFragment with any other index adds nothing,
     * and hides that fragment if it was already added.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.fanli_content)
    FrameLayout fanliContent;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_zonghe_layout);
        ButterKnife.bind(this);
        initFragments();
        // On this first call the fragment is not yet added, so it is added to the container.
        showFragment(0);
        taobaoFanli.setChecked(true);
    }

    // Shows the fragment at the given index and hides the other added ones.
    public void showFragment(int index) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (i == index) {
                // Example: on a later call with index 0 the fragment is already added, so it is
                // shown again with no new add.
                if (fragment.isAdded()) {
                    transaction.show(fragment);
                } else {
                    transaction.add(R.id.fanli_content, fragment, String.valueOf(i));
                }
            } else {
                if (fragment.isAdded()) {
                    transaction.hide(fragment);
                }
            }
        }
        transaction.commitAllowingStateLoss();
    }

    private void initFragments() {
        Fragment restored = getSupportFragmentManager().findFragmentByTag("0");
        fragments.add(restored != null ? restored : new TaoBaoShopFragment());
    }

    @OnClick({R.id.searchfanli_back, R.id.taobao_fanli, R.id.jingdong_fanli, R.id.super_search})
    @Override
    public void onClick(View v) {
        // Clicks on the three radio buttons match no case and do nothing. The back view closes the
        // screen.
        switch (v.getId()) {
            case R.id.searchfanli_back:
                finish();
                break;
        }
    }
}
