/*
 * Turns Google contacts sync on and off. On start it loads the stored sync record through
 * ContactHelper and shows a connected or disconnected layout; flipping the toggle asks for
 * confirmation. Connecting runs an OAuth login, then GoogleContactSyncOptionsActivity for request
 * code 10000, then a sync call; disconnecting marks the stored record inactive. The connected
 * field decides whether a finished sync counts as a new connection for logging, and the three
 * argument fields are reused objects that are changed and re-applied to their rows.
 */
package kr.co.lantadex.ui.more.sync;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranotra.designsystem.component.listmenu.ListMenuItem;
import com.google.android.gms.common.api.Scope;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.contact.ContactSync;
import kr.co.lantadex.data.entity.contact.ContactSyncToken;
import kr.co.lantadex.data.entity.user.Account.Oauth;
import kr.co.lantadex.data.helper.ContactHelper;
import kr.co.lantadex.data.helper.logging.AnalyticsLogger;
import kr.co.lantadex.data.helper.user.OauthHelper;
import kr.co.lantadex.data.repository.live.StackService;
import kr.co.lantadex.data.retrofit.ApiResult;
import kr.co.lantadex.data.retrofit.ErrorHandler;
import kr.co.lantadex.data.store.ContactSyncStore;
import kr.co.lantadex.ui.base.activity.BaseActivity;
import kr.co.lantadex.ui.common.listener.OauthCallback;
import kr.co.lantadex.ui.more.sync.options.GoogleContactSyncOptionsActivity;
import kr.co.lantadex.ui.social.GoogleProvider;
import kr.co.lantadex.util.DateUtils;
import kr.co.lantadex.util.ResourceUtil;
import kr.co.lantadex.util.AppDialog;
import kr.co.lantadex.util.intent.ActivityStarter;

public class GoogleContactSyncActivity extends BaseActivity implements OauthCallback {

    OauthHelper userHelper;
    /**
     * Must be set before onCreate finishes, since setupToolbar subscribes to its get() straight
     * away.
     */
    ContactHelper contactSyncRepository;

    @BindView(R.id.switch_google_sync) ListMenuItem switchGoogleSync;
    @BindView(R.id.divider_google_sync) View dividerGoogleSync;
    @BindView(R.id.box_account) ListMenuItem boxAccount;
    @BindView(R.id.box_content) View boxContent;
    @BindView(R.id.box_last_date) ListMenuItem boxLastDate;
    @BindView(R.id.box_option) ListMenuItem boxOption;

    /**
     * Created in setupViews with this activity as its OauthCallback, so login results arrive in
     * onSuccess or onFail.
     */
    private GoogleProvider oauthManager;

    /**
     * True only when the last load found an unexpired record; disconnect resets it. On return from
     * the options screen it tells a new connection from a resync.
     */
    private boolean connected = false;

