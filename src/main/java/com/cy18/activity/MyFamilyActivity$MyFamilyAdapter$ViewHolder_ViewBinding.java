/*
 * Fills the eight view fields of a family-list row holder from the row's view and clears them
 * again in unbind. Each view is looked up by id and cast to ImageView or TextView. Every lookup is
 * required, so a row layout that lacks any of these ids fails when the holder is built, not later
 * when a field is used. unbind may be called only once and throws after that.
 */
package com.cy18.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cy18.R;

public class MyFamilyActivity$MyFamilyAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MyFamilyActivity.MyFamilyAdapter.ViewHolder target;

    @UiThread
    public MyFamilyActivity$MyFamilyAdapter$ViewHolder_ViewBinding(MyFamilyActivity.MyFamilyAdapter.ViewHolder target, View source) {
        this.target = target;

        target.myFamilyIcon = Utils.findRequiredViewAsType(source, R.id.my_family_icon, "field 'myFamilyIcon'", ImageView.class);
        target.myFamilyStateIcon = Utils.findRequiredViewAsType(source, R.id.my_family_state_icon, "field 'myFamilyStateIcon'", ImageView.class);
        target.myFamilyName = Utils.findRequiredViewAsType(source, R.id.my_family_name, "field 'myFamilyName'", TextView.class);
        target.myFamilyMoney = Utils.findRequiredViewAsType(source, R.id.my_family_money, "field 'myFamilyMoney'", TextView.class);
        target.myFamilyInsertTime = Utils.findRequiredViewAsType(source, R.id.my_family_insert_time, "field 'myFamilyInsertTime'", TextView.class);
        target.myFamilyNum = Utils.findRequiredViewAsType(source, R.id.my_family_num, "field 'myFamilyNum'", TextView.class);
        target.getMyFamilylevelstatus = Utils.findRequiredViewAsType(source, R.id.my_family_level_status, "field 'getMyFamilylevelstatus'", TextView.class);
        target.getMyFamilyusername = Utils.findRequiredViewAsType(source, R.id.my_family_user_name, "field 'getMyFamilyusername'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFamilyActivity.MyFamilyAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a repeated unbind hits the check above and throws instead
        // of nulling the fields again.
        this.target = null;

        target.myFamilyIcon = null;
        target.myFamilyStateIcon = null;
        target.myFamilyName = null;
        target.myFamilyMoney = null;
        target.myFamilyInsertTime = null;
        target.myFamilyNum = null;
        target.getMyFamilylevelstatus = null;
        target.getMyFamilyusername = null;
    }
}
