// Stand-in for the support library's pager adapter, written for this project: what ViewPager asks of its pages.
package android.support.v4.view;

import android.view.View;
import android.view.ViewGroup;

public abstract class ag {
    public static final int POSITION_UNCHANGED = -1;

    public abstract int b();

    public Object a(ViewGroup container, int position) {
        throw new UnsupportedOperationException("instantiate not overridden");
    }

    public void a(ViewGroup container, int position, Object object) {
        throw new UnsupportedOperationException("destroy not overridden");
    }

    public abstract boolean a(View view, Object object);

    public int a(Object object) {
        return POSITION_UNCHANGED;
    }

    public CharSequence c(int position) {
        return null;
    }

    public void startUpdate(ViewGroup container) {
    }

    public void finishUpdate(ViewGroup container) {
    }
}
