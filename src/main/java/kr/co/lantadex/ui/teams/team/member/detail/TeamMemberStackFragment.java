/*
 * Shows one stack's card inside a team member's profile screen, built on BaseProfileFragment.
 * onCreateView reads the team id and member from the newInstance arguments, and onViewCreated
 * reads the stack and binds it on an IO thread. A true result leads showMenu to place the card
 * image pager in the header, add a TeamMemberCardDataFragment once, pass it the stack and card,
 * and refresh the view. A false result or an error calls initFields instead. The edit button and
 * the menu's delete box are hidden, and copyToMybook calls TeamMemberHelper.exportToMyBook for
 * this member.
 */
package kr.co.lantadex.ui.teams.team.member.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.card.Card;
import kr.co.lantadex.data.entity.stack.Stack;
import kr.co.lantadex.data.entity.team.TeamMember;
import kr.co.lantadex.data.helper.guidemail.TeamMemberHelper;
import kr.co.lantadex.data.retrofit.Response;
import kr.co.lantadex.ui.base.fragment.card.BaseProfileFragment;
import kr.co.lantadex.ui.cards.CardImagePagerFragment;
import kr.co.lantadex.util.RxThreadUtils;

public class TeamMemberStackFragment extends BaseProfileFragment<Card, Stack> {

    TeamMemberHelper teamMemberHelper;

    /**
     * Created once by openFeedback and reused on later showMenu calls, so repeated loads only push
     * new data into it.
     */
    private TeamMemberCardDataFragment cardDataFragment;
    private TeamMember teamMember;

    /**
     * The team id and member are read back in onCreateView and the stack in onViewCreated, so
     * these three keys must match those reads.
     */
    public static TeamMemberStackFragment newInstance(long teamId, TeamMember teamMember, Stack stack) {
        Bundle intent = new Bundle();
        intent.putLong("TEAM_ID_INTENT_KEY", teamId);
        intent.putParcelable("TEAM_MEMBER_INTENT_KEY", teamMember);
        intent.putParcelable("STACK_INTENT_KEY", stack);
        TeamMemberStackFragment view = new TeamMemberStackFragment();
        view.setArguments(intent);
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // teamId and teamMember are set here, before onViewCreated starts the stack load, so
        // copyToMybook can use them.
        openEditCard();

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Stack stack = getArguments().getParcelable("STACK_INTENT_KEY");
        // The stack is loaded off the main thread; the result tells whether the card can be shown.
        subscription.add(RxThreadUtils.runOnIOThreadObservable(() -> loadStackData(stack))
                .doOnError(this::onStackLoadError)
                .subscribe(this::onContactPermissionGranted, Throwable::printStackTrace));
    }

    private Boolean loadStackData(Stack stack) {
        return bindStack(stack);
    }

    /**
     * Because this runs through doOnError, the error still reaches the subscriber, which prints
     * the stack trace after initFields has run.
     */
    private void onStackLoadError(Throwable throwable) {
        initFields();
    }

    private void onContactPermissionGranted(Boolean isReady) {
        // isReady is the result of bindStack. When it is false, the card is not shown and
        // initFields resets the fields.
        if (isReady) {
            showMenu();
        } else {
            initFields();
        }
    }

    private void openEditCard() {
        this.teamId = getArguments().getLong("TEAM_ID_INTENT_KEY");
        this.teamMember = getArguments().getParcelable("TEAM_MEMBER_INTENT_KEY");
    }

    @Override
    protected void unregisterEventBus() {
        super.unregisterEventBus();
        getBinding().btnEdit.setVisibility(View.GONE);
    }

    @Override
    protected void setupMenu() {
        super.setupMenu();
        ((FrameLayout) menuPopup.getContentView().findViewById(R.id.box_delete)).setVisibility(View.GONE);
    }

    /**
     * Order matters here: openFeedback must create cardDataFragment before setData and setProfile
     * are called on it, because the field is null until the first openFeedback.
     */
    private void showMenu() {
        requestContactPermission();
        openFeedback();
        cardDataFragment.setData(stack, card);
        cardDataFragment.setProfile(null);
        updateView();
    }

    private void requestContactPermission() {
        // hasImage and card come from the base class after bindStack. With no image, the header is
        // left as it is.
        if (!hasImage) return;
        replaceFragment(R.id.box_header, CardImagePagerFragment.newInstance(card.getImage(), false), false);
    }

    private void openFeedback() {
        if (cardDataFragment != null) return;
        // The assignment inside the call stores the new fragment, so the guard above skips
        // creation on every later call.
        replaceFragment(R.id.box_fragment, cardDataFragment = new TeamMemberCardDataFragment(), false);
    }

    @Override
    public void copyToMybook() {
        // offView is called before the request, and onView is called in both callbacks, so the
        // pair completes whether the export succeeds or fails.
        view.offView();
        teamMemberHelper.exportToMyBook(teamId, teamMember.getId())
                .subscribe(this::onCopySuccess, this::onCopyError);
    }

    private void onCopySuccess(Response response) {
        view.onView();
        view.showToast(response.getMessage());
    }

    private void onCopyError(Throwable throwable) {
        view.onView();
        view.showToast(throwable.getMessage());
    }

    @Override
    public void deleteCard() {
    }

}
