// Stand-in for pickmedialib's PickerMediaResult (not served by Maven Central).
package com.quexin.pickmedialib;

import java.util.List;

public class PickerMediaResult {

    private final int requestCode;
    private final List<MediaModel> resultData;

    PickerMediaResult(int requestCode, List<MediaModel> resultData) {
        this.requestCode = requestCode;
        this.resultData = resultData;
    }

    public boolean isPicker() {
        return !resultData.isEmpty();
    }

    public int getRequestCode() {
        return requestCode;
    }

    public List<MediaModel> getResultData() {
        return resultData;
    }
}
