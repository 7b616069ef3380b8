// Stand-in for pickmedialib's PickerMediaParameter (not served by Maven Central): what to pick, how many, and the request code.
package com.quexin.pickmedialib;

public class PickerMediaParameter {

    String type = "*/*";
    int max = 1;
    int requestCode;

    public PickerMediaParameter image() {
        type = "image/*";
        return this;
    }

    public PickerMediaParameter max(int max) {
        this.max = max;
        return this;
    }

    public PickerMediaParameter requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }
}
