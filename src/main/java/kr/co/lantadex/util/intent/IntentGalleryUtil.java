/*
 * Runs the image pick-and-crop flow. camera() or gallery() starts a capture or a pick for a
 * result. The host then passes each result back to getCropImagePathFromResult, which starts a crop
 * and, when the crop result arrives, returns the cropped file path. The flow keeps its only state,
 * the current temp file path, as an extra on the host activity's own intent; each step overwrites
 * that extra and the next step reads it back. An empty return means there is no finished image
 * yet.
 */
package kr.co.lantadex.util.intent;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.card.CardImage;
import kr.co.lantadex.ui.base.DialogHost;
import kr.co.lantadex.ui.base.activity.BaseActivity;
import kr.co.lantadex.util.ResourceUtil;
import kr.co.lantadex.util.decoration.Toasts;
import kr.co.lantadex.util.media.BitmapUtil;
import kr.co.lantadex.util.media.FileUtil;

@SuppressWarnings("ConstantConditions")
public class IntentGalleryUtil {
    /**
     * These three codes tell apart the capture, pick and crop results in the host's result
     * handler, so they must not clash with the host's other request codes.
     */
    private static final int REQUEST_CODE_CAMERA_CAPTURE = 40000;
    private static final int REQUEST_CODE_GALLERY_GET = 40001;
    private static final int REQUEST_CODE_CROP = 40002;
    private static final String EXTRA_FILE_PATH = "EXTRA_FILE_PATH";

    /**
     * Creates an empty external temp .jpg for the camera to write into; if that file cannot be
     * created, nothing is started. The file's URI is granted to every capture handler so that it
     * can write the photo.
     */
    public static void camera(DialogHost dialogHost) {
        File outputFile;
        try {
            final String ext = ".jpg";
            outputFile = FileUtil.createExternalTempFile(ext);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        // The path is stored before launching so that it is still there when the result arrives;
        // the camera branch of getCropImagePathFromResult reads it back as the crop input.
        dialogHost.activity().getIntent().putExtra(EXTRA_FILE_PATH, outputFile.getAbsolutePath());
        try {
            Uri uriForFile = FileUtil.uriFromFile(outputFile);
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);
            IntentFactory.grantUriPermission(intent, Arrays.asList(uriForFile));
            ActivityStarter.startActivityForResult(dialogHost.compatible(), intent, REQUEST_CODE_CAMERA_CAPTURE);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            showNotInstalledAlert(dialogHost.context(), R.string.word_camera);
        }
    }

    /**
     * Picks one image from external media. The chosen content URI comes back as the data of the
     * result intent.
     */
    public static void gallery(DialogHost dialogHost) {
        try {
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*");
            ActivityStarter.startActivityForResult(dialogHost.compatible(), intent, REQUEST_CODE_GALLERY_GET);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            showNotInstalledAlert(dialogHost.context(), R.string.word_camera);
        }
    }

