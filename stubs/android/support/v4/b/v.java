// Stand-in for the support library's fragment manager, written for this project: wraps the framework one.
package android.support.v4.b;

import android.app.FragmentManager;

public class v {
    private final FragmentManager manager;

    public v(FragmentManager manager) {
        this.manager = manager;
    }

    public FragmentManager manager() {
        return manager;
    }
}
