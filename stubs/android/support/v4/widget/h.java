// Stand-in for the support library's edge effect wrapper, written for this project: wraps the framework EdgeEffect.
package android.support.v4.widget;

import android.content.Context;
import android.graphics.Canvas;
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

    public void onPull(float fraction) {
        effect.onPull(fraction);
    }

    public void onRelease() {
        effect.onRelease();
    }

    public boolean isFinished() {
        return effect.isFinished();
    }

    public boolean draw(Canvas canvas) {
        return effect.draw(canvas);
    }
}
