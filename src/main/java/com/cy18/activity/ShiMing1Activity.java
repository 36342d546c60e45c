/*
 * First screen of a two-step flow. After binding, the layout holds a name input, an ID-card input
 * and a next button. The back image closes this screen, and next opens ShiMing2Activity.
 */
package com.cy18.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cy18.R;
import com.cy18.view.ClearEditText;

public class ShiMing1Activity extends BaseActivity {


    @BindView(R.id.shiming1_btimg_back)
    ImageView shiming1BtimgBack;
    @BindView(R.id.shiming1_ed_name)
    ClearEditText shiming1EdName;
    @BindView(R.id.shiming1_ed_idcard)
    ClearEditText shiming1EdIdcard;
    @BindView(R.id.shiming1_bt_next1)
    Button shiming1BtNext1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shi_ming);
        // Binding must come after setContentView because the views are looked up in the content
        // set just before. The returned Unbinder is not kept.
        ButterKnife.bind(this);

    }


    /**
     * Handles both bound IDs. Next starts ShiMing2Activity with a plain intent and does not finish
     * this activity, so going back from the second screen returns here.
     */
    @OnClick({R.id.shiming1_btimg_back, R.id.shiming1_bt_next1})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.shiming1_btimg_back:
                finish();
                break;
            case R.id.shiming1_bt_next1:
                intent = new Intent(this, ShiMing2Activity.class);
                startActivity(intent);
                break;
        }


    }
}
