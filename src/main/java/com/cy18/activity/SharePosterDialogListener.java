/*
 * Wires the three buttons of a NiceDialog share layout: the library passes the dialog's view
 * holder to convertView, and each click handler ends by dismissing the dialog it was given, so
 * both share buttons and the cancel button close it.
 */
package com.cy18.activity;

import android.view.LayoutInflater;
import android.view.View;

import com.cy18.R;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 分享邀请海报的对话框
 */
class SharePosterDialogListener extends ViewConvertListener {
    /**
     * Used as the context for inflating a layout in the first button's handler, so it must be
     * assigned before that button is tapped.
     */
    ZHJTActivity activity;

    @Override
    public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {

        holder.setOnClickListener(R.id.weixin, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LayoutInflater factorys = LayoutInflater.from(activity);
                View textEntryView = factorys.inflate(R.layout.share_haibao2, null);
                AutoRelativeLayout.LayoutParams params = new AutoRelativeLayout.LayoutParams(500, 500);
                dialog.dismiss();
            }
        });

        holder.setOnClickListener(R.id.pengyouquan, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        holder.setOnClickListener(R.id.fenxiang_cancal, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
