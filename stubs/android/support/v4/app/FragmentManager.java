// Stand-in for the support library's FragmentManager, written for this project: wraps the framework one.
package android.support.v4.app;

/**
 * Only wraps the framework manager, unlike the support library's own fragment manager.
 */
public class FragmentManager {
    private final android.app.FragmentManager manager;

    public FragmentManager(android.app.FragmentManager manager) {
        this.manager = manager;
    }

    public android.app.FragmentManager manager() {
        return manager;
    }
}
