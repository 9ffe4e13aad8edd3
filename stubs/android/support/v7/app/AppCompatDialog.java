// Stand-in for the support library's AppCompatDialog, written for this project: the framework Dialog with a theme.
package android.support.v7.app;

import android.app.Dialog;
import android.content.Context;

/**
 * No AppCompat delegate or its styling.
 */
public class AppCompatDialog extends Dialog {
    public AppCompatDialog(Context context, int theme) {
        super(context, theme);
    }
}
