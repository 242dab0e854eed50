// Stand-in for the esafirm image picker (not served): a picked image.
package com.esafirm.imagepicker.model;

public class Image {
    private final String path;

    public Image(String path) {
        this.path = path;
    }

    public String getPath() { return path; }
}
