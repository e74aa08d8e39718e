/*
 * Base screen that presenters talk to through the view contract, and that fragments, dialogs,
 * toasts and loaders go through. Every setContentView overload looks up the toolbar and the bottom
 * sheet afterwards, so toolbar and sheet calls made before content is set quietly do nothing.
 * Fragments are swapped inside one shared container, and the current one gets a say in back
 * presses. Subscriptions, event-bus registration and the image memory cache are released in
 * onDestroy. A layout listener tracks the soft keyboard height for screens that ask for it.
 */
package kr.co.lantadex.ui.base.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import com.bumptech.glide.Glide;
import com.flipboard.bottomsheet.BottomSheetLayout;
import com.flipboard.bottomsheet.OnSheetDismissedListener;
import com.lantadex.domain.exception.ResultStatusException;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kr.co.lantadex.R;
import kr.co.lantadex.data.observer.DataBus;
import kr.co.lantadex.data.observer.DataResult;
import kr.co.lantadex.data.retrofit.ErrorHandler;
import kr.co.lantadex.third.analytics2.CrashReporter;
import kr.co.lantadex.ui.base.DialogHost;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.ui.base.presenter.BasePresenter;
import kr.co.lantadex.ui.base.view.NetworkCall;
import kr.co.lantadex.ui.common.ActionPerformer;
import kr.co.lantadex.ui.common.listener.FragmentHost;
import kr.co.lantadex.ui.common.listener.KeyboardListener;
import kr.co.lantadex.ui.common.listener.TooltipController;
import kr.co.lantadex.ui.common.toolbar.ToolbarConfiguration;
import kr.co.lantadex.util.KeyboardUtils;
import kr.co.lantadex.util.decoration.DialogFactory;
import kr.co.lantadex.util.decoration.ProgressIndicator;
import kr.co.lantadex.util.decoration.ToolbarUtils;
import kr.co.lantadex.util.decoration.Toasts;
import kr.co.lantadex.util.text.StringUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

import rx.subscriptions.CompositeSubscription;

