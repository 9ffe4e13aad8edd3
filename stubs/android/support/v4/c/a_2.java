// Stand-in for the support library's context helpers, written for this project: colours from the context.
package android.support.v4.c;

import android.content.Context;
import android.content.res.ColorStateList;

public class a_2 {
    public static ColorStateList b(Context context, int id) {
        return context.getColorStateList(id);
    }

    public static int c(Context context, int id) {
        return context.getColor(id);
    }
}
