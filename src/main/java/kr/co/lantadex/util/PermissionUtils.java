/*
 * Wraps runtime permission requests through RxPermissions and builds the dialogs that send the
 * user to settings after a denial. Before a guided request, a one-time guide dialog is shown. The
 * request runs only after that dialog is dismissed, and a MigrationPrefs flag records that the
 * guide was seen. Storage and camera helpers request one permission and then either run the
 * granted callback or show the rationale for that permission code. checkPermissions reads the
 * current grant state through the application context. The overlay and caller helpers deal with
 * the draw-over-other-apps setting and the incoming-call preference.
 */
package kr.co.lantadex.util;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.tbruyelle.rxpermissions.RxPermissions;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kr.co.lantadex.R;
import kr.co.lantadex.data.preferences.MigrationPrefs;
import kr.co.lantadex.data.preferences.SessionPreferences;
import kr.co.lantadex.ui.base.BaseApplication;
import kr.co.lantadex.ui.base.DialogHost;
import kr.co.lantadex.ui.base.presenter.BasePresenter.BaseView2;
import kr.co.lantadex.ui.common.dialog.PermissionGuideDialog;
import kr.co.lantadex.ui.common.listener.FragmentHost;
import kr.co.lantadex.util.decoration.DialogFactory;
import kr.co.lantadex.util.intent.ActivityStarter;
import kr.co.lantadex.util.intent.IntentFactory;
import rx.functions.Action0;
import rx.functions.Action1;

public class PermissionUtils {

    public static final String TAG = "q";

    /**
     * Codes 101 to 104 select rationale text in getRationalMessageByCode. PERMISSION_OVERLAY is
     * used only as the activity request code in requestOverlayPermission.
     */
    public static final int PERMISSION_CAMERA = 101;
    public static final int PERMISSION_CONTACT = 102;
    public static final int PERMISSION_STORAGE = 103;
    public static final int PERMISSION_CALLER_ID = 104;
    public static final int PERMISSION_OVERLAY = 106;

    /**
     * The settings button opens the intent from IntentFactory.getSettingsIntent. The close button
     * does nothing extra.
     */
    public static void showRationalDialog(Context context, int permissionCode) {
        String rationalMessage = getRationalMessageByCode(permissionCode);

        showRationalDialog(context, rationalMessage);
    }

    public static void showRationalDialog(Context context, String rationalMessage) {
        DialogFactory.create(context,
                rationalMessage,
                (dialog, which) -> openSettingsFromDialog(context, dialog, which),
                R.string.word_settings,
                (dialog, which) -> ignoreDialogResult(dialog, which),
                R.string.word_close, 0)
                .show();
    }

    private static void openSettingsFromDialog(Context context, DialogInterface dialog, int which) {
        Intent intent = IntentFactory.getSettingsIntent();

        ActivityStarter.startActivity(context, intent);
    }

    /**
     * 설정 / 닫기 버튼에 각각 콜백을 연결한 권한 안내 dialog 를 보여줌
     */
    public static void showRationalDialog(Context context, int permissionCode, Action0 toSetting, Action0 close) {
        String rationalMessage = getRationalMessageByCode(permissionCode);

        showRationalDialog(context, rationalMessage, toSetting, close);
    }

    /**
     * Both callbacks are called directly from their buttons, so neither may be null.
     */
    public static void showRationalDialog(Context context, String rationalMessage, Action0 toSetting, Action0 close) {
        DialogFactory.create(context,
                rationalMessage,
                (dialog, which) -> runCallbackOnSettings(toSetting, dialog, which),
                R.string.word_settings,
                (dialog, which) -> runCallbackOnClose(close, dialog, which),
                R.string.word_close, 0)
                .show();
    }

    private static void runCallbackOnSettings(Action0 toSetting, DialogInterface dialog, int which) {
        toSetting.call();
    }

    private static void runCallbackOnClose(Action0 close, DialogInterface dialog, int which) {
        close.call();
    }

    private static void ignoreDialogResult(DialogInterface dialog, int which) {

    }

