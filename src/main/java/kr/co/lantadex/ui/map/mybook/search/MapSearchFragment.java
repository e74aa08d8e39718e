/*
 * Drives a search screen where one text field looks up two things at once: matching stacks through
 * MapSearchPresenter and matching addresses through MapAddressSearchPresenter. Both presenters
 * share this fragment's StackSearchModel. onSearchTextChanged updates that model before asking
 * each presenter to load, and the presenters call back through the view methods here to toggle
 * loading, empty boxes and lists. Picking an address, or a stack with an address, sets the
 * activity result (RESULT_ADDRESS or RESULT_CARD) and finishes. The more box opens
 * MapSearchMoreActivity and forwards a card picked there as this screen's result.
 */
package kr.co.lantadex.ui.map.mybook.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import javax.inject.Inject;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.map.MapAddress;
import kr.co.lantadex.data.entity.model.StackSearchModel;
import kr.co.lantadex.data.entity.stack.Stack;
import kr.co.lantadex.ui.base.fragment.list.BaseListFragment;
import kr.co.lantadex.ui.common.view.component.SearchEditText;
import kr.co.lantadex.util.KeyboardUtils;
import kr.co.lantadex.util.ResourceUtil;
import kr.co.lantadex.util.intent.ActivityStarter;
import kr.co.lantadex.util.text.StringUtils;

