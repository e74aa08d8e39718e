/*
 * Stand-in for OpenCV's LoaderCallbackInterface (dropped from org.opencv:opencv 4.9.0): told how
 * loading the OpenCV library went.
 */
package org.opencv.android;

public interface LoaderCallbackInterface {
    /** OpenCV is loaded and ready. */
    int SUCCESS = 0;

    void onManagerConnected(int status);
}
