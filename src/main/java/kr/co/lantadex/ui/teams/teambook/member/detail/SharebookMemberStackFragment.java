/*
 * Profile screen for one sharebook member's stack, built on BaseProfileFragment and driven by
 * SharebookStackPresenter. onCreateView reads the team and sharebook ids and the member from the
 * arguments and hands the ids to the presenter. onViewCreated then binds the passed stack on an IO
 * thread. A true result fills the screen with the card image, if there is one, and a single
 * SharebookMemberCardDataFragment for the member; false or an error falls back to initFields. The
 * base menu and buttons are trimmed so delete, save to mybook and edit are hidden.
 */
package kr.co.lantadex.ui.teams.teambook.member.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.card.Card;
import kr.co.lantadex.data.entity.sharebook.SharebookMember;
import kr.co.lantadex.data.entity.stack.BaseStack;
import kr.co.lantadex.data.entity.stack.Stack;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.data.helper.sharebook.exception.TeambookException;
import kr.co.lantadex.ui.base.fragment.card.BaseProfileFragment;
import kr.co.lantadex.ui.cards.CardImagePagerFragment;
import kr.co.lantadex.ui.teams.team.dialog.TeamPolicyDialogPresenter;
import kr.co.lantadex.ui.teams.team.settings.TeamProductGuideDialog;
import kr.co.lantadex.ui.teams.teambook.stack.detail.SharebookStackPresenter;
import kr.co.lantadex.util.RxThreadUtils;
import kr.co.lantadex.util.resource.ResourceProvider;

public class SharebookMemberStackFragment
        extends BaseProfileFragment<Card, Stack>
        implements SharebookStackPresenter.SharebookStackView {

    /**
     * Package-private so SharebookMemberStackFragmentMembersInjector can assign them. presenter is
     * used in onCreateView, so it must be injected before then.
     */
    SharebookStackPresenter presenter;
    ResourceProvider resources;

    /**
     * Created once by openFeedback and kept afterwards. showMenu relies on it being non-null after
     * that call.
     */
    private SharebookMemberCardDataFragment cardDataFragment;

    private SharebookMember member;

    public static SharebookMemberStackFragment newInstance(long teamId,
                                                           long sharebookId,
                                                           SharebookMember member,
                                                           Stack stack) {

        Bundle args = new Bundle();
        args.putLong("TEAM_ID_INTENT_KEY", teamId);
        args.putLong("SHAREBOOK_ID_INTENT_KEY", sharebookId);
        args.putParcelable("SHAREBOOK_MEMBER_INTENT_KEY", member);
        args.putParcelable("STACK_INTENT_KEY", stack);
        SharebookMemberStackFragment fragment = new SharebookMemberStackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Runs after the base view is created and before onViewCreated, so teamId, sharebookId and
        // member are set by the time the stack is loaded.
        openEditCard();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Stack stack = getArguments().getParcelable("STACK_INTENT_KEY");

        // bindStack runs off the main thread. doOnError reacts to a failure with initFields, and
        // the subscriber's error handler only prints the failure.
        subscription.add(RxThreadUtils.runOnIOThreadObservable(() -> loadStack(stack))
                .doOnError(this::onStackLoadError)
                .subscribe(this::onContactPermissionGranted, Throwable::printStackTrace));
    }

    private Boolean loadStack(Stack stack) {
        return bindStack(stack);
    }

    private void onStackLoadError(Throwable throwable) {
        initFields();
    }

    /**
     * true means the stack was bound and the full view is shown. false leaves the screen with the
     * plain field setup.
     */
    private void onContactPermissionGranted(Boolean granted) {
        if (granted) showMenu();
        else initFields();
    }

    private void openEditCard() {
        teamId = getArguments().getLong("TEAM_ID_INTENT_KEY");
        sharebookId = getArguments().getLong("SHAREBOOK_ID_INTENT_KEY");
        presenter.setTeamId(teamId, sharebookId);

        member = getArguments().getParcelable("SHAREBOOK_MEMBER_INTENT_KEY");
    }

    @Override
    protected void unregisterEventBus() {
        super.unregisterEventBus();
        // Runs after the base teardown and hides these two buttons for a member's stack.
        getBinding().btnSaveToMybook.setVisibility(View.GONE);
        getBinding().btnEdit.setVisibility(View.GONE);
    }

    @Override
    protected void setupMenu() {
        super.setupMenu();
        // The base menu is built first, then its delete entry is hidden, so the popup offers no
        // delete.
        FrameLayout delete = menuPopup.getContentView().findViewById(R.id.box_delete);
        delete.setVisibility(View.GONE);
    }

    private void showMenu() {
        // openFeedback must run before setData. On the first call cardDataFragment stays null
        // until openFeedback creates it.
        showCardImage();
        openFeedback();
        cardDataFragment.setData(stack, card);
        cardDataFragment.setProfile(null);
        updateView();
    }

    private void showCardImage() {
        if (!hasImage) return;
        replaceFragment(R.id.box_header, CardImagePagerFragment.newInstance(card.getImage(), false), false);
    }

    private void openFeedback() {
        // This guard keeps a second load from adding another data fragment. The first one stays
        // with the ids and member it was given.
        if (cardDataFragment != null) return;

        cardDataFragment = new SharebookMemberCardDataFragment();
        cardDataFragment.setData(teamId, sharebookId, member);
        replaceFragment(R.id.box_fragment, cardDataFragment, false);
    }

    @Override
    public void deleteCard() {
    }

    @Override
    public void copyToMybook() {
        // Uses the team member id of the member read in openEditCard.
        presenter.exportMemberToMyBook(member.getTeamMemberId());
    }

    @Override
    public void onSaveContactPermitted() {

    }

    @Override
    public void showTeamProductDialogFromApiError(String teamName, String owner, Team team, String teamProductId) {
        // Shown through the child fragment manager and tagged with the dialog's class name.
        TeamProductGuideDialog.newInstance(
                teamName, owner, team, teamProductId
        ).show(getChildFragmentManager(), TeamProductGuideDialog.class.getSimpleName());
    }

    @Override
    public void onTeambookExceptionThrown(TeambookException e, String teamName) {
        // A new TeamPolicyDialogPresenter is made for each exception, bound to the current view,
        // this fragment, the stored ids and the team name.
        new TeamPolicyDialogPresenter(view, this, teamId, sharebookId, teamName).showTeamPolicyDialog(e);
    }
}
