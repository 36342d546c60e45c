/*
 * Shows the static alliance_partner_layout and holds no logic or state.
 */
package com.cy18.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cy18.R;

public class AlliancePartnerFragment extends Fragment {
    private View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout_ attributes are not applied.
        rootView = inflater.inflate(R.layout.alliance_partner_layout,null);
        return rootView;
    }
}
