/*
 * Single-method callback through which an implementer receives an Android Bundle.
 */
package com.lanmetia.hime.business.module.income.week;

import android.os.Bundle;

public interface BundleCallback {
    void onBundleReady(Bundle bundle);
}
