/*
 * Shows one incoming live request as a list row and lets the user accept or block the requester.
 * bind stores the Profile and calls bindState, which picks the row's look from the profile's state
 * string. Each button click logs an event, calls offView, and sends a connect or block request
 * through the helper, adding it to the shared CompositeSubscription. On success the handler calls
 * onView, rewrites the profile state so bindState shows the added or deleted label, and tells the
 * listener. bind must run before either button can be clicked, because the handlers read the
 * profile field.
 */
package kr.co.lantadex.ui.live.request;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.RequestManager;

import javax.inject.Inject;

import kr.co.lantadex.R;
import kr.co.lantadex.data.analytics.PayloadLogger;
import kr.co.lantadex.data.entity.log.LogPayloadBuilder;
import kr.co.lantadex.data.entity.profile.Profile;
import kr.co.lantadex.data.helper.stack.LiveCandidateHelper;
import kr.co.lantadex.data.retrofit.ErrorHandler;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.ui.base.view.BaseItemView;
import kr.co.lantadex.util.AvatarUtil;
import kr.co.lantadex.util.decoration.ViewUtils;
import kr.co.lantadex.util.text.StringUtils;

import rx.subscriptions.CompositeSubscription;

public class LiveRequestItemView extends BaseItemView<Profile> {
    @BindView(R.id.img_avatar) ImageView imgAvatar;
    @BindView(R.id.txt_name)TextView txtName;
    @BindView(R.id.txt_position) TextView txtPosition;
    @BindView(R.id.txt_organization)TextView txtOrganization;
    @BindView(R.id.btn_delete) ImageView btnDelete;
    @BindView(R.id.btn_accept) ImageView btnAccept;

    @Inject LiveCandidateHelper liveHelper;
    @Inject RequestManager glide;

    /**
     * Last bound item. bindState and both click handlers read it, so it is null until the first
     * bind.
     */
    private Profile profile;

    /**
     * Optional. It stays null until the adapter sets it, and each success handler checks for null
     * before calling it.
     */
    private LiveRequestsFragment.OnActionListener listener;
    public void setOnActionListener(LiveRequestsFragment.OnActionListener listener) {
        this.listener = listener;
    }

    /**
     * Uses the same logger name as the one LiveRequestsModule provides. Both click handlers send
     * their events through it.
     */
    private PayloadLogger logger = new PayloadLogger("cardConnectList");

    public LiveRequestItemView(Context context, BaseFragment fragment, CompositeSubscription subscription) {
        super(context, fragment, subscription);
        // Inflates the row layout into this view itself, then ButterKnife fills the @BindView
        // fields and wires the @OnClick handlers.
        View view = inflate(context, R.layout.view_live_request_item, this);
        ButterKnife.bind(this, view);
    }

    public void bind(Profile profile) {
        super.setItem(profile);
        // Kept in its own field so bindState and the click handlers can reach the current item.
        this.profile = profile;

        ViewUtils.loadTextView(txtName, txtName, profile.getName());
        AvatarUtil.setAvatar(glide, imgAvatar, profile.getAvatarUrl(), R.drawable.img_profile_noimage, null);
        bindState();
    }

    private void bindState() {
        // Any state other than the three listed falls to default and changes nothing. A recycled
        // row then keeps whatever look it had before.
        switch (profile.getState()) {
            // Accepted: only the added label shows, in the secondary colour, and both buttons are
            // hidden so the row cannot be acted on again.
            case "STATE_ACCEPT":
                txtPosition.setText(R.string.live_request_added);
                txtPosition.setTextColor(ContextCompat.getColor(context, R.color.secondary100));
                txtPosition.setVisibility(VISIBLE);
                txtOrganization.setVisibility(GONE);
                btnDelete.setVisibility(GONE);
                btnAccept.setVisibility(GONE);
                break;
            case "STATE_DELETE":
                txtPosition.setText(R.string.live_request_deleted);
                txtPosition.setTextColor(ContextCompat.getColor(context, R.color.accent100));
                txtPosition.setVisibility(VISIBLE);
                txtOrganization.setVisibility(GONE);
                btnDelete.setVisibility(GONE);
                btnAccept.setVisibility(GONE);
                break;
            // Pending request: shows both buttons again and fills the position and organization
            // lines.
            case "STATE_DEFAULT":
                txtPosition.setTextColor(ContextCompat.getColor(context, R.color.contents100));
                // StringUtils.concatSlash combines position and department into one line.
                String position = StringUtils.concatSlash(profile.getPosition(), profile.getDepartment());
                ViewUtils.loadTextView(txtPosition, txtPosition, position);
                ViewUtils.loadTextView(txtOrganization, txtOrganization, profile.getCompany());
                btnDelete.setVisibility(VISIBLE);
                btnAccept.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.btn_delete)
    void onClickBtnDelete() {
        // Logs the block click with the target user id before the request is sent.
        logger.log("click", "block", new LogPayloadBuilder().add("target_user_id", profile.getId()).build());

        // Called before the request. onBlockSuccess calls onView once the block succeeds.
        offView();

        // Adding the request to the CompositeSubscription from the adapter lets its owner
        // unsubscribe it along with the other requests.
        subscription.add(liveHelper.block(profile.getId())
                .subscribe(this::onBlockSuccess, this::onBlockError));
    }

    private void onBlockSuccess(String message) {
        onView();

        // The new state is stored on the Profile itself, so a later bind of the same item still
        // shows the deleted label.
        profile.setState("STATE_DELETE");
        bindState();

        // In the fragment this either counts the block or reloads the guide text.
        if (listener != null) listener.onBlock();
    }

    private void onBlockError(Throwable e) {
        // Shows a failure toast and leaves the profile state unchanged.
        ErrorHandler.failToast(e, view);
    }

    @OnClick(R.id.btn_accept)
    void onClickBtnAccept() {
        // Logs the connect click with the target user id before the request is sent.
        logger.log("click", "connect", new LogPayloadBuilder().add("target_user_id", profile.getId()).build());
        offView();

        subscription.add(liveHelper.connect(profile.getId())
                .subscribe(this::onConnectSuccess, this::onConnectError));
    }

    private void onConnectSuccess(String connectId) {
        onView();

        // A later bind of this Profile keeps the added label, because the state is stored on the
        // Profile.
        profile.setState("STATE_ACCEPT");
        bindState();

        // Lets the fragment count the accept or reload its guide text.
        if (listener != null) listener.onRequest();
    }

    private void onConnectError(Throwable e) {
        ErrorHandler.failToast(e, view);
    }
}
