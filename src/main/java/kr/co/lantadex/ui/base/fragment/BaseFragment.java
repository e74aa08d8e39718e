/*
 * Base class for the app's fragments. When the fragment is created it stores the host activity,
 * its context, a permission helper and the activity's subscription, and it hands them to
 * presenters through the view interfaces it implements. Lifecycle callbacks keep created and
 * paused flags, which isShow combines. On resume it reports the screen to analytics. When the view
 * is destroyed it unregisters from the event buses, clears data subscriptions and hides the
 * loader. Toolbar helpers act on a ToolbarConfiguration set by setupToolbar or
 * setToolbarConfiguration, and each one silently returns until that happens.
 */
package kr.co.lantadex.ui.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.MenuRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kr.co.lantadex.R;
import kr.co.lantadex.dagger.injection.InjectionFragment;
import kr.co.lantadex.data.observer.DataBus;
import kr.co.lantadex.data.observer.DataResult;
import kr.co.lantadex.data.retrofit.ErrorHandler;
import kr.co.lantadex.third.analytics2.AnalyticsTracker;
import kr.co.lantadex.ui.base.BaseDialog;
import kr.co.lantadex.ui.base.DialogHost;
import kr.co.lantadex.ui.base.activity.BaseActivity;
import kr.co.lantadex.ui.base.presenter.BasePresenter;
import kr.co.lantadex.ui.base.view.NetworkCall;
import kr.co.lantadex.ui.common.ActionPerformer;
import kr.co.lantadex.ui.common.listener.BottomNavigationController;
import kr.co.lantadex.ui.common.listener.FragmentHost;
import kr.co.lantadex.ui.common.listener.TooltipController;
import kr.co.lantadex.ui.common.toolbar.ToolbarConfiguration;
import kr.co.lantadex.util.KeyboardUtils;
import kr.co.lantadex.util.ResourceUtil;
import kr.co.lantadex.util.text.StringUtils;
import kr.co.lantadex.util.decoration.DialogFactory;
import kr.co.lantadex.util.decoration.Toasts;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import rx.subscriptions.CompositeSubscription;

/**
 * Acts as its own BaseView2, DialogHost and FragmentHost; initFields stores this in view and
 * compatible, so presenters reach the fragment through those fields.
 */
public abstract class BaseFragment extends InjectionFragment implements BasePresenter.BaseView2, DialogHost, FragmentHost {

    public static final String TAG = "BaseFragment";

    /**
     * Set once in onCreate from getContext(), so it is null if read before onCreate runs.
     */
    protected Context context;

    protected BaseFragment selfFragment;

    /**
     * Methods such as offView, onView, onBack and findToolbarConfiguration use this without a null
     * check, so they need onCreate to have run while attached to a BaseActivity.
     */
    protected BaseActivity activity;

    @Override
    public Context context() {
        return context;
    }

    @Override
    public BaseActivity activity() {
        return activity;
    }

    /**
     * The same context and activity under the names that Kotlin subclasses read them by.
     */
    public Context getMContext() {
        return context;
    }

    public Context getBaseContext() {
        return context;
    }

    public BaseActivity getActivityFrag() {
        return activity;
    }

    /**
     * Returns compatible, which initFields sets to this fragment.
     */
    public FragmentHost getActivityFragmentCompat() {
        return compatible;
    }

    @Override
    public FragmentHost compatible() {
        return compatible;
    }

    @Override
    public BasePresenter.BaseView2 view() {
        return view;
    }

    /**
     * Null until onCreate, and stays null if no activity was attached then; onDestroyView clears
     * dataSubscription, not this one.
     */
    protected CompositeSubscription subscription;

    /**
     * Final and owned by the fragment. CompositeSubscription.clear() in onDestroyView unsubscribes
     * its members but leaves it usable, so a recreated view can add to it again.
     */
    private final CompositeSubscription dataSubscription = new CompositeSubscription();

    @Override
    public CompositeSubscription subscription() {
        return subscription;
    }

    @Override
    public Lifecycle lifecycle() {
        return getLifecycle();
    }

    private ActionPerformer subscriber;

