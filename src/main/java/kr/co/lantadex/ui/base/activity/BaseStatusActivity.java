/*
 * Sets up the fields every screen shares in onCreate: context aliases, a typed self-reference, the
 * permission helper, and a subscription composite created at construction. A destroyed flag set in
 * onDestroy drives isAdded, which gates dialog display. Also provides an update prompt that either
 * opens the store page or closes the app, depending on whether the update is optional.
 */
package kr.co.lantadex.ui.base.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import kr.co.lantadex.R;
import kr.co.lantadex.dagger.injection.InjectionActivity;
import kr.co.lantadex.data.preferences.SessionPreferences;
import kr.co.lantadex.ui.base.BaseDialog;
import kr.co.lantadex.util.LogoutUtil;
import kr.co.lantadex.util.decoration.DialogFactory;
import kr.co.lantadex.util.intent.ActivityStarter;
import kr.co.lantadex.util.intent.IntentFactory;

import rx.subscriptions.CompositeSubscription;

public abstract class BaseStatusActivity extends InjectionActivity {

    /**
     * The cast in onCreate means every concrete subclass must extend BaseActivity, or onCreate
     * throws ClassCastException.
     */
    protected BaseActivity baseActivity;
    public Context appContext;
    /**
     * The same context as appContext, under the name that subclasses also read it by.
     */
    protected Context context;

    public com.tbruyelle.rxpermissions.RxPermissions permissionHelper;
    protected CompositeSubscription subscriptions = new CompositeSubscription();

    public CompositeSubscription getSubscription() {
        return subscriptions;
    }

    private boolean destroyed = false;

    /**
     * True from construction until onDestroy, including before onCreate.
     */
    public boolean isAdded() {
        return !destroyed;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.appContext = this;
        this.context = this;
        this.baseActivity = (BaseActivity) this;

        this.permissionHelper = new com.tbruyelle.rxpermissions.RxPermissions(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.destroyed = true;
    }

    public void showDialog(BaseDialog destinationDialog) {
        if (isAdded()) {
            destinationDialog.show(getSupportFragmentManager(), BaseDialog.TAG);
        }
    }

    public void showDialog(AlertDialog alertDialog) {
        if (isAdded()) {
            alertDialog.show();
        }
    }

    /**
     * For optional=true the body says an update is available and the second button is "later",
     * which runs injectSelf; for false the body says an update is required and that button closes
     * every activity in the task's affinity.
     */
    protected void showUpdateDialog(boolean optional) {
        int contentResId = optional ? R.string.pop_body_update_current
                : R.string.pop_body_update_required;
        int btnAfterResId = optional ? R.string.word_later
                : R.string.word_finish;
        AlertDialog alertDialog = DialogFactory.create(
                appContext,
                contentResId,
                this::openMarketAndFinish,
                R.string.word_update,
                (dialogInterface, which) -> {
                    this.onUpdateDialogAction(optional, dialogInterface, which);
                },
                btnAfterResId,
                true,
                0
        );
        showDialog(alertDialog);
    }

    /**
     * Opens the store page through the market URI, then closes every activity in the affinity.
     */
    private void openMarketAndFinish(DialogInterface dialogInterface, int which) {
        Uri uri = Uri.parse("market://details?id=com.example.app");
        ActivityStarter.startActivity(appContext, IntentFactory.getActionViewIntent(uri));
        ActivityCompat.finishAffinity(baseActivity);
    }

    private void onUpdateDialogAction(boolean optional, DialogInterface dialogInterface, int which) {
        if (optional) {
            injectSelf();
        } else {
            ActivityCompat.finishAffinity(baseActivity);
        }
    }

    /**
     * Logs the user out when the session preferences report no login; otherwise it does nothing.
     */
    protected void injectSelf() {
        if (!SessionPreferences.IS_LOGGED_IN()) {
            LogoutUtil.logout(appContext, baseActivity, true);
        }
    }
}
