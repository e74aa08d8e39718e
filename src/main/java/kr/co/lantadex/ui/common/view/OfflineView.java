/*
 * Shows an offline indicator whose visibility follows the device's network state, and runs a
 * server status check when it is tapped or when connectivity comes back. initialize wires a
 * throttled click stream and two NetworkMonitor callbacks, and sets the starting visibility. A
 * status check shows the activity's loader, then reacts to the checker's listener with update
 * dialogs or toasts, and hides the loader from onComplete. The injected status checker must be set
 * before a check runs or onDestroyEvent is called, and onDestroyEvent releases it.
 */
package kr.co.lantadex.ui.common.view;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.jakewharton.rxbinding.view.RxView;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import kr.co.lantadex.R;
import kr.co.lantadex.data.helper.HandshakeHelper;
import kr.co.lantadex.domain.interactor.status.ServerStatusChecker;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.ui.base.view.BaseView;
import kr.co.lantadex.util.ToastQueue;
import kr.co.lantadex.util.decoration.DialogFactory;
import kr.co.lantadex.util.intent.ActivityStarter;
import kr.co.lantadex.util.intent.IntentFactory;
import kr.co.lantadex.util.network.NetworkMonitor;
import kr.co.lantadex.util.network.NetworkStatus;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * 네트워크 상태에 따른 View Visibility를 처리하기 위한 View
 * <p>
 * \@Override <br/> <code>
 * onDestroyEvent
 * }
 * </code>
 * 위 Method를 꼭 호출해 주어야 함
 *
 */
public class OfflineView extends BaseView {
    HandshakeHelper statusHelper;
    ServerStatusChecker statusCheckUseCase;

    public OfflineView(Context context) {
        this(context, null);
    }

    public OfflineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.view_offline, this);
    }

    /**
     * The click subscription goes into the caller's CompositeSubscription, so it ends when the
     * caller unsubscribes; throttleFirst passes the first tap and drops further taps for one
     * second.
     */
    public void initialize(BaseFragment parent, CompositeSubscription subscription) {
        super.initialize(parent);

        Subscription s = RxView.clicks(this)
                          .throttleFirst(1, TimeUnit.SECONDS)
                          .subscribe(this::onViewClicked, Throwable::printStackTrace);
        subscription.add(s);

        // Visible only while offline, the same rule onNetworkStateChanged applies to later
        // changes.
        setVisibility(NetworkMonitor.INSTANCE.isOnline() ? View.GONE : View.VISIBLE);
        observeNetworkState();
    }

    private void onViewClicked(Void aVoid) {
        checkServerStatus();
    }

    /**
     * Releases the status checker; the field is set by member injection, so injection must have
     * run before this is called.
     */
    public void onDestroyEvent() {
        statusCheckUseCase.destroy();
    }

    /**
     * 네트워크 상태를 모니터링하고 View Show/Hide를 처리
     */
    private void observeNetworkState() {
        // Status changes drive visibility, while connection changes trigger a server recheck; both
        // go into the view's subscription field, not the CompositeSubscription passed to
        // initialize.
        subscription.add(NetworkMonitor.INSTANCE.observe(this::onNetworkStateChanged));
        subscription.add(NetworkMonitor.INSTANCE.observeNetwork(this::onConnectionChanged));
    }

    /**
     * Returns Unit.INSTANCE because NetworkMonitor takes Kotlin function callbacks.
     */
    private Unit onNetworkStateChanged(NetworkStatus networkStatus) {
        boolean isOnline = networkStatus.isOnline();
        setVisibility(isOnline ? View.GONE : View.VISIBLE);
        return Unit.INSTANCE;
    }

    private Unit onConnectionChanged(Boolean isConnected) {
        // Only a report of being connected triggers a check; a disconnect does nothing here, and
        // visibility is left to onNetworkStateChanged.
        if (isConnected) {
            checkServerStatus();
        }

        return Unit.INSTANCE;
    }

    private void checkServerStatus() {
        // Without a connection the method stops before showLoader, so no loader is left waiting
        // for onComplete.
        if (!NetworkMonitor.INSTANCE.isConnected()) {
            showToast(R.string.alert_not_connected_internet);
            return;
        }
        // The loader stays up until the listener's onComplete runs.
        activity.showLoader();
        statusCheckUseCase.checkServerStatus(new ServerStatusChecker.ServerStatusListener() {
            @Override
            public void onStatusChecked() {

            }

            @Override
            public void onUpdateRequired() {
                // false selects the required-update dialog, whose negative button closes the app.
                showUpdateDialog(false);
            }

            @Override
            public void onUpdateRecommended() {
                showUpdateDialog(true);
            }

            @Override
            public void onServerMaintenance(String message) {
                ToastQueue.show(message);
            }

            @Override
            public void onServerError() {
                OfflineView.this.view.showToast(R.string.error_common);
            }

            @Override
            public void onComplete() {
                activity.hideLoader();
            }
        });
    }

    /**
     * isUpdate true means a recommended update: the current-version message with a later button
     * that leaves the app running; false means a required one: the required message with a finish
     * button that closes the task's activities. The positive update button opens the market page
     * and exits in both cases.
     */
    void showUpdateDialog(boolean isUpdate) {
        int messageResId = isUpdate ? R.string.pop_body_update_current : R.string.pop_body_update_required;
        int negativeResId = isUpdate ? R.string.word_later : R.string.word_finish;
        showDialog(DialogFactory.create(context, messageResId, this::openMarketAndExit, R.string.word_update, (dialogInterface, which) -> finishIfRequired(isUpdate, dialogInterface, which), negativeResId, true, 0));
    }

    private void openMarketAndExit(DialogInterface dialog, int which) {
        // Opens the market details URI through an ACTION_VIEW intent, then finishAffinity closes
        // this activity and those beneath it in the task.
        ActivityStarter.startActivity(context, IntentFactory.getActionViewIntent(Uri.parse("market://details?id=kr.co.lantadex")));
        ActivityCompat.finishAffinity(activity);
    }

    private void finishIfRequired(boolean isUpdate, DialogInterface dialog, int which) {
        // Only a required update closes the app from the negative button.
        if (!isUpdate) {
            ActivityCompat.finishAffinity(activity);
        }
    }
}
