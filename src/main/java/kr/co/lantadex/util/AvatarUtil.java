/*
 * Builds the avatar edit menu and loads avatar images. showEditPopup inflates a popup with album,
 * SNS, camera and delete entries, and each entry dismisses the popup before acting. Album and
 * camera request permissions and, if the host is still added, start the gallery or camera through
 * IntentGalleryUtil. onActivityResult turns the picker's result into a cropped image path and
 * shows it. The setAvatar overloads load images with Glide and, depending on whether loading
 * succeeds, show or hide a no-image view and attach or clear the click listener; colour
 * placeholders are picked from a typed array by id.
 */
package kr.co.lantadex.util;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.base.BaseApplication;
import kr.co.lantadex.ui.base.DialogHost;
import kr.co.lantadex.ui.cards.stack.detail.master.AvatarSnsBottomSheet;
import kr.co.lantadex.ui.social.integration.IntegrationManager;
import kr.co.lantadex.util.decoration.DialogFactory;
import kr.co.lantadex.util.decoration.PopupWindowHelper;
import kr.co.lantadex.util.intent.IntentGalleryUtil;
import kr.co.lantadex.util.text.StringUtils;

import rx.functions.Action0;

public class AvatarUtil {

    public static void showEditPopup(DialogHost host, View anchor, boolean isSnsAuth, IntegrationManager manager, boolean includesDelete, Action0 deleteCallback) {
        // Default placement is half the anchor's width to the right and half its height upward, so
        // a 200 by 80 anchor gives offsets 100 and -40.
        int offsetX = anchor.getWidth() / 2;
        int offsetY = -anchor.getHeight() / 2;

        showEditPopup(host, anchor, isSnsAuth, offsetX, offsetY, Gravity.START | Gravity.TOP, manager, includesDelete, deleteCallback);
    }

    public static void showEditPopup(DialogHost host, View anchor, boolean isSnsAuth, int offsetX, int offsetY, int gravity, IntegrationManager manager, boolean includesDelete, Action0 deleteCallback) {

        LayoutInflater inflater = LayoutInflater.from(host.context());
        // No parent is passed, so the root's size comes from the WRAP_CONTENT values given to the
        // PopupWindow below.
        View view = inflater.inflate(R.layout.view_avatar_menu, null);


        PopupWindow popup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.findViewById(R.id.txt_album).setOnClickListener(albumView -> onAlbumClicked(popup, host, albumView));
        // The SNS and delete entries are looked up through popup.getContentView, so they can only
        // be bound after the popup is created with the inflated view; both always get a listener,
        // and only their visibility depends on the flags.
        bindSnsItem(host, popup, isSnsAuth, manager);
        view.findViewById(R.id.txt_camera).setOnClickListener(cameraView -> onCameraClicked(popup, host, cameraView));
        bindDeleteItem(host, popup, includesDelete, deleteCallback);

        PopupWindowHelper.initialize(popup);
        popup.showAsDropDown(anchor, offsetX, offsetY, gravity);
    }

