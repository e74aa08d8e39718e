/*
 * Shows a profile popup for one stack, built from the stack's main card: avatar, name with a live
 * badge, phone, position and department, and company, plus actions to call, forward the card or
 * open the full stack screen. Callers go through newInstance or showProfileDialog, which pack the
 * stack and two flags into the fragment arguments. onCreateView binds the views and copies those
 * arguments into fields, then onViewCreated subscribes to the event bus and fills the views. An
 * event with code 2000 rereads the stack by id and refills everything, so the popup follows
 * changes while it is shown. Every action handler dismisses the dialog once it has started its
 * action.
 */
package kr.co.lantadex.ui.cards.stack.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.card.CardData;
import kr.co.lantadex.data.entity.card.CardImage;
import kr.co.lantadex.data.entity.stack.Stack;
import kr.co.lantadex.data.event.Event;
import kr.co.lantadex.data.event.EventBus;
import kr.co.lantadex.data.manager.url.CardUrlManager;
import kr.co.lantadex.data.repository.live.StackService;
import kr.co.lantadex.ui.base.BaseDialog;
import kr.co.lantadex.ui.base.presenter.BasePresenter;
import kr.co.lantadex.ui.photo.activity.PhotoImageActivity;
import kr.co.lantadex.util.AvatarUtil;
import kr.co.lantadex.util.LiveStackHelper;
import kr.co.lantadex.util.decoration.ViewUtils;
import kr.co.lantadex.util.intent.ActivityStarter;
import kr.co.lantadex.util.intent.InviteShareUtil;
import kr.co.lantadex.util.text.StringUtils;

public class ProfileDialog extends BaseDialog {

    @BindView(R.id.img_avatar) ImageView imgAvatar;
    @BindView(R.id.txt_badge) TextView txtBadge;
    @BindView(R.id.txt_name) TextView txtName;
    @BindView(R.id.txt_position) TextView txtPosition;
    @BindView(R.id.txt_organization) TextView txtOrganization;
    @BindView(R.id.txt_phone) TextView txtPhone;
    @BindView(R.id.line1) View line1;
    @BindView(R.id.line2) View line2;
    @BindView(R.id.btn_forward) TextView btnForward;
    @BindView(R.id.btn_open_card) TextView btnOpenCard;

    com.bumptech.glide.RequestManager glideManager;

    private Stack stack;
    private boolean hasMessenger;
    private boolean hasForward;

