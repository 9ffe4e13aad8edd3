// Stand-in for the support library's fragment base, written for this project: the framework Fragment.
package android.support.v4.b;

public class o extends android.app.Fragment {
}
