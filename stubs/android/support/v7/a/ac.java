// Stand-in for the support library's dialog base, written for this project: the framework Dialog with a theme.
package android.support.v7.a;

import android.app.Dialog;
import android.content.Context;

public class ac extends Dialog {
    public ac(Context context, int theme) {
        super(context, theme);
    }
}