    /**
     * Codes with no case, such as PERMISSION_OVERLAY, keep the empty string, so the dialog would
     * show an empty message.
     */
    private static String getRationalMessageByCode(int permissionCode) {
        String rationalMessage = "";

        switch (permissionCode) {
            case PERMISSION_CAMERA:
                rationalMessage = getRationalMessage(
                        ResourceUtil.getString(R.string.permission_camera_rational),
                        ResourceUtil.getString(R.string.permission_camera)
                );
                break;
            case PERMISSION_CONTACT:
                rationalMessage = getRationalMessage(
                        ResourceUtil.getString(R.string.permission_contact_rational),
                        ResourceUtil.getString(R.string.permission_contact)
                );
                break;
            case PERMISSION_STORAGE:
                rationalMessage = getRationalMessage(
                        ResourceUtil.getString(R.string.permission_storage_rational),
                        ResourceUtil.getString(R.string.permission_storage)
                );
                break;
            case PERMISSION_CALLER_ID:
                // From Android P on, the caller id texts are used. Earlier versions use the read
                // phone state texts instead.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
                    rationalMessage = getRationalMessage(
                            ResourceUtil.getString(R.string.permission_caller_id_rational),
                            ResourceUtil.getString(R.string.permission_caller_id)
                    );
                }else{
                    rationalMessage = getRationalMessage(
                            ResourceUtil.getString(R.string.permission_read_phone_state_rational),
                            ResourceUtil.getString(R.string.permission_read_phone_state)
                    );
                }
                break;
        }
        return rationalMessage;
    }

    public static String getRationalMessage(String rationalText, String permissionName) {
        // The permission_request format receives the rationale text first and the permission name
        // second.
        return String.format(ResourceUtil.getString(R.string.permission_request), rationalText, permissionName);
    }

    /**
     * The host supplies both the RxPermissions instance and the view. The guide is shown when not
     * yet seen, and a denial leads to the storage rationale dialog.
     */
    public static void requestStoragePermissions(DialogHost host, Function0<Unit> toDoAfterStoragePermissionGranted) {
        requestPermissions(
                host.permission(),
                host.view(),
                permissionResult -> onStoragePermissionResult(toDoAfterStoragePermissionGranted, host, permissionResult),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static void onStoragePermissionResult(Function0<Unit> toDoAfterStoragePermissionGranted, DialogHost host, Boolean permissionResult) {
        if (permissionResult) {
            toDoAfterStoragePermissionGranted.invoke();

            return;
        }

        showRationalDialog(host.context(), PERMISSION_STORAGE);
    }

    public static void requestCameraPermissions(DialogHost host, Function0<Unit> toDoAfterCameraPermissionGranted) {
        requestPermissions(
                host.permission(),
                host.view(),
                permissionResult -> onCameraPermissionResult(toDoAfterCameraPermissionGranted, host, permissionResult),
                Manifest.permission.CAMERA);
    }

    /**
     * A granted result runs the callback and returns. A denial shows the camera rationale through
     * the host's context.
     */
    private static void onCameraPermissionResult(Function0<Unit> toDoAfterCameraPermissionGranted, DialogHost host, Boolean permissionResult) {
        if (permissionResult) {
            toDoAfterCameraPermissionGranted.invoke();

            return;
        }

        showRationalDialog(host.context(), PERMISSION_CAMERA);
    }

    /**
     * Hands the raw grant result to checker and shows no rationale dialog on denial.
     */
    public static void requestPermissions(DialogHost host, Function1<? super Boolean, Unit> checker, String... permissions) {
        requestPermissions(
                host.permission(),
                host.view(),
                permissionResult -> invokeBooleanCallback(checker, permissionResult),
                permissions);
    }

    private static void invokeBooleanCallback(Function1<? super Boolean, Unit> checker, Boolean permissionResult) {
        checker.invoke(permissionResult);
    }

    public static void requestPermissions(RxPermissions requester, BaseView2 view, Action1<Boolean> permissionTask, String... permissions) {
        requestPermissions(requester, view, true, permissionTask, permissions);
    }

    /**
     * The guide appears only when needShowGuide is true and the flag says it was not shown yet. In
     * that case the request waits until the guide is dismissed. Errors from the request are
     * printed and permissionTask is not called.
     */
    public static void requestPermissions(RxPermissions requester, BaseView2 view, boolean needShowGuide, Action1<Boolean> permissionTask, String... permissions) {
        if (needShowGuide && !MigrationPrefs.MAIN_PERMISSION_GUIDE_SHOW()) {
            PermissionUtils.showDialog(requester, view, permissions, permissionTask);

        } else {
            requester
                    .request(permissions)
                    .subscribe(permissionTask, Throwable::printStackTrace);
        }
    }
    private static void showDialog(RxPermissions requester, BaseView2 view, String[] permissions, Action1<Boolean> permissionTask) {
        // The flag is set before the dialog is shown. A second call made while the guide is still
        // open therefore requests directly instead of showing a second guide.
        MigrationPrefs.MAIN_PERMISSION_GUIDE_SHOW(true);
        PermissionGuideDialog dialog = new PermissionGuideDialog();
        dialog.setOnDismissListener(dialogInterface -> requestAfterGuide(requester, permissions, permissionTask, dialogInterface));

        view.showDialog(dialog);
    }

    private static void requestAfterGuide(RxPermissions requester, String[] permissions, Action1<Boolean> permissionTask, DialogInterface dialogInterface) {
        requester
                .request(permissions)
                .subscribe(permissionTask, Throwable::printStackTrace);
    }

    public static boolean checkPermissions(String... permissions) {
        // True when every listed permission is granted. Called with no arguments, it also returns
        // true.
        return getDeniedPermissions(permissions).length < 1;
    }

    private static String[] getDeniedPermissions(String... permissions) {
        // Uses the application context, so it needs no activity.
        Context context = BaseApplication.getContext();
        List<String> deniedPermissionList = new ArrayList<>();

        for(String permission : permissions) {
            if(ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) deniedPermissionList.add(permission);
        }

        return deniedPermissionList.toArray(new String[deniedPermissionList.size()]);
    }

    public static void requestOverlayPermission(FragmentHost host) {
        try {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);

            // The settings result comes back to the host with request code PERMISSION_OVERLAY. If
            // no activity handles the intent, the exception is printed and nothing else happens.
            ActivityStarter.startActivityForResult(host, intent, PERMISSION_OVERLAY);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns false on Android P and later. On M through O it needs the CALL_RECEIVE preference,
     * overlay permission and READ_PHONE_STATE. Earlier versions check only the preference.
     */
    public static boolean canReceiveCaller() {
        boolean result = false;

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            return false;
        }else {
            BaseApplication application = BaseApplication.get();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (SessionPreferences.CALL_RECEIVE()
                        && Settings.canDrawOverlays(application)
                        && checkPermissions(Manifest.permission.READ_PHONE_STATE)
                )
                    return true;
            } else {
                if (SessionPreferences.CALL_RECEIVE()) return true;
            }
        }

        return result;
    }
}