public class MapSearchFragment extends BaseListFragment<MapAddress> implements
	MapAddressSearchPresenter.MapAddressSearchView,
	MapSearchPresenter.MapSearchView {

	/**
	 * Result codes that let the caller tell an address pick from a card pick.
	 */
	public static final int RESULT_ADDRESS = 1001;
	public static final int RESULT_CARD = 1002;

	/**
	 * Cap on the stacks shown inline: with 5 matches, 2 rows are added and the more box appears.
	 */
	public static final int MAX_DISPLAY = 2;

	//<editor-fold desc="View">
	@BindView(R.id.input_search)
	SearchEditText inputSearch;
	@BindView(R.id.btn_close)
	ImageView btnClose;

	@BindView(R.id.scrollview)
	View scrollView;
	@BindView(R.id.list_card)
	ViewGroup listCard;

	@BindView(R.id.box_card_empty)
	View boxCardEmpty;
	@BindView(R.id.box_address_empty)
	View boxAddressEmpty;

	@BindView(R.id.box_loading)
	View boxLoading;
	@BindView(R.id.txt_searching)
	TextView txtSearching;
	@BindView(R.id.txt_initial)
	TextView txtInitial;
	@BindView(R.id.box_more)
	View boxMore;
	@BindView(R.id.txt_more)
	TextView txtMore;
	@BindView(R.id.txt_result)
	TextView txtResultTitle;
	//</editor-fold>

	//<editor-fold desc="Data">
	StackSearchModel searchModel;

	@Inject
	MapAddressSearchPresenter addressPresenter;
	@Inject
	MapAddressAdapter addressAdapter;
	@Inject
	MapSearchPresenter stackPresenter;
	private LinearLayoutManager layoutManager;
	//</editor-fold>

	//<editor-fold desc="Setup">
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		View view = inflater.inflate(R.layout.fragment_map_search, container, false);
		ButterKnife.bind(this, view);
		setupToolbar(view);

		// The base list setup receives the address presenter and adapter. Stacks do not use the
		// RecyclerView; onStackLoaded adds them into listCard by hand.
		setupViews(addressPresenter, addressAdapter, null, view);

		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		// The views were bound in onCreateView, so initFields and unregisterEventBus can attach
		// listeners to them here.
		initFields();
		unregisterEventBus();

		//Search view
		KeyboardUtils.showKeyboard(inputSearch);

		txtResultTitle.setText(ResourceUtil.getString(R.string.map_search_in_mybook));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only a card chosen on the more screen is forwarded. That screen was started with request
		// code 6009 from onClickMore. The stack is put into a new result Intent and this screen
		// closes as well.
		if (requestCode == 6009 && resultCode == RESULT_CARD) {
			Stack stack = data.getParcelableExtra("STACK_INTENT_KEY");
			activity.setResult(RESULT_CARD, new Intent().putExtra("STACK_INTENT_KEY", stack));
			onFinish();
		}
	}

	@Override
	public void setDefaultToolbar() {
		super.setDefaultToolbar();
		setToolbarTitle(R.string.map_change_reference);
	}
	//</editor-fold>

	//<editor-fold desc="Events">
	private void initFields() {
		inputSearch.initialize(activity);
		// Every text emitted by the search field drives both searches through onSearchTextChanged.
		subscription.add(inputSearch.onSearch()
			.subscribe(this::onSearchTextChanged, Throwable::printStackTrace));
		btnClose.setOnClickListener(this::findToolbarConfiguration);
	}

	private void onSearchTextChanged(String newText) {
		// The more box is hidden on each new query and shown again only by onStackLoaded, when
		// more than MAX_DISPLAY stacks arrive.
		boxMore.setVisibility(View.GONE);
		// The model is updated before the two load calls because both presenters read the search
		// text from it.
		searchModel.setSearchText(newText);

		btnClose.setVisibility(StringUtils.isEmpty(newText) ? View.GONE : View.VISIBLE);
		txtInitial.setVisibility(StringUtils.isEmpty(newText) ? View.VISIBLE : View.GONE);

		stackPresenter.loadStacks();
		addressPresenter.loadAddress();
	}

	private void findToolbarConfiguration(View v) {
		inputSearch.setText("");
		KeyboardUtils.showKeyboard(inputSearch);

		// is Initial.
		txtInitial.setVisibility(View.VISIBLE);
		// Restores the initial hint state right away, without waiting for a search result.
		boxMore.setVisibility(View.GONE);
	}
	//</editor-fold>

	//<editor-fold desc="Operations">
	private void unregisterEventBus() {
		// Pull-to-refresh reruns both searches with the text already held in the model.
		refreshLayout.setOnRefreshListener(this::reloadAll);
		scrollView.setOnTouchListener(this::onListTouch);
		// Both presenters get the same model instance, so text set in onSearchTextChanged is seen
		// by both.
		stackPresenter.setSearchModel(searchModel);

		addressPresenter.setSearchModel(searchModel);
		addressAdapter.setOnClickItemListener(this::onAddressSelected);
		layoutManager = new LinearLayoutManager(context);
		recyclerView.setNestedScrollingEnabled(false);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(addressAdapter);
	}

	private void reloadAll() {
		addressPresenter.loadAddress();
		stackPresenter.loadStacks();
	}

	private boolean onListTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
			case MotionEvent.ACTION_MOVE:
				KeyboardUtils.hideKeyboard(activity);
				break;
			case MotionEvent.ACTION_UP:
				// ACTION_UP is turned into performClick so click handling and accessibility still
				// see taps that pass through this touch listener.
				v.performClick();
				break;
		}

		// Returning false leaves the event unconsumed, so the scroll view still scrolls after the
		// keyboard is hidden.
		return false;
	}

	private void onAddressSelected(MapAddress address) {
		activity.setResult(RESULT_ADDRESS, new Intent()
			.putExtra("MAP_ADDRESS_INTENT_KEY", address));
		onFinish();
	}
	//</editor-fold>

	//<editor-fold desc="Views">
	@Override
	public void offListView() {
		// show searching
		boxLoading.setVisibility(View.VISIBLE);
		// Shows the query in quotes before the searching label; the text seoul gives 'seoul'
		// followed by that label.
		txtSearching.setText("'" + searchModel.getSearchText() + "' " +
			ResourceUtil.getString(R.string.sharebook_searching));
	}

	@Override
	public void showEmpty(boolean empty) {
		if (empty) {
			boxAddressEmpty.setVisibility(View.VISIBLE);
			recyclerView.setVisibility(View.GONE);
		} else {
			boxAddressEmpty.setVisibility(View.GONE);
			recyclerView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onView() {
		// hide searching
		boxLoading.setVisibility(View.GONE);
		// Also stops the refresh spinner, because loadAddress calls onView when it ends early on
		// empty text or offline.
		refreshLayout.setRefreshing(false);
	}

	@Override
	public void clearList() {
		super.clearList();
	}

	//Stack
	@Override
	public void showStackEmpty(boolean empty) {
		if (empty) {
			boxCardEmpty.setVisibility(View.VISIBLE);
			listCard.setVisibility(View.GONE);
		} else {
			boxCardEmpty.setVisibility(View.GONE);
			listCard.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void clearStackList() {
		listCard.removeAllViews();
	}

	@Override
	public void onStackLoaded(List<Stack> items) {
		// Adds at most MAX_DISPLAY rows: 1 match gives 1 row, 5 matches give 2.
		int size = Math.min(items.size(), MAX_DISPLAY);
		for (int i = 0 /*index*/; i < size; i++) {
			// Each row gets the shared searchModel, which the row uses to highlight the query.
			MapSearchStackItemView stackItemView = new MapSearchStackItemView(context, selfFragment, subscription, searchModel);
			Stack stack = items.get(i);
			stackItemView.setOnClickItemListener(this::onStackSelected);
			stackItemView.bind(stack);

			listCard.addView(stackItemView);
		}

		// The box appears only when the loaded list is larger than MAX_DISPLAY, so exactly 2
		// matches keep it hidden. Its text uses the presenter's total count, not items.size().
		if (items.size() > MAX_DISPLAY) {
			boxMore.setVisibility(View.VISIBLE);
			txtMore.setText(String.format(ResourceUtil.getString(R.string.map_search_more), stackPresenter.getTotalCount()));
		} else {
			boxMore.setVisibility(View.GONE);
		}
	}

	private void onStackSelected(Stack stack) {
		// A stack whose main card has an empty full address is refused with a toast, and the
		// screen stays open.
		if (StringUtils.isEmpty(stack.getMainCard().getFullAddress())) {
			showToast(R.string.map_empty_address);
			return;
		}

		activity.setResult(RESULT_CARD, new Intent().putExtra("STACK_INTENT_KEY", stack));
		onFinish();
	}
	//</editor-fold>

	//<editor-fold desc="Actions">

	@OnClick(R.id.box_more)
	void onClickMore() {
		// onActivityResult checks for 6009 to forward a card picked on the more screen. The
		// searchModel goes along so that screen runs the same query.
		ActivityStarter.startActivityForResult(compatible, new Intent(context, MapSearchMoreActivity.class)
			.putExtra("SEARCH_MODEL_INTENT_KEY", searchModel), 6009);
	}
	//</editor-fold>

	@Override
	public void onItemsLoaded(List<MapAddress> items) {
	}

	@Override
	public void setLoading(boolean loading) {
	}
}
