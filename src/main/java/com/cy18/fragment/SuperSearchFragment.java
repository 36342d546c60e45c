/*
 * Inflates the shared search layout, binds the search box and button through ButterKnife, and
 * sends both a tap on the button and the keyboard's search or Enter key to onClick(), which opens
 * the search screen with the trimmed keyword. The binding is created in onCreateView and released
 * in onDestroyView, so the fields are valid only between them.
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.cy18.R;
import com.cy18.activity.ZhanNeiSearchActivity;

/**
 * 超级搜, the third page of SearchFanLiAcitivity: the search box of TaoBaoFanLiFragment (same
 * layout), but a keyword goes to the whole-web search ("全网搜" tab of ZhanNeiSearchActivity,
 * opened with zhanwaistate 1) instead of the Taobao rebate results.
 */
public class SuperSearchFragment extends Fragment {
    @BindView(R.id.home_search)
    EditText homeSearch;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with a null parent, so the layout's root layout params are not applied against
        // the container.
        View rootView = inflater.inflate(R.layout.taobaofanli_layout, null);
        unbinder = ButterKnife.bind(this, rootView);
        homeSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // && binds tighter than ||, so this reads: the search action, or a non-null event
                // whose key code is Enter.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    // A hardware Enter sends both down and up; only the down runs the search, and
                    // the up is consumed so it does nothing more.
                    if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    onClick();
                    return true;
                }
                return false;
            }
        });
        return rootView;
    }

    /**
     * 全网搜索输入的关键字，空的不搜
     */
    @OnClick(R.id.taobao_fanli_search)
    public void onClick() {
        // Trims first, so input of only spaces counts as empty and gets the toast instead of a
        // search.
        String s = homeSearch.getText().toString().trim();
        if (!s.equals("")) {
            // Passes the keyword as shopName and zhanwaistate 1 to choose the whole-web search.
            startActivity(new Intent(getActivity(), ZhanNeiSearchActivity.class).putExtra("shopName", s).putExtra("zhanwaistate", 1));
        } else {
            Toast.makeText(getActivity(), "请输入商品名称", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set only in onCreateView, so this relies on that having run for the same
        // view.
        unbinder.unbind();
    }
}
