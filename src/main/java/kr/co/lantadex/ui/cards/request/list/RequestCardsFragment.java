/*
 * One page of request cards for the state given to newInstance ("request" or "defer"), with
 * check-mode selection from BaseCheckFragment. RequestCardListPresenter loads and deletes the
 * cards. The fragment reloads on event bus code 4000, loads the next page when scrolling nears the
 * bottom, and falls back to locally stored cards when offline. Pull to refresh marks stored cards
 * as uploading, reloads the list, then starts the upload.
 */
package kr.co.lantadex.ui.cards.request.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.card.request.RequestCard;
import kr.co.lantadex.data.event.Event;
import kr.co.lantadex.data.event.EventBus;
import kr.co.lantadex.data.helper.logging.AnalyticsLogger;
import kr.co.lantadex.data.repository.requestcard.RequestCardRepository;
import kr.co.lantadex.data.repository.service.requestcard.RequestCardService;
import kr.co.lantadex.ui.base.fragment.list.BaseCheckFragment;
import kr.co.lantadex.ui.base.view.toolbar.BaseSelectToolbar;
import kr.co.lantadex.ui.common.listener.ScrollListener;
import kr.co.lantadex.ui.common.view.toolbar.select.SelectToolbar;
import kr.co.lantadex.util.IdentifiableUtils;
import kr.co.lantadex.util.ResourceUtil;
import kr.co.lantadex.util.SyncScheduler;
import kr.co.lantadex.util.text.StringUtils;
import kr.co.lantadex.util.validation.NetworkUtils;

import rx.functions.Action1;

public class RequestCardsFragment extends BaseCheckFragment<RequestCard> implements RequestCardListPresenter.RequestCardListView {
	/**
	 * The state is kept in the arguments bundle, and setArguments reads it back in onCreateView.
	 */
	public static RequestCardsFragment newInstance(String requestState) {
		Bundle args = new Bundle();
		args.putString("REQUEST_STATE_INTENT_KEY", requestState);

		RequestCardsFragment fragment = new RequestCardsFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@BindView(R.id.box_empty) ViewGroup boxEmpty;
	@BindView(R.id.txt_empty) TextView txtEmpty;

	@BindView(R.id.check_mode_toolbar) RequestCardCheckModeToolbar checkModeToolbar;
	@BindView(R.id.toolbar_select) SelectToolbar selectToolbar;

	RequestCardAdapter adapter;

	private String requestState;

	private RequestCardListPresenter presenter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		View rootView = inflater.inflate(R.layout.fragment_request_cards, container, false);
		ButterKnife.bind(this, rootView);

		// The presenter must exist before setArguments, which passes it the state.
		presenter = new RequestCardListPresenter(this);

		setArguments();

		setupCheckViews(presenter, adapter, selectToolbar, checkModeToolbar, rootView);
		setPageLoad(true);
		return rootView;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		setupSelectToolbar();
		setupCheckModeToolbar();

		subscribeEvents();

		setupEmptyText();
		setupRecyclerView();

		// The first load runs only after the recycler view and adapter are wired up.
		updateList(true, true);
		logEvent("entry", "entry");
	}

	@Override
	public void onItemsLoaded(List<RequestCard> requestCards) {

	}

	@Override
	public void onCompletedRemovingCards() {

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		switch (requestCode) {
			// 메모 : 요청 카드 메모 수정에서 넘어옴
			case 10015:
				// 성공적으로 마쳤다면 체크 모드를 끄고 목록을 다시 불러옴
				if (resultCode == Activity.RESULT_OK) {
					prohibitCheckMode();
					refreshCards();
				}
				break;
			// A group result only ends check mode; unlike the memo result, it does not refresh the
			// list.
			case 20004:
				if (resultCode == Activity.RESULT_OK) {
					prohibitCheckMode();
				}
				break;
		}
	}

	public void setArguments() {
		requestState = getArguments().getString("REQUEST_STATE_INTENT_KEY");

		presenter.setState(requestState);
	}

	private void logEvent(String screen, String event) {
		// Analytics are sent only for the waiting ("request") page.
		if (!isWaitingRequest()) {
			return;
		}

		AnalyticsLogger.log("inputList", screen, event);
	}

	private boolean isWaitingRequest() {
		return "request".equals(requestState);
	}

	private void setupSelectToolbar() {
		selectToolbar.enableSort(false);
		selectToolbar.setOnClickListener(this);

		// requestState must be non-null here, because a switch on a null String throws
		// NullPointerException; any other state leaves the guide text unset.
		switch (requestState) {
			case "request":
				selectToolbar.setGuideText(ResourceUtil.getString(R.string.request_card_wait_check_guide));
				break;
			case "defer":
				selectToolbar.setGuideText(ResourceUtil.getString(R.string.request_card_defer_check_guide));
				break;
		}
	}

