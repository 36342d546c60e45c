/*
 * Second screen of the flow. After binding, the layout holds a phone label, a code input and two
 * buttons. The back image, the code button and the confirm button are routed to onViewClicked.
 */
package com.cy18.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cy18.R;
import com.cy18.view.ClearEditText;

public class ShiMing2Activity extends BaseActivity {


    @BindView(R.id.shiming2_btimg_back)
    ImageView shiming2BtimgBack;
    @BindView(R.id.shiming2_text_bdphone)
    TextView shiming2TextBdphone;
    @BindView(R.id.shiming2_ed_yzm)
    ClearEditText shiming2EdYzm;
    @BindView(R.id.shiming2_bt_hqyzm)
    Button shiming2BtHqyzm;
    @BindView(R.id.shiming_bt_ok)
    Button shimingBtOk;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shi_ming2);
        // Must follow setContentView so the bound IDs exist in the current content.
        ButterKnife.bind(this);

    }

    /**
     * Dispatches on the clicked view's ID. Here only the back image acts: it finishes this screen,
     * which returns to whatever launched it.
     */
    @OnClick({R.id.shiming2_btimg_back, R.id.shiming2_bt_hqyzm, R.id.shiming_bt_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.shiming2_btimg_back:
                finish();
                break;
            case R.id.shiming2_bt_hqyzm:
                break;
            case R.id.shiming_bt_ok:
                break;
        }
    }
}
