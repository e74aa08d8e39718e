/*
 * Loads, scales, rotates, crops and saves Android bitmaps, and converts between EXIF orientation
 * tags and degrees. Glide loads block on a future, so the observable variant hands them to
 * RxThreadUtils' IO-thread wrapper. URI-based saves decode the stream with BitmapFactory,
 * optionally apply the EXIF rotation, then pass the bitmap to the save overloads, which get a
 * target file from FileUtil and compress into it. Path decoding makes two passes: a bounds-only
 * decode picks a power-of-two sample size, then a real decode is optionally fitted into the box by
 * scaleBitmap, which keeps the aspect ratio and never enlarges.
 */
package kr.co.lantadex.util.media;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.util.Pair;

import androidx.exifinterface.media.ExifInterface;

import com.bumptech.glide.RequestManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutionException;

import kr.co.lantadex.ui.base.BaseApplication;
import kr.co.lantadex.util.RxThreadUtils;

import rx.Observable;

public class BitmapUtil {
    /**
     * Quality values for Bitmap.compress, which takes 0 to 100.
     */
    public static final int FULL_QUALITY = 100;
    public static final int RESIZE_QUALITY = 80;

    /**
     * Zero width and height make getOriginalBitmap request the original size.
     */
    public static Observable<Bitmap> getOriginalBitmapObservable(RequestManager glide, String url) {
        return getOriginalBitmapObservable(glide, url, 0, 0);
    }

    private static Bitmap loadOriginalBitmap(RequestManager glide, String url, int width, int height) {
        return getOriginalBitmap(glide, url, width, height);
    }
    /**
     * Deferred through RxThreadUtils so the blocking Glide future is not waited on by the caller's
     * thread.
     */
    public static Observable<Bitmap> getOriginalBitmapObservable(RequestManager glide, String url, int width, int height) {
        return RxThreadUtils.runOnIOThreadObservable(() -> loadOriginalBitmap(glide, url, width, height));
    }

    /**
     * Blocks on get() until Glide finishes. Each dimension is handled on its own, so a width of
     * 300 with a height of 0 requests 300 wide at the original height. Returns null on
     * interruption or load failure, so callers must check.
     */
    public static Bitmap getOriginalBitmap(RequestManager glide, String url, int width, int height) {
        try {
            // Integer.MIN_VALUE asks Glide for the original size
            return glide.asBitmap().load(url).submit(width <= 0 ? Integer.MIN_VALUE : width, height <= 0 ? Integer.MIN_VALUE : height).get();
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * The file is created by FileUtil.createFile with no extension, so fileName must carry its
     * own. An existing file with that name is reused and overwritten, because FileOutputStream
     * truncates it.
     */
    public static File saveBitmapFile(final Bitmap source, CompressFormat format, int quality, File parent, String fileName) throws IOException {
        File file = FileUtil.createFile(parent, fileName, null);
        try (FileOutputStream outputStream = new FileOutputStream(file)) {
            source.compress(format, quality, outputStream);
        }
        return file;
    }

    /**
     * Decodes at full resolution and ignores EXIF rotation. A stream that cannot be decoded gives
     * a null bitmap, which the overload below turns into an IOException.
     */
    public static File saveBitmapInternalFile(Uri uri, CompressFormat format, int quality) throws IOException {
        Bitmap original;
        try (InputStream inputStream = BaseApplication.get().getContentResolver().openInputStream(uri)) {
            original = BitmapFactory.decodeStream(inputStream);
        }

        return saveBitmapInternalFile(original, format, quality);
    }

    /**
     * The file gets a timestamp name in the internal temp folder. Only PNG gets .png; every other
     * format, WEBP included, gets .jpg.
     */
    public static File saveBitmapInternalFile(Bitmap source, CompressFormat format, int quality) throws IOException {
        if (source == null) {
            throw new IOException("BitmapUtil.saveBitmapInternalFile() bitmap must be not null");
        }

        File file = FileUtil.createInternalTempFile(format == CompressFormat.PNG ? FileUtil.EXTENSION_PNG : FileUtil.EXTENSION_JPG);
        try (FileOutputStream outputStream = new FileOutputStream(file)) {
            source.compress(format, quality, outputStream);
        }

        return file;
    }

    /**
     * Shrinks the image so that its shorter side equals shorterSidePixelScale, keeping the aspect
     * ratio. Images already at or under that size are written unchanged.
     */
    public static File saveBitmapInternalFileWithShorterSidePixelScale(Bitmap source, CompressFormat format, int quality, long shorterSidePixelScale) throws IOException {
        if (source == null) {
            throw new IOException("BitmapUtil.saveBitmapInternalFile() bitmap must be not null");
        }

        File file = FileUtil.createInternalTempFile(format == CompressFormat.PNG ? FileUtil.EXTENSION_PNG : FileUtil.EXTENSION_JPG);
        try (FileOutputStream outputStream = new FileOutputStream(file)) {
            Bitmap resizeBitmap = source;
            int currentShorterSide = Math.min(source.getWidth(), source.getHeight());
            if (currentShorterSide > shorterSidePixelScale) {
                // The ternary always yields currentShorterSide. For example, 4000x3000 with a
                // scale of 1080 gives a rate of 1080/3000 = 0.36 and a target of 1440x1080.
                float rate = (float)shorterSidePixelScale / (source.getWidth() == currentShorterSide ? source.getWidth() : source.getHeight());
                resizeBitmap = scaleBitmap(source, Math.round(source.getWidth() * rate), Math.round(source.getHeight() * rate));
            }
            resizeBitmap.compress(format, quality, outputStream);
        }

        return file;
    }

    /**
     * The orientation is read from one stream and the pixels are decoded from a second one,
     * because ExifInterface consumes the first. Flipped or transposed orientations leave the
     * matrix as identity. Returns null when the URI cannot be opened or the decode fails.
     */
    public static File saveBitmapExternalTempFile(Uri uri, CompressFormat format, int quality) throws IOException {
        ContentResolver contentResolver = BaseApplication.get().getContentResolver();

        InputStream stream = contentResolver.openInputStream(uri);
        if (stream != null) {
            Matrix matrix = new Matrix();

            int orientation;
            try {
                orientation = new ExifInterface(stream).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            } finally {
                stream.close();
            }
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                matrix.preRotate(90);
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                matrix.preRotate(180);
            } else if(orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                matrix.preRotate(270);
            }

            Bitmap original;
            try (InputStream bitmapStream = contentResolver.openInputStream(uri)) {
                original = BitmapFactory.decodeStream(bitmapStream);
            }
            if (original == null) {
                return null;
            }
            // Filtering is on, so the pixels are smoothed when they are rotated. The rotated
            // bitmap is written to the external temp folder.
            return saveBitmapExternalTempFile(Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matrix, true), format, quality);
        }

        return null;
    }

