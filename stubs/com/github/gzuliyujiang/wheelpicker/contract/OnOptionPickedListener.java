// Stand-in for AndroidPicker's OnOptionPickedListener (not served by Maven Central).
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnOptionPickedListener {

    void onOptionPicked(int position, Object item);
}
