// Stand-in for pickmedialib's MediaModel (not served by Maven Central): a picked item, its content URI as the path.
package com.quexin.pickmedialib;

public class MediaModel {

    private final String path;

    MediaModel(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
