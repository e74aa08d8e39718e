/*
 * Stand-in for the app's own native library "native-lib" (its C++ source is not in the tree): the
 * camera's card-edge detectors, which read a 4-channel OpenCV Mat by its native address. The Android
 * OpenCV runtime that such a detector needs can't load on this host, so this stand-in loads and its
 * detectors find no card edge (null), which the camera screen treats as "no rectangle in this frame".
 */
#include <jni.h>

JNIEXPORT jintArray JNICALL
Java_kr_co_lantadex_ui_camera_activity_base_BaseCameraActivity_findRectangle(JNIEnv *env, jobject thiz, jlong inputAddr) {
    return NULL;
}

JNIEXPORT jintArray JNICALL
Java_kr_co_lantadex_ui_camera_activity_base_BaseCameraActivity_findRectangleLight(JNIEnv *env, jobject thiz, jlong inputAddr) {
    return NULL;
}
