/*
 * Positive button of the unsaved-changes dialog. It dismisses the dialog, then either shows an
 * incomplete-form toast or shows the loading indicator and calls saveBankCard. It does not compare
 * with the snapshot, since confirmExit already did.
 */
package com.lanmetia.hime.business.module.me.view;

import android.content.DialogInterface;

import com.lanmetia.hime.business.util.ProgressDialogUtils;
import com.lanmetia.hime.business.weight.ToastUtil;

class SaveDialogListener implements DialogInterface.OnClickListener {
    private final MyBankCardActivity activity;
    SaveDialogListener(MyBankCardActivity activity){
        this.activity = activity;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (!activity.isFormComplete()) {

            ToastUtil.showToast("信息填写不完整");
        }else {
             ProgressDialogUtils.showLoading(activity);
            activity.saveBankCard();
        }
    }
}
