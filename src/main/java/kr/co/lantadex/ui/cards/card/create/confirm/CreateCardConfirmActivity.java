/*
 * Shows the cards about to be registered, lets the user pick target books and groups kept in the
 * shared SelectionStore, and then registers them. On create it reads the intent into the presenter
 * and the store, then fills the guide, book, group and card views. The complete button branches on
 * Type: DIRECT and CONTACT go through the presenter, while image types decode each picture on a
 * single-thread executor, insert RequestCard rows and start the sync upload. Progress arrives
 * through showProgress and the 4001 event, and a completion or reset dialog ends the flow. The
 * completing, uploading and cancelled flags link back presses to a running upload.
 */
package kr.co.lantadex.ui.cards.card.create.confirm;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kr.co.lantadex.R;
import kr.co.lantadex.background.service.sync.UploadService;
import kr.co.lantadex.data.entity.card.CardImage;
import kr.co.lantadex.data.entity.card.request.RequestCard;
import kr.co.lantadex.data.entity.card.request.RequestCardBook;
import kr.co.lantadex.data.entity.group.BaseGroup;
import kr.co.lantadex.data.entity.group.Group;
import kr.co.lantadex.data.entity.log.LoggerData;
import kr.co.lantadex.data.entity.log.card.CardRequestLogger;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.data.entity.stack.BaseStack;
import kr.co.lantadex.data.entity.stack.SharebookStack;
import kr.co.lantadex.data.entity.stack.Stack;
import kr.co.lantadex.data.event.CameraCompleteEvent;
import kr.co.lantadex.data.event.CardSimpleEvent;
import kr.co.lantadex.data.event.Event;
import kr.co.lantadex.data.helper.logging.AnalyticsLogger;
import kr.co.lantadex.data.repository.requestcard.RequestCardRepository;
import kr.co.lantadex.data.repository.group2.GroupQueries;
import kr.co.lantadex.data.repository.service.requestcard.RequestCardService;
import kr.co.lantadex.data.repository.team.SharebookService;
import kr.co.lantadex.data.store.SelectionStore;
import kr.co.lantadex.third.analytics.AnalyticsLabels;
import kr.co.lantadex.third.branch.BranchEvents;
import kr.co.lantadex.ui.base.activity.BaseActivity;
import kr.co.lantadex.ui.camera.UploadResult;
import kr.co.lantadex.ui.camera.activity.vo.CardMediaPair;
import kr.co.lantadex.ui.camera.activity.vo.LocalMedia;
import kr.co.lantadex.ui.cards.card.create.confirm.log.ConfirmPayload;
import kr.co.lantadex.ui.cards.card.create.confirm.log.GroupChangePayload;
import kr.co.lantadex.ui.cards.request.list.RequestCardsActivity;
import kr.co.lantadex.ui.cards.stack.detail.StackActivity;
import kr.co.lantadex.ui.common.ArgumentStore;
import kr.co.lantadex.ui.common.listener.ScrollListener;
import kr.co.lantadex.ui.common.view.component.RecyclerViewHeaderView;
import kr.co.lantadex.ui.group.settings.GroupActivity;
import kr.co.lantadex.ui.teams.teambook.card.CreateCardBookCheckDialog;
import kr.co.lantadex.ui.teams.teambook.card.CreateCardBookOverMaxDialog;
import kr.co.lantadex.ui.teams.teambook.stack.detail.SharebookStackActivity;
import kr.co.lantadex.util.IdentifiableUtils;
import kr.co.lantadex.util.ResourceUtil;
import kr.co.lantadex.util.RxThreadUtils;
import kr.co.lantadex.util.ServiceUtil;
import kr.co.lantadex.util.SyncScheduler;
import kr.co.lantadex.util.decoration.DialogFactory;
import kr.co.lantadex.util.intent.ActivityStarter;
import kr.co.lantadex.util.media.BitmapUtil;
import kr.co.lantadex.util.media.ImageDecoder;
import kr.co.lantadex.util.text.ArrayUtils;
import kr.co.lantadex.util.text.StringUtils;
import kr.co.lantadex.util.validation.NetworkUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

/**
 * 카드 등록 전 명함첩/그룹을 확인하는 액티비티.
 */
public class CreateCardConfirmActivity extends BaseActivity implements CreateCardConfirmPresenter.CreateCardConfirmView {

	/**
	 * Source of the cards, chosen by name from the TYPE_KEY extra; it picks the navigation icon,
	 * back behaviour, image decoding path, progress text and completion target.
	 */
	public enum Type {
		CAMERA, GALLERY, CAMCARD, CONTACT, DIRECT, SCANSNAP
	}

