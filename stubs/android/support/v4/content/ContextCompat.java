// Stand-in for the support library's ContextCompat, written for this project: drawables from the context.
package android.support.v4.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ContextCompat {
    public static Drawable a(Context context, int id) {
        return context.getDrawable(id);
    }
}
