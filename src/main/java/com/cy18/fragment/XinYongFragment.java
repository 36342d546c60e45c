/*
 * Inflates fragment_xin_yong without attaching it to the container, leaving that to the fragment
 * manager; it keeps the root view and has no other logic.
 */
package com.cy18.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cy18.R;

public class XinYongFragment extends Fragment {
    private View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_xin_yong, container, false);
        return rootView;
    }
}
