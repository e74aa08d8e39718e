/*
 * Shows an invitation popup for one stack, titled with the stack's name. The card area appears
 * only when the main card's front image isn't empty. newInstance puts the stack and log label into
 * the arguments, and onCreateView reads them into fields before onViewCreated binds the text and
 * picks the layout, so both steps depend on that order. The request button asks InvitePresenter to
 * invite the stack's id, but only when the stack has an email. onRequested, from the InviteView
 * interface, hands off to LiveCandidateListActivity and closes the popup. The preview and list
 * buttons open other screens and also dismiss.
 */
package kr.co.lantadex.ui.live.candidate;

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

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.Arrays;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.card.CardImage;
import kr.co.lantadex.data.entity.card.Image;
import kr.co.lantadex.data.entity.live.InvitationType;
import kr.co.lantadex.data.entity.stack.BaseStack;
import kr.co.lantadex.data.helper.logging.AnalyticsLogger;
import kr.co.lantadex.ui.base.BaseDialog;
import kr.co.lantadex.ui.live.invite.InvitationPreviewActivity;
import kr.co.lantadex.util.ResourceUtil;
import kr.co.lantadex.util.intent.ActivityStarter;

public class LiveCandidateDialog extends BaseDialog implements InvitePresenter.InviteView {
    @BindView(R.id.box_card)
    View boxCard;

    @BindView(R.id.img_card)
    ImageView imgCard;

    @BindView(R.id.img_card_background)
    View imgCardBackground;

    @BindView(R.id.box_content)
    View boxContent;

    @BindView(R.id.txt_title)
    TextView txtTitle;

    @BindView(R.id.btn_close_content)
    ImageView btnCloseContent;

    /**
     * Set by the members injector, not by view binding; the same holds for glide.
     */
    InvitePresenter presenter;

    @BindView(R.id.btn_request_list)
    TextView btnRequestList;

    RequestManager glide;

    private BaseStack stack;

    private String logLabel;

    public static LiveCandidateDialog newInstance(BaseStack stack, String logLabel) {
        Bundle args = new Bundle();
        args.putParcelable("STACK_INTENT_KEY", stack);
        args.putString("LOG_LABEL_KEY", logLabel);

        LiveCandidateDialog dialog = new LiveCandidateDialog();
        dialog.setArguments(args);

        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no frame and a translucent theme, the layout's own rounded boxes form the visible
        // popup, while box_root also cancels when tapped.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.dialog_live_invite, container, false);
        ButterKnife.bind(this, view);
        injectSelf();

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindContent();
        updateCardVisibility();
    }

    private void injectSelf() {
        stack = getArguments().getParcelable("STACK_INTENT_KEY");
        logLabel = getArguments().getString("LOG_LABEL_KEY");
    }

    private void bindContent() {
        // String.format fills the title pattern's placeholder with the stack name; if the pattern
        // has no placeholder, the name is dropped.
        txtTitle.setText(String.format(ResourceUtil.getString(R.string.live_invite_title), stack.getName()));
        btnRequestList.setText("+ " + ResourceUtil.getString(R.string.live_invite_list));
    }

    private void updateCardVisibility() {
        Image frontImage = stack.getMainCard().getImage().getFront();

        // An empty front image hides the card box, shows the content's own close button and gives
        // the content fully rounded corners. Otherwise the card shows, the close button hides, the
        // content gets bottom-only rounding and the image starts loading.
        if (frontImage.getEmpty()) {
            boxCard.setVisibility(View.GONE);
            btnCloseContent.setVisibility(View.VISIBLE);
            boxContent.setBackgroundResource(R.drawable.round_bg_white_xlarge);
        } else {
            boxCard.setVisibility(View.VISIBLE);
            btnCloseContent.setVisibility(View.GONE);
            boxContent.setBackgroundResource(R.drawable.round_bg_white_xlarge_bottom);
            loadCardImage();
        }
    }

    private void loadCardImage() {
        // Posted so the height is computed after layout, once imgCard has a measured width; run at
        // once, the width could still be 0.
        imgCard.post(this::adjustCardHeight);

        Image frontImage = stack.getMainCard().getImage().getFront();

        // The preview URL loads as a thumbnail while the original loads. If the original fails,
        // the empty-card drawable is shown.
        glide.asBitmap()
                .load(frontImage.getOriginal())
                .thumbnail(glide.asBitmap().load(frontImage.getPreview()))
                .apply(new RequestOptions().error(R.drawable.img_card_empty))
                .into(new BitmapImageViewTarget(imgCard));
    }

    private void adjustCardHeight() {
        // The measured width is mapped to a card height, and the background gets the same height
        // so the two views stay aligned.
        int height = CardImage.getCardHeight(imgCard.getWidth());
        imgCard.getLayoutParams().height = height;
        imgCard.requestLayout();
        imgCardBackground.getLayoutParams().height = height;
        imgCardBackground.requestLayout();
    }

    @OnClick(R.id.btn_request)
    void onClickRequest() {
        AnalyticsLogger.log("InvitationPopup", "emailSend", logLabel);
        // Without an email no request is sent and a toast explains why. The single id is wrapped
        // in a one-element list because invite takes a list.
        if (stack.hasEmail()) {
            presenter.invite(Arrays.asList(stack.getId()), InvitationType.LIVE_CONNECT_SINGLE.toTypeName());
        } else {
            showToast(R.string.live_invite_require_email);
        }
    }

    @OnClick(R.id.btn_request_preview)
    void onClickRequestPreview() {
        AnalyticsLogger.log("InvitationPopup", "preview", logLabel);
        // The toolbar title is passed as a string resource id rather than text, and REQUEST_URL as
        // a relative path.
        Intent intent = new Intent(appContext, InvitationPreviewActivity.class)
                .putExtra("LOG_LABEL_KEY", logLabel)
                .putExtra("INVITEE_NAME_KEY", stack.getName())
                .putExtra("TOOL_BAR_TITLE", R.string.live_candidate_list_email_preview)
                .putExtra("REQUEST_URL", "/live_invitation_preview");

        ActivityStarter.startActivity(appContext, intent);

        dismiss();
    }

    @OnClick(R.id.btn_request_list)
    void onClickRequestList() {
        Intent intent = new Intent(appContext, LiveCandidateListActivity.class)
                .putExtra("STACK_ID_INTENT_KEY", stack.getId())
                .putExtra("LIVE_CANDIDATE_LIST_INVITATION_TYPE_KEY", InvitationType.INVITATION_POPUP.toTypeName())
                .putExtra("LOG_LABEL_KEY", "invitationPopup");
        ActivityStarter.startActivity(appContext, intent);
        dismiss();
    }

    /**
     * Three views share this handler, so tapping any of them logs a close and dismisses.
     */
    @OnClick({ R.id.btn_close_content, R.id.btn_close_card, R.id.box_root })
    void onClickCancel() {
        AnalyticsLogger.log("InvitationPopup", "close", logLabel);
        dismiss();
    }

    @Override
    public void onRequested() {
        // Delegates to LiveCandidateListActivity's static onRequested with the complete-popup
        // type, then closes this popup.
        LiveCandidateListActivity.onRequested(appContext, viewHost, InvitationType.COMPLETE_POPUP.toTypeName());
        dismiss();
    }
}
