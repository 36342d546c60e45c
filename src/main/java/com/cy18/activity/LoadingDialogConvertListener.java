/*
 * Dialog view callback that passes the text 跟单中... and R.id.tv_show to the holder, then stores the
 * dialog in outerActivity.loadingDialog2.
 */
package com.cy18.activity;

import com.cy18.R;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;

class LoadingDialogConvertListener extends ViewConvertListener {
    AlliancePartnerActivity outerActivity;
    @Override
    protected void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        holder.setText(R.id.tv_show, "跟单中...");
        outerActivity.loadingDialog2= dialog;
    }
}
