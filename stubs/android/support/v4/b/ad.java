// Stand-in for the support library's fragment pager adapter, written for this project: each page is a fragment
// added to the pager's id (or re-attached) and detached when it leaves the kept range; changes run at once.
package android.support.v4.b;

import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.support.v4.view.ag;
import android.view.View;
import android.view.ViewGroup;

public abstract class ad extends ag {
    private final FragmentManager manager;
    private FragmentTransaction transaction;

    public ad(v fm) {
        manager = fm.manager();
    }

    public abstract o a(int position);

    @Override
    public Object a(ViewGroup container, int position) {
        if (transaction == null) transaction = manager.beginTransaction();
        String tag = "pager:" + container.getId() + ":" + position;
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment != null) {
            transaction.attach(fragment);
        } else {
            fragment = a(position);
            transaction.add(container.getId(), fragment, tag);
        }
        return fragment;
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        if (transaction == null) transaction = manager.beginTransaction();
        transaction.detach((Fragment) object);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (transaction != null) {
            transaction.commitNowAllowingStateLoss();
            transaction = null;
        }
    }

    @Override
    public boolean a(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }
}
