// Stand-in for Android-PickerView's CustomListener: hands over the inflated custom picker layout.
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Called once with the view inflated from the builder's layout resource, so the caller can wire
 * its own buttons (confirm, cancel, title).
 */
public interface CustomListener {
    void customLayout(View v);
}
