/*
 * Edits one locally stored card. The card id comes from the fragment arguments, the card and its
 * stack are read with CardQueries, and the edits are packed into an upload card. For the master
 * stack it decides which contact field is required. It also routes certification: a phone
 * certification result is normalized before saving, and an email confirmation result is saved
 * directly. Callbacks from the presenter either reload the card and views or close the screen.
 */
package kr.co.lantadex.ui.cards.card.edit;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.card.BaseCard;
import kr.co.lantadex.data.entity.card.BaseStackCard;
import kr.co.lantadex.data.entity.card.Card;
import kr.co.lantadex.data.entity.card.CardData;
import kr.co.lantadex.data.entity.card.Telephone;
import kr.co.lantadex.data.entity.stack.Stack;
import kr.co.lantadex.data.entity.user.Certification;
import kr.co.lantadex.data.entity.user.Account.Oauth;
import kr.co.lantadex.data.preferences.UserSession;
import kr.co.lantadex.data.helper.user.PhoneAuthHelper;
import kr.co.lantadex.data.repository.card2.CardQueries;
import kr.co.lantadex.data.retrofit.ErrorHandler;
import kr.co.lantadex.ui.base.fragment.edit.BaseStackCardEditFragment;
import kr.co.lantadex.ui.cards.CardImagePagerFragment;
import kr.co.lantadex.ui.certification.email.ConfirmEmailActivity;
import kr.co.lantadex.ui.certification.mobile.CertificatePhoneActivity;
import kr.co.lantadex.util.AvatarUtil;
import kr.co.lantadex.util.ResourceUtil;
import kr.co.lantadex.util.AppDialog;
import kr.co.lantadex.util.intent.ActivityStarter;
import kr.co.lantadex.util.text.StringUtils;

public class CardEditFragment extends BaseStackCardEditFragment implements CardEditPresenter.CardEditView {
    public static final String TAG = "CardEditFragment";

    /**
     * Set by CardEditMembersInjector.injectPresenter. The oauth avatar save and the email auth
     * request go through it.
     */
    CardEditPresenter presenter3;
    PhoneAuthHelper phoneHelper;
    /**
     * Read from the arguments in onCreateView, so it is set before onViewCreated passes it to
     * loadCard.
     */
    private long cardId;

    public static CardEditFragment newInstance(long cardId) {
        Bundle bundle = new Bundle();
        bundle.putLong("CARD_INTENT_KEY", cardId);
        CardEditFragment fragment = new CardEditFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // cardId is read here so that it is available when onViewCreated loads the card.
        bindCardData();
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If the card or its stack cannot be read, view setup is skipped and onStackNotFound
        // handles the screen.
        if (loadCard(cardId)) setupViews();
        else onStackNotFound();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // AvatarUtil handles image-pick results. A non-empty URL changes only the working
        // cardImage, so the new avatar is uploaded later through the equals check in
        // setupScrollListener.
        String avatarUrl = AvatarUtil.onActivityResult(this, glide, binding.imgAvatar, requestCode, resultCode, data);
        if (!Oauth.isEmptyAvatarUrl(avatarUrl)) cardImage.getAvatar().setOriginal(avatarUrl);

        Certification certification;
        switch (requestCode) {
            /* Phone certification result */
            case 10005:
                if (resultCode == Activity.RESULT_OK) {
                    certification = data.getParcelableExtra("CERTIFICATION_INTENT_KEY");
                    // The certified number is normalized before it is shown. On failure an error
                    // toast appears and saveCard is not called.
                    phoneHelper.normalize(certification.getInternationalCode(), certification.getNationalNumber())
                            .subscribe(telephone -> applyNormalizedPhone(certification, telephone), this::showErrorToast);
                }
                break;

            /* Email confirmation result */
            case 10009:
                // The confirmed email certification goes straight to saveCard, with no normalizing
                // step.
                if (resultCode == Activity.RESULT_OK)
                    saveCard((Certification) data.getParcelableExtra("CERTIFICATION_INTENT_KEY"));
                break;
        }
    }

    private void applyNormalizedPhone(Certification certification, Telephone telephone) {
        // The field shows the normalized form before saveCard runs, so later reads of inputPhone
        // see that form.
        binding.inputPhone.setText(telephone.getNormalizedNumber());
        saveCard(certification);
    }

    private void showErrorToast(Throwable throwable) {
        ErrorHandler.failToast(throwable, view);
    }

    private void bindCardData() {
        // getArguments is null if the fragment was not built through newInstance, and this line
        // then throws NullPointerException.
        cardId = getArguments().getLong("CARD_INTENT_KEY");
    }

    @Override
    protected BaseCard unregisterEventBus() {
        // Delegates to setupScrollListener, which builds the upload card from the current edits.
        return setupScrollListener();
    }

    @Override
    protected void initFields() {
        // The header pager gets the stack, the card id and true. card and stack must already be
        // set by loadCard.
        replaceFragment(R.id.box_header, CardImagePagerFragment.newInstance((Stack) stack, ((Card) card).getId(), true), false);
    }