public abstract class BaseActivity extends BaseStatusActivity
        implements BasePresenter.BaseView2, DialogHost, FragmentHost {

    /**
     * FROM_KEY names the intent extra that initState copies into fromSource.
     */
    public static final String FROM_KEY = "FROM_KEY";
    public static final String FROM_NOTI = "FROM_NOTI";
    public static final String FROM_DEEPLINK = "FROM_DEEPLINK";

    protected Toolbar toolbar;
    protected BottomSheetLayout bottomSheet;

    @Override
    public BaseActivity activity() {
        // baseActivity and appContext are assigned in BaseStatusActivity.onCreate, so both return
        // null before that runs.
        return baseActivity;
    }

    @Override
    public Context context() {
        return appContext;
    }

    /**
     * The same activity and context under the property names that Kotlin subclasses read.
     */
    public BaseActivity getActivity() {
        return baseActivity;
    }

    public Context getContext() {
        return appContext;
    }

    /**
     * Both fields point to this once onCreate has run; viewContract is public, and handleError and
     * failToast route their toasts through it, so replacing it redirects them.
     */
    protected FragmentHost compatibleHost;
    public BasePresenter.BaseView2 viewContract;

    @Override
    public FragmentHost compatible() {
        return compatibleHost;
    }

    @Override
    public BasePresenter.BaseView2 view() {
        return viewContract;
    }

    /**
     * Weak references keep this list from holding detached fragments alive; entries are never
     * removed, so cleared references are filtered out on read instead.
     */
    protected List<WeakReference<Fragment>> fragmentRefs;

    /**
     * Builds a fresh list on each call from the referents still alive and added; e.g. three
     * attached fragments, one collected and one removed, yield a one-element list.
     */
    public List<Fragment> getFragments() {
        if (fragmentRefs == null) {
            fragmentRefs = new ArrayList<>();
        }
        List<Fragment> fragmentList = new ArrayList<>();
        for (WeakReference<Fragment> fragmentRef : fragmentRefs) {
            Fragment fragment = fragmentRef.get();
            if (fragment != null && fragment.isAdded()) {
                fragmentList.add(fragment);
            }
        }
        return fragmentList;
    }

    @Override
    public CompositeSubscription subscription() {
        return subscriptions;
    }

    @Override
    public ActionPerformer subscriber() {
        return subscriberHelper;
    }

    /**
     * Constructed during field initialisation, before onCreate, so the helper receives this
     * activity before its context fields are set.
     */
    private ActionPerformer subscriberHelper = new ActionPerformer(this);

    private ToolbarConfiguration toolbarConfig;

    @Override
    public com.tbruyelle.rxpermissions.RxPermissions permission() {
        return permissionHelper;
    }

    private ProgressIndicator loaderHelper;

    @Override
    public Lifecycle lifecycle() {
        return getLifecycle();
    }

    /**
     * Default list that showBottomSheet(View) hides while a sheet is open and shows again once the
     * sheet is dismissed.
     */
    protected List<TooltipController> tooltipListeners = new ArrayList<>();

    public void addOnTooltipListeners(TooltipController listener) {
        this.tooltipListeners.add(listener);
    }

    /**
     * Empty rather than null after onCreate when the intent carries no FROM_KEY extra.
     */
    protected String fromSource;
    /**
     * Set only by a successful ensureActivityInjector; it prevents a second register and gates the
     * unregister in onDestroy.
     */
    private boolean eventBusRegistered = false;

    /**
     * Both values are written only by onKeyboardLayoutChanged, so they stay at their defaults
     * unless setOnBottomLayoutListener has been called.
     */
    private boolean keyboardShowing = false;
    private int bottomHeight = 0;

    public boolean isKeyboardShowing() {
        return keyboardShowing;
    }

    public int getBottomHeight() {
        return bottomHeight;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initState();
    }

    /**
     * Runs after super.onCreate, where getIntent is already available.
     */
    private void initState() {
        this.compatibleHost = this;
        this.viewContract = this;
        this.fromSource = StringUtils.nullToEmpty(getIntent().getStringExtra(FROM_KEY));
    }

    /**
     * Records every attached fragment for getFragments.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        if (this.fragmentRefs == null) {
            this.fragmentRefs = new ArrayList<>();
        }
        this.fragmentRefs.add(new WeakReference<>(fragment));
    }

    @Override
    protected void onDestroy() {
        // The app's own event bus is unregistered unconditionally, while EventBus depends on the flag. clear()
        // unsubscribes everything but leaves the composite usable.
        super.onDestroy();
        if (eventBusRegistered) {
            EventBus.getDefault().unregister(this);
        }
        kr.co.lantadex.data.event.EventBus.get().unregister(this);
        subscriptions.clear();
        // Glide's memory cache is shared process-wide, so this drops cached bitmaps for other
        // screens as well.
        Glide.get(appContext).clearMemory();
    }

    @Override
    public void setContentView(int layoutResID) {
        // Each overload resolves the views after inflation; calling it again re-resolves them and
        // resets the toolbar to its defaults.
        super.setContentView(layoutResID);
        setupViews();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        setupViews();
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        setupViews();
    }

    private void setupViews() {
        setupToolbar();
        bottomSheet = findViewById(R.id.bottom_sheet);
    }

    @Override
    public void onBackPressed() {
        if (bottomSheet != null && bottomSheet.isSheetShowing()) {
            bottomSheet.dismissSheet();
            return;
        }
        BaseFragment baseFragment = getCurrentFragment();
        if (baseFragment != null && baseFragment.hasBackAction()) {
            baseFragment.onBack();
            return;
        }
        if (baseFragment != null) {
            baseFragment.onBackPressed();
        }
        super.onBackPressed();
    }

    @Override
    public void finish() {
        // Hides the keyboard while the window is still attached, before the activity begins
        // finishing.
        KeyboardUtils.hideKeyboard(baseActivity);
        super.finish();
    }

    // The hardware menu key is swallowed.
    @Override
    public boolean dispatchKeyEvent(KeyEvent keyEvent) {
        return keyEvent.getKeyCode() == KeyEvent.KEYCODE_MENU || super.dispatchKeyEvent(keyEvent);
    }

    public void setFragment(Fragment fragment) {
        replaceFragment(fragment, false);
    }

    public void replaceFragment(Fragment fragment, boolean addToBackStack) {
        replaceFragment(R.id.box_fragment, fragment, addToBackStack);
    }

    @Override
    public void replaceFragment(int containerViewId, Fragment fragment, boolean addToBackStack) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragTXN = fragmentManager.beginTransaction();
        fragTXN.replace(containerViewId, fragment);
        if (addToBackStack) {
            fragTXN.addToBackStack(null);
        }
        fragTXN.commitAllowingStateLoss();
    }

    public void addFragment(Fragment fragment, boolean addToBackStack) {
        addFragment(R.id.box_fragment, fragment, addToBackStack);
    }

    /**
     * The current fragment is hidden rather than removed, so it stays in the container beneath the
     * new one; a BaseFragment is also given destroyFragment before the add.
     */
    public void addFragment(int containerViewId, Fragment fragment, boolean addToBackStack) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragTXN = fragmentManager.beginTransaction();
        Fragment currentFragment = fragmentManager.findFragmentById(containerViewId);
        if (currentFragment != null) {
            fragTXN.hide(currentFragment);
        }
        if (currentFragment != null && currentFragment instanceof BaseFragment) {
            ((BaseFragment) currentFragment).destroyFragment();
        }
        fragTXN.add(containerViewId, fragment);
        if (addToBackStack) {
            fragTXN.addToBackStack(null);
        }
        fragTXN.commitAllowingStateLoss();
    }

    public void clearFragmentBackStack(int count) {
        // Each pop is applied synchronously; once the stack is empty, further pops simply return
        // false, so a count larger than the stack is harmless.
        for (int i = 0; i < count; ++i) {
            this.getSupportFragmentManager().popBackStackImmediate();
        }
    }

    public void clearFragmentBackStacks() {
        int count = this.getSupportFragmentManager().getBackStackEntryCount();
        clearFragmentBackStack(count);
    }

    /**
     * Returns whatever occupies box_fragment, or null when that container is empty or absent.
     */
    public BaseFragment getCurrentFragment() {
        return (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.box_fragment);
    }

    public BottomSheetLayout getBottomSheet() {
        return bottomSheet;
    }

    public void showBottomSheet(View sheetView) {
        showBottomSheet(sheetView, tooltipListeners);
    }

    public void showBottomSheet(View sheetView, List<TooltipController> tooltipListeners) {
        // No-op when the layout has no bottom_sheet view.
        if (bottomSheet == null) {
            return;
        }
        bottomSheet.showWithSheetView(sheetView);
        if (tooltipListeners != null) {
            for (TooltipController tooltipListener : tooltipListeners) {
                tooltipListener.hideTooltip();
            }
        }
        // The listener removes itself on the first dismissal, so repeated shows do not pile up
        // listeners; it restores the same list it hid.
        bottomSheet.addOnSheetDismissedListener(new OnSheetDismissedListener() {
            @Override
            public void onDismissed(BottomSheetLayout layout) {
                layout.removeOnSheetDismissedListener(this);
                BaseActivity.showTooltips(tooltipListeners, layout);
            }
        });
    }

    private static void showTooltips(List<TooltipController> tooltipListeners, BottomSheetLayout layout) {
        if (tooltipListeners != null) {
            for (TooltipController tooltipListener : tooltipListeners) {
                tooltipListener.showTooltip();
            }
        }
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    /**
     * Requires a layout containing toolbar_internal, because toolbar is dereferenced directly.
     */
    public Menu getToolbarMenu() {
        return toolbar.getMenu();
    }

    private void setupToolbar() {
        // Without this view toolbarConfig stays null unless initializeToolbar supplies one, and
        // every toolbar setter below returns early.
        toolbar = findViewById(R.id.toolbar_internal);
        if (toolbar == null) {
            return;
        }
        this.toolbarConfig = new ToolbarConfiguration(toolbar);
        setNavigationListener(this::onNavigationClicked);
        setDefaultToolbar();
    }

    private void onNavigationClicked(View view) {
        onBackPressed();
    }

    /**
     * Swaps in a caller-built configuration and rewires navigation to back; unlike setupToolbar it
     * does not apply the default title, icon or menu.
     */
    public void initializeToolbar(ToolbarConfiguration toolbarConfiguration) {
        this.toolbarConfig = toolbarConfiguration;
        setNavigationListener(this::onDefaultNavigationClicked);
    }

    private void onDefaultNavigationClicked(View view) {
        onBackPressed();
    }

    public void setDefaultToolbar() {
        setToolbarTitle(null);
        setToolbarSubTitle(null);

        setDefaultNavigationIcon();
        setDefaultToolbarMenu();
    }

    public void setDefaultNavigationIcon() {
        setNavigationIcon(R.drawable.icon_arrow_left_m);
    }

    public void setNavigationListener(View.OnClickListener navigationListener) {
        if (toolbarConfig == null) {
            return;
        }
        toolbarConfig.setNavigationListener(navigationListener);
    }

    /**
     * Remembers the last non-zero icon; e.g. setNavigationIcon(icon) followed by
     * setNavigationIcon(0) reapplies icon. It stays 0 until setDefaultNavigationIcon runs.
     */
    int navigationIconRes = 0;

    public void setNavigationIcon(int iconId) {
        if (iconId != 0) {
            navigationIconRes = iconId;
        }
        setNavigationIcon();
    }

    public void setNavigationIcon() {
        if (toolbarConfig == null) {
            return;
        }
        toolbarConfig.setNavigationIcon(navigationIconRes);
    }

    public void hideNavigationIcon() {
        if (toolbarConfig == null) {
            return;
        }
        toolbarConfig.hideNavigationIcon();
    }

    /**
     * getString throws Resources.NotFoundException for an id that is not a string resource.
     */
    public void setToolbarTitle(final int titleId) {
        setToolbarTitle(getString(titleId));
    }

    public void setToolbarTitle(final String toolbarTitle) {
        if (toolbarConfig == null) {
            return;
        }
        toolbarConfig.setTitle(toolbarTitle);
    }

    public void setToolbarSubTitle(final int toolbarSubTitle) {
        setToolbarSubTitle(getString(toolbarSubTitle));
    }

    public void setToolbarSubTitle(final String toolbarSubTitle) {
        if (toolbarConfig == null) {
            return;
        }
        toolbarConfig.setSubtitle(toolbarSubTitle);
    }

    public void setDefaultToolbarMenu() {
        clearToolbarMenu();
    }

    public void clearToolbarMenu() {
        if (toolbarConfig == null) {
            return;
        }
        toolbarConfig.clearMenu();
    }

    public void showToolbarMenu(final boolean showToolbarMenu) {
        ToolbarUtils.showToolbarMenu(toolbar, showToolbarMenu);
    }

    /**
     * The four loader methods do nothing after onDestroy and create the ProgressIndicator lazily;
     * the Dialog pair drives the progress dialog, and the plain pair drives the progress bar.
     */
    public void showLoaderDialog() {
        if (!isAdded()) {
            return;
        }
        if (loaderHelper == null) {
            loaderHelper = new ProgressIndicator(baseActivity);
        }
        loaderHelper.showProgressDialog();
    }

    public void hideLoaderDialog() {
        if (!isAdded()) {
            return;
        }
        if (loaderHelper == null) {
            loaderHelper = new ProgressIndicator(baseActivity);
        }
        loaderHelper.hideProgressDialog();
    }

    public void showLoader() {
        if (!isAdded()) {
            return;
        }
        if (loaderHelper == null) {
            loaderHelper = new ProgressIndicator(baseActivity);
        }
        loaderHelper.showProgressBar();
    }

    public void hideLoader() {
        if (!isAdded()) {
            return;
        }
        if (loaderHelper == null) {
            loaderHelper = new ProgressIndicator(baseActivity);
        }
        loaderHelper.hideProgressBar();
    }

    private int lastKeyboardHeight = 0;

    /**
     * Each call registers another global layout listener on rootView; none is removed here.
     */
    public void setOnBottomLayoutListener(View rootView, final KeyboardListener onBottomLayoutListener) {
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            this.onKeyboardLayoutChanged(onBottomLayoutListener);
        });
    }

    // The gap between the decor view's bottom and the visible frame is taken as the soft keyboard height.
    private void onKeyboardLayoutChanged(KeyboardListener onBottomLayoutListener) {
        Rect r = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        final int screenHeight = getWindow().getDecorView().getHeight();
        int heightDifference = screenHeight - r.bottom;

        // A drop of more than 100 px from the last reading counts as closing; e.g. 800 then 0
        // reports close with 0, then stores 0 as bottomHeight. More than 200 px counts as open and
        // is reported on every layout pass while the keyboard is up. Smaller gaps, such as a
        // navigation bar, are kept as bottomHeight.
        if (lastKeyboardHeight - heightDifference > 100) {
            keyboardShowing = false;
            if (onBottomLayoutListener != null) {
                onBottomLayoutListener.onOpenKeyboard(false, heightDifference);
            }
        }
        lastKeyboardHeight = heightDifference;
        if (heightDifference > 200) {
            keyboardShowing = true;
            if (onBottomLayoutListener != null) {
                onBottomLayoutListener.onOpenKeyboard(true, heightDifference);
            }
        } else {
            bottomHeight = heightDifference;
        }
    }

    protected void ensureActivityInjector() {
        if (eventBusRegistered) {
            return;
        }
        try {
            EventBus.getDefault().register(this);
            eventBusRegistered = true;
        } catch (EventBusException e) {
            e.printStackTrace();
        }
    }

    /**
     * The view contract's off/on states map to showing and hiding the progress bar.
     */
    @Override
    public void offView() {
        showLoader();
    }

    @Override
    public void onView() {
        hideLoader();
    }

    @Override
    public void onBack() {
        onBackPressed();
    }

    @Override
    public void onFinish() {
        finish();
    }

    @Override
    public void showToast(int message) {
        Toasts.showShort(appContext, message);
    }

    @Override
    public void showToast(String message) {
        Toasts.showShort(appContext, message);
    }

    @Override
    public AlertDialog showConfirmDialog(int message, int positiveMessage) {
        AlertDialog alertDialog = DialogFactory.create(
                appContext,
                message,
                BaseActivity::onDialogDismissed,
                0,
                false,
                positiveMessage
        );
        // showDialog shows the dialog only before onDestroy, but it is returned to the caller
        // either way.
        showDialog(alertDialog);
        return alertDialog;
    }

    @Override
    public AlertDialog showConfirmDialog(String message, int positiveMessage) {
        AlertDialog alertDialog = DialogFactory.create(
                appContext,
                message,
                BaseActivity::onMessageConfirmed,
                0,
                false,
                positiveMessage
        );
        showDialog(alertDialog);
        return alertDialog;
    }

    private static void onMessageConfirmed(DialogInterface dialogInterface, int which) {
    }

    private static void onDialogDismissed(DialogInterface dialogInterface, int which) {

    }

    public void handleError(Throwable throwable) {
        // Delegates to ErrorHandler with the current view contract as the toast target.
        ErrorHandler.failToast(throwable, viewContract);
    }

    protected <Response> void execute(NetworkCall<Response> networkCall) {
        // Passes this activity to the call as its view.
        networkCall.execute(this);
    }

    protected <T> void subscribeResult(Class<T> clazz, Function1<DataResult<T>, Unit> onDataResult) {
        // The subscription joins the shared composite, so onDestroy's clear() ends it together
        // with the screen.
        DataBus.subscribe(subscriptions, clazz, onDataResult);
    }

    public void failToast(Throwable throwable) {
        // A ResultStatusException's message is shown as it is; any other error is recorded with
        // the crash reporter and replaced by the generic network-error string.
        if (throwable instanceof ResultStatusException) {
            showToast(throwable.getMessage());
        } else {
            CrashReporter.recordException(throwable);
            viewContract.showToast(R.string.alert_network_error);
        }
    }
}
