// Stand-in for the support library's AppCompatActivity, written for this project: the framework Activity, whose
// fragment manager getSupportFragmentManager() hands out.
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.app.FragmentManager;

public class AppCompatActivity extends Activity {
    private FragmentManager fragments;

    /**
     * Framework fragments, not the support library's separate fragment manager.
     */
    public FragmentManager getSupportFragmentManager() {
        if (fragments == null) fragments = new FragmentManager(getFragmentManager());
        return fragments;
    }
}
