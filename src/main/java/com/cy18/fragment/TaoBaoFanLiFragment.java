/*
 * Shows a product search box. When the user submits non-empty text, by keyboard action or by
 * tapping the search area, it opens the search result screen with that text under the "title"
 * extra; empty text shows a toast instead. Views are bound in onCreateView and unbound in
 * onDestroyView, so the listeners may only touch them between those two calls.
 */
package com.cy18.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cy18.R;
import com.cy18.activity.SearchShopXiangQingAcitivity;

public class TaoBaoFanLiFragment extends Fragment {
    @BindView(R.id.home_search)
    EditText homeSearch;
    @BindView(R.id.taobao_fanli_search)
    LinearLayout taobaoFanliSearch;
    Unbinder unbinder;
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the layout params of the root XML element are not resolved against
        // the container.
        rootView = inflater.inflate(R.layout.taobaofanli_layout, null);
        // Binding must come before initSearch, which reads homeSearch; the returned unbinder is
        // kept for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        initSearch();
        return rootView;
    }

    private void initSearch() {
        homeSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean flag = false;
                // Either a search action id or a hardware Enter key counts. event can be null for
                // soft-keyboard actions, so it is checked before use.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    // Enter sends both a down and an up event. Only down runs the search, and the
                    // others are consumed, so one press opens one screen.
                    if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    String s = homeSearch.getText().toString();
                    if (!s.equals("")) {
                        startActivity(new Intent(getActivity(), SearchShopXiangQingAcitivity.class).putExtra("title", s));
                    } else {
                        Toast.makeText(getActivity(), "请输入商品名称", Toast.LENGTH_SHORT).show();
                    }
                    // Returning true marks the action as handled, so the keyboard does not process
                    // it further.
                    flag = true;
                }
                return flag;
            }
        });
    }

    @OnClick(R.id.taobao_fanli_search)
    public void onClick() {
        String s = homeSearch.getText().toString();
        if (!s.equals("")) {
            startActivity(new Intent(getActivity(), SearchShopXiangQingAcitivity.class).putExtra("title", s));
        } else {
            Toast.makeText(getActivity(), "请输入商品名称", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields and removes the click listener; a second call would throw from
        // the binding class.
        unbinder.unbind();
    }
}
