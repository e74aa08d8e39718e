/*
 * Stand-in for the native side of OpenCV's Java bindings, libopencv_java4 (the Android OpenCV runtime,
 * served only as an AAR of Android libraries that can't load on this host). It holds just the entry
 * points the camera screen reaches while it turns a preview frame into a shot: Mat creation, type,
 * size, put of bytes, release, cvtColor from an NV21 preview frame to RGBA, and the build
 * information that OpenCVLoader.initDebug prints. A Mat here is a plain dense buffer.
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>

typedef struct { int rows, cols, type; unsigned char *data; } Mat;

static int elem_size(int type) {
    static const int depth_size[] = {1, 1, 2, 2, 4, 4, 8, 2};
    return depth_size[type & 7] * (((type >> 3) & 511) + 1);
}

static Mat *mat_new(int rows, int cols, int type) {
    Mat *m = calloc(1, sizeof(Mat));
    m->rows = rows; m->cols = cols; m->type = type;
    if (rows > 0 && cols > 0) m->data = calloc((size_t) rows * cols, elem_size(type));
    return m;
}

static void mat_release(Mat *m) { free(m->data); m->data = NULL; m->rows = m->cols = 0; }

static void throw_cv(JNIEnv *env, const char *msg) {
    jclass cls = (*env)->FindClass(env, "org/opencv/core/CvException");
    if (cls != NULL) (*env)->ThrowNew(env, cls, msg);
}

JNIEXPORT jlong JNICALL Java_org_opencv_core_Mat_n_1Mat__(JNIEnv *env, jclass c) {
    return (jlong) (intptr_t) mat_new(0, 0, 0);
}

JNIEXPORT jlong JNICALL Java_org_opencv_core_Mat_n_1Mat__III(JNIEnv *env, jclass c, jint rows, jint cols, jint type) {
    return (jlong) (intptr_t) mat_new(rows, cols, type);
}

JNIEXPORT jint JNICALL Java_org_opencv_core_Mat_n_1type(JNIEnv *env, jclass c, jlong self) { return ((Mat *) (intptr_t) self)->type; }
JNIEXPORT jint JNICALL Java_org_opencv_core_Mat_n_1rows(JNIEnv *env, jclass c, jlong self) { return ((Mat *) (intptr_t) self)->rows; }
JNIEXPORT jint JNICALL Java_org_opencv_core_Mat_n_1cols(JNIEnv *env, jclass c, jlong self) { return ((Mat *) (intptr_t) self)->cols; }
JNIEXPORT void JNICALL Java_org_opencv_core_Mat_n_1release(JNIEnv *env, jclass c, jlong self) { mat_release((Mat *) (intptr_t) self); }

JNIEXPORT void JNICALL Java_org_opencv_core_Mat_n_1delete(JNIEnv *env, jclass c, jlong self) {
    Mat *m = (Mat *) (intptr_t) self;
    if (m != NULL) { mat_release(m); free(m); }
}

/* Copies count bytes into the Mat from (row, col) on, clipped at its end; returns the bytes copied. */
JNIEXPORT jint JNICALL Java_org_opencv_core_Mat_nPutB(JNIEnv *env, jclass c, jlong self, jint row, jint col, jint count, jbyteArray vals) {
    Mat *m = (Mat *) (intptr_t) self;
    long total = (long) m->rows * m->cols * elem_size(m->type);
    long offset = ((long) row * m->cols + col) * elem_size(m->type);
    if (m->data == NULL || offset < 0 || offset >= total) return 0;
    long n = count < total - offset ? count : total - offset;
    (*env)->GetByteArrayRegion(env, vals, 0, (jsize) n, (jbyte *) m->data + offset);
    return (jint) n;
}

static unsigned char clamp(int v) { return v < 0 ? 0 : v > 255 ? 255 : v; }

/* COLOR_YUV2RGBA_NV21 (96): a Y plane of rows*2/3 lines, then interleaved V/U at half resolution. */
JNIEXPORT void JNICALL Java_org_opencv_imgproc_Imgproc_cvtColor_10(JNIEnv *env, jclass c, jlong src, jlong dst, jint code, jint dcn) {
    Mat *s = (Mat *) (intptr_t) src, *d = (Mat *) (intptr_t) dst;
    if (code != 96 || s->type != 0 || s->data == NULL) { throw_cv(env, "cvtColor: only NV21 to RGBA in this stand-in"); return; }
    int h = s->rows * 2 / 3, w = s->cols;
    mat_release(d);
    d->rows = h; d->cols = w; d->type = 24; /* CV_8UC4 */
    d->data = malloc((size_t) h * w * 4);
    const unsigned char *y = s->data, *vu = s->data + (size_t) h * w;
    for (int i = 0; i < h; i++) {
        for (int j = 0; j < w; j++) {
            int Y = y[i * w + j], V = vu[(i / 2) * w + (j & ~1)] - 128, U = vu[(i / 2) * w + (j & ~1) + 1] - 128;
            unsigned char *p = d->data + ((size_t) i * w + j) * 4;
            p[0] = clamp(Y + (int) (1.402f * V));
            p[1] = clamp(Y - (int) (0.344f * U + 0.714f * V));
            p[2] = clamp(Y + (int) (1.772f * U));
            p[3] = 255;
        }
    }
}

JNIEXPORT jstring JNICALL Java_org_opencv_core_Core_getBuildInformation_10(JNIEnv *env, jclass c) {
    return (*env)->NewStringUTF(env, "OpenCV stand-in (stubs/native/opencv_java4.c)");
}