    public static Uri uriFromExternalTempBitmap(Bitmap source, CompressFormat format, int quality, boolean isSetProvider) throws IOException {
        return FileUtil.uriFromFile(saveBitmapExternalTempFile(source, format, quality), isSetProvider);
    }

    /**
     * Unlike the internal variant, a null source returns null instead of throwing. The file gets a
     * unique name in a .nomedia folder and is marked for deletion on exit.
     */
    public static File saveBitmapExternalTempFile(Bitmap source, CompressFormat format, int quality) throws IOException {
        if (source == null) {
            return null;
        }

        File file = FileUtil.createExternalTempFile(format == CompressFormat.PNG ? FileUtil.EXTENSION_PNG : FileUtil.EXTENSION_JPG);
        try (FileOutputStream outputStream = new FileOutputStream(file)) {
            source.compress(format, quality, outputStream);
        }

        return file;
    }

    /**
     * Encodes entirely in memory, and source must not be null.
     */
    public static byte[] toBytes(Bitmap source, CompressFormat format, int quality) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        source.compress(format, quality, byteArrayOutputStream);
        return byteArrayOutputStream.toByteArray();
    }

    public static Bitmap decodeInSampleSize(String path, int maxWidth, int maxHeight) {
        return decodeInSampleSize(path, maxWidth, maxHeight, true);
    }

    /**
     * If the file cannot be read, the bounds stay 0 and the sample size is 1. The second decode
     * then gives null, and scaleBitmap passes that null through.
     */
    public static Bitmap decodeInSampleSize(String path, int maxWidth, int maxHeight, boolean isResize) {
        BitmapFactory.Options large = new BitmapFactory.Options();
        large.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, large);

        large.inSampleSize = calculateSampleSize(large, maxWidth, maxHeight);
        large.inJustDecodeBounds = false;

        Bitmap sampledBitmap = BitmapFactory.decodeFile(path, large);
        // With isResize false, the sampled bitmap can still exceed the box in one dimension,
        // because sampling stops as soon as either side fits.
        return isResize ? scaleBitmap(sampledBitmap, maxWidth, maxHeight) : sampledBitmap;
    }

    /**
     * Returns the same instance when it is null or already fits. Otherwise it returns a new bitmap
     * scaled to fit within maxWidth by maxHeight.
     */
    public static Bitmap scaleBitmap(Bitmap original, int maxWidth, int maxHeight) {
        if (isRequireScale(original, maxWidth, maxHeight)) {
            Pair<Integer, Integer> resize = calculateScaledSize(original.getWidth(), original.getHeight(), maxWidth, maxHeight);
            original = Bitmap.createScaledBitmap(original, resize.first, resize.second, true);
        }
        return original;
    }

    /**
     * Tests half the image size, so a sample size is only chosen while it keeps both sides above
     * the box. For 4000x3000 into 1000x1000, the halves are 2000 and 1500. At 1, both exceed the
     * box, so it becomes 2. Then 1000 is not greater than 1000, so it stops at 2 and decodes
     * 2000x1500. Expects positive max dimensions.
     */
    private static int calculateSampleSize(BitmapFactory.Options large, int maxWidth, int maxHeight) {
        int widthSampleSize = large.outWidth / 2;
        int heightSampleSize = large.outHeight / 2;

        int inSampleSize = 1;
        while ((widthSampleSize / inSampleSize) > maxWidth && (heightSampleSize / inSampleSize) > maxHeight) {
            inSampleSize *= 2;
        }

        return inSampleSize;
    }

    /**
     * True when either dimension is over its limit.
     */
    public static boolean isRequireScale(int width, int height, int maxWidth, int maxHeight) {
        return width > maxWidth || height > maxHeight;
    }

    public static boolean isRequireScale(Bitmap bitmap, int maxWidth, int maxHeight) {
        return bitmap != null && isRequireScale(bitmap.getWidth(), bitmap.getHeight(), maxWidth, maxHeight);
    }

    /**
     * Uses the smaller ratio so both sides fit, and clamps it to 1 so nothing grows. The pixel
     * sizes are truncated. For 4000x3000 into 1000x1000, the ratios are 0.25 and 0.33, so the rate
     * is 0.25 and the result about 1000x750.
     */
    private static Pair<Integer, Integer> calculateScaledSize(int originalWidth, int originalHeight, int maxWidth, int maxHeight) {
        double resizeRate = Math.min(maxWidth / (double)originalWidth, maxHeight / (double)originalHeight);
        resizeRate = Math.min(resizeRate, 1);

        int resizeWidth = (int) (originalWidth * resizeRate);
        int resizeHeight = (int) (originalHeight * resizeRate);

        return new Pair<>(resizeWidth, resizeHeight);
    }

    /**
     * -1 counts as no rotation, as does any multiple of 360 such as 0, 360 or -720. A value such
     * as -90 counts as rotated.
     */
    public static boolean isRotated(int rotation) {
        return rotation != -1 && rotation % 360 != 0;
    }

    /**
     * Bitmap.createBitmap recomputes the bounds of the rotated image, so 90 or 270 degrees swaps
     * width and height.
     */
    public static Bitmap rotateBitmap(Bitmap source, int angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
    }

    /**
     * The rectangle must lie inside source, or Bitmap.createBitmap throws
     * IllegalArgumentException.
     */
    public static Bitmap crop(Bitmap source, int x, int y, int width, int height) {
        return Bitmap.createBitmap(source, x, y, width, height);
    }

    /**
     * The output keeps the original's size. Anything the matrix moves outside it is clipped, and
     * uncovered areas stay transparent in the new ARGB_8888 bitmap.
     */
    public static Bitmap transform(Bitmap original, Matrix matrix) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);

        Bitmap transform = Bitmap.createBitmap(original.getWidth(), original.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(transform);

        canvas.drawBitmap(original, matrix, paint);

        return transform;
    }

    /**
     * Skips null and already recycled bitmaps, so calling it twice is harmless.
     */
    public static void recycle(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * Returns degrees: 90, 180 or 270. It returns 0 for normal, flipped or missing tags and when
     * the file cannot be read.
     */
    public static int getExifOrientation(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            return exifOrientationToOriginal(exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL));
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Rewrites the tag inside the file itself. Degrees outside 0, 90, 180, 270 and 360 are stored
     * as undefined, and failures are only logged.
     */
    public static void saveExifOrientation(String path, int orientation) {
        try {
            ExifInterface exif = new ExifInterface(path);
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(originalOrientationToExif(orientation)));
            exif.saveAttributes();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the three plain rotations map to degrees; transposed and flipped tags give 0.
     */
    public static int exifOrientationToOriginal(int exifOrientation) {
        switch (exifOrientation) {
            case ExifInterface.ORIENTATION_ROTATE_90: return 90;
            case ExifInterface.ORIENTATION_ROTATE_180: return 180;
            case ExifInterface.ORIENTATION_ROTATE_270: return 270;
            default:
                return 0;
        }
    }

    /**
     * 360 maps to normal like 0. Negative or other angles, such as -90 or 45, become undefined.
     */
    public static int originalOrientationToExif(int originalOrientation) {
        switch (originalOrientation) {
            case 90: return ExifInterface.ORIENTATION_ROTATE_90;
            case 180: return ExifInterface.ORIENTATION_ROTATE_180;
            case 270: return ExifInterface.ORIENTATION_ROTATE_270;
            case 0:
            case 360:
                return ExifInterface.ORIENTATION_NORMAL;
            default:
                return ExifInterface.ORIENTATION_UNDEFINED;
        }
    }
}
