/*
 * ViewConvertListener that, when a dialog's view is converted, stores that dialog in the
 * activity's dialogFragment field.
 */
package com.cy18.activity;

import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;

class DialogFragmentConvertListener extends ViewConvertListener {
    BaseActivity activity;

    @Override
    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
        activity.dialogFragment = dialog;
    }
}