    @Override
    public ActionPerformer subscriber() {
        // Created on the first call and reused afterwards, so every caller shares one
        // ActionPerformer bound to this fragment.
        if (subscriber == null) subscriber = new ActionPerformer(this);
        return subscriber;
    }

    protected com.tbruyelle.rxpermissions.RxPermissions permission;

    @Override
    public com.tbruyelle.rxpermissions.RxPermissions permission() {
        return permission;
    }

    protected BaseFragment parentFragment;

    protected FragmentHost compatible;

    protected BasePresenter.BaseView2 view;

    protected BottomNavigationController bottomNavigation;

    protected TooltipController tooltipListener;

    public void setOnTooltipListener(TooltipController tooltipListener) {
        this.tooltipListener = tooltipListener;
    }

    /**
     * Taken from the FROM_KEY argument; set to an empty string when the fragment has no arguments.
     */
    protected String fromKey;

    /**
     * True from onViewCreated until the end of onDestroyView, while a view exists.
     */
    private boolean created = false;

    private boolean paused = false;

    /**
     * When true, destroyFragment skips hiding the loader and the keyboard.
     */
    private boolean isView = false;

    /**
     * Keeps registration with the greenrobot default EventBus to one at a time, so repeated
     * injectFragment calls do not register twice.
     */
    private boolean eventBusRegistered = false;

    /**
     * When set, onResume does not report this fragment as the current screen.
     */
    private boolean preventScreenAutoTracking = false;

    public boolean isCreated() {
        return created;
    }

    public boolean isPaused() {
        return paused;
    }

    public void setIsView(boolean isView) {
        this.isView = isView;
    }

    public void setPreventScreenAutoTracking(boolean preventScreenAutoTracking) {
        this.preventScreenAutoTracking = preventScreenAutoTracking;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initFields();
    }

