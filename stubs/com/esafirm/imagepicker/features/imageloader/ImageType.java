// Stand-in for the esafirm image picker (not served): what a thumbnail shows.
package com.esafirm.imagepicker.features.imageloader;

public enum ImageType { FOLDER, GALLERY }