	/**
	 * Request code matched in onActivityResult to accept the group ids returned from
	 * GroupActivity.
	 */
	private static final int GROUP_REQUEST_CODE = 20002;
	public static final String TYPE_KEY = "TYPE_KEY";
	/**
	 * Extra holding an ArgumentStore key; the list behind it is popped once in readIntentExtras
	 * and handed to the presenter.
	 */
	public static final String DIRECT_CARD_REQUESTS_KEY = "DIRECT_CARD_REQUESTS_KEY";
	private static final String TAG = CreateCardConfirmActivity.class.getSimpleName();

	@BindView(R.id.box_header) RecyclerViewHeaderView boxHeader;
	@BindView(R.id.list) RecyclerView recyclerView;
	@BindView(R.id.box_book) View boxBook;
	@BindView(R.id.box_group) View boxGroup;
	@BindView(R.id.btn_complete) View btnComplete;

	@BindView(R.id.txt_guide) TextView txtGuide;
	@BindView(R.id.txt_book) TextView txtBook;
	@BindView(R.id.txt_group) TextView txtGroup;
	@BindView(R.id.txt_card) TextView txtCard;
	@BindView(R.id.txt_complete) TextView txtComplete;
	@BindView(R.id.progress_bar) ProgressBar progressBar;

	CreateCardConfirmAdapter adapter;
	CreateCardConfirmPresenter presenter;

	private GridLayoutManager layoutManager;
	private Type type;
	private AlertDialog cancelDialog;
	/**
	 * Analytics payload for the complete button, seeded with the starting book ids and counting
	 * deleted cards.
	 */
	private GroupChangePayload selection;
	/**
	 * Analytics payload filled in logUploadResult; sharebook ids are added to its list rather than
	 * replacing it.
	 */
	private ConfirmPayload uploadLog;

	/**
	 * True from the complete tap until reset; back presses read it to offer cancelling instead of
	 * leaving.
	 */
	private boolean completing = false;
	/**
	 * True once SyncScheduler has been asked to upload; decides whether a cancel stops the upload
	 * service or deletes queued rows, and whether resuming restarts the upload or reruns the
	 * complete flow.
	 */
	private boolean uploading = false;
	/**
	 * Set by a cancel request; read on the executor thread in prepareAndInsertCards to stop
	 * inserting further cards, and by the upload callbacks to drop their results.
	 */
	private boolean cancelled = false;
	/**
	 * One thread, so image preparation runs off the main thread and batches never overlap; shut
	 * down in onDestroy.
	 */
	private final ExecutorService uploadExecutor = Executors.newSingleThreadExecutor();

	/**
	 * Book id from the intent, -2 when absent; passed to the presenter and to the sharebook stack
	 * screen.
	 */
	private long sharebookId;
	private long teamId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The intent is read before the layout so that type and the store's starting book exist
		// before the update methods below use them.
		readIntentExtras();

		setContentView(R.layout.activity_create_card_confirm);
		ButterKnife.bind(this);

