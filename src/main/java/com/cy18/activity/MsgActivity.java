/*
 * A menu screen: the back arrow closes it and each of the four rows opens its own message-related
 * screen. ButterKnife binds the views in onCreate, and every tap goes through one handler that
 * switches on view id.
 */
package com.cy18.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cy18.R;

public class MsgActivity extends BaseActivity {

    @BindView(R.id.msg_btimg_back)
    ImageView msgBtimgBack;
    @BindView(R.id.msg_btrl_mymsg)
    RelativeLayout msgBtrlMymsg;
    @BindView(R.id.msg_btrl_sysymsg)
    RelativeLayout msgBtrlSysymsg;
    @BindView(R.id.msg_btrl_fanli)
    RelativeLayout msgBtrlFanli;
    @BindView(R.id.msg_btrl_kefu)
    RelativeLayout msgBtrlKefu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.msg_btimg_back, R.id.msg_btrl_mymsg, R.id.msg_btrl_sysymsg, R.id.msg_btrl_fanli, R.id.msg_btrl_kefu})
    public void onViewClicked(View view) {
        // None of the navigation cases finish this screen, so pressing back from any screen opened
        // here returns to this menu.
        switch (view.getId()) {
            case R.id.msg_btimg_back:
                this.finish();
                break;
            case R.id.msg_btrl_mymsg:
                startActivity(new Intent(this, MyMsgActivity.class));
                break;
            case R.id.msg_btrl_sysymsg:
                startActivity(new Intent(this, SystemMsgActivity.class));
                break;
            case R.id.msg_btrl_fanli:
                startActivity(new Intent(this, RebateHelpActivity.class));
                break;
            case R.id.msg_btrl_kefu:
                startActivity(new Intent(this, LIanXiActivity.class));
                break;
        }
    }
}
