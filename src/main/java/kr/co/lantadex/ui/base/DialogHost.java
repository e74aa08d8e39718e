/*
 * Exposes a dialog's collaborators to code that works through it: context, host activity, dialog
 * host, view, subscriptions, lifecycle, action performer and permissions. BaseDialog implements it
 * by returning its own fields, and methods marked Nullable may return null.
 */
package kr.co.lantadex.ui.base;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import kr.co.lantadex.ui.base.activity.BaseActivity;
import kr.co.lantadex.ui.base.presenter.BasePresenter;
import kr.co.lantadex.ui.common.ActionPerformer;
import kr.co.lantadex.ui.common.listener.FragmentHost;

public interface DialogHost {
    @NonNull
    Context context();

    @Nullable
    BaseActivity activity();

    @Nullable
    FragmentHost compatible();

    BasePresenter.BaseView2 view();

    rx.subscriptions.CompositeSubscription subscription();

    @Nullable
    Lifecycle lifecycle();

    ActionPerformer subscriber();

    com.tbruyelle.rxpermissions.RxPermissions permission();
}
