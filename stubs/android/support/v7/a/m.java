// Stand-in for the support library's activity base, written for this project: the framework Activity, whose
// fragment manager f() hands out.
package android.support.v7.a;

import android.app.Activity;
import android.support.v4.b.v;

public class m extends Activity {
    private v fragments;

    public v f() {
        if (fragments == null) fragments = new v(getFragmentManager());
        return fragments;
    }
}
