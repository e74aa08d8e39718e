/*
 * Lists all stacks that match the query handed over from the main search screen, which shows only
 * the first few. The StackSearchModel comes in the fragment arguments and is read in onCreateView.
 * It is then shared with the presenter and adapter and also supplies the toolbar title. Once the
 * views are set up, onViewCreated starts the first load through updateList, and pull-to-refresh
 * repeats it. Choosing a stack with a full address returns it as RESULT_CARD under
 * STACK_INTENT_KEY, which MapSearchFragment forwards.
 */
package kr.co.lantadex.ui.map.mybook.search;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.model.StackSearchModel;
import kr.co.lantadex.data.entity.stack.Stack;
import kr.co.lantadex.ui.base.fragment.list.BaseListFragment;
import kr.co.lantadex.ui.common.decoration.StickyHeaderDecoration;
import kr.co.lantadex.ui.common.view.component.ExtendedRecyclerView;
import kr.co.lantadex.util.ResourceUtil;
import kr.co.lantadex.util.text.StringUtils;

public class MapSearchMoreFragment extends BaseListFragment<Stack> implements
	MapSearchMorePresenter.MapSearchMoreView {

	@BindView(R.id.list)
	ExtendedRecyclerView recyclerView;
	@BindView(R.id.list_all)
	RecyclerView listAll;

	//Stack
	@Inject
	MapSearchMorePresenter presenter;

	@Inject
	StackSearchAdapter stackAdapter;

	private StickyHeaderDecoration itemDecoration;

	private StackSearchModel searchModel;

	/**
	 * Android restores fragment arguments when it recreates the fragment, so the Parcelable model
	 * survives recreation.
	 */
	public static MapSearchMoreFragment newInstance(StackSearchModel searchModel) {
		Bundle arguments = new Bundle();
		arguments.putParcelable("SEARCH_MODEL_INTENT_KEY", searchModel);

		MapSearchMoreFragment fragment = new MapSearchMoreFragment();
		fragment.setArguments(arguments);

		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.fragment_map_search_more, container, false);
		ButterKnife.bind(this, view);
		// searchModel is loaded here, before onViewCreated hands it to the presenter and adapter.
		initFields();

		setupToolbar(view);

		setupViews(presenter, stackAdapter, null, view);

		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		unregisterEventBus();

		// The first load starts only after the presenter and adapter hold the model.
		updateList(true, true);
	}

	@Override
	public void setDefaultToolbar() {
		super.setDefaultToolbar();
		setToolbarTitle(String.format(ResourceUtil.getString(R.string.map_search_on), searchModel.getSearchText()));
	}

	//<editor-fold desc="Events">
	private void initFields() {
		searchModel = getArguments().getParcelable("SEARCH_MODEL_INTENT_KEY");
	}
	//</editor-fold>

	//<editor-fold desc="Operations">

	private void unregisterEventBus() {
		refreshLayout.setOnRefreshListener(this::reload);

		//Stack
		presenter.setSearchModel(searchModel);

		itemDecoration = new StickyHeaderDecoration(stackAdapter);

		stackAdapter.setSearchModel(searchModel);
		stackAdapter.setOnClickItemListener(this::onStackSelected);

		recyclerView.setLayoutManager(new LinearLayoutManager(context));
		recyclerView.setAdapter(stackAdapter);
		// The check stops a second StickyHeaderDecoration from being added when the view is set up
		// again on the same list.
		if (recyclerView.getItemDecorations().isEmpty()) {
			recyclerView.addItemDecoration(itemDecoration);
		}

		listAll.setLayoutManager(new LinearLayoutManager(context));

		// Only the ExtendedRecyclerView list shows results; listAll gets a layout manager but
		// stays hidden.
		listAll.setVisibility(View.GONE);
		recyclerView.setVisibility(View.VISIBLE);
	}

	private void reload() {
		updateList(true, true);
	}
	//</editor-fold>

	//<editor-fold desc="Views">
	@Override
	public void showEmpty(boolean empty) {
	}

	@Override
	public void onItemsLoaded(List<Stack> items) {
	}

	//Stack
	private void onStackSelected(Stack stack) {
		// Same rule as the main search screen: a main card with an empty full address is refused
		// with a toast.
		if (StringUtils.isEmpty(stack.getMainCard().getFullAddress())) {
			showToast(R.string.map_empty_address);
			return;
		}

		activity.setResult(MapSearchFragment.RESULT_CARD, new Intent().putExtra("STACK_INTENT_KEY", stack));
		onFinish();
	}
	//</editor-fold>
}