    /**
     * Kept as single instances so setChecked and setSubTitle changes can be re-applied to their
     * rows without building new arguments.
     */
    private final ListMenuItem.RightArgument.Toggle toggleArgument =
            new ListMenuItem.RightArgument.Toggle();
    private final ListMenuItem.LeftArgument.Title2Line accountArgument =
            new ListMenuItem.LeftArgument.Title2Line();
    private final ListMenuItem.LeftArgument.Title2Line lastDateArgument =
            new ListMenuItem.LeftArgument.Title2Line();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_google_contact_sync);
        ButterKnife.bind(this);

        initState();
        setupViews();
        setupToolbar();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwarded first so GoogleProvider can finish its login flow, which may call onSuccess
        // and start the options screen.
        oauthManager.onActivityResult(requestCode, resultCode, data);

        // result of GoogleContactSyncOptionsActivity started after a successful login
        if (requestCode == 10000) {
            if (resultCode == Activity.RESULT_OK) {
                // For a first connection connected is false, so fromConnect is true and the
                // analytics event fires; if already connected, fromConnect is false and nothing is
                // logged.
                syncContacts(!connected);

            } else {
                // Leaving the options screen without RESULT_OK leaves the toggle off.
                showDisconnectedState();
            }
        }
    }

    @Override
    public void setDefaultToolbar() {
        super.setDefaultToolbar();
        setToolbarTitle(R.string.settings_contact_sync);
    }

    private void initState() {
        // Only sets up row arguments; the toggle state and visibility are set later by the show
        // methods.
        switchGoogleSync.setArgument(
                new ListMenuItem.LeftArgument.Title(getString(R.string.settings_google_contact_sync)),
                toggleArgument
        );

        accountArgument.setMainTitle(getString(R.string.word_account));
        boxAccount.setArgument(accountArgument, ListMenuItem.RightArgument.Arrow.INSTANCE);

        lastDateArgument.setMainTitle(getString(R.string.contact_sync_last_date));
        boxLastDate.setArgument(lastDateArgument, ListMenuItem.RightArgument.Arrow.INSTANCE);

        boxOption.setArgument(
                new ListMenuItem.LeftArgument.Title2Line(
                        getString(R.string.contact_sync_save_option_title),
                        getString(R.string.contact_sync_save_option_guide)
                ),
                ListMenuItem.RightArgument.Arrow.INSTANCE);
    }

    private void setupViews() {
        // Asks for access to the user's Google contacts.
        oauthManager = new GoogleProvider(context, compatibleHost, userHelper, this, new Scope("https://www.googleapis.com/auth/contacts"));
    }

    private void setupToolbar() {
        offView();

        // Not clickable, and no listeners yet, until the stored state arrives in applySyncState.
        boxLastDate.setClickable(false);

        // The result lands in applySyncState; a load error shows a toast and calls onFinish.
        subscriptions.add(contactSyncRepository.get()
                .subscribe(contactSync -> applySyncState(contactSync), throwable -> onLoadError(throwable))
        );
    }

    private void applySyncState(ContactSync contactSync) {
        // A null or expired record counts as disconnected.
        connected = (contactSync != null) && !contactSync.isExpired();

        if (connected) {
            showConnectedState();
        } else {
            showDisconnectedState();
        }

        // Listeners are attached only after the first load, so the toggle does nothing before the
        // state is known.
        setupClickListeners();
    }

    private void onLoadError(Throwable throwable) {
        ErrorHandler.failToast(throwable, viewContract);
        onFinish();
    }

    private void setupClickListeners() {
        boxLastDate.setClickable(true);
        boxLastDate.setOnClickListener(v -> onNavigationClicked(v));

        boxOption.setOnClickListener(v -> onDefaultNavigationClicked(v));

        toggleArgument.setToggleChangeListener(checked -> onToggleChanged(checked));

        switchGoogleSync.setRightArgument(toggleArgument);
    }

    private void onNavigationClicked(View v) {
        // Tapping the last-date row reloads the stored record and redraws the screen.
        setupToolbar();
    }

    private void onDefaultNavigationClicked(View view) {
        AnalyticsLogger.log("saveToContactsOption", "googleContacts");
        ActivityStarter.startActivity(context, new Intent(context, GoogleContactSyncOptionsActivity.class));
    }

    private Unit onToggleChanged(Boolean checked) {
        // Reads the store at toggle time instead of relying on the connected field.
        ContactSync contactSync = ContactSyncStore.get().getSync("google");

        // Switching on without an available record asks to connect; switching off with any stored
        // record asks to disconnect; other cases show nothing.
        if (checked && !ContactSync.isAvailable(contactSync)) {
            showDialog(AppDialog.create(context,
                    R.string.contact_sync_connect_confirm,
                    (dialog, which) -> onConnectConfirm(dialog, which),
                    0,
                    (dialog, which) -> onConnectCancel(dialog, which),
                    0,
                    0));

        } else if (!checked && contactSync != null) {
            showDialog(AppDialog.create(context,
                    R.string.contact_sync_disconnect_confirm,
                    (dialog, which) -> onDisconnectConfirm(dialog, which),
                    R.string.word_release,
                    (dialog, which) -> onDisconnectCancel(dialog, which),
                    0,
                    0));
        }
        // The toggle listener is a Kotlin function type, so it must return Unit.
        return Unit.INSTANCE;
    }

    private void onConnectConfirm(DialogInterface dialog, int which) {
        // The outcome arrives later through onSuccess or onFail.
        oauthManager.login();
    }

    private void onConnectCancel(DialogInterface dialog, int which) {
        // Puts the toggle back off, since the user had switched it on.
        showDisconnectedState();
    }

    private void onDisconnectConfirm(DialogInterface dialog, int which) {
        disconnect();
    }

    private void onDisconnectCancel(DialogInterface dialog, int which) {
        // Puts the toggle back on after a declined disconnect.
        showConnectedState();
    }

    private void syncContacts(boolean fromConnect) {
        ContactSyncToken token = ContactSyncToken.getInstanceFromOauth(oauthManager.getOauth());

        // Without a token no sync is attempted and the screen shows the off state.
        if (token == null) {
            showDisconnectedState();
            return;
        }

        HashMap<String, Object> options = new HashMap<>();
        // The only option sent with the sync request.
        options.put("sync[client_type]", "api");

        offView();

        subscriptions.add(contactSyncRepository.sync(token, options)
                .subscribe(contactSync -> onContactsSynced(fromConnect, contactSync),
                        throwable -> onSyncError(throwable))
        );
    }

    private void onContactsSynced(boolean fromConnect, ContactSync contactSync) {
        onView();

        if (fromConnect) {
            // Logged only for a new connection, tagged with fromSource.
            AnalyticsLogger.log("saveToContacts", "googleContacts", fromSource);
        }

        showConnectedState();
    }

    private void onSyncError(Throwable throwable) {
        ErrorHandler.failToast(throwable, viewContract);

        // A failed sync shows the off state even if a record already existed.
        showDisconnectedState();
    }

    private void disconnect() {
        // Cleared before the lookup, so a later return from the options screen counts as a new
        // connection even if the request below fails.
        connected = false;

        ContactSync contactSync = ContactSyncStore.get().getSync("google");

        // Nothing stored to deactivate, so only the off state is shown.
        if (contactSync == null) {
            showDisconnectedState();
            return;
        }

        offView();

        subscriptions.add(contactSyncRepository.inactive(contactSync.getId())
                .subscribe(
                        apiResult -> onDisconnected(apiResult),
                        throwable -> onDisconnectError(throwable))
        );
    }

    private void onDisconnected(ApiResult apiResult) {
        onView();

        showDisconnectedState();
    }

    private void onDisconnectError(Throwable throwable) {
        ErrorHandler.failToast(throwable, viewContract);

        // Deactivation failed, so the toggle goes back on.
        showConnectedState();
    }

    private void showDisconnectedState() {
        // Each state change first calls onView, undoing the offView set by a pending request.
        onView();

        toggleArgument.setChecked(false);
        switchGoogleSync.setRightArgument(toggleArgument);
        dividerGoogleSync.setVisibility(View.VISIBLE);

        boxContent.setVisibility(View.GONE);
    }

    private void showConnectedState() {
        onView();

        ContactSync contactSync = ContactSyncStore.get().getSync("google");
        // An empty subtitle when no record is stored.
        accountArgument.setSubTitle((contactSync != null) ? contactSync.getAccount() : "");

        boxAccount.setLeftArgument(accountArgument);

        toggleArgument.setChecked(true);
        switchGoogleSync.setRightArgument(toggleArgument);
        dividerGoogleSync.setVisibility(View.GONE);

        boxContent.setVisibility(View.VISIBLE);

        // Order of checks: no stacks shows the no-card text even if a sync date exists; otherwise
        // the formatted last sync time; otherwise, for example a record with a null lastSyncedAt,
        // the synchronizing text.
        if (StackService.countHasStacks() == 0) {
            lastDateArgument.setSubTitle(getString(R.string.contact_sync_not_exist_card));

        } else if (contactSync != null && contactSync.getLastSyncedAt() != null) {
            String lastTime = DateUtils.convertFormat(contactSync.getLastSyncedAt(),
                    ResourceUtil.getString(R.string.format_print_min));

            lastDateArgument.setSubTitle(lastTime);

        } else {
            lastDateArgument.setSubTitle(getString(R.string.contact_synchronizing));

        }

        boxLastDate.setLeftArgument(lastDateArgument);
    }

    @Override
    public void onSuccess(Oauth oauth) {
        // Request code 10000 is the one onActivityResult checks before syncing.
        ActivityStarter.startActivityForResult(compatibleHost, new Intent(context, GoogleContactSyncOptionsActivity.class), 10000);
    }

    @Override
    public void onFail(Oauth oauth, String errorMessage) {
        // A failed login runs the full disconnect, which also deactivates any stored record.
        disconnect();
    }

}
