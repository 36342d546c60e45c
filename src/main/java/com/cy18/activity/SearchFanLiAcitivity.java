/*
 * Hosts three fragments in one container and switches among them. onCreate binds the views, builds
 * the fragment list, then uses the "upstate" intent extra to show the first or second fragment and
 * check the matching radio button. Clicks on the radio buttons go through onClick to showFragment
 * with a fixed index, and the back view finishes the activity. The indexes in onClick must match
 * the order used in initFragments.
 */
package com.cy18.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cy18.R;
import com.cy18.fragment.JingDongFanLiFragment;
import com.cy18.fragment.SuperSearchFragment;
import com.cy18.fragment.TaoBaoFanLiFragment;

import java.util.ArrayList;

public class SearchFanLiAcitivity extends BaseActivity {


    @BindView(R.id.searchfanli_back)
    ImageView searchfanliBack;
    @BindView(R.id.taobao_fanli)
    RadioButton taobaoFanli;
    @BindView(R.id.jingdong_fanli)
    RadioButton jingdongFanli;
    @BindView(R.id.super_search)
    RadioButton superSearch;
    /**
     * Holds the fragments in index order. showFragment and onClick rely on positions 0, 1 and 2 as
     * filled by initFragments.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_fanli_layout);
        ButterKnife.bind(this);
        // Must run before showFragment, which walks this list. With an empty list no fragment
        // would be shown.
        initFragments();
        // Any value other than this literal falls through to index 1, not only one specific
        // alternative.
        if (getIntent().getStringExtra("upstate").equals("taobao")) {
            showFragment(0);
            taobaoFanli.setChecked(true);
        } else {
            showFragment(1);
            jingdongFanli.setChecked(true);
        }

    }

    // Shows the fragment at the given index and hides the other added ones.
    public void showFragment(int index) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            // A fragment is added to the container only the first time it is chosen. Later choices
            // just show it again, so its view and state are kept rather than rebuilt.
            if (i == index) {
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
        // Example: after showing 0 and then 2, choosing 1 hides 0 and 2 and adds 1, which is not
        // yet added. The commit is allowed to go through even after state has been saved.
        transaction.commitAllowingStateLoss();
    }

    private void initFragments() {
        fragments.add(findOrCreate(0, new TaoBaoFanLiFragment()));
        fragments.add(findOrCreate(1, new JingDongFanLiFragment()));
        fragments.add(findOrCreate(2, new SuperSearchFragment()));
    }

    private Fragment findOrCreate(int index, Fragment created) {
        Fragment restored = getSupportFragmentManager().findFragmentByTag(String.valueOf(index));
        return restored != null ? restored : created;
    }

    @OnClick({R.id.searchfanli_back, R.id.taobao_fanli, R.id.jingdong_fanli, R.id.super_search})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.searchfanli_back:
                finish();
                break;
            case R.id.taobao_fanli:
                showFragment(0);
                break;
            case R.id.jingdong_fanli:
                showFragment(1);
                break;
            case R.id.super_search:
                showFragment(2);
                break;

        }
    }
}
