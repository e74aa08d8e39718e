/*
 * Stand-in for OpenCV's BaseLoaderCallback (dropped from org.opencv:opencv 4.9.0, where
 * OpenCVLoader.initDebug loads the library directly). SUCCESS is logged; any other status means
 * OpenCV is unusable, so it is logged as an error and the screen that needs it is closed.
 */
package org.opencv.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

public abstract class BaseLoaderCallback implements LoaderCallbackInterface {
    private static final String TAG = "OpenCVLoader/BaseLoaderCallback";

    protected Context mAppContext;

    public BaseLoaderCallback(Context appContext) {
        mAppContext = appContext;
    }

    @Override
    public void onManagerConnected(int status) {
        if (status == SUCCESS) {
            Log.i(TAG, "OpenCV loaded successfully");
            return;
        }
        Log.e(TAG, "OpenCV loading failed, status " + status);
        if (mAppContext instanceof Activity) {
            ((Activity) mAppContext).finish();
        }
    }
}