    private static void onAlbumClicked(PopupWindow popup, DialogHost host, View view) {

        if (popup.isShowing()) {
            popup.dismiss();
        }

        // From Android 10 the album path skips the storage permission request and proceeds as if
        // it were granted; older versions ask for WRITE_EXTERNAL_STORAGE first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            onAlbumPermissionResult(host, true);
            return;
        }
        PermissionUtils.requestPermissions(host.permission(), host.view(), granted -> onAlbumPermissionResult(host, granted), new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE});
    }

    private static void onAlbumPermissionResult(DialogHost host, Boolean granted) {
        // The permission result can come back after the host is no longer added; in that case
        // nothing is launched.
        if (!host.compatible().isAdded()) {
            return;
        }

        if (granted) {
            IntentGalleryUtil.gallery(host);
        }
        else {

            PermissionUtils.showRationalDialog(host.context(), 103);
        }
    }

    private static void onCameraClicked(PopupWindow popup, DialogHost host, View view) {

        if (popup.isShowing()) {
            popup.dismiss();
        }

        // Unlike the album path, the camera path always asks for both camera and storage
        // permissions, with no Android version check.
        String[] permissions = new String[] {
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        PermissionUtils.requestPermissions(host.permission(), host.view(), granted -> onCameraPermissionResult(host, granted), permissions);
    }

    private static void onCameraPermissionResult(DialogHost host, Boolean granted) {
        if (!host.compatible().isAdded()) {
            return;
        }

        if (granted) {
            IntentGalleryUtil.camera(host);
        }
        else {
            // When permission is denied, the rationale covers both permissions by joining the
            // camera and storage texts with a comma, in the same order for the reasons and the
            // names.
            String dialogMessage = PermissionUtils.getRationalMessage(ResourceUtil.getString(R.string.permission_camera_rational) + "," + ResourceUtil.getString(R.string.permission_storage_rational),
                    ResourceUtil.getString(R.string.permission_camera) + "," + ResourceUtil.getString(R.string.permission_storage));
            PermissionUtils.showRationalDialog(host.context(), dialogMessage);
        }
    }

    private static void bindSnsItem(DialogHost host, PopupWindow popup, boolean isSnsAuth, IntegrationManager manager) {
        View view = popup.getContentView().findViewById(R.id.txt_sns);
        view.setOnClickListener(sns -> onSnsClicked(popup, host, manager, sns));
        view.setVisibility(isSnsAuth ? View.VISIBLE : View.GONE);
    }

    private static void onSnsClicked(PopupWindow popup, DialogHost host, IntegrationManager manager, View view) {
        if (popup.isShowing()) {
            popup.dismiss();
        }

        host.activity().showBottomSheet(new AvatarSnsBottomSheet(manager));
    }

    private static void bindDeleteItem(DialogHost host, PopupWindow popup, boolean includesDelete, Action0 deleteCallback) {
        View view = popup.getContentView().findViewById(R.id.txt_delete);
        view.setOnClickListener(deleteView -> onDeleteClicked(popup, host, deleteCallback, deleteView));
        view.setVisibility(includesDelete ? View.VISIBLE : View.GONE);
    }

    private static void onDeleteClicked(PopupWindow popup, DialogHost host, Action0 deleteCallback, View view) {
        if (popup.isShowing()) {
            popup.dismiss();
        }

        // Deletion does not happen here; the callback only runs from the confirmation dialog's
        // click listener.
        host.activity().showDialog(DialogFactory.create(host.context(), R.string.avatar_delete_guide, (dialog, which) -> {
            AvatarUtil.invokeCallback(deleteCallback, dialog, which);
        }, R.string.word_delete, true, R.string.avatar_delete));
    }

    private static void invokeCallback(Action0 deleteCallback, DialogInterface dialog, int which) {
        // A null callback is allowed, and the dialog still shows. Neither dialog nor which is
        // checked, so any click that DialogFactory routes here triggers the callback.
        if (deleteCallback != null) {
            deleteCallback.call();
        }
    }

    public static String onActivityResult(DialogHost host, RequestManager glide, ImageView avatarView, int requestCode, int resultCode, Intent data) {
        // The path stays empty for any other request code, so callers get an empty string when the
        // result is not one of the three handled codes.
        String path = "";
        switch (requestCode) {

            // image picker request codes
            case 40000:
            case 40001:
            case 40002:
                // For the three handled codes the cropped path is read. It is shown only if it is
                // non-empty and an avatar view was given, using the default no-image drawable and
                // no click listener.
                path = IntentGalleryUtil.getCropImagePathFromResult(host, requestCode, resultCode, data, IntentGalleryUtil.Type.AVATAR);
                if (avatarView != null && !StringUtils.isEmpty(path)) {
                    AvatarUtil.setAvatar(glide, avatarView, path, R.drawable.img_profile_noimage, null);
                }
                break;
        }
        return path;
    }

    /**
     * This variant overlays a separate no-image view and uses an id-based colour as the fallback.
     * The listener is attached only after a successful load, and only if the avatar view is
     * already clickable.
     */
    public static void setAvatar(RequestManager glide, ImageView avatarView, String url, ImageView noimageView, long id, View.OnClickListener listener) {

        // The colour is computed even when a URL is present, since it also serves as Glide's error
        // drawable.
        ColorDrawable drawable = createPlaceholder(id);
        if (StringUtils.isEmpty(url)) {
            noimageView.setVisibility(View.VISIBLE);
            avatarView.setImageDrawable(drawable);
            if (avatarView.isClickable()) {
                avatarView.setOnClickListener(null);
            }
        }
        else {

            RequestOptions options = new RequestOptions()
                    .error(drawable);
            glide.load(url)
                    .apply(options)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                            // Returning false lets Glide still apply the error drawable, so a
                            // failed load shows the id colour beneath the now visible no-image
                            // view.
                            noimageView.setVisibility(View.VISIBLE);
                            if (avatarView.isClickable()) {
                                avatarView.setOnClickListener(null);
                            }

                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

                            noimageView.setVisibility(View.GONE);
                            if (avatarView.isClickable()) {
                                avatarView.setOnClickListener(listener);
                            }

                            return false;
                        }
                    })
                    .into(avatarView);
        }
    }

    public static void setAvatar(RequestManager glide, ImageView imageView, String avatar, View.OnClickListener listener) {
        setAvatar(glide, imageView, avatar, R.drawable.img_profile_noimage, listener);
    }

    public static void setAvatar(RequestManager glide, ImageView imageView, String avatar, int defaultImg, View.OnClickListener listener) {
        setAvatar(glide, imageView, avatar, defaultImg, listener, false);
    }

    /**
     * With forceClick the listener is set up front and never cleared here. Without it, the
     * listener is set only after a successful load and cleared on empty input or failure, each
     * time only if the view is already clickable.
     */
    public static void setAvatar(RequestManager glide, ImageView imageView, String avatar, int defaultImg, View.OnClickListener listener, boolean forceClick) {

        if (forceClick) {
            imageView.setOnClickListener(listener);
        }

        if (StringUtils.isEmpty(avatar)) {
            // An empty avatar loads the default resource through Glide instead of setting it on
            // the view directly.
            glide.load(defaultImg).into(imageView);

            if (!forceClick && imageView.isClickable()) {
                imageView.setOnClickListener(null);
            }
        }
        else {

            // The default image shows while the URL loads; no separate error drawable is set.
            RequestOptions options = new RequestOptions()
                    .placeholder(defaultImg);
            glide.load(avatar)
                    .apply(options)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            if (!forceClick && imageView.isClickable()) {
                                imageView.setOnClickListener(null);
                            }
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            if (!forceClick && imageView.isClickable()) {
                                imageView.setOnClickListener(listener);
                            }
                            return false;
                        }
                    })
                    .into(imageView);
        }
    }

    public static void setDefaultAvatar(ImageView avatarView, long id, int variationId) {
        // Callers choose the colour array here, while createPlaceholder always uses
        // avatar_variation_color_array.
        avatarView.setImageDrawable(createColorDrawable(id, variationId));
    }


    private static ColorDrawable createPlaceholder(long id) {
        return createColorDrawable(id, R.array.avatar_variation_color_array);
    }

    private static ColorDrawable createColorDrawable(long id, int variationId) {
        Resources resources = BaseApplication.get().getResources();
        TypedArray colorArray = resources.obtainTypedArray(variationId);
        // The id picks a colour cyclically: with eight colours, id 23 gives index 7. The array
        // must not be empty, since a long remainder by zero throws ArithmeticException.
        int color = (int) (id % colorArray.length());
        ColorDrawable drawable = new ColorDrawable(colorArray.getColor(color, 0));
        // The TypedArray is recycled once the colour int is read, and the drawable keeps its own
        // copy of that value.
        colorArray.recycle();
        return drawable;
    }
}
