package com.lanvanor.PipPhotoShape;

/**
 * Constants shared by the classes that implement it. None are needed yet.
 */
public interface AppConstant {
}