    /**
     * fragment에서 사용할 필드들을 초기화한다.
     */
    private void initFields() {
        context = getContext();
        selfFragment = this;
        // A host activity that is not a BaseActivity makes this cast throw ClassCastException.
        activity = (BaseActivity) getActivity();
        if (activity != null) {
            // The subscription is shared with the activity. Work added through subscribeData uses
            // a separate composite that is cleared with this fragment's view.
            subscription = activity.getSubscription();
            permission = new com.tbruyelle.rxpermissions.RxPermissions(activity);
        }
        // Null for a fragment with no parent; a parent that is not a BaseFragment makes this cast
        // throw.
        parentFragment = (BaseFragment) getParentFragment();
        compatible = this;
        view = this;
        // Otherwise bottomNavigation stays null and showBottomNavigation and hideBottomNavigation
        // do nothing.
        if (activity instanceof BottomNavigationController) {
            bottomNavigation = (BottomNavigationController) activity;
        }
        if (getArguments() != null) {
            fromKey = StringUtils.nullToEmpty(getArguments().getString("FROM_KEY"));
        } else {
            fromKey = "";
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        created = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
        if (!preventScreenAutoTracking) {
            // Reports the runtime subclass name, so a subclass named HomeFragment is reported as
            // "HomeFragment".
            AnalyticsTracker.setCurrentScreen(activity, getClass().getSimpleName());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Shows the tooltip when the fragment becomes visible and hides it when hidden; nothing
        // happens if no listener was set.
        if (!hidden) {
            if (tooltipListener != null) {
                tooltipListener.showTooltip();
            }
        } else {
            if (tooltipListener != null) {
                tooltipListener.hideTooltip();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onDestroyView() {
        // Both event buses and the DataBus subscriptions are released before super.onDestroyView,
        // so no event reaches a view being torn down; created is reset only after super returns.
        unregisterEventBus();
        kr.co.lantadex.data.event.EventBus.get().unregister(this);
        dataSubscription.clear();
        destroyFragment();
        super.onDestroyView();
        created = false;
    }

    /**
     * True only with a live view that is not hidden and not paused. Because paused starts false, a
     * view created but not yet resumed also counts as shown.
     */
    public boolean isShow() {
        return isCreated() && !isHidden() && !isPaused();
    }

    public void destroyFragment() {
        // Otherwise the loader is hidden through onView and the soft keyboard is closed, so
        // neither outlives the view.
        if (isView) return;
        onView();
        KeyboardUtils.hideKeyboard(activity);
    }

    protected void injectFragment() {
        if (eventBusRegistered) return;
        // greenrobot throws EventBusException for a class with no @Subscribe methods; the trace is
        // printed and the flag stays false, so a later call tries again.
        try {
            EventBus.getDefault().register(this);
            eventBusRegistered = true;
        } catch (EventBusException e) {
            e.printStackTrace();
        }
    }

    private void unregisterEventBus() {
        if (!eventBusRegistered) return;
        EventBus.getDefault().unregister(this);
        eventBusRegistered = false;
    }

    @Override
    public void replaceFragment(int containerId, Fragment fragment, boolean addBackStack) {
        // Uses the child fragment manager, so containerId must be inside this fragment's view.
        // commitAllowingStateLoss still commits after state is saved, but that change can be lost
        // on restore.
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        fragmentTransaction.replace(containerId, fragment);
        if (addBackStack) {
            fragmentTransaction.addToBackStack(null);
        }
        fragmentTransaction.commitAllowingStateLoss();
    }

    private ToolbarConfiguration toolbarConfiguration;

    protected void setToolbarConfiguration(ToolbarConfiguration configuration) {
        // Rejects null and replaces any configuration found by setupToolbar, with its navigation
        // click wired to onBack.
        if (configuration == null) throw new IllegalArgumentException("configuration must not be null");
        configuration.setNavigationListener(this::onToolbarNavClick);
        this.toolbarConfiguration = configuration;
    }

    private void onToolbarNavClick(View v) {
        onBack();
    }

    protected void setupToolbar(View view) {
        // Looks for a toolbar in this layout first, then the activity's. If neither exists every
        // toolbar helper stays a no-op; otherwise back navigation is wired and title, subtitle,
        // icon and menu are reset.
        ToolbarConfiguration configuration = findToolbarConfiguration(view);
        if (configuration == null) return;
        setNavigationListener(this::onToolbarBackClick);
        setDefaultToolbar();
    }

    private void onToolbarBackClick(View v) {
        onBack();
    }

    private ToolbarConfiguration findToolbarConfiguration(View view) {
        Toolbar toolbar = view.findViewById(R.id.toolbar_internal);
        if (toolbar == null) {
            toolbar = activity.getToolbar();
        }
        if (toolbar == null) {
            return null;
        } else {
            // Assigns the field as well as returning it, so each call replaces the earlier
            // configuration.
            return toolbarConfiguration = new ToolbarConfiguration(toolbar);
        }
    }

    public ToolbarConfiguration getToolbarConfiguration() {
        return toolbarConfiguration;
    }

    public Toolbar getToolbar() {
        return toolbarConfiguration == null ? null : toolbarConfiguration.toolbar();
    }

    public Menu getToolbarMenu() {
        return toolbarConfiguration == null ? null : toolbarConfiguration.toolbar().getMenu();
    }

    /**
     * 메뉴, 타이틀, 서브 타이틀, NavigationIcon 초기화
     */
    public void setDefaultToolbar() {
        // Null clears the title and subtitle rather than leaving the previous text.
        setToolbarTitle(null);
        setToolbarSubTitle(null);
        setDefaultNavigationIcon();
        setDefaultToolbarMenu();
    }

    public void setDefaultNavigationIcon() {
        setNavigationIcon(R.drawable.icon_arrow_left_m);
    }

    public void setToolbarTitle(@StringRes int resId) {
        // The string is resolved even when no configuration exists, and the result is then
        // dropped.
        setToolbarTitle(ResourceUtil.getString(resId));
    }

    public void setToolbarTitle(String title) {
        if (toolbarConfiguration == null) return;
        toolbarConfiguration.setTitle(title);
    }

    public void setToolbarSubTitle(@StringRes int resId) {
        setToolbarSubTitle(ResourceUtil.getString(resId));
    }

    public void setToolbarSubTitle(String subTitle) {
        if (toolbarConfiguration == null) return;
        toolbarConfiguration.setSubtitle(subTitle);
    }

    protected void setDefaultToolbarMenu() {
        clearToolbarMenu();
    }

    protected void setToolbarMenu3(@MenuRes int menuResId) {
        // Inflates the menu with a null click listener.
        setToolbarMenu2(menuResId, null);
    }

    protected void setToolbarMenu2(@MenuRes int menuResId, Toolbar.OnMenuItemClickListener menuItemClickListener) {
        if (toolbarConfiguration == null) return;
        toolbarConfiguration.setMenu(menuResId, menuItemClickListener);
    }

    protected void clearToolbarMenu() {
        if (toolbarConfiguration == null) return;
        toolbarConfiguration.clearMenu();
    }

    protected void setNavigationIcon(@DrawableRes int iconResId) {
        if (toolbarConfiguration == null) return;
        toolbarConfiguration.setNavigationIcon(iconResId);
    }

    protected void hideNavigationIcon() {
        if (toolbarConfiguration == null) return;
        toolbarConfiguration.hideNavigationIcon();
    }

    protected void setNavigationListener(View.OnClickListener navigationListener) {
        if (toolbarConfiguration == null) return;
        toolbarConfiguration.setNavigationListener(navigationListener);
    }

    /**
     * bottom navigation이 존재하는 activity에서 사용
     */
    public void showBottomNavigation() {
        if (bottomNavigation != null) {
            bottomNavigation.showBottomNavigation();
        }
    }

    public void hideBottomNavigation() {
        if (bottomNavigation != null) {
            bottomNavigation.hideBottomNavigation();
        }
    }

    /**
     * offView shows the activity's loader and onView hides it; destroyFragment calls onView so a
     * loader left showing is dismissed with the view.
     */
    @Override
    public void offView() {
        activity.showLoader();
    }

    @Override
    public void onView() {
        activity.hideLoader();
    }

    @Override
    public void onBack() {
        activity.onBackPressed();
    }

    @Override
    public void onFinish() {
        activity.finish();
    }

    @Override
    public void showToast(@StringRes int messageTextResource) {
        Toasts.showShort(context, messageTextResource);
    }

    @Override
    public void showToast(String message) {
        Toasts.showShort(context, message);
    }

    @Override
    public void showDialog(BaseDialog baseDialog) {
        // Dropped silently when the fragment is not attached; otherwise shown on the child
        // fragment manager under BaseDialog.TAG.
        if (isAdded()) {
            baseDialog.show(getChildFragmentManager(), BaseDialog.TAG);
        }
    }

    @Override
    public void showDialog(AlertDialog alertDialog) {
        if (isAdded()) {
            alertDialog.show();
        }
    }

    @Override
    public AlertDialog showConfirmDialog(int msg, @StringRes int positiveTextResource) {
        // Built with an empty click listener, so the positive button runs no extra action. The
        // dialog is returned even when it was not shown because the fragment was detached.
        AlertDialog dialog = DialogFactory.create(
                context,
                msg,
                (dialogInterface, which) -> {
                },
                0, false, positiveTextResource);
        showDialog(dialog);
        return dialog;
    }

    @Override
    public AlertDialog showConfirmDialog(String msg, @StringRes int positiveTextResource) {
        AlertDialog dialog = DialogFactory.create(
                context,
                msg,
                (dialogInterface, which) -> {
                },
                0, false, positiveTextResource);
        showDialog(dialog);
        return dialog;
    }

    /**
     * Defaults of no back action and an empty onBackPressed; no method in this class calls either
     * one.
     */
    public boolean hasBackAction() {
        return false;
    }

    public void onBackPressed() {

    }

    public void handleError(Throwable e) {
        // Passes view, which is this fragment once onCreate has run.
        ErrorHandler.failToast(e, view);
    }

    protected <T> void executeTask(NetworkCall<T> call) {
        // The call gets this fragment as its view.
        call.execute(this);
    }

    protected <T> void subscribeData(Class<T> clazz, final Function1<DataResult<T>, Unit> action) {
        // Adds the subscription to dataSubscription, so it ends when onDestroyView clears that
        // composite. A recreated view needs to subscribe again.
        DataBus.subscribe(dataSubscription, clazz, action);
    }
}
