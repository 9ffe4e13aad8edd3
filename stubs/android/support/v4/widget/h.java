// Stand-in for the support library's edge effect wrapper, written for this project: wraps the framework EdgeEffect.
package android.support.v4.widget;

import android.content.Context;
import android.widget.EdgeEffect;

public class h {
    private final EdgeEffect effect;

    public h(Context context) {
        effect = new EdgeEffect(context);
    }

    public void a(int width, int height) {
        effect.setSize(width, height);
    }

    public void b() {
        effect.finish();
    }
}
