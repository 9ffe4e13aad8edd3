// Stand-in for the support library's LinearLayoutManager, written for this project: RecyclerView lists vertically.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public static final int VERTICAL = 1;
    private int orientation = VERTICAL;

    public LinearLayoutManager(Context context) {
    }

    /**
     * Stored but never read: items always stack vertically, unlike the support class.
     */
    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }
}
