/*
 * Shows a LuckPanLayout wheel; tapping the go image calls rotate(-1, 100) on it, and when the
 * animation ends the layout reports a position through onAnimationEnd. That position indexes the
 * names string array loaded in onCreate, and a toast shows both.
 */
package com.cy18.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cy18.R;
import com.cy18.zhuanpan.LuckPanLayout;

public class ZhuanPanActivity extends BaseActivity implements LuckPanLayout.OnAnimationEndListener {
    @BindView(R.id.luckpan_layout)
    LuckPanLayout luckpanLayout;
    @BindView(R.id.go)
    ImageView go;
    private String[] names;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhuanpan_layout);
        ButterKnife.bind(this);
        names = getResources().getStringArray(R.array.names);
        // Registered before any spin can start, so every onAnimationEnd reaches this activity.
        luckpanLayout.setAnimationEndListener(this);

    }

    public void rotation(){
        luckpanLayout.rotate(-1, 100);
    }


    @Override
    public void onAnimationEnd(int position) {
        // names needs an entry for every position the wheel can report.
        Toast.makeText(this, "Position = " + position + "," + names[position], Toast.LENGTH_SHORT)
                .show();
    }


    @OnClick(R.id.go)
    public void onClick() {
        rotation();
    }
}
