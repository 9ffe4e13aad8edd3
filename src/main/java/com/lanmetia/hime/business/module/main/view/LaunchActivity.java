/*
 * Shows the splash layout and lets LaunchHandler open the next screen two seconds after the layout
 * is built. The handler is created along with the activity, so it is bound to the main thread's
 * looper and handles its message there.
 */
package com.lanmetia.hime.business.module.main.view;

import android.os.Handler;
import android.view.View;

import com.lanmetia.hime.business.R;
import com.lanmetia.hime.business.base.BaseLayoutActivity;

public class LaunchActivity extends BaseLayoutActivity {

    private Handler handler = new LaunchHandler(this);

    private void scheduleNextScreen() {
        // The message value 0 is not read; LaunchHandler treats any message the same way.
        handler.sendEmptyMessageDelayed(0, 2000);
    }

    @Override
    protected View createTopView() {
        // The splash screen has no top bar.
        return null;
    }

    @Override
    public View createCenterView() {
        View rootView = getLayoutInflater().inflate(R.layout.activity_launch, null);
        scheduleNextScreen();

        return rootView;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the splash screen within the 2 s opens no next screen.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        com.b.a.b_2.a(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        com.b.a.b_2.b(this);
    }
}
