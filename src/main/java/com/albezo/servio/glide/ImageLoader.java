package com.albezo.servio.glide;

import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Loads remote images into image views through Glide.
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    public static void loadImage(ImageView imageView, String url) {
        GlideApp.with(imageView)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(imageView);
    }

    /** Shows placeholderRes while loading and when the load fails. */
    public static void loadImageRes(ImageView imageView, String url, int placeholderRes) {
        GlideApp.with(imageView)
                .load(url)
                .placeholder(placeholderRes)
                .error(placeholderRes)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(imageView);
    }

    /** Cropped to a circle; placeholderRes shows while loading and when the load fails. */
    public static void loadCircleImage(ImageView imageView, String url, int placeholderRes) {
        GlideApp.with(imageView)
                .load(url)
                .circleCrop()
                .placeholder(placeholderRes)
                .error(placeholderRes)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(imageView);
    }
}
