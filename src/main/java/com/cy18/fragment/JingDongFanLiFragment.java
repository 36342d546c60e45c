/*
 * Shows the fragment_searchquan_layout layout and binds one LinearLayout through ButterKnife; the
 * Unbinder from onCreateView is released in onDestroyView.
 */
package com.cy18.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cy18.R;

public class JingDongFanLiFragment extends Fragment {
    Unbinder unbinder;
    @BindView(R.id.taobao_fanli_search)
    LinearLayout jingdongSearch;
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With no parent given, the layout root's layout_ attributes are not turned into
        // LayoutParams during inflation.
        rootView = inflater.inflate(R.layout.fragment_searchquan_layout, null);
        unbinder=ButterKnife.bind(this,rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This clears jingdongSearch; a view created later gets a fresh Unbinder from
        // onCreateView.
        unbinder.unbind();
    }
}
