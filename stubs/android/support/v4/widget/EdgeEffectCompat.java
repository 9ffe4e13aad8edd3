// Stand-in for the support library's EdgeEffectCompat, written for this project: wraps the framework EdgeEffect.
package android.support.v4.widget;

import android.content.Context;
import android.widget.EdgeEffect;

/**
 * Only sizes and finishes; the support class also pulls, releases and draws.
 */
public class EdgeEffectCompat {
    private final EdgeEffect effect;

    public EdgeEffectCompat(Context context) {
        effect = new EdgeEffect(context);
    }

    public void setSize(int width, int height) {
        effect.setSize(width, height);
    }

    public void finish() {
        effect.finish();
    }
}
