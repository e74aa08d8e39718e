/*
 * Base for dialog fragments that receive their context, host activity, subscriptions and
 * permissions by members injection and then, in onCreate, choose the host through which they show
 * further dialogs: the parent fragment when one exists, otherwise the host activity. Presenters
 * reach these objects through the DialogHost accessors. The BaseView2 methods forward loader,
 * back, finish and dialog requests to the host activity or the chosen host. The created flag
 * tracks whether the view exists. Both show variants catch IllegalStateException, so showing after
 * the host has saved its state does not crash.
 */
package kr.co.lantadex.ui.base;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import kr.co.lantadex.R;
import kr.co.lantadex.dagger.injection.InjectionDialog;
import kr.co.lantadex.data.event.EventBus;
import kr.co.lantadex.ui.base.activity.BaseActivity;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.ui.base.presenter.BasePresenter;
import kr.co.lantadex.ui.common.ActionPerformer;
import kr.co.lantadex.ui.common.listener.FragmentHost;
import kr.co.lantadex.util.KeyboardUtils;
import kr.co.lantadex.util.decoration.Toasts;
import kr.co.lantadex.util.text.StringUtils;

/**
 * Base表示ダイアログ
 */
public abstract class BaseDialog extends InjectionDialog implements BasePresenter.BaseView2, DialogHost {
    public static final String TAG = "BaseDialog";
    protected Context appContext;
    protected BaseDialog parentDialog;
    protected BaseActivity hostActivity;
    protected rx.subscriptions.CompositeSubscription subscriptions;
    protected com.tbruyelle.rxpermissions.RxPermissions rxPermissions;
    // ダイアログを開いた親フラグメント
    // --> Activityからダイアログを開いたとき、これは null で、ダイアログの表示にはActivityを使用します。
    protected BaseFragment parentFragment;
    // ダイアログの表示に使用されるホスト（親フラグメントまたはActivity）
    protected FragmentHost compatibleHost;
    /**
     * Set to this dialog in onCreate and returned by view(), so presenters address the dialog
     * through its BaseView2 type.
     */
    protected BasePresenter.BaseView2 viewHost;
    /**
     * Read from the FROM_KEY argument in onCreate; an empty string when the dialog has no
     * arguments bundle.
     */
    protected String fromKey;
    /**
     * True from onViewCreated until onDestroyView, so isCreated reports whether the dialog's view
     * currently exists.
     */
    private boolean created = false;
    protected DialogInterface.OnDismissListener dismissListener;

    private ActionPerformer subscriberInstance;

    @NonNull
    @Override
    public Context context() {
        return appContext;
    }

    @Nullable
    @Override
    public BaseActivity activity() {
        return hostActivity;
    }

    @Nullable
    @Override
    public FragmentHost compatible() {
        return compatibleHost;
    }

    @Override
    public BasePresenter.BaseView2 view() {
        return viewHost;
    }

    @Override
    public rx.subscriptions.CompositeSubscription subscription() {
        return subscriptions;
    }

    @Nullable
    @Override
    public Lifecycle lifecycle() {
        return getLifecycle();
    }

    @Override
    public ActionPerformer subscriber() {
        // Created on the first call and kept, so every later call returns the same ActionPerformer
        // bound to this dialog.
        if(subscriberInstance == null)
            subscriberInstance = new ActionPerformer(this);

        return subscriberInstance;
    }

    @Override
    public com.tbruyelle.rxpermissions.RxPermissions permission() {
        return rxPermissions;
    }

    public BaseActivity getActivityDialog() {
        return hostActivity;
    }

    public FragmentHost getActivityFragmentCompat() {
        return compatibleHost;
    }

    /**
     * ダイアログ（表示/ダイアログ）が閉じたときに呼び出されるリスナーを設定します
     */
    public void setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * Viewが作成されたかどうかを知る。
     *
     * @return trueはView完成 / falseは未完成
     */
    public boolean isCreated() {
        return created;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set here because DialogFragment reads the style later, when it builds the dialog;
        // STYLE_NO_TITLE removes the title area.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme_Dialog);
        // injectSelf copies whatever hostActivity holds at this moment into compatibleHost when
        // there is no parent fragment, so hostActivity must already be injected for dialogs opened
        // from an activity.
        injectSelf();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        created = true;
    }

