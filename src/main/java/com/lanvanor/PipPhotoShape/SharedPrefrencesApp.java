package com.lanvanor.PipPhotoShape;

/**
 * The app's preferences holder. The grids keep a field of this type; nothing is stored yet.
 */
public class SharedPrefrencesApp {
}
