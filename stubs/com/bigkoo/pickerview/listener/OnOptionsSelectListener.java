// Stand-in for Android-PickerView's OnOptionsSelectListener: told the chosen index of each wheel.
package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Receives the selected position of the three wheels (0 for a wheel that is not shown) when the
 * picker returns its data.
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
