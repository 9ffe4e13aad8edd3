// Stand-in for the calendar widget library's cell styling handle, written for this project: what a
// decorator sets here is put on the day cell it was asked about.
package com.prolificinteractive.materialcalendarview;

import android.graphics.drawable.Drawable;

/**
 * Only a background is kept, while the library's facade also takes selection drawables, text spans
 * and a disabled flag.
 */
public final class DayViewFacade {
    Drawable background;

    DayViewFacade() {}

    /** Sets the day cell's background. */
    public void setBackgroundDrawable(Drawable drawable) {
        background = drawable;
    }
}
