/*
 * Shows an account and a name passed in through the "zfbzh" and "zfbname" extras, closes on the
 * back button, and opens ChangeZfbActivity with the current account when the other button is
 * pressed. From onCreate to onDestroy the screen is registered on the default EventBus, and it
 * closes itself when an EventBean carrying "zfbshuaxin" is posted.
 */
package com.cy18.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cy18.R;
import com.cy18.bean.EventBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyZfbActivity extends BaseActivity {

    @BindView(R.id.myzfb_btimg_back)
    ImageView myzfbBtimgBack;
    @BindView(R.id.myzfb_text_zfbzhanghao)
    TextView myzfbTextZfbzhanghao;
    @BindView(R.id.myzfb_text_zhenname)
    TextView myzfbTextZhenname;
    @BindView(R.id.myzfb_bt_genghuan)
    Button myzfbBtGenghuan;


    /**
     * Kept from the "zfbzh" extra so the change button can forward it as "oldzfbzh"; it is null
     * when the extra is absent.
     */
    private String zfbAccount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_zfb);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        zfbAccount = intent.getStringExtra("zfbzh");
        String zhenname = intent.getStringExtra("zfbname");
        myzfbTextZfbzhanghao.setText(zfbAccount);
        myzfbTextZhenname.setText(zhenname);

    }

    /**
     * MAIN delivery runs finish() on the UI thread whatever thread posted the event; any other
     * message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void regist(EventBean eventBean)
    {
        String msg = eventBean.getMsg();
        if(msg.equals("zfbshuaxin"))
        {
            finish();
        }
    }


    @OnClick({R.id.myzfb_btimg_back, R.id.myzfb_bt_genghuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.myzfb_btimg_back:
                finish();
                break;
            case R.id.myzfb_bt_genghuan:
                startActivity(new Intent(this, ChangeZfbActivity.class).putExtra("oldzfbzh", zfbAccount));
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus stops holding this finished
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