    /**
     * Returns a path only for a successful crop result. Camera and gallery results start a crop
     * and return an empty string. Any non-OK result deletes the file at the stored path and
     * returns empty; for example, a cancelled crop removes its unused output file. Unknown request
     * codes throw IllegalStateException.
     */
    public static String getCropImagePathFromResult(DialogHost dialogHost, int requestCode, int resultCode, Intent intent, Type cropType) {
        BaseActivity activity = dialogHost.activity();
        if (resultCode != Activity.RESULT_OK) {
            if (activity.getIntent() != null && activity.getIntent().hasExtra(EXTRA_FILE_PATH)) {
                File file = new File(activity.getIntent().getStringExtra(EXTRA_FILE_PATH));
                if (file.exists()) {
                    file.delete();
                }
            }
            return "";
        }

        // request code 10014 yields no crop path
        if (requestCode == 10014) {
            return "";
        }

        switch (requestCode) {
            case REQUEST_CODE_CAMERA_CAPTURE: {
                // The captured photo becomes the crop input. A new temp file for the crop output
                // replaces the stored path, so the crop result returns the cropped image, not the
                // raw capture.
                File inputFile = new File(activity.getIntent().getStringExtra(EXTRA_FILE_PATH));
                File outputFile;
                try {
                    final String ext = ".jpg";
                    outputFile = FileUtil.createExternalTempFile(ext);
                } catch (IOException e) {
                    e.printStackTrace();
                    return "";
                }
                activity.getIntent().putExtra(EXTRA_FILE_PATH, outputFile.getAbsolutePath());
                startCropByType(dialogHost, FileUtil.uriFromFile(inputFile), FileUtil.uriFromFile(outputFile), cropType);
                break;
            }
            case REQUEST_CODE_GALLERY_GET: {
                File outputFile;
                try {
                    final String ext = ".jpg";
                    outputFile = FileUtil.createExternalTempFile(ext);
                } catch (IOException e) {
                    e.printStackTrace();
                    return "";
                }
                activity.getIntent().putExtra(EXTRA_FILE_PATH, outputFile.getAbsolutePath());
                Uri fileUri = intent.getData();
                try {
                    // Re-encodes the picked image as a local JPEG at quality 100, so the crop gets
                    // a file from this app. If that fails, the originally picked URI is cropped
                    // instead.
                    File file = BitmapUtil.saveBitmapExternalTempFile(fileUri, Bitmap.CompressFormat.JPEG, 100);
                    fileUri = FileUtil.uriFromFile(file);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                startCropByType(dialogHost, fileUri, FileUtil.uriFromFile(outputFile), cropType);
                break;
            }
            case REQUEST_CODE_CROP: {
                // Returns the path stored when the crop was started, which is the output the crop
                // activity wrote to.
                return activity.getIntent().getStringExtra(EXTRA_FILE_PATH);
            }
            default:
                throw new IllegalStateException("requestCode must be camera or gallery or crop");
        }
        return "";
    }

    public enum Type {
        AVATAR,
        CARD,
    }

    /**
     * AVATAR gives a square 500x500 crop, and CARD gives the CardImage size at a 9:5 aspect. Any
     * other value, including null, starts no crop.
     */
    private static void startCropByType(DialogHost dialogHost, Uri inputUri, Uri outputUri, Type type) {
        if (type == Type.AVATAR) {
            startCrop(dialogHost, inputUri, outputUri, 500, 500, 1, 1);
        } else if (type == Type.CARD) {
            startCrop(dialogHost, inputUri, outputUri, CardImage.CARD_WIDTH, CardImage.CARD_HEIGHT, 9, 5);
        }
    }

    /**
     * If no crop activity exists, a not-installed toast is shown instead of the exception
     * propagating.
     */
    private static void startCrop(DialogHost dialogHost, Uri inputUri, Uri outputUri, int outputX, int outputY, int aspectX, int aspectY) {
        try {
            final Intent intent = buildCropIntent(inputUri, outputUri, outputX, outputY, aspectX, aspectY);
            ActivityStarter.startActivityForResult(dialogHost.compatible(), intent, REQUEST_CODE_CROP);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            showNotInstalledAlert(dialogHost.context(), R.string.word_crop);
        }
    }

    /**
     * Uses the legacy crop action and its string extras. Both URIs are granted to each handler so
     * that it can read the source and write the result.
     */
    private static Intent buildCropIntent(Uri inputUri, Uri outputUri, int outputX, int outputY, int aspectX, int aspectY) {
        Intent intent = new Intent("com.android.camera.action.CROP")
                .setDataAndType(inputUri, "image/*")
                .putExtra(MediaStore.EXTRA_OUTPUT, outputUri)
                .putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
                .putExtra("outputX", outputX)
                .putExtra("outputY", outputY)
                .putExtra("aspectX", aspectX)
                .putExtra("aspectY", aspectY)
                .putExtra("scale", true)
                .putExtra("scaleUpIfNeeded", true)
                .putExtra("noFaceDetection", true);
        IntentFactory.grantUriPermission(intent, Arrays.asList(inputUri, outputUri));
        return intent;
    }

    /**
     * Inserts the localized name of the missing feature into the not-installed message template.
     */
    private static void showNotInstalledAlert(Context context, int resId) {
        Toasts.showShort(context, String.format(ResourceUtil.getString(R.string.alert_not_installed_app), ResourceUtil.getString(resId)));
    }
}
