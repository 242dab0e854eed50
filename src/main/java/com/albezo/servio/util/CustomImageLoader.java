package com.albezo.servio.util;

import android.widget.ImageView;

import com.albezo.servio.R;
import com.albezo.servio.glide.GlideApp;
import com.esafirm.imagepicker.features.imageloader.ImageLoader;
import com.esafirm.imagepicker.features.imageloader.ImageType;

/**
 * Thumbnail loader for the image picker, through Glide. Folder covers and gallery images share
 * the same centre-cropped loading, with a plain placeholder.
 */
public class CustomImageLoader implements ImageLoader {

    @Override
    public void loadImage(String path, ImageView imageView, ImageType imageType) {
        GlideApp.with(imageView)
                .load(path)
                .centerCrop()
                .placeholder(R.drawable.ic_image_placeholder)
                .error(R.drawable.ic_image_placeholder)
                .into(imageView);
    }
}