	private void setupCheckModeToolbar() {
		// 더보기 버튼은 숨김
		checkModeToolbar.enableMoreButton(false);

		// 삭제는 남겨둠
		checkModeToolbar.enableDeleteButton(true);
		checkModeToolbar.initialize(this);
		checkModeToolbar.onDelete().subscribe(v -> onDeleteRequested(v),
							   ex -> ex.printStackTrace());

		// Only the waiting page gets the memo button, only the deferred page loses the group
		// button, and other states change neither.
		switch (requestState) {
			case "request":
				// 대기 카드는 메모를 쓸 수 있음
				checkModeToolbar.enableMemoButton(true);
				break;
			case "defer":
				checkModeToolbar.enableGroupButton(false);
				break;
		}
	}

	private void onDeleteRequested(Void v) {
		logEvent("edit", "editDelete");

		// Checked ids are copied into a list for the presenter; because they come from a HashSet,
		// their order is unspecified.
		HashSet<Long> checkedItems = adapter.getCheckedItemIds();
		ArrayList<Long> checkedItemsList = new ArrayList<>(checkedItems);
		presenter.delete(checkedItemsList);
	}

	private void subscribeEvents() {
		// The subject is subscribed before it is registered, so no event delivered after
		// registration is lost.
		rx.subjects.Subject subject = EventBus.createSubject();
		subscription.add(subject.subscribe((Action1<Event>) h -> onCardEvent(h),
									(Action1<Throwable>) h -> h.printStackTrace()));
		EventBus.get().register(this, subject);
	}

	private void onCardEvent(Event h) {
		// Events that arrive while the fragment is detached are dropped.
		if (!isAdded()) {
			return;
		}

		switch (h.getCode()) {
			// Code 4000 reloads the list with both flags true; all other codes are ignored.
			case 4000:
				updateList(true, true);
				break;
		}
	}

	private void setupEmptyText() {
		// A null or empty state keeps the layout's default empty text.
		if (StringUtils.isEmpty(requestState)) {
			return;
		}

		switch (requestState) {
			case "request":
				txtEmpty.setText(R.string.request_card_wait_card_empty);
				break;
			case "defer":
				txtEmpty.setText(R.string.request_card_defer_card_empty);
				break;
		}
	}

	private final ScrollListener scrollListener = new ScrollListener() {
		@Override
		public void onScrollAlmostBottom() {
			// Near the bottom, the next page is requested without forcing a reload.
			updateList(true, false);
		}
	};

	private void setupRecyclerView() {
		refreshLayout.setOnRefreshListener(() -> onPullRefresh());

		recyclerView.setLayoutManager(new LinearLayoutManager(context));
		recyclerView.addOnScrollListener(scrollListener);

		recyclerView.setAdapter(adapter);
	}

	private void refreshCards() {
		// When offline, the upload is skipped and locally stored cards are shown instead.
		if (!NetworkUtils.isOnline()) {
			onView();
			loadCachedCards();
			return;
		}

		// 업로드 중으로 표시한 뒤 목록을 갱신하고 업로드함
		markUploading();
		updateList(false, true);

		// The upload starts only after the cards are marked and a reload is requested, so the rows
		// already show the uploading state.
		SyncScheduler.uploadRequestCards();
	}

	private void onPullRefresh() {
		refreshCards();
	}

	private void loadCachedCards() {
		// Shows every locally stored request card, replacing adapter rows by id.
		List<RequestCard> cards = RequestCardService.findAll();
		List<Long> requestIds = IdentifiableUtils.toIdList(cards);
		adapter.replaceByIds(requestIds, cards);
	}

	private void markUploading() {
		// Each card is updated in the adapter and then saved, so the uploading state appears at
		// once and persists in local storage.
		for (RequestCard card : RequestCardService.findAll()) {
			card.setUploadState("uploading");
			adapter.replaceById(card.getId(), card);

			RequestCardRepository.get().save(card);
		}
	}

	@Override
	public void updateList(boolean loadNextPage, boolean force) {
		// When offline, cached cards are loaded after the base call and replace what the adapter
		// holds.
		super.updateList(loadNextPage, force);

		if (!NetworkUtils.isOnline()) {
			loadCachedCards();
		}
	}

	@Override
	public void showEmpty(boolean forecFlag) {
		super.showEmpty(forecFlag);
		// The empty box is visible exactly when forecFlag is true.
		boxEmpty.setVisibility(forecFlag ? View.VISIBLE : View.GONE);
	}

	@Override
	public void onClickCheck(BaseSelectToolbar.State state) {
		super.onClickCheck(state);

		// Only the switch into the checkable state is logged.
		if (state == BaseSelectToolbar.State.STATE_CHECKABLE) {
			logEvent("edit", "editButton");
		}
	}

	@Override
	public void onClickSort(String whichOption) {

	}
}
