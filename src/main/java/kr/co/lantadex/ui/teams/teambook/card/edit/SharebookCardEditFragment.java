/*
 * Edits one card of a sharebook stack. Arguments are read in onCreateView, bound to the inherited
 * stack, card and cardImage fields in onViewCreated, and turned into an upload card by
 * buildUploadCard. The presenter reports back through onCardUpdated, which either refreshes the
 * screen with the returned card or closes it. A new avatar can come from an activity result, which
 * only changes the working image, or from an OAuth login, which is saved straight away through the
 * presenter.
 */
package kr.co.lantadex.ui.teams.teambook.card.edit;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.card.BaseCard;
import kr.co.lantadex.data.entity.card.BaseStackCard;
import kr.co.lantadex.data.entity.card.SharebookCard;
import kr.co.lantadex.data.entity.stack.SharebookStack;
import kr.co.lantadex.data.entity.user.Account.Oauth;
import kr.co.lantadex.ui.base.fragment.edit.BaseStackCardEditFragment;
import kr.co.lantadex.ui.cards.CardImagePagerFragment;
import kr.co.lantadex.util.AvatarUtil;

public class SharebookCardEditFragment extends BaseStackCardEditFragment implements SharebookCardEditPresenter.CardEditView {

    public static final String TAG = "SharebookCardEditFragment";

    SharebookCardEditPresenter presenter;

    private long teamId;
    private long sharebookId;
    private long cardId;

    @Override
    protected BaseCard unregisterEventBus() {
        // Returns a fresh upload card, built from the current edits, each time it is called.
        return buildUploadCard();
    }

    public static SharebookCardEditFragment newInstance(long teamId, long sharebookId, SharebookStack stack, long cardId) {

        Bundle bundle = new Bundle();
        bundle.putLong("TEAM_ID_INTENT_KEY", teamId);
        bundle.putLong("SHAREBOOK_ID_INTENT_KEY", sharebookId);
        bundle.putParcelable("STACK_INTENT_KEY", stack);
        bundle.putLong("CARD_INTENT_KEY", cardId);

        SharebookCardEditFragment fragment = new SharebookCardEditFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Reads arguments before delegating, so teamId, sharebookId and stack are set first. The
        // presenter must already be injected at this point because readArguments calls it.
        readArguments();

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Log.d(TAG, "sharebookId: " + sharebookId + ", stackId: " + (stack == null ? null : ((SharebookStack) stack).getId()) + ", cardId " + cardId);

        // A null stack, or a card id the stack does not hold, leaves the views unset and reports
        // the stack as not found.
        if (bindCard(((SharebookStack) stack), cardId))
            setupViews();
        else
            onStackNotFound();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // AvatarUtil handles the picker result and returns the chosen path. Only a non-empty
        // avatar URL replaces the original on cardImage, so this.card is unchanged until an upload
        // is built.
        String path = AvatarUtil.onActivityResult(this, glide, binding.imgAvatar, requestCode, resultCode, data);
        if (!Oauth.isEmptyAvatarUrl(path))
            cardImage.getAvatar().setOriginal(path);
    }

    private void readArguments() {
        teamId = getArguments().getLong("TEAM_ID_INTENT_KEY");
        sharebookId = getArguments().getLong("SHAREBOOK_ID_INTENT_KEY");
        // The presenter's ids stay 0 until this call, and every update or delete it sends uses
        // them.
        presenter.setTeamId(teamId, sharebookId);

        stack = getArguments().getParcelable("STACK_INTENT_KEY");
        cardId = getArguments().getLong("CARD_INTENT_KEY");
    }

    private boolean bindCard(SharebookStack stack, long cardId) {
        // The field is assigned before the null check, so a missing stack leaves stack null.
        this.stack = stack;

        if (stack == null)
            return false;

        card = stack.getCard(cardId);
        if (card == null)
            return false;

        isNewCard = stack.isMaster();

        isSaving = stack.isMain((BaseStackCard) card);
        // cardImage is the working image taken from copy(). buildUploadCard compares it with the
        // card's own image to decide whether to send it.
        cardImage = ((SharebookCard) this.card).getImage().copy();

        return true;
    }

    @Override
    protected void initFields() {
        // The header pager gets the same team, sharebook, stack and card id as this editor.
        replaceFragment(R.id.box_header, CardImagePagerFragment.newInstance(teamId, sharebookId, (SharebookStack) stack, ((SharebookCard) this.card).getId(), true), false);
    }

    protected SharebookCard buildUploadCard() {

        SharebookCard card = ((SharebookCard) this.card).newUploadInstance();

        // Only send the image when it was changed
        if(!((SharebookCard) this.card).getImage().equals(cardImage))
            card.setImage(cardImage);

        // Field data is always sent, unlike the image.
        card.setData(collectCardData());

        return card;
    }

    @Override
    public void onCardUpdated(SharebookCard card, boolean updateLocal) {
        Log.d(TAG, "onCardUpdated id: " + card.getId());
        // true comes from the OAuth avatar save: the stack's card and this.card are replaced and
        // the views rebuilt, so editing continues. false closes the screen.
        if (updateLocal) {
            ((SharebookStack) stack).setCard(card);
            this.card = card;
            setupViews();
        } else
            onFinish();
    }

    @Override
    public void onSuccess(Oauth oauth) {
        // Built from this.card, and cardImage is not used here, so only the OAuth profile image is
        // set on the new upload card.
        SharebookCard newCard = ((SharebookCard) this.card).newUploadInstance();
        newCard.getImage().getAvatar().setOriginal(oauth.getProfileImageUrl());

        // isNewCard is passed in the presenter's isMaster position.
        presenter.connectOauthAndUpdateAvatar(oauth, newCard, isNewCard);
    }
}
