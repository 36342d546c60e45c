/*
 * Fragment that inflates a fixed layout and, when it has arguments, reads the int under key EXTRA
 * into extraValue and logs it.
 */
package com.cy18.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cy18.R;
import com.cy18.utils.Logger;

public class MenTabFragment extends Fragment {

    private static MenTabFragment instance = null;
    private int extraValue = 0 ; // 额外的值

    private View rootView ;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // With a null parent, the layout root's layout_ attributes are not resolved against the
        // container.
        rootView = inflater.inflate(R.layout.fragment_message_layout,null);

        Bundle intentState = getArguments() ;
        if(intentState != null) {
            // getInt returns 0 when EXTRA is absent, so extraValue stays 0 in that case too.
            extraValue = intentState.getInt("EXTRA") ;
            Logger.logWithTag("MenTabFragment",extraValue+"");
        }

        return rootView ;
    }
}
