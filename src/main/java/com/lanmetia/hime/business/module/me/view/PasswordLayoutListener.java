/*
 * On each layout pass, hides or shows the change-password header based on the gap between the root
 * view height and the container height. A gap above 500 hides it, 1 to 500 shows it, and 0 or less
 * leaves it as is; headHidden limits each toggle to one call. Example: root 1920 and container
 * 1000 give 920, so the header hides.
 */
package com.lanmetia.hime.business.module.me.view;

import android.util.Log;
import android.view.ViewTreeObserver;

class PasswordLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final ChangePasswordActivity activity;
    PasswordLayoutListener(ChangePasswordActivity activity){
        this.activity = activity;
    }
    @Override
    public void onGlobalLayout() {
        int heightDiff = activity.containerLayout.getRootView().getHeight() - activity.containerLayout.getHeight();
        //说明键盘弹出
        Log.i("yzmhand","height:"+heightDiff);
        if (heightDiff > 500) {
            if(!activity.headHidden){
                activity.hideHeader();
                activity.headHidden = true;
            }

        } else  if(heightDiff > 0){
            if(activity.headHidden){
                activity.headHidden = false;
                activity.showHeader();
            }

        }
    }
}
