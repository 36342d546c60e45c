/*
 * Shows a contact page whose back icon closes the screen and whose system-message row opens a
 * customer-service phone dialog. Confirming the dialog places a call directly with ACTION_CALL
 * when CALL_PHONE is already granted, and otherwise asks for that permission on Android 6.0 and
 * later.
 */
package com.cy18.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cy18.R;
import com.cy18.utils.ApiConfig;

public class LIanXiActivity extends BaseActivity { // 联系我们--视图

    @BindView(R.id.liaxi_btimg_back)
    ImageView liaxiBtimgBack;
    @BindView(R.id.lianxi_btrl_mymsg)
    RelativeLayout lianxiBtrlMymsg;
    @BindView(R.id.lianxi_btrl_sysmsg)
    RelativeLayout lianxiBtrlSysmsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lian_xi);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.liaxi_btimg_back, R.id.lianxi_btrl_sysmsg, R.id.lianxi_btrl_mymsg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.liaxi_btimg_back:
                finish();
                break;

            case R.id.lianxi_btrl_sysmsg:
                showCustomerServiceDialog();
                break;
        }
    }

    private void showCustomerServiceDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Not cancelable, so the back key and taps outside leave it open and only the two buttons
        // close it.
        builder.setCancelable(false);
        builder.setTitle(ApiConfig.appName+ "客服电话");
        builder.setMessage("400-000-0000");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The call is placed only when the permission is already held at the moment of the
                // tap; after granting it the user has to open and confirm the dialog again, since
                // a button click dismisses it.
                if (ActivityCompat.checkSelfPermission(LIanXiActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    // Activity.requestPermissions exists only from API 23, so below that a missing
                    // permission leads to no action; 111 is the request code handed back with the
                    // permission result.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                        requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 111);
                    }
                } else {
                    //有权限时，要执行的操作
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + "400-000-0000"));
                    // ACTION_CALL dials at once without a confirmation screen, which is why
                    // CALL_PHONE is checked first.
                    startActivity(intent);

                }

            }
        });
        // The handler is empty because AlertDialog already dismisses itself on any button click.
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.show();
    }
}
