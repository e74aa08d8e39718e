/*
 * Base custom view that, once given a DialogHost, takes its context, activity, presenter-facing
 * view and subscription, and then answers every BaseView2 call by forwarding it to that host's
 * view. The two DialogHost constructors do this at once through initialize. The three Context
 * constructors, used when the view is built from a layout, set only context, so initialize must be
 * called before any forwarding method or showError, because view stays null until then. It also
 * passes size changes on to one optional listener.
 */
package kr.co.lantadex.ui.base.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import kr.co.lantadex.dagger.injection.InjectionView;
import kr.co.lantadex.data.retrofit.ErrorHandler;
import kr.co.lantadex.ui.base.BaseDialog;
import kr.co.lantadex.ui.base.DialogHost;
import kr.co.lantadex.ui.base.activity.BaseActivity;
import kr.co.lantadex.ui.base.presenter.BasePresenter;

public abstract class BaseView extends InjectionView implements BasePresenter.BaseView2 {
    private DialogHost viewEnvironment;
    private OnSizeChangedListener sizeChangedListener;
    protected Context context;
    protected BaseActivity activity;
    protected BasePresenter.BaseView2 view;
    protected rx.subscriptions.CompositeSubscription subscription;

    public BaseView(@NonNull Context context, @NonNull DialogHost environment) {
        super(context, false);
        initialize(environment);
    }

    public BaseView(@NonNull DialogHost environment) {
        super(environment.context(), false);
        initialize(environment);
    }

    /**
     * Leaves activity, view, viewEnvironment and subscription null; a later initialize call fills
     * them.
     */
    public BaseView(Context context) {
        super(context, true);
        this.context = context;
    }

    public BaseView(Context context, AttributeSet attrs) {
        super(context, attrs, true);
        this.context = context;
    }

    public BaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, true);
        this.context = context;
    }

    public DialogHost environment() {
        return viewEnvironment;
    }

    public BaseActivity getActivity() {
        return activity;
    }

    /**
     * The context under the name that Kotlin subclasses read it by.
     */
    public Context getViewContext() {
        return context;
    }


    /**
     * Copies the host's context, activity and view into fields so subclasses can read them
     * directly; this overwrites any context a constructor already set.
     */
    private void setViewEnvironment(@NonNull DialogHost environment) {
        this.context = environment.context();
        this.activity = environment.activity();
        this.view = environment.view();
        this.viewEnvironment = environment;
    }


    public rx.subscriptions.CompositeSubscription getSubscription() {
        return subscription;
    }

    /**
     * Sets the host fields first, then the shared subscription, and calls injectView last, so that
     * by the time it runs context, activity, view and subscription all hold the host's values.
     */
    public void initialize(@NonNull DialogHost environment) {
        setViewEnvironment(environment);
        this.subscription = environment.subscription();

        this.injectView();
    }

    public void setOnSizeChangedListener(OnSizeChangedListener listener) {
        this.sizeChangedListener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Only one listener is kept; with a null listener, size changes go no further than the
        // superclass.
        if (sizeChangedListener != null) {
            sizeChangedListener.onSizeChanged(w, h, oldw, oldh);
        }
    }

    public interface OnSizeChangedListener {
        void onSizeChanged(int width, int height, int oldWidth, int oldHeight);
    }

    /**
     * Each BaseView2 method from here on forwards to the host's view with the same arguments,
     * returning its result unchanged where there is one.
     */
    @Override
    public void offView() {
        view.offView();
    }

    @Override
    public void onView() {
        view.onView();
    }

    @Override
    public void onBack() {
        view.onBack();
    }

    @Override
    public void onFinish() {
        view.onFinish();
    }

    @Override
    public void showToast(int textId) {
        view.showToast(textId);
    }

    @Override
    public void showToast(String text) {
        view.showToast(text);
    }

    @Override
    public void showDialog(BaseDialog dialog) {
        view.showDialog(dialog);
    }

    @Override
    public void showDialog(AlertDialog dialog) {
        view.showDialog(dialog);

    }

    @Override
    public AlertDialog showConfirmDialog(int question, int title) {
        return view.showConfirmDialog(question, title);
    }

    @Override
    public AlertDialog showConfirmDialog(String question, int title) {
        return view.showConfirmDialog(question, title);
    }

    /**
     * Reports the error through ErrorHandler.failToast with the host's view rather than this view.
     */
    protected void showError(@NonNull Throwable e) {
        ErrorHandler.failToast(e, view);
    }
}