    /**
     * Sets card, stack, isNewCard, isSaving and cardImage in that order. It returns false as soon
     * as the card or its stack is null, and the later fields then keep their old values. Example:
     * a card in the master stack gets isNewCard true.
     */
    private boolean loadCard(long cardId) {
        card = CardQueries.read(cardId);
        if (card == null) return false;

        stack = ((Card) card).getStack();
        if (stack == null) return false;

        isNewCard = ((Stack) stack).isMaster();
        isSaving = ((Stack) stack).isMain((BaseStackCard) card);
        // cardImage is the working image for this screen. setupScrollListener compares it with the
        // card's own image to decide whether to send a new one.
        cardImage = ((Card) card).getImage().copy();
        return true;
    }

    /**
     * The upload instance gets the image only when it differs from the stored one. collectCardData
     * supplies the modified field data.
     */
    protected Card setupScrollListener() {
        Card uploadCard = ((Card) card).newUploadInstance();

        /* If image to be changed, upload with new image */
        if (!((Card) card).getImage().equals(cardImage)) uploadCard.setImage(cardImage);

        /* Add card data modified */
        uploadCard.setData(collectCardData());

        return uploadCard;
    }

    @Override
    protected boolean fillContactFields(CardData data) {
        // Non-master stacks use the base rules. For the master stack, a mobile-certified user must
        // have a phone and may leave email empty; any other user must have an email and may leave
        // phone empty. Only fields marked changed are copied into data. Returning false after the
        // toast stops the save.
        if (!((Stack) stack).isMaster()) return super.fillContactFields(data);

        if (UserSession.isCertificatedByMobile()) {
            if (binding.inputEmail.isChanged()) data.setEmail(binding.inputEmail.getText());

            if (StringUtils.isEmpty(binding.inputPhone.getText())) {
                inputPhoneToast(R.string.alert_empty_phone);
                return false;
            }

            if (binding.inputPhone.isChanged()) data.getMobile().setNormalizedNumber(binding.inputPhone.getText());
        } else {
            if (binding.inputPhone.isChanged()) data.getMobile().setNormalizedNumber(binding.inputPhone.getText());

            if (StringUtils.isEmpty(binding.inputEmail.getText())) {
                inputEmailToast(R.string.alert_empty_email);
                return false;
            }

            if (binding.inputEmail.isChanged()) data.setEmail(binding.inputEmail.getText());
        }

        return true;
    }

    @Override
    public void onCardUpdated(long id, boolean isMaster) {
        Log.d(TAG, "onCardUpdated id: " + id);

        // The presenter passes its isReload flag as this second value. It is true after the oauth
        // avatar save, which reloads the card here, and false after a plain update, which closes
        // the screen.
        if (isMaster) {
            if (loadCard(id)) setupViews();
            else onStackNotFound();
        } else onFinish();
    }

    @Override
    public void onSuccess(Oauth oauth) {
        // A fresh upload instance carries only the oauth profile image as its new avatar.
        // isNewCard, the stack's master flag from loadCard, is passed as isMaster.
        Card uploadCard = ((Card) card).newUploadInstance();
        uploadCard.getImage().getAvatar().setOriginal(oauth.getProfileImageUrl());
        presenter3.connectOauthAndUpdateAvatar(oauth, uploadCard, isNewCard);
    }

    @Override
    public void onCertificationRequired(CardData data) {
        // A mobile-certified user re-certifies the card's phone in CertificatePhoneActivity, with
        // result code 10005. Other users get a dialog that sends an email auth request; the
        // returned certification then opens ConfirmEmailActivity, with result code 10009.
        if (UserSession.isCertificatedByMobile()) {
            Intent intent = new Intent(context, CertificatePhoneActivity.class)
                    .putExtra("TELEPHONE_INTENT_KEY", data.getMobile());
            ActivityStarter.startActivityForResult(compatible, intent, 10005);
        } else {
            String email = data.getEmail(), message = String.format(ResourceUtil.getString(R.string.card_edit_master_auth_email), email);
            showDialog(AppDialog.create(context, message, (dialog, which) -> requestEmailAuth2(email, dialog, which), R.string.word_send, true, 0));
        }
    }

    private void requestEmailAuth2(String email, DialogInterface dialog, int which) {
        // Errors here are only printed, because the presenter's doOnError has already passed them
        // to fail.
        presenter3.requestEmailAuth(email).subscribe(
                this::startConfirmEmail,
                Throwable::printStackTrace
        );
    }

    @Override
    public void onEmailCertificationFailed(Certification certification) {
        // Reuses the certification already issued, so no new email request is sent.
        startConfirmEmail(certification);
    }

    private void startConfirmEmail(Certification certification) {
        // onActivityResult reads back this result code and the CERTIFICATION_INTENT_KEY extra.
        Intent intent = new Intent(context, ConfirmEmailActivity.class)
                .putExtra("PURPOSE_KEY", "master_card")
                .putExtra("CERTIFICATION_INTENT_KEY", certification);
        ActivityStarter.startActivityForResult(compatible, intent, 10009);
    }
}
