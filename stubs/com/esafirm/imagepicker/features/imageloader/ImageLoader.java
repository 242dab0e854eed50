// Stand-in for the esafirm image picker (not served): loads thumbnails into the picker's views.
package com.esafirm.imagepicker.features.imageloader;

import android.widget.ImageView;

public interface ImageLoader {
    void loadImage(String path, ImageView imageView, ImageType imageType);
}