    /**
     * 自分自身に利用する情報をインスタンスに注入します。
     */
    private void injectSelf() {
        // 親フラグメントが存在するかどうか確認します。
        parentFragment = (BaseFragment) getParentFragment();

        // 親フラグメントが無ければActivityに直接接続して、
        // 存在すれば、フラグメントに接続します。
        if (parentFragment == null)
            compatibleHost = hostActivity;
        else
            compatibleHost = parentFragment;

        viewHost = this;

        // ダイアログに渡された情報を確認します。
        if (getArguments() != null)
            fromKey = StringUtils.nullToEmpty(getArguments().getString("FROM_KEY"));
        else
            fromKey = "";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        created = false;

        // Unregisters this dialog from the event bus once its view is gone; the keyboard is hidden
        // through the host activity rather than the dialog window.
        EventBus.get().unregister(this);
        KeyboardUtils.hideKeyboard(hostActivity);
    }

    @Override
    public int show(@NonNull FragmentTransaction transaction, @Nullable String tag) {
        try {
            // If the host's state is already saved, the transaction is already marked committed
            // and cannot be committed again, so the dialog is not shown.
            return super.show(transaction, tag);
        } catch (IllegalStateException e) {
            e.printStackTrace();
            Log.d(TAG, "Base Dialog throw IllegalStateException while showing : " + e.getMessage());
            // Returns -1 in place of a back stack id, so callers can tell that the dialog was not
            // shown.
            return -1;
        }
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        try {
            super.show(manager, tag);
        } catch (IllegalStateException e) {
            e.printStackTrace();
            Log.d(TAG, "Base Dialog throw IllegalStateException while showing : " + e.getMessage());
            // Retries the add with commitAllowingStateLoss, which permits committing after the
            // host state is saved; the dialog then appears, but it is not part of the saved state
            // if the host is recreated.
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * ダイアログ（表示/ダイアログ）が閉じたことを伝えるリスナー
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener runs after the base dismissal, and only when one was set through
        // setOnDismissListener.
        if (dismissListener != null)
            dismissListener.onDismiss(dialog);
    }

    //***********************************************************************************************
    // BaseView2
    //***********************************************************************************************

    @Override
    public void offView() {
        // offView shows the host activity's loader dialog and onView hides it; like onBack and
        // onFinish, these need hostActivity to be non-null.
        hostActivity.showLoaderDialog();
    }

    @Override
    public void onView() {
        hostActivity.hideLoaderDialog();
    }

    @Override
    public void onBack() {
        hostActivity.onBack();
    }

    @Override
    public void onFinish() {
        hostActivity.finish();
    }

    @Override
    public void showToast(@StringRes int msg) {
        // Both toast variants use the injected appContext rather than the activity.
        Toasts.showShort(appContext, msg);
    }

    @Override
    public void showToast(@NonNull String msg) {
        Toasts.showShort(appContext, msg);
    }

    @Override
    public void showDialog(BaseDialog dialog) {
        // Routed through compatibleHost, so a dialog opened from a fragment shows the next dialog
        // through that fragment, and one opened from an activity shows it through the activity.
        // compatibleHost is set only once onCreate has run.
        compatibleHost.showDialog(dialog);
    }

    @Override
    public void showDialog(AlertDialog alertDialog) {
        compatibleHost.showDialog(alertDialog);
    }

    @Override
    public AlertDialog showConfirmDialog(@StringRes int messageResId, @StringRes int okMessageResId) {
        return compatibleHost.showConfirmDialog(messageResId, okMessageResId);
    }

    @Override
    public AlertDialog showConfirmDialog(@NonNull String confirmMessage, @StringRes int okMessageResId) {
        return compatibleHost.showConfirmDialog(confirmMessage, okMessageResId);
    }
}
