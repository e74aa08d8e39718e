/*
 * Shows the detail of one shared-book stack and its card, and wires the stack menu actions.
 * onCreateView reads the arguments into the inherited fields and the presenter. onViewCreated
 * binds the passed stack, or fetches it by id if that fails. On success it registers DataBus
 * listeners and builds the card data view; otherwise it calls initFields. While the screen is
 * shown, stack events for the same id rebind or close it, and any group event reloads the stack.
 * Delete asks for confirmation, saving to contacts depends on the team contract, and copying asks
 * whether to include memos.
 */
package kr.co.lantadex.ui.teams.teambook.stack.detail;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kr.co.lantadex.R;
import kr.co.lantadex.data.downloader.SharebookDownloader;
import kr.co.lantadex.data.entity.card.SharebookCard;
import kr.co.lantadex.data.entity.group.SharebookGroup;
import kr.co.lantadex.data.entity.log.team.TeamPayload;
import kr.co.lantadex.data.entity.stack.SharebookStack;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.data.helper.sharebook.SharebookStackHelper;
import kr.co.lantadex.data.helper.sharebook.exception.TeambookException;
import kr.co.lantadex.data.observer.DataBus;
import kr.co.lantadex.data.observer.DataResult;
import kr.co.lantadex.data.retrofit.ErrorHandler;
import kr.co.lantadex.third.analytics2.CrashReporter;
import kr.co.lantadex.ui.base.fragment.card.BaseProfileFragment;
import kr.co.lantadex.ui.cards.CardImagePagerFragment;
import kr.co.lantadex.ui.teams.TeamLogger;
import kr.co.lantadex.ui.teams.team.dialog.TeamPolicyDialogPresenter;
import kr.co.lantadex.ui.teams.team.settings.TeamProductGuideDialog;
import kr.co.lantadex.ui.teams.teambook.SwitchIncludeMemoDialog;
import kr.co.lantadex.ui.teams.teambook.card.detail.SharebookCardDataFragment;
import kr.co.lantadex.util.RxThreadUtils;
import kr.co.lantadex.util.AppDialog;
import kr.co.lantadex.util.resource.ResourceProvider;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class SharebookStackFragment extends BaseProfileFragment<SharebookCard, SharebookStack>
        implements SharebookStackPresenter.SharebookStackView {

    private static final String TAG = "SharebookStackFragment";

    public SharebookStackFragment() {
    }

    /**
     * A null stack is left out of the arguments. getParcelable then returns null, and the fragment
     * falls back to stackId.
     */
    public static SharebookStackFragment newInstance(long teamId, long sharebookId, SharebookStack stack,
                                                     long stackId, boolean isMemo, long memoId, String logCategory) {
        final Bundle args = new Bundle();
        args.putLong("TEAM_ID_INTENT_KEY", teamId);
        args.putLong("SHAREBOOK_ID_INTENT_KEY", sharebookId);
        if (stack != null) {
            args.putParcelable("STACK_INTENT_KEY", stack);
        }
        args.putLong("STACK_ID_INTENT_KEY", stackId);
        args.putBoolean("IS_MEMO_KEY", isMemo);
        args.putLong("MEMO_INTENT_KEY", memoId);
        args.putString(SharebookStackActivity.SHAREBOOK_STACK_LOG_CATEGORY_KEY, logCategory);
        final SharebookStackFragment fragment = new SharebookStackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * presenter, stackHelper, teamDownloader and resources are not assigned in this class and must
     * be set before use. presenter is first needed in onCreateView.
     */
    SharebookStackPresenter presenter;
    private SharebookCardDataFragment cardDataFragment;
    SharebookStackHelper stackHelper;
    SharebookDownloader teamDownloader;
    ResourceProvider resources;
    private String logCategory;

    /**
     * Null when no log category was passed, so every log call checks it first.
     */
    private TeamLogger logger;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Runs after the base view is built and before onViewCreated, which needs teamId and
        // sharebookId already set.
        openEditCard();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final SharebookStack inputStack = getArguments().getParcelable("STACK_INTENT_KEY");
        final long stackId = getArguments().getLong("STACK_ID_INTENT_KEY");
        // The passed stack is bound first and, if that fails, loaded by id. An error runs
        // initFields through doOnError and is then printed, so onContactPermissionResult only sees
        // a true or false result.
        subscription.add(RxThreadUtils.runOnIOThreadObservable(() -> isStackAccessible(inputStack))
                .flatMap(isAccessible -> fetchStackIfMissing(stackId, isAccessible))
                 .doOnError(this::onStackLoadFailed)
                .subscribe(isAccessible -> onContactPermissionResult(isAccessible), Throwable::printStackTrace));
    }

    private Boolean isStackAccessible(SharebookStack inputStack) {
        return bindStack(inputStack);
    }

    // Loads the stack by id when the passed-in stack could not be bound.
    private Observable<Boolean> fetchStackIfMissing(long stackId, Boolean isAccessible) {
        // Example: a bound stack returns true at once. An unbound one with stackId 42 is fetched
        // as [42] and is true only if the list is non-empty and binds. stackId 0 gives false.
        if (isAccessible) {
            return Observable.just(true);
        }
        if (stackId > 0) {
            return stackHelper.list(teamId, sharebookId, Arrays.asList(stackId))
                    .map(stacks -> isStackInList(stacks));
        }
        return Observable.just(false);
    }

    private Boolean isStackInList(List<SharebookStack> stacks) {
        // The check short-circuits, so bindStack runs only for a non-empty list.
        return stacks != null && !stacks.isEmpty()
                && bindStack(stacks.get(0));
    }

    private void onStackLoadFailed(Throwable throwable) {
        initFields();
    }

    private void onContactPermissionResult(Boolean isAccessible) {
        // A usable stack turns on live updates and builds the card view; otherwise initFields
        // runs.
        if (isAccessible) {
            showMenu();
            openFeedback();
        } else {
            initFields();
        }
    }

    private void openEditCard() {

        teamId = getArguments().getLong("TEAM_ID_INTENT_KEY");
        sharebookId = getArguments().getLong("SHAREBOOK_ID_INTENT_KEY");
        presenter.setTeamId(teamId, sharebookId);
        // The memo flag is stored in isOwner and the memo id in referenceId. Both go to the card
        // data fragment in openMasterCardProfile.
        isOwner = getArguments().getBoolean("IS_MEMO_KEY");
        referenceId = getArguments().getLong("MEMO_INTENT_KEY");
        logCategory = getArguments().getString(SharebookStackActivity.SHAREBOOK_STACK_LOG_CATEGORY_KEY);
        if (logCategory != null) {
            logger = new TeamLogger(logCategory);
        }
    }

    private Subscription subscribeDataResults(Observable<DataResult<SharebookStack>> observable) {
        // Events for other stacks are dropped before the handler moves to the main thread.
        return observable
                .filter(result -> isSameStack(result))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onDataResult(result), Throwable::printStackTrace);
    }

    private void showMenu() {
        // Registered only after a successful load, so stack is set when isSameStack and
        // requestContactPermission read its id. Both registrations are tied to subscription.
        DataBus.get().register(subscription, SharebookStack.class, observable -> subscribeDataResults(observable));
        DataBus.get().register(subscription, SharebookGroup.class, observable -> subscribeResults(observable));
    }

    private Boolean isSameStack(DataResult result) {
        return stack.getId() == ((SharebookStack) result.data).getId();
    }

    private void onDataResult(DataResult result) {
        Log.d(TAG, "setEvent stackId: " + stack.getId());

        // An update rebinds and redraws the stack, and a deletion closes the screen. Any other
        // result is ignored.
        if (result.updated()) {
            showStack((SharebookStack) result.data);
        } else if (result.deleted()) {
            onFinish();
        }
    }

    private Subscription subscribeResults(Observable<DataResult<SharebookGroup>> observable) {
        return observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> onStackResult(result), Throwable::printStackTrace);
    }

    private void onStackResult(DataResult result) {
        // A group event carries a group, not this stack, so the shown stack is reloaded by its id
        // to pick up any change.
        if (result.updated() || result.deleted()) {
            requestContactPermission();
        }
    }

    private void requestContactPermission() {
        final List<Long> ids = new ArrayList<>();
        ids.add(stack.getId());

        // Failures here are printed and also sent to CrashReporter.
        subscription.add(
                stackHelper.list(teamId, sharebookId, ids)
                        .subscribe(list -> applyStackList(list),
                                SharebookStackFragment::logError));
    }

    private void applyStackList(List<SharebookStack> list) {
        // An empty reload keeps the current display.
        if (list.isEmpty()) {
            return;
        }
        showStack(list.get(0));
    }

    private static void logError(Throwable throwable) {
        throwable.printStackTrace();
        CrashReporter.recordException(throwable);
    }

    private void showStack(SharebookStack stack) {
        bindStack(stack);
        openFeedback();
    }

    @Override
    protected void unregisterEventBus() {
        super.unregisterEventBus();
        // Besides the base unregistering, the feedback button is made visible again.
        getBinding().btnFeedback.setVisibility(View.VISIBLE);
    }

    @Override
    protected void setupMenu() {
        super.setupMenu();

        // The delete entry of the menu popup opens a confirmation dialog.
        menuPopup.getContentView().findViewById(R.id.box_delete).setOnClickListener(view -> findToolbarConfiguration(view));
    }

    private void findToolbarConfiguration(View view) {
        if (menuPopup.isShowing()) {
            menuPopup.dismiss();
        }

        showDialog(AppDialog.DialogFactory.create(context,
                R.string.confirm_sharebook_card_delete,
                (dialog, which ) -> onConfirmClick(dialog, which),
                R.string.word_delete,
                R.color.accent100,
                true,
                R.string.confirm_card_delete_title));
    }

    private void onConfirmClick(DialogInterface dialog, int which) {
        // Any click delivered to this listener deletes; the button argument is not checked.
        deleteCard();
    }

    private void openFeedback() {

        // The header image pager is replaced only when hasImage is true, using the current stack
        // and card id.
        logMasterCardClose();
        openMasterCardProfile();

        // The data fragment exists by now, so each call refreshes it with the current stack and
        // card. The profile is always cleared.
        cardDataFragment.setData(stack, card);
        cardDataFragment.setProfile(null);

        updateView();
    }

    private void logMasterCardClose() {
        if (!hasImage) {
            return;
        }
        replaceFragment(R.id.box_header, CardImagePagerFragment.newInstance(teamId, sharebookId, stack, card.getId(), false), false);
    }

    private void openMasterCardProfile() {

        // The card data fragment is created once per fragment instance. Later calls return here,
        // and only its data is refreshed.
        if (cardDataFragment != null) {
            return;
        }

        cardDataFragment = new SharebookCardDataFragment();
        cardDataFragment.setTeamId(teamId, sharebookId);
        cardDataFragment.setMemoId(isOwner, referenceId);
        cardDataFragment.setLogCategory(logCategory);
        // Highlight events carry a vertical offset that the screen scrolls to.
        subscription.add(cardDataFragment.onHighlight().subscribe(this::scrollToHighlight));

        replaceFragment(R.id.box_fragment, cardDataFragment, false);
    }

    private void scrollToHighlight(Integer highlights) {
        // Posting runs the scroll later on the view's message queue rather than inside the
        // highlight callback.
        getBinding().boxCardData.post(() -> scrollToPosition(highlights));
    }

    private void scrollToPosition(Integer highlights) {
        // Example: box top 400, offset 150 and topMargin 100 scroll to 450. A negative result is
        // clamped to 0.
        int y = Math.max(getBinding().boxCardData.getTop() + highlights - topMargin, 0);
        getBinding().scrollview.smoothScrollTo(0, y);
    }

    @Override
    protected void saveContact() {
        if (logger != null) {
            logger.log("saveContactClick", null, new TeamPayload(teamId));
        }

        // A basic contract shows the product guide dialog instead of saving. Any other contract
        // asks the presenter to proceed. A failed team load shows a failure toast.
        subscription.add(teamDownloader.loadTeam(teamId)
                .subscribe(
                        team -> onTeamLoaded(team),
                        throwable -> onTeamLoadFailed(throwable)));
    }

    private void onTeamLoaded(Team team) {
        if(team.getContract().isBasic()){
            TeamProductGuideDialog.newInstance(
                    resources.getString(R.string.team_product_guide_dialog_title_to_save_to_contact),
                    resources.getString(R.string.team_product_guide_dialog_message_to_save_to_contact),
                    team, logCategory)
                    .show(getChildFragmentManager(), TeamProductGuideDialog.class.getSimpleName());
        }else{
            presenter.proceedSaveContact();
        }
    }

    private void onTeamLoadFailed(Throwable throwable) {
        ErrorHandler.failToast(throwable, view);
    }

    @Override
    public void onSaveContactPermitted() {
        // Runs the base class save once the presenter permits it.
        super.saveContact();
    }

    @Override
    public void showTeamProductDialogFromApiError(String title, String message, Team team, String logCategory) {
        TeamProductGuideDialog.newInstance(title, message, team, logCategory)
                .show(getChildFragmentManager(), TeamProductGuideDialog.class.getSimpleName());
    }

    @Override
    public void onTeambookExceptionThrown(TeambookException exception, String logCategory) {
        // A new policy dialog presenter is built for each error, using the current ids and the
        // given log category.
        new TeamPolicyDialogPresenter(view, this, teamId, sharebookId, logCategory).showTeamPolicyDialog(exception);
    }

    @Override
    public void copyToMybook() {
        if (logger != null) {
            logger.log("copyToMybookClick", null, new TeamPayload(teamId));
        }

        SwitchIncludeMemoDialog dialog = SwitchIncludeMemoDialog.newInstance(null);
        // The completion stream is subscribed before the dialog is shown. The chosen memo flag
        // then exports only the shown stack.
        subscription.add(dialog.onComplete()
                .subscribe(isIncludeMemo -> onContactPermissionGranted(isIncludeMemo),
                        throwable -> showErrorToast(throwable)));
        showDialog(dialog);
    }

    private void onContactPermissionGranted(Boolean isIncludeMemo) {
        List<Long> ids = Arrays.asList(stack.getId());
        // Uses the fragment's own log category, which may be null.
        presenter.exportToMyBook(ids, isIncludeMemo, this.logCategory);
    }

    private void showErrorToast(Throwable throwable) {
        ErrorHandler.failToast(throwable, view);
    }

    @Override
    public void deleteCard() {
        // Deletes by the current card's id together with its stack id.
        presenter.deleteCard(card.getId(), card.getCardStackId());
    }
}
