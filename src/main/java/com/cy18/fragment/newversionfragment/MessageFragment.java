/*
 * Hosts two child tabs inside center_body and switches between them with two radio buttons.
 * onCreateView binds the views, sizes the top spacer to the status bar, checks the first radio,
 * builds both tab fragments and shows tab 0. Tabs are added lazily with their index as tag and
 * afterwards only shown or hidden, so each keeps its state while the other is visible. The tag
 * lets findOrCreate reuse a tab that the child fragment manager restored after recreation.
 */
package com.cy18.fragment.newversionfragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cy18.R;
import com.cy18.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageFragment extends Fragment {

    private static MessageFragment instance = null;
    Unbinder unbinder;
    @BindView(R.id.message_liubai)
    TextView messageLiubai;
    @BindView(R.id.message_radio1)
    RadioButton messageRadio1;
    @BindView(R.id.message_radio2)
    RadioButton messageRadio2;
    @BindView(R.id.center_body)
    FrameLayout centerBody;
    private View rootView;
    private TongZhiFragment tongZhiFragment;
    private YouHuiFragment youHuiFragment;
    /**
     * The position in this list is both the tab index used by showTab and the fragment's tag.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_message_layout, null);
        unbinder = ButterKnife.bind(this, rootView);

        messageLiubai.setHeight(ScreenUtils.getStatusBarHeight(getActivity()));

        messageRadio1.setChecked(true);

        initFragments();
        showTab(0);

        return rootView;
    }
    private void initFragments() {
        tongZhiFragment = new TongZhiFragment();
        youHuiFragment = new YouHuiFragment();
        fragments.add(findOrCreate(0, tongZhiFragment));
        fragments.add(findOrCreate(1, youHuiFragment));
    }

    /**
     * Returns the fragment already registered under the index tag, for example "1" after a
     * restore, otherwise the freshly built one, so a restored tab is not added a second time.
     */
    private Fragment findOrCreate(int index, Fragment created) {
        Fragment restored = getChildFragmentManager().findFragmentByTag(String.valueOf(index));
        return restored != null ? restored : created;
    }

    /**
     * For idx 1 with only tab 0 added, tab 0 is hidden and tab 1 is added under tag "1"; a later
     * showTab(0) shows tab 0 and hides tab 1. An idx outside the list hides every added tab.
     */
    public void showTab(int idx) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (i == idx) {
                if (fragment.isAdded()) {
                    transaction.show(fragment);
                } else {
                    transaction.add(R.id.center_body, fragment, String.valueOf(i));
                }
            } else {
                if (fragment.isAdded()) {
                    transaction.hide(fragment);
                }
            }
        }
        // Unlike commit, this does not throw when the host state is already saved; the change may
        // then be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views and listeners; a second call throws IllegalStateException.
        unbinder.unbind();
    }

    @OnClick({R.id.message_radio1, R.id.message_radio2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.message_radio1:
                // The tab switches only when its button is checked after the tap.
                if (messageRadio1.isChecked()) {
                    showTab(0);
                }
                break;
            case R.id.message_radio2:
                if (messageRadio2.isChecked()) {
                    showTab(1);
                }
                break;
        }
    }
}