    /**
     * The argument keys written here must match the ones read back in injectSelf; the stack goes
     * in as a Parcelable so it is restored with the arguments if the fragment is recreated.
     */
    public static ProfileDialog newInstance(Stack stack, boolean hasMessenger, boolean hasForward) {
        Bundle args = new Bundle();

        args.putParcelable("STACK_INTENT_KEY", stack);
        args.putBoolean("HAS_MESSENGER_KEY", hasMessenger);
        args.putBoolean("HAS_FORWARD_KEY", hasForward);

        ProfileDialog fragment = new ProfileDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shorthand for the layout with both the messenger side and the forward button, that is,
     * hasMessenger and hasForward both true.
     */
    public static void showProfileDialog(BasePresenter.BaseView2 view, Stack stack) {
        showProfileDialog(view, stack, true, true);
    }

    public static void showProfileDialog(BasePresenter.BaseView2 view, Stack stack, boolean hasMessenger, boolean hasForward) {
        ProfileDialog dialog = ProfileDialog.newInstance(stack, hasMessenger, hasForward);
        view.showDialog(dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // No frame plus a translucent, title-less theme, so the inflated layout itself draws the
        // whole popup over the screen behind it.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.dialog_profile, container, false);
        ButterKnife.bind(this, view);
        // Runs after binding and before onViewCreated, so stack and both flags are set by the time
        // loadAvatar and bindInfo read them.
        injectSelf();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The subscription goes into the base class's subscriptions collection; every matching
        // event reruns loadAvatar and bindInfo, so both must stay correct when called more than
        // once.
        subscribeEvents();
        loadAvatar();
        bindInfo();
    }

    private void injectSelf() {
        this.stack = getArguments().getParcelable("STACK_INTENT_KEY");
        this.hasMessenger = getArguments().getBoolean("HAS_MESSENGER_KEY");
        this.hasForward = getArguments().getBoolean("HAS_FORWARD_KEY");
    }

    private void subscribeEvents() {
        subscriptions.add(EventBus.createSubject()
                .subscribe(event -> onEvent(event))
        );
    }

    private void onEvent(Event event) {
        // event code 2000 reloads the stack and rebinds the view
        if (event.getCode() == 2000) {
            // Replaces the held stack with a fresh read by the same id before redrawing; the two
            // flags are not reread, so the button layout does not change on reload.
            stack = StackService.read(stack.getId());
            loadAvatar();
            bindInfo();
        }
    }

    private void loadAvatar() {
        // Dereferences main card, image and avatar in turn, so the stack must carry a main card
        // with an image and an avatar or this throws.
        CardImage cardImage = stack.getMainCard().getImage();
        String url = CardUrlManager.get().requestUrl(cardImage.getAvatar().getOriginal());

        // Tapping the avatar opens the photo viewer over all of the card's avatars, while the
        // thumbnail itself loads the original URL of the primary avatar.
        PhotoImageActivity.Parameter parameter = new PhotoImageActivity.Parameter(cardImage.avatars());
        PhotoImageActivity.ImageLauncher clickListener = new PhotoImageActivity.ImageLauncher(this, parameter);
        AvatarUtil.setAvatar(glideManager, imgAvatar, url, R.drawable.img_profile_noimage, clickListener);
    }

    private void bindInfo() {
        CardData cardData = stack.getMainCard().getData();

        ViewUtils.loadTextView(txtName, txtName, cardData.getFullName());
        // The badge is decided from the stack each time bindInfo runs, so a reload event also
        // refreshes it.
        LiveStackHelper.toggleLiveBadge(appContext, txtName, txtBadge, stack);
        ViewUtils.loadTextView(txtPhone, txtPhone, cardData.getMobile().format());

        // Position and department are joined by StringUtils.concatSlash into one line of text for
        // the position view.
        String sPositionDepart = StringUtils.concatSlash(cardData.getPosition(), cardData.getDepartment());
        ViewUtils.loadTextView(txtPosition, txtPosition, sPositionDepart);

        ViewUtils.loadTextView(txtOrganization, txtOrganization, cardData.getCompany());

        // Four layouts come from the two flags. Both set: forward shows with a plain background
        // and open card takes the right-rounded one. Messenger only: forward and line2 are hidden.
        // Without messenger, line1 is hidden; with forward, forward takes the left background
        // beside a right-rounded open card; with neither, open card stands alone on the plain
        // popup-button background and line2 is hidden.
        if (hasMessenger) {
            if (hasForward) {
                btnForward.setVisibility(View.VISIBLE);
                btnForward.setBackgroundResource(R.drawable.bg_click_item_default);
                btnOpenCard.setBackgroundResource(R.drawable.bg_click_popup_button_right);
            } else {
                btnForward.setVisibility(View.GONE);
                btnOpenCard.setBackgroundResource(R.drawable.bg_click_popup_button_right);
                line2.setVisibility(View.GONE);
            }

        } else {
            line1.setVisibility(View.GONE);
            if (hasForward) {
                btnForward.setVisibility(View.VISIBLE);
                btnForward.setBackgroundResource(R.drawable.bg_click_popup_button_left);
                btnOpenCard.setBackgroundResource(R.drawable.bg_click_popup_button_right);
            } else {
                btnForward.setVisibility(View.GONE);
                btnOpenCard.setBackgroundResource(R.drawable.bg_click_popup_button);
                line2.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.txt_phone) void onClickTxtPhone() {
        // The number is read back from the view, so the call uses the formatted text bindInfo put
        // there; with empty text nothing happens and the dialog stays open.
        String sPhone = txtPhone.getText().toString();
        if (StringUtils.isEmpty(sPhone)) return;

        InviteShareUtil.call(appContext, sPhone);
        dismiss();
    }

    @OnClick(R.id.btn_forward) void onClickBtnForward() {
        // Hands the main card to the forward sheet shown on the host activity, then closes this
        // dialog so only the sheet remains.
        ForwardCardBottomSheet bottomSheet = new ForwardCardBottomSheet(appContext, hostActivity, -2L, -2L, stack.getMainCard());
        hostActivity.showBottomSheet(bottomSheet);
        dismiss();
    }

    @OnClick(R.id.btn_open_card) void onClickBtnOpenCard() {
        // Opens StackActivity by stack id only; the key must match the one StackActivity reads,
        // which falls back to 0 when absent.
        ActivityStarter.startActivity(appContext, new Intent(appContext, StackActivity.class)
                .putExtra("STACK_ID_INTENT_KEY", stack.getId()));
        dismiss();
    }

    /**
     * Both the close button and the outer box dismiss without any other action.
     */
    @OnClick({R.id.btn_close, R.id.box_root}) void onClickCancel() {
        dismiss();
    }

}
