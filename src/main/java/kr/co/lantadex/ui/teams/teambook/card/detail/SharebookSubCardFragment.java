/*
 * Fragment that shows one card of a shared stack. newInstance packs the team id, sharebook id,
 * stack, card id and log category into arguments. onCreateView hands the ids to the stack
 * presenter, and onViewCreated resolves the card on an IO thread. If the card is found, the
 * fragment subscribes to stack events on the DataBus and renders a header image and a
 * SharebookCardDataFragment. A later update re-resolves the card, and a deletion or a vanished
 * card finishes the fragment. Saving to contacts first loads the team, and basic contracts get a
 * product guide dialog instead.
 */
package kr.co.lantadex.ui.teams.teambook.card.detail;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Arrays;

import kr.co.lantadex.R;
import kr.co.lantadex.data.downloader.SharebookDownloader;
import kr.co.lantadex.data.entity.card.SharebookCard;
import kr.co.lantadex.data.entity.stack.SharebookStack;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.data.helper.sharebook.exception.TeambookException;
import kr.co.lantadex.data.observer.DataBus;
import kr.co.lantadex.data.observer.DataResult;
import kr.co.lantadex.data.retrofit.ErrorHandler;
import kr.co.lantadex.ui.base.fragment.card.BaseProfileFragment;
import kr.co.lantadex.ui.cards.CardImagePagerFragment;
import kr.co.lantadex.ui.teams.team.dialog.TeamPolicyDialogPresenter;
import kr.co.lantadex.ui.teams.team.settings.TeamProductGuideDialog;
import kr.co.lantadex.ui.teams.teambook.SwitchIncludeMemoDialog;
import kr.co.lantadex.ui.teams.teambook.stack.detail.SharebookStackPresenter;
import kr.co.lantadex.util.RxThreadUtils;
import kr.co.lantadex.util.decoration.DialogFactory;
import kr.co.lantadex.util.resource.ResourceProvider;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class SharebookSubCardFragment extends BaseProfileFragment<SharebookCard, SharebookStack>
    implements SharebookStackPresenter.SharebookStackView {

  private static final String TAG = SharebookSubCardFragment.class.getSimpleName();

  /**
   * Created lazily by logMasterCardClose on the first render and reused after that, so it is null
   * until then.
   */
  private SharebookCardDataFragment cardDataFragment;
  private String logCategory;

  /*
  @return false when the stack or its card is missing
   */
  private boolean setStackAndCard(SharebookStack stack, long id) {
    // The stack is stored before the null check, so a null argument also clears any previously
    // held stack.
    this.stack = stack;
    if (stack == null) {
      return false;
    }

    card = stack.getCard(id);
    if (card == null) {
      return false;
    }

    // The card counts as having an image when its front image is not empty. This flag decides
    // whether openFeedback shows the header pager.
    hasImage = !card.getImage().getFront().getEmpty();
    return true;
  }

  /**
   * Package-visible so SharebookSubCardFragment_MembersInjector can assign it.
   */
  SharebookStackPresenter stackDetailPresenter;
  ResourceProvider resources;
  SharebookDownloader teamDownloader;

  public static SharebookSubCardFragment newInstance(
      long teamId, long sharebookId, SharebookStack stack, long id, String logCategory) {
    Bundle args = new Bundle();
    // These keys must match the ones read back in openEditCard and onViewCreated.
    args.putLong("TEAM_ID_INTENT_KEY", teamId);
    args.putLong("SHAREBOOK_ID_INTENT_KEY", sharebookId);
    args.putParcelable("STACK_INTENT_KEY", stack);
    args.putLong("CARD_INTENT_KEY", id);
    args.putString("SHAREBOOK_SUB_CARD_LOG_CATEGORY_INTENT_KEY", logCategory);
    SharebookSubCardFragment fragment = new SharebookSubCardFragment();
    fragment.setArguments(args);
    return fragment;
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    // Reads the ids after the base view is inflated but before onViewCreated starts loading, so
    // the presenter has its ids first.
    openEditCard();
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    SharebookStack stack = getArguments().getParcelable("STACK_INTENT_KEY");
    long id = getArguments().getLong("CARD_INTENT_KEY");

    // loadCard runs on an IO thread. A true or false result goes to onContactPermissionResult,
    // while an error first resets the fields through doOnError and is then printed.
    subscription.add(
        RxThreadUtils
            .runOnIOThreadObservable(() -> loadCard(stack, id))
            .doOnError(this::onCardLoadFailed)
            .subscribe(this::onContactPermissionResult, Throwable::printStackTrace));
  }

  private Boolean loadCard(SharebookStack stack, long id) {
    return setStackAndCard(stack, id);
  }

  private void onCardLoadFailed(Throwable throwable) {
    initFields();
  }

  /**
   * Receives the Boolean from loadCard. True registers for stack events and renders the card,
   * while false resets the fields.
   */
  private void onContactPermissionResult(Boolean result) {
    if (result) {
      showMenu();
      requestContactPermission();
    } else {
      initFields();
    }
  }

  private void openEditCard() {
    teamId = getArguments().getLong("TEAM_ID_INTENT_KEY");
    sharebookId = getArguments().getLong("SHAREBOOK_ID_INTENT_KEY");
    stackDetailPresenter.setTeamId(teamId, sharebookId);
    logCategory = getArguments().getString("SHAREBOOK_SUB_CARD_LOG_CATEGORY_INTENT_KEY");
  }

  /**
   * Keeps only events for the stack this fragment shows and handles them on the main thread,
   * because onStackEvent touches views.
   */
  private Subscription observeDataResults(Observable<DataResult<SharebookStack>> stackEvents) {
    return stackEvents
        .filter(stackEvent -> isSameStack(stackEvent))
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onStackEvent, Throwable::printStackTrace);
  }

  private void showMenu() {
    // The fragment's composite subscription is passed along with the registration.
    DataBus.get()
        .register(subscription, SharebookStack.class, stackEvents -> observeDataResults(stackEvents));
  }

  private Boolean isSameStack(DataResult<SharebookStack> stackEvent) {
    // Compares by id, so an event carrying a new instance of the same stack still matches.
    return stack.getId() == stackEvent.data.getId();
  }

  private void onStackEvent(DataResult<SharebookStack> stackEvent) {
    Log.d(TAG, "setEvent stackId: " + stack.getId() + ", cardId: " + card.getId());
    if (stackEvent.updated()) {
      // The card is re-resolved by the id it had before the update. If the updated stack no longer
      // holds that card, the fragment finishes.
      if (setStackAndCard(stackEvent.data, card.getId())) {
        requestContactPermission();
      } else {
        onFinish();
      }
    } else if (stackEvent.deleted()) {
      onFinish();
    }
  }

  /**
   * Hides the save-to-mybook entry of the base popup menu and routes the delete entry through a
   * confirmation dialog.
   */
  @Override
  protected void setupMenu() {
    super.setupMenu();

    FrameLayout boxSaveToMybook =
        (FrameLayout) menuPopup.getContentView().findViewById(R.id.box_save_to_mybook);
    boxSaveToMybook.setVisibility(View.GONE);

    FrameLayout boxDelete = (FrameLayout) menuPopup.getContentView().findViewById(R.id.box_delete);
    boxDelete.setOnClickListener(view -> findToolbarConfiguration(view));
  }

  private void findToolbarConfiguration(View view) {
    // The popup is dismissed first so it does not stay open behind the confirmation dialog.
    if (menuPopup.isShowing()) {
      menuPopup.dismiss();
    }
    showDialog(
        DialogFactory.create(context, R.string.confirm_delete, this::onConfirmClick, 0, true, 0));
  }

  private void onConfirmClick(DialogInterface dialog, int which) {
    deleteCard();
  }

  /**
   * Shared by the first render and every stack update. It refreshes the header, creates the data
   * fragment if needed, pushes the current stack and card into it, clears its profile and then
   * updates this view.
   */
  private void requestContactPermission() {
    openFeedback();
    logMasterCardClose();
    cardDataFragment.setData(stack, card);
    cardDataFragment.setProfile(null);
    updateView();
  }

  private void openFeedback() {
    // Without a front image no header fragment is placed, and the header keeps whatever it had
    // before.
    if (!hasImage) {
      return;
    }

    replaceFragment(R.id.box_header, CardImagePagerFragment
        .newInstance(teamId, sharebookId, stack, card.getId(), false), false);
  }

  private void logMasterCardClose() {
    // Only the first call creates and attaches the data fragment. Later calls keep it, so setData
    // in requestContactPermission updates the same instance.
    if (cardDataFragment != null) {
      return;
    }

    cardDataFragment = new SharebookCardDataFragment();
    cardDataFragment.setTeamId(teamId, sharebookId);
    replaceFragment(R.id.box_fragment, cardDataFragment, false);
  }

  @Override
  protected void saveContact() {
    // Overrides the base save and loads the team first, so the contract type can gate the save.
    subscription.add(teamDownloader
        .loadTeam(teamId)
        .subscribe(this::onTeamLoaded, this::onTeamLoadFailed));
  }

  private void onTeamLoaded(Team team) {
    // Basic contracts get the product guide dialog and stop here, while other contracts let the
    // presenter continue the save.
    if (team.getContract().isBasic()) {
      TeamProductGuideDialog.newInstance(resources.getString(
          R.string.team_product_guide_dialog_title_to_save_to_contact), resources.getString(
          R.string.team_product_guide_dialog_message_to_save_to_contact), team, logCategory).show(
          getChildFragmentManager(), TeamProductGuideDialog.class.getSimpleName());
      return;
    }

    stackDetailPresenter.proceedSaveContact();
  }

  private void onTeamLoadFailed(Throwable throwable) {
    ErrorHandler.failToast(throwable, view);
  }

  @Override
  public void onSaveContactPermitted() {
    // Calls the base implementation directly. Calling this class's saveContact would reload the
    // team and run the contract check again.
    super.saveContact();
  }

  @Override
  public void showTeamProductDialogFromApiError(
      String title, String message, Team team, String logCategory) {
    TeamProductGuideDialog.newInstance(title, message, team, logCategory).show(
        getChildFragmentManager(), TeamProductGuideDialog.class.getSimpleName());
  }

  @Override
  public void onTeambookExceptionThrown(TeambookException e, String name) {
    new TeamPolicyDialogPresenter(view, this, teamId, sharebookId, name).showTeamPolicyDialog(e);
  }

  @Override
  public void copyToMybook() {
    SwitchIncludeMemoDialog dialog = new SwitchIncludeMemoDialog();
    subscription.add(dialog
        .onComplete()
        .subscribe(this::onContactPermissionGranted, Throwable::printStackTrace));
    showDialog(dialog);
  }

  private void onContactPermissionGranted(Boolean includeMemo) {
    // Exports only this fragment's stack. The memo choice comes from the dialog's completion
    // value.
    stackDetailPresenter.exportToMyBook(Arrays.asList(new Long[]{stack.getId()}), includeMemo, null);
  }

  @Override
  public void deleteCard() {
    // Passes both the card id and the id of the stack it belongs to.
    stackDetailPresenter.deleteCard(card.getId(), card.getCardStackId());
  }
}
