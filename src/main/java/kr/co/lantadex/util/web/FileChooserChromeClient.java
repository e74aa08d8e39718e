/*
 * Drives a BaseActivity's loader, popup windows and file inputs for a WebView. A loading flag
 * makes progress updates show the loader once per load and hide it at 100. A new-window request
 * either starts a deep-link activity or gets a hidden popup whose navigation goes back to the
 * original view. A file input stores the page's callback in the WebViewFileChooser, asks for
 * camera permission, then opens an image chooser that may also offer camera capture.
 */
package kr.co.lantadex.util.web;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Message;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.File;

import kr.co.lantadex.ui.base.BaseApplication;
import kr.co.lantadex.ui.base.activity.BaseActivity;
import kr.co.lantadex.util.ActivityStarter;
import kr.co.lantadex.util.PermissionUtils;
import kr.co.lantadex.util.media.FileUtil;

public class FileChooserChromeClient extends WebChromeClient {

    private BaseActivity activity;
    private WebViewFileChooser chooser;
    /**
     * True from the first progress below 100 until progress 100, so showLoader is not repeated on
     * every update.
     */
    private boolean loading = false;

    /**
     * Leaves activity and chooser null, so the loader is never touched and file inputs are
     * declined.
     */
    public FileChooserChromeClient() {
    }

    public FileChooserChromeClient(BaseActivity activity, WebViewFileChooser chooser) {
        this.activity = activity;
        this.chooser = chooser;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        updateProgress(newProgress);
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        try {
            // Any failure here, such as a hit test with no URL, is swallowed and falls through to
            // the popup path.
            String url = view.getHitTestResult().getExtra();
            Uri uri = Uri.parse(url);

            Context context = view.getContext();

            if (ActivityStarter.isRmbrDeeplink(uri)) {
                Intent intent = ActivityStarter.getIntent(context, Uri.parse(url));
                ActivityStarter.startUriActivity(context, intent, true);
                // Returning false reports that no window was created, since an activity handles
                // the deep link instead.
                return false;
            }
        } catch (Exception ignored) {}

        WebView newWebView = new WebView(view.getContext());
        newWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView popup, String popupUrl) {
                // The popup is never shown; its first navigation is loaded into the original view.
                view.loadUrl(popupUrl);
                return true;
            }
        });
        WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
        transport.setWebView(newWebView);
        // Sending the message with the popup set on the transport completes the window request
        // that returning true reports.
        resultMsg.sendToTarget();

        return true;
    }

    private void updateProgress(int newProgress) {
        if (activity == null) {
            return;
        }

        if (newProgress < 100) {
            // Example: progress 10, 40, 100 shows the loader once at 10 and hides it at 100.
            if (loading) {
                return;
            }

            activity.showLoader();
            loading = true;
        } else {
            activity.hideLoader();
            loading = false;
        }
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        if (chooser == null) {
            return false;
        }

        // Clears any earlier callback before storing the new one, so only the latest file input
        // gets a result.
        chooser.resetFilePathCallback();
        chooser.setFilePathCallback(filePathCallback);

        PermissionUtils.requestPermissions(
                activity.permission(),
                activity.view(),
                false,
                this::onPermissionResult,
                new String[]{Manifest.permission.CAMERA}
        );

        // True means this client took the request, so the stored callback has to be answered
        // later.
        return true;
    }

    private void onPermissionResult(Boolean succeeded) {
        if (succeeded) {
            openChooser();
        } else {
            // On denial the stored callback is cleared and no chooser opens.
            chooser.resetFilePathCallback();
        }
    }

    private void openChooser() {
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        if (camera.resolveActivity(BaseApplication.get().getPackageManager()) != null) {
            File photoFile = createImageFile();
            if (photoFile != null) {
                chooser.setPhotoUri(FileUtil.uriFromFile(photoFile));
                camera.putExtra(MediaStore.EXTRA_OUTPUT, chooser.getPhotoUri());
            } else {
                // Without a file to write into, the camera option is dropped and only the picker
                // is offered.
                camera = null;
            }
        }

        Intent filePicker = new Intent(Intent.ACTION_GET_CONTENT);
        filePicker.addCategory(Intent.CATEGORY_OPENABLE);
        filePicker.setType("image/*");

        Intent[] intentArray;
        if(camera != null)
            intentArray = new Intent[]{camera};
        else
            intentArray = new Intent[0];

        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, filePicker);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "Select");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);

        activity.startActivityForResult(
                chooserIntent,
                10018);
    }

    private File createImageFile() {
        File imageDir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (imageDir == null) {
            return null;
        }

        // Only builds a path such as IMG_<millis>.jpg in the app's external pictures folder; no
        // file is written here.
        return new File(imageDir + File.separator + "IMG_" + System.currentTimeMillis() + ".jpg");
    }
}
