/*
 * Focus listener for the first password field. When focus leaves and the trimmed text is shorter
 * than 6 characters, it shows the too-short message in the activity's errorText. Gaining focus, or
 * leaving with a valid length, changes nothing.
 */
package com.lanmetia.hime.business.module.me.view;

import android.view.View;

import com.lanmetia.hime.business.R;

class PasswordFocusListener implements View.OnFocusChangeListener {
    private final ChangePasswordActivity activity;
    PasswordFocusListener(ChangePasswordActivity activity){
        this.activity = activity;
    }
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if(!hasFocus){
            if(activity.pwdOneInput.getText().toString().trim().length() < 6){
                activity.errorText.setVisibility(View.VISIBLE);
                activity.errorText.setText(activity.getResources().getString(R.string.pwd_shot));
            }
        }
    }
}
