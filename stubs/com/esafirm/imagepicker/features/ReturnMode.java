// Stand-in for the esafirm image picker (not served): when the picker returns its result.
package com.esafirm.imagepicker.features;

public enum ReturnMode { ALL }