		subscribeEvents();
		updateGuideText();
		updateBookText();
		updateGroupText();
		updateCardVisibility();
		// Runs last so the payload records the book ids after readIntentExtras has added the
		// starting book.
		initState();
	}

	@Override
	protected void onDestroy() {
		// Stops the executor from taking new work; a task already submitted is still allowed to
		// finish.
		uploadExecutor.shutdown();
		super.onDestroy();
	}

	private void initState() {
		selection = new GroupChangePayload();
		selection.setInitialBookIds(SelectionStore.get().getBookIds());
		uploadLog = new ConfirmPayload();
	}

	@Override
	public void setDefaultToolbar() {
		super.setDefaultToolbar();
		setToolbarTitle(R.string.gallery_confirm);
	}

	@Override
	public void setDefaultNavigationIcon() {
		// The camera flow shows a close icon because backing out can discard the captured cards;
		// every other type shows a back arrow.
		switch (type) {
			case CAMERA:
				setNavigationIcon(R.drawable.icon_close_m);
				break;
			default:
				setNavigationIcon(R.drawable.icon_arrow_left_m);
				break;
		}
	}

	@Override
	public void onBackPressed() {
		// While completing, camera and image flows open the cancel dialog instead of leaving,
		// CONTACT ignores back during registration, and DIRECT always leaves.
		switch (type) {
			case CAMERA:
				if (completing) {
					setupViews();
					break;
				}
				// Before completion the camera flow asks whether to discard the captures;
				// confirming runs setupToolbar, which clears the selection and leaves.
				showDialog(DialogFactory.create(appContext, R.string.create_card_confirm_cancel,
					this::onDiscardConfirmed, R.string.word_finish, true,
					R.string.create_card_confirm_cancel_title));
				break;
			case SCANSNAP:
			case GALLERY:
			case CAMCARD:
				if (completing) {
					setupViews();
					break;
				}
				super.onBackPressed();
				break;
			case CONTACT:
				if (completing) return; // 카드 등록 중인 경우엔 이탈 방지
				super.onBackPressed();
				break;
			default:
                super.onBackPressed();
				break;
		}

	}

	private void onDiscardConfirmed(DialogInterface dialog, int which) {
		setupToolbar();
	}

	/**
	 * Marks the flow cancelled and stops work in progress: a started upload is stopped through its
	 * service action, otherwise queued request cards are deleted. It then shows a dialog whose
	 * buttons either leave through onDialogDismissed or resume through openMarketAndFinish.
	 */
	private void setupViews() {
		cancelled = true;
		if (uploading) {
		    ServiceUtil.stopService("kr.co.lantadex.UploadService.ACTION");
        } else {
		    RequestCardRepository.get().deleteAll();
        }

		int message = R.string.create_card_confirm_cancel;
		cancelDialog = DialogFactory.create(appContext, message,
			this::onDialogDismissed,
				R.string.word_finish, this::openMarketAndFinish, R.string.word_cancel, R.string.create_card_confirm_cancel_title);

		// Back and outside touches cannot close the dialog, so the user must choose leaving or
		// resuming and cancelled is always settled by one of them.
		cancelDialog.setCancelable(false);
		cancelDialog.setCanceledOnTouchOutside(false);
		showDialog(cancelDialog);
	}

	private void onDialogDismissed(DialogInterface dialog, int t) {
        // Queued rows are deleted again here, covering rows the executor inserted before it saw
        // the cancelled flag.
        RequestCardRepository.get().deleteAll();
		setupToolbar();
	}

	/**
	 * Resumes after a cancel prompt: clears cancelled, then restarts the sync upload if it had
	 * begun, or reruns the complete flow, including its network and book limit checks.
	 */
	private void openMarketAndFinish(DialogInterface dialogInterface, int i) {
		cancelled = false;
		if (uploading) {
			startUpload();
		} else {
			onClickComplete();
		}
	}

	/**
	 * Leaves the screen: logs a camera cancel, posts CameraCompleteEvent, empties the shared
	 * selection, then performs the default back so the next flow starts with an empty store.
	 */
	private void setupToolbar() {
		logUploadCancel();

		EventBus.getDefault().post(new CameraCompleteEvent());
		SelectionStore.get().clear();
		super.onBackPressed();
	}

	private void logUploadCancel() {
		if (type != Type.CAMERA) {
			return;
		}

		AnalyticsLogger.log("scan", "checkPage", "uploadCancel2");
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Group ids come back as a primitive array; they are boxed into a set that replaces the
		// stored groups before the label is refreshed.
		if (requestCode == GROUP_REQUEST_CODE && resultCode == RESULT_OK) {
			long[] groupIds = data.getLongArrayExtra("GROUP_INTENT_KEY");
			SelectionStore.get().setGroupIds(new HashSet<>(Arrays.asList(ArrayUtils.toWrappers(groupIds))));
			updateGroupText();
		}
	}

	private void readIntentExtras() {
		// Type.valueOf throws when TYPE_KEY is missing or not an enum name, so callers must always
		// supply it.
		type = Type.valueOf(getIntent().getStringExtra(TYPE_KEY));
		sharebookId = getIntent().getLongExtra("SHAREBOOK_ID_INTENT_KEY", -2L);

		// Defaults to the user's own book; a sharebook id replaces it with the stored sharebook,
		// and whichever book results is added to the selection.
		Sharebook book = Sharebook.createMybook();
		if (Sharebook.isSharebook(sharebookId)) book = SharebookService.read(sharebookId);
		SelectionStore.get().addBook(book);

		String requestCardsKey = getIntent().getStringExtra(DIRECT_CARD_REQUESTS_KEY);
		if (!StringUtils.isEmpty(requestCardsKey)) {
			// ArgumentStore.pop takes the list out by key; it is a raw List because its element
			// type is not checked here.
			List requests = (List) ArgumentStore.pop(requestCardsKey);
			if (requests != null) {
				presenter.setRequests(requests);
			}
		}
		// The team id comes from the chosen book, so it matches sharebookId when both go to the
		// presenter.
		teamId = book.getTeamId();

		presenter.setTeamId(teamId, sharebookId);
	}

	private void subscribeEvents() {
		// Uses the app's own EventBus subject rather than greenrobot; events go to handleEvent,
		// errors are printed, and the subscription is kept in subscriptions.
		rx.subjects.Subject s = kr.co.lantadex.data.event.EventBus.createSubject();
		subscriptions.add(s.subscribe((Action1<Event>) this::handleEvent, (Action1<Throwable>) Throwable::printStackTrace));
		kr.co.lantadex.data.event.EventBus.get().register(this, s);
	}

	private void handleEvent(Event e) {
		// Events can arrive when the screen is no longer attached; those are ignored.
		if (!isAdded()) return;

		switch (e.getCode()) {
			case 5003:
				updateGroupText();
				break;
			case 5002:
				// Removes the given group ids from the selection before the label is rebuilt.
				SelectionStore.get().removeGroupIds((List)e.getParam());
				updateGroupText();
				break;
			case 4001:
				// Each successful result advances the bar by one without forcing completion; a
				// failure resets the screen with the error guide.
				if (((UploadResult)e.getParam()).isSuccess()) {
					showProgress(1, false);
				} else {
					reset();
				}
				break;
		}
	}

	private void updateGuideText() {
		// The guide line appears only for CONTACT, with the number of contact requests formatted
		// into it.
		if (type != Type.CONTACT) {
			txtGuide.setVisibility(View.GONE);
			return;
		}

		txtGuide.setVisibility(View.VISIBLE);
		int count = presenter.directCardRequestsSize();
		txtGuide.setText(String.format(ResourceUtil.getString(R.string.add_card_contact_confirm), count));
	}

	private void updateBookText() {
		boxBook.setVisibility(View.VISIBLE);

		// Joins the selected book names with commas, skipping any book whose id is -3.
		Set<Sharebook> bookSet = SelectionStore.get().getBooks();
		String text = "";
		for (Iterator iter = bookSet.iterator(); iter.hasNext(); ) {
			Sharebook item = (Sharebook) iter.next();
			if (-3 == item.getId()) continue;
			text += item.getName();
			if (iter.hasNext()) text += ", ";
		}
		txtBook.setText(text);
	}

	private void updateGroupText() {
	    // The group label is looked up from the stored ids; when the selected books do not allow
	    // groups or no group is found, the empty hint is shown in a dimmer colour. Groups A and B
	    // give "A, B".
	    List<Group> groups = GroupQueries.findByIds(new ArrayList<>(SelectionStore.get().getGroupIds()));
		if (!isGroupEnabled() || groups.isEmpty()) {
			txtGroup.setText(R.string.create_card_confirm_group_empty);
			txtGroup.setTextColor(ContextCompat.getColor(appContext, R.color.contents200));
			return;
		}

		int size = groups.size();
		String text = "";
		for (int i = 0; i < size; i++) {
		    Group item = groups.get(i);
			text += item.getName() + ((i < size - 1) ? ", " : "");
		}
		txtGroup.setText(text);
		txtGroup.setTextColor(ContextCompat.getColor(appContext, R.color.contents100));
	}

	private void updateCardVisibility() {
		// Image types show the card count and build the grid; DIRECT and CONTACT have no images,
		// so the card line is hidden and no grid is built. Reset calls this again to rebuild after
		// trimming.
		switch (type) {
			case CAMERA:
			case GALLERY:
			case CAMCARD:
			case SCANSNAP:
				txtCard.setVisibility(View.VISIBLE);
				updateCardText();

				setupRecyclerView();
				break;
			case DIRECT:
			case CONTACT:
				txtCard.setVisibility(View.GONE);
				break;
		}
	}

	private void updateCardText() {
		int size = SelectionStore.get().size();
		// The title is built by BaseGroup.getTitle from the label and the number of selected
		// cards.
		String title = BaseGroup.getTitle(ResourceUtil.getString(R.string.create_card_confirm_card), size);
		txtCard.setText(title);
	}

	private void setupRecyclerView() {
		// Builds a three-column grid of selected cards under a scrolling header. The header height
		// is read in a post because it is only measured after layout, and the list stays hidden
		// until then.
		boxHeader.setRecyclerView(recyclerView);
		// Column count 3 matches the GridLayoutManager built in createLayoutManager.
		adapter.initialize(type, 3);
		adapter.setOnClickItemListener((CreateCardConfirmItemView.OnClickDeleteListener) this::onCardDeleted);
		adapter.refresh(SelectionStore.get().getCards());
		boxHeader.post(this::updateHeaderHeight);

		scrollListener.setScrollThreshold(0);
		createLayoutManager();
		recyclerView.setHasFixedSize(true);
		// The listener is removed before being added so a rebuild from reset does not register it
		// twice.
		recyclerView.removeOnScrollListener(scrollListener);
		recyclerView.addOnScrollListener(scrollListener);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(adapter);
	}

	private void onCardDeleted(CardMediaPair card) {
		// Counts the deletion for analytics and refreshes the count; with no cards left the
		// complete button stops responding.
		selection.increaseDeletedCount();
		updateCardText();
		if (SelectionStore.get().isEmpty()) btnComplete.setClickable(false);
	}

	private void updateHeaderHeight() {
		adapter.setHeaderHeight(boxHeader.getHeight());
		recyclerView.setVisibility(View.VISIBLE);
	}

	/**
	 * Both scroll directions move the header to the listener's tracked scroll offset.
	 */
	private ScrollListener scrollListener = new ScrollListener() {
		@Override public void onScrollUp(final int dx, final int dy) {
			scrollHeader(getScrollY());
		}
		@Override public void onScrollDown(int dx, int dy) {
			scrollHeader(getScrollY());
		}
	};

	private void createLayoutManager() {
		layoutManager = new GridLayoutManager(appContext, 3);
	}

	private void scrollHeader(int currentY) {
        // Negative offsets clamp to 0 so the header never scrolls past its top, and the clamped
        // value is fed back to the listener.
        if (currentY < 0) currentY = 0;
		scrollListener.setScrollY(currentY);
		boxHeader.scrollTo(0, currentY);
	}

	private void showReadyText() {
		// Shown while images are being prepared, before any progress count exists.
		txtComplete.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		txtComplete.setText(R.string.add_card_camera_ready);
	}

	private void showProgressText(int progress) {
		// A negative progress means done or reset: shows the complete label with a check icon and
		// hides the bar. Otherwise the text depends on type, with CONTACT and image types
		// inserting the count; progress 2 on a bar of max 5 sets the bar to 2.
		if (progress < 0) {
			txtComplete.setText(R.string.word_complete);
			txtComplete.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ico_select_white, 0, 0, 0);
			progressBar.setVisibility(View.GONE);
			return;
		}

		switch (type) {
			case DIRECT:
				txtComplete.setText(R.string.add_card_direct_progress);
				break;
			case CONTACT:
				txtComplete.setText(String.format(ResourceUtil.getString(R.string.add_card_contact_progress), progress));
				break;
			default:
				txtComplete.setText(String.format(ResourceUtil.getString(R.string.add_card_camera_progress), progress));
				break;
		}

		txtComplete.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		progressBar.setProgress(progress);
		progressBar.setVisibility(View.VISIBLE);
	}

	@OnClick(R.id.box_book)
	void onClickBook() {
	    // Opens the book picker with the current book ids and the card count for the type; its
	    // result replaces the selected books through onBooksSelected.
	    Set<Long> ids = IdentifiableUtils.toIdSet(SelectionStore.get().getBooks());
		CreateCardBookCheckDialog dialog = CreateCardBookCheckDialog.newInstance(ArrayUtils.toPrimitives(ids.toArray(new Long[ids.size()])), countForType(type));
		subscriptions.add(dialog.onComplete().subscribe(this::onBooksSelected, Throwable::printStackTrace));
		showDialog(dialog);
	}

	private void onBooksSelected(List<Sharebook> cardBooks) {
		SelectionStore.get().setBooks(new HashSet(cardBooks));
		updateBookText();
		// Books decide whether groups are allowed, so the group label is refreshed too.
		updateGroupText();
	}

	@OnClick(R.id.box_group)
	void onClickGroup() {
		// Does nothing when the selected books do not allow groups.
		if (!isGroupEnabled()) return;

        // Current group ids are sent in a Parameter; the result comes back through
        // onActivityResult under GROUP_REQUEST_CODE.
        Long[] groupIds = SelectionStore.get().getGroupIds().toArray(new Long[SelectionStore.get().getGroupIds().size()]);
		CreateCardGroupPresenter.Parameter param = new CreateCardGroupPresenter.Parameter(ArrayUtils.toPrimitives(groupIds));
		Intent intent = new Intent(appContext, GroupActivity.class)
				.putExtra("GROUP_FRAGMENT_PARAMETER", param);
		ActivityStarter.startActivityForResult(compatibleHost, intent, GROUP_REQUEST_CODE);
	}

	@OnClick(R.id.btn_complete)
	void onClickComplete() {
		// Returns silently when offline and stops with a dialog when a book would exceed its
		// maximum. Otherwise it logs, locks the controls and branches: DIRECT and CONTACT hand the
		// requests to the presenter with the request count as bar max, while image types prepare
		// images on the executor.
		if (!NetworkUtils.isOnline(appContext)) return;
		if (hasOverMaxBook()) return;

		// Records whether groups were chosen and whether the books differ from the initial ones
		// before logging.
		selection.setSelectGroup(!SelectionStore.get().getGroupIds().isEmpty());
        selection.updateBookChanged(SelectionStore.get().getBookIds());
        LoggerData data = new LoggerData("scan", "checkPage", "completeButton");
        data.getData().addPayload(selection);
        AnalyticsLogger.log(data);

		// Set before branching so back presses during the work take the cancel path.
		completing = true;
		setControlsClickable(false);

		switch (type) {
			case DIRECT:
				progressBar.setMax(presenter.directCardRequestsSize());
				showProgressText(0);
				presenter.createDirectCards(true);
				break;
			case CONTACT:
				progressBar.setMax(presenter.directCardRequestsSize());
				showProgressText(0);
				presenter.createDirectCards(false);
				break;
			default:
				// If an earlier upload is still processing, shows how many request cards are
				// queued and restores the controls instead of starting another.
				if (UploadService.isProcessing()) {
					int count = RequestCardService.count();
					String message = String.format(ResourceUtil.getString(R.string.create_card_confirm_error_uploading), count);

					completing = false;
					setControlsClickable(true);
					showConfirmDialog(message, 0);
					return;
				}

				List<CardMediaPair> cards = SelectionStore.get().getCards();
				// The bar max starts at the selected count; onUploadCountReady narrows it to the
				// cards actually inserted.
				progressBar.setMax(cards.size());
				showReadyText();
				uploadImages(cards);
				break;
		}

		BranchEvents.trackFirstRequest();
	}

	private int countForType(Type type) {
		// Counts requests for CONTACT and DIRECT, selected images for every other type.
		if (Type.CONTACT == type || Type.DIRECT == type) {
			return presenter.directCardRequestsSize();
		}

		return SelectionStore.get().size();
	}

	private boolean hasOverMaxBook() {
		// Collects every selected book whose gtMax is true for the card count and shows them all
		// in one dialog; a true result blocks the complete flow.
		Set<Sharebook> books = SelectionStore.get().getBooks();
		int count = countForType(type);
		ArrayList<Sharebook> overBooks = new ArrayList<>();
		for (Sharebook book : books) {
			if (!book.gtMax(count)) continue;
			overBooks.add(book);
		}

		boolean result = !overBooks.isEmpty();
		if (result) {
			showDialog(CreateCardBookOverMaxDialog.newInstance(overBooks, type));
		}

		return result;
	}

	private void setControlsClickable(boolean clickable) {
		// Locks or unlocks every input that could change the selection while work is in progress.
		boxBook.setClickable(clickable);
		boxGroup.setClickable(clickable);
		btnComplete.setClickable(clickable);
		adapter.setClickable(clickable);
	}

	private void uploadImages(List<CardMediaPair> cards) {
		Log.d(TAG, "uploadImage size: " + cards.size());

		// prepareAndInsertCards runs on the single upload thread; its count or error is handled on
		// the main thread.
		RxThreadUtils.runOnThreadObservable(Schedulers.from(uploadExecutor), (Func0<Integer>) () -> prepareAndInsertCards(cards))
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(this::onUploadCountReady, this::onUploadError);
	}

	private Integer prepareAndInsertCards(List<CardMediaPair> cards) {
		// Clears queued request cards, then for each pair with a front image builds internal
		// images for the type, skips pairs whose front could not be made, and inserts one
		// RequestCard per remaining pair into the selected books, with groups when allowed. Four
		// pairs with one undecodable front return 3.
		Set<Long> ids = IdentifiableUtils.toIdSet(SelectionStore.get().getBooks());
		boolean hasEnableGroup = isGroupEnabled();
		int count = 0;

		RequestCardRepository.get().deleteAll();
		for (CardMediaPair media : cards) {
			// A cancel stops the loop between cards; rows already inserted stay until the cancel
			// path deletes them.
			if (cancelled) break;
			LocalMedia front = media.front();
			if (front == null) continue;

			LocalMedia.Internal frontInternal = null, backInternal = null;
			if (type == Type.CAMERA) {
				// Camera shots are already saved by the app, cropped and rotated, as on the upload dialog.
				frontInternal = media.frontInternal();
				backInternal = media.backInternal();
			} else if (type == Type.GALLERY || type == Type.CAMCARD) {
				try {
					frontInternal = createInternalMedia(front);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (type == Type.SCANSNAP) {
				try {
					frontInternal = createInternalMedia(front);
					LocalMedia back = media.back();
					if (back != null) backInternal = createInternalMedia(back);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			boolean isInvalidMedia = frontInternal == null || frontInternal.isEmpty();
			if (isInvalidMedia) continue;

			RequestCard requestCard = RequestCard.newUploadInstance(ids);
			if (hasEnableGroup) requestCard.getMybook().setGroupIds(new ArrayList(SelectionStore.get().getGroupIds()));
			requestCard.setImages(frontInternal, backInternal);

            long id = RequestCardRepository.get().insert(requestCard);
            // The row id is written back on the pair so reset can match failed uploads to the
            // selected cards.
            media.setId(id);
            count++;

            // Per-card tracking is sent only for camera captures, using the front image's tracker.
            if (Type.CAMERA == type) {
                new CardRequestLogger(requestCard, front.getTracker()).send();
            }
		}

		return count;
	}

	private void onUploadCountReady(Integer count) {
		// Results after a cancel are dropped; the resume path starts the work again itself.
		if (cancelled) return;
		// Zero means no image was usable, so the screen resets with the invalid image message;
		// otherwise the bar max becomes the inserted count and the upload starts.
		if (count == 0) {
			reset(R.string.create_card_confirm_invalid_image);
			return;
		}

		progressBar.setMax(count);
		showProgressText(0);
		startUpload();
	}

	private void onUploadError(Throwable e) {
		// Preparation errors are printed and the upload still starts unless cancelled, so rows
		// inserted before the error are sent.
		e.printStackTrace();
		if (cancelled) return;

		startUpload();
	}

	private LocalMedia.Internal createInternalMedia(LocalMedia front) {
		// Decodes the picture near card size, scales it, then rotates it by its EXIF orientation.
		// A portrait source, with width below height, targets swapped card sizes and turns 270 for
		// orientation 0 or 270, else 90; orientation 90 turns 90 and stores (90+90)%180 = 0. A
		// landscape source turns 180 only for orientation 180 or 270 and stores orientation % 180,
		// so 270 stores 90. Returns null when decoding fails.
		boolean isSquare = front.getWidth() < front.getHeight();
		int targetWidth = isSquare ? CardImage.CARD_HEIGHT : CardImage.CARD_WIDTH;
		int targetHeight = isSquare ? CardImage.CARD_WIDTH : CardImage.CARD_HEIGHT;

		Bitmap bitmap = ImageDecoder.decodeInSampleSize(front, appContext, targetWidth, targetHeight, false);
		if (bitmap == null) return null;

		Bitmap scaled = BitmapUtil.scaleBitmap(bitmap, targetWidth, targetHeight);
		// scaleBitmap can return the same bitmap; only a distinct source is recycled, since
		// otherwise the result still uses it.
		if (scaled != bitmap) {
			BitmapUtil.recycle(bitmap);
		}

		int orientation = ImageDecoder.getExifOrientation(front, appContext);
		if (isSquare) {
            Bitmap rotated = BitmapUtil.rotateBitmap(scaled, orientation == 0 || orientation == 270 ? 270 : 90);
            scaled.recycle();
            return LocalMedia.newInternal(rotated, (orientation + 90) % 180);
        } else {
            boolean fliped = orientation == 180 || orientation == 270;
            Bitmap result = !fliped ? scaled : BitmapUtil.rotateBitmap(scaled, 180);
            if (fliped) scaled.recycle();
            return LocalMedia.newInternal(result, orientation % 180);
        }
	}

	private boolean isGroupEnabled() {
		// Groups apply only when RequestCardBook allows them for the selected book ids.
		Set<Long> ids = IdentifiableUtils.toIdSet(SelectionStore.get().getBooks());
		return RequestCardBook.isEnableGroup(ids);
	}

	private void startUpload() {
		// When offline it resets with the error guide instead of scheduling; otherwise marks
		// uploading so a cancel stops the service instead of deleting rows.
		if (!NetworkUtils.isOnline()) {
			reset();
			return;
		}

		uploading = true;
		SyncScheduler.uploadRequestCards();
	}

	@Override
	public void showProgress(int increase, boolean complete) {
		// Adds increase to the bar, clamped to max; reaching max or a complete flag finishes after
		// 1000 ms so the final count is visible. Max 3, progress 2 and increase 1 give 3 and
		// schedule finishProgress. Updates while offline are ignored.
		if (!NetworkUtils.isOnline()) return;

		int max = progressBar.getMax();
		int progress = progressBar.getProgress() + increase;
		if (progress > max) progress = max;

		showProgressText(progress);
		if (complete || progress >= max) {
			(new Handler()).postDelayed(this::finishProgress, 1000);
		}
	}

	private void finishProgress() {
		// Reports the bar's current value as the number registered.
		showCompleteDialog(progressBar.getProgress());
	}

	@Override
	public void onDirectRegistered(BaseStack<?, ?> response) {
		// Called by the presenter after direct registration; opens the screen matching the
		// response, a Stack by id or a SharebookStack with team and book ids, then returns OK,
		// clears the selection and finishes. A null response only skips the navigation.
		if (response != null) {
			if (response instanceof Stack) {
				Intent intent = new Intent(appContext, StackActivity.class)
						.putExtra("STACK_ID_INTENT_KEY", response.getId());
				ActivityStarter.startActivity(appContext, intent);
			} else if (response instanceof SharebookStack) {
				Intent intent = new Intent(appContext, SharebookStackActivity.class)
						.putExtra("TEAM_ID_INTENT_KEY", teamId)
						.putExtra("SHAREBOOK_ID_INTENT_KEY", sharebookId)
						.putExtra("STACK_INTENT_KEY", response);
				ActivityStarter.startActivity(appContext, intent);
			}
		}

		setResult(RESULT_OK);
		SelectionStore.get().clear();
		onFinish();
	}

	@Override
	public void reset() {
		reset(R.string.create_card_confirm_error_guide);
	}

	public void reset(@StringRes int message) {
		// Returns the screen to editable: clears the flags, unlocks controls, restores the
		// complete label, drops a showing cancel dialog and shows the message.
		completing = false;
		uploading = false;

		setControlsClickable(true);
		showProgressText(-1);

		if (cancelDialog != null && cancelDialog.isShowing()) {
			cancelDialog.dismiss();
			cancelDialog = null;
		}

		showConfirmDialog(message, 0);
		updateGuideText();
        if (type == Type.CONTACT || type == Type.DIRECT) return;

        // For image types, keeps only the selected cards whose ids match request cards still
        // uploading or failed, then rebuilds the grid so the user can retry those.
        List<RequestCard> cards = RequestCardService.findByUploadStates(Arrays.asList("uploading", "upload_fail"));
        if (cards.isEmpty()) return;

        // 카드 등록 실패된 경우 selection 처리
		List<CardMediaPair> selected = IdentifiableUtils.getObjectsByIds(SelectionStore.get().getCards(), IdentifiableUtils.toIdSet(cards));
		SelectionStore.get().getCards().clear();
        SelectionStore.get().getCards().addAll(selected);

        updateCardVisibility();
	}

	private void showCompleteDialog(int progress) {
        int titleRes = 0;
        String guide;
		// CONTACT reports the count with no title; DIRECT and image types use the camera title and
		// guide.
		switch (type) {
			case CONTACT:
				guide = String.format(ResourceUtil.getString(R.string.add_card_contact_complete), progress);
				break;
			case DIRECT:
			default:
				titleRes = R.string.add_card_camera_complete_title;
				guide = ResourceUtil.getString(R.string.add_card_camera_complete_guide);
				break;
		}

		// The upload is over, so a later cancel no longer needs to stop the service.
		uploading = false;
		logUploadResult(progress);
		showConfirmDialog(guide, titleRes).setOnDismissListener(this::onCompleteDialogDismissed);
	}

	/**
	 * Posts CameraCompleteEvent, opens the request card list for image types, then clears the
	 * selection and finishes.
	 */
	private void onCompleteDialogDismissed(DialogInterface dialog) {
		EventBus.getDefault().post(new CameraCompleteEvent());
		if (Type.CAMERA.equals(type) || Type.GALLERY.equals(type) || Type.SCANSNAP.equals(type) || Type.CAMCARD.equals(type)) {
			ActivityStarter.startActivity(appContext, new Intent(appContext, RequestCardsActivity.class));
		}

		SelectionStore.get().clear();
		onFinish();
	}

	private void logUploadResult(int progress) {
		// Notes whether the upload went to the user's own book and to any sharebooks, lists the
		// sharebook ids, and sends them with the count under the label for the type.
		Set<Sharebook> bookSet = SelectionStore.get().getBooks();
		List<Long> teambooks = new ArrayList<>();
		boolean hasBook = false;
		boolean hasTeambook = false;

		for (Sharebook item : bookSet) {
			Long id = item.getId();
			if (Sharebook.isMybook(id)) {
				hasBook = true;
			}

			if (Sharebook.isSharebook(id)) {
				hasTeambook = true;
				teambooks.add(id);
			}
		}

		LoggerData data = new LoggerData("card", "upload", AnalyticsLabels.getLabelByUploadType(type));
		uploadLog.setMybook(hasBook);
		uploadLog.setTeambook(hasTeambook);
		uploadLog.getTeambookIds().addAll(teambooks);
		uploadLog.setCount(progress);
		data.getData().addPayload(uploadLog);
		AnalyticsLogger.log(data);
	}

	/**
	 * Empty handler, so a posted CardSimpleEvent reaching it has no effect.
	 */
	@Subscribe
    public void onEvent(CardSimpleEvent event) {}
}
