/*
 * Extends the card editor for stack cards. It tracks an edited CardImage beside card and counts a
 * differing image as an unsaved change. When there are changes, it asks for confirmation before
 * leaving. It creates an IntegrationManager in onViewCreated and forwards the start, stop and
 * activity-result callbacks to it, and it reports OAuth failures through onFail.
 */
package kr.co.lantadex.ui.base.fragment.edit;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.card.BaseStackCard;
import kr.co.lantadex.data.entity.card.CardImage;
import kr.co.lantadex.data.entity.card.Image;
import kr.co.lantadex.data.entity.stack.BaseStack;
import kr.co.lantadex.data.entity.user.Account.Oauth;
import kr.co.lantadex.data.event.CardSimpleEvent;
import kr.co.lantadex.ui.common.listener.OauthCallback;
import kr.co.lantadex.ui.social.integration.IntegrationManager;
import kr.co.lantadex.util.AvatarUtil;
import kr.co.lantadex.util.decoration.DialogFactory;

import org.greenrobot.eventbus.Subscribe;

public abstract class BaseStackCardEditFragment<S extends BaseStack, C extends BaseStackCard> extends BaseCardEditFragment<C> implements OauthCallback {

    protected S stack;
    protected CardImage cardImage;
    private IntegrationManager socialIntegration;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The private setupScrollListener and bindCardData here are separate from the base class's
        // private methods of the same names, which setupViews still calls. These versions restyle
        // the save item and create socialIntegration.
        injectFragment();
        setupScrollListener();
        bindCardData();
    }

    @Override
    public void onStart() {
        super.onStart();
        socialIntegration.onActivityStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        socialIntegration.onActivityStop();
    }

    private void setupScrollListener() {
        SpannableString spannableString = new SpannableString(getString(R.string.word_complete));
        // The span covers the whole word_complete text, so the entire save title is colored. The
        // toolbar menu must already contain action_save.
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.secondary100)), 0, spannableString.length(), 0);
        getToolbar().getMenu().findItem(R.id.action_save).setTitle(spannableString);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        socialIntegration.onActivityResult(requestCode, resultCode, data);
    }

    private void bindCardData() {
        // Created in onViewCreated, which runs before onStart, onStop and onActivityResult forward
        // calls to it.
        socialIntegration = new IntegrationManager(this, this);
    }

    @Override
    protected boolean hasChanges() {
        // The image counts as changed when the card's stored image is not equal to cardImage. The
        // field inputs are compared only when the images are equal.
        return !card.getImage().equals(cardImage) || super.hasChanges();
    }

    @Override
    public boolean hasBackAction() {
        return hasChanges();
    }

    @Override
    public void onBack() {
        // With unsaved changes, a dialog asks first. Its positive button, labelled word_finish,
        // finishes the screen. Its negative button, labelled word_cancel, runs a handler with no
        // code, so the editor stays open.
        if (hasBackAction()) {
            String message = getString(R.string.alert_edit_abort_description);
            DialogInterface.OnClickListener positive = this::onCancelClick;
            DialogInterface.OnClickListener negative = BaseStackCardEditFragment::onConfirmClick;
            showDialog(DialogFactory.create(
                    context,
                    message,
                    positive, R.string.word_finish, R.color.accent100,
                    negative, R.string.word_cancel, R.color.contents100,
                    R.string.alert_edit_abort_title
            ));
        } else {
            super.onBack();
        }
    }

    private void onCancelClick(DialogInterface dialog, int which) {
        onFinish();
    }

    private static void onConfirmClick(DialogInterface dialog, int which) {
        // 何もしない
    }

    @Subscribe
    public void onEvent(final CardSimpleEvent event) {
        // While cardImage is unset, the event is left untouched.
        if (cardImage != null) {
            event.populate(cardImage);
        }
    }

    @Override
    protected void onAvatarEdit() {
        // hasAvatar is read from the stored card, not from cardImage. The popup's callback is the
        // setupClickListeners method below.
        final boolean hasAvatar = !card.getImage().getAvatar().getEmpty();
        AvatarUtil.showEditPopup(
            this,
            binding.boxAvatar,
            isNewCard,
            socialIntegration,
            hasAvatar, this::setupClickListeners
        );
    }

    private void setupClickListeners() {
        // Sets the edited image's original avatar to an empty string and reloads imgAvatar from
        // that value. cardImage must be non-null here.
        final Image avatar = cardImage.getAvatar();
        avatar.setOriginal("");
        AvatarUtil.setAvatar(glide, binding.imgAvatar, avatar.getOriginal(), R.drawable.img_profile_noimage, null);
    }

    @Override
    public void onFail(Oauth type, String message) {
        // onView re-enables the save item before the failure message is shown.
        onView();
        showToast(message);
    }
}
