// Stand-in for the esafirm image picker (not served): the picker's own screen is replaced by the system's
// image chooser (ACTION_GET_CONTENT); its options are kept but do not change that chooser.
package com.esafirm.imagepicker.features;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.esafirm.imagepicker.features.imageloader.ImageLoader;
import com.esafirm.imagepicker.model.Image;

public class ImagePicker {
    private static final int RC_IMAGE_PICKER = 553;

    private final Fragment fragment;
    private ReturnMode returnMode;
    private boolean folderMode, includeVideo, showCamera = true, enableLog;
    private ImageLoader imageLoader;
    private String folderTitle, imageTitle, imageDirectory;
    private int arrowColor;

    private ImagePicker(Fragment fragment) {
        this.fragment = fragment;
    }

    public static ImagePicker create(Fragment fragment) {
        return new ImagePicker(fragment);
    }

    public ImagePicker returnMode(ReturnMode returnMode) { this.returnMode = returnMode; return this; }

    public ImagePicker folderMode(boolean folderMode) { this.folderMode = folderMode; return this; }

    public ImagePicker imageLoader(ImageLoader imageLoader) { this.imageLoader = imageLoader; return this; }

    public ImagePicker toolbarFolderTitle(String title) { this.folderTitle = title; return this; }

    public ImagePicker toolbarImageTitle(String title) { this.imageTitle = title; return this; }

    public ImagePicker toolbarArrowColor(int color) { this.arrowColor = color; return this; }

    public ImagePicker includeVideo(boolean includeVideo) { this.includeVideo = includeVideo; return this; }

    /** The system chooser picks one image. */
    public ImagePicker single() { return this; }

    public ImagePicker showCamera(boolean showCamera) { this.showCamera = showCamera; return this; }

    public ImagePicker imageDirectory(String directory) { this.imageDirectory = directory; return this; }

    public ImagePicker enableLog(boolean enableLog) { this.enableLog = enableLog; return this; }

    public void start() {
        // With includeVideo set, the chooser is asked for any MIME type and so offers every kind
        // of file, while the library's own picker then lists only images and videos.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType(includeVideo ? "*/*" : "image/*");
        fragment.startActivityForResult(intent, RC_IMAGE_PICKER);
    }

    public static boolean shouldHandle(int requestCode, int resultCode, Intent data) {
        return requestCode == RC_IMAGE_PICKER && resultCode == Activity.RESULT_OK && data != null;
    }

    /** A file URI gives its path; any other URI is kept whole. */
    public static Image getFirstImageOrNull(Intent data) {
        Uri uri = data == null ? null : data.getData();
        if (uri == null) return null;
        return new Image("file".equals(uri.getScheme()) ? uri.getPath() : uri.toString());
    }
}
