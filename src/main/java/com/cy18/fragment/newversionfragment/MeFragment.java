/*
 * Shows a static tab page: onCreateView inflates one layout, keeps it in view and returns it, with
 * no data loading or click handling.
 */
package com.cy18.fragment.newversionfragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cy18.R;

public class MeFragment extends Fragment {
    private static MeFragment instance = null;
    private View view;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, layout_ attributes on the layout's root are not resolved against the
        // container.
        view = inflater.inflate(R.layout.womentab_layout, null);
        return view;
    }
}
