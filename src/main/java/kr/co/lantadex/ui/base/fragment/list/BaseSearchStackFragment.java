/*
 * Abstract base for a checkable stack list fragment with a search toolbar, a sort toolbar and a
 * complete button. A subclass supplies the presenter and adapter through
 * initializeLoaderAndAdapter before the view is created. onCreateView binds the views and hands
 * both to setupCheckViews, and onViewCreated wires the toolbars, the button and the RecyclerView,
 * then replays the stored sort type. Search text changes, sort picks and scrolling near the bottom
 * all end in updateList, which asks the presenter for a page or for the whole set. The injected
 * StackSearchModel holds the search mode, search text, sort type and group, and it is read again
 * when the empty state is shown.
 */
package kr.co.lantadex.ui.base.fragment.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding.view.RxView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.group.BaseGroup;
import kr.co.lantadex.data.entity.model.StackSearchModel;
import kr.co.lantadex.data.entity.stack.BaseStack;
import kr.co.lantadex.ui.base.adapter.CheckableListAdapter;
import kr.co.lantadex.ui.base.presenter.StackSearchPresenter;
import kr.co.lantadex.ui.common.listener.ScrollListener;
import kr.co.lantadex.ui.common.listener.ScrollTouchListener;
import kr.co.lantadex.ui.common.view.toolbar.SearchToolbar;
import kr.co.lantadex.ui.common.view.toolbar.select.SelectToolbar;
import kr.co.lantadex.util.KeyboardUtils;

public abstract class BaseSearchStackFragment extends BaseCheckFragment<BaseStack>
		implements StackSearchPresenter.StackSearchView
{
	protected BaseGroup group;
	@BindView(R.id.toolbar_select)
	protected SelectToolbar selectToolbar;
	@BindView(R.id.toolbar_search)
	protected SearchToolbar searchToolbar;
	@BindView(R.id.txt_empty)
	protected TextView txtEmpty;
	@BindView(R.id.box_empty)
	protected ViewGroup boxEmpty;
	@BindView(R.id.btn_complete)
	protected View btnComplete;
	@BindView(R.id.txt_complete)
	protected TextView txtComplete;
	/**
	 * Injected separately from the inherited searchModel. It holds the search, sort and group
	 * state that drives loading, back handling and the empty message.
	 */
	protected StackSearchModel searchModel2;
	private StackSearchPresenter listLoader;
	private CheckableListAdapter stackAdapter;
	/**
	 * Default empty-list text, used outside search mode when the group is absent or not custom.
	 */
	private int emptyResId = R.string.empty_card;

	public void setEmptyResId(final int emptyResId)
	{
		this.emptyResId = emptyResId;
	}

	/**
	 * Must run before onCreateView. That method passes listLoader and stackAdapter to
	 * setupCheckViews, and setupRecyclerView attaches stackAdapter.
	 */
	protected void initializeLoaderAndAdapter(final StackSearchPresenter listLoader, final CheckableListAdapter adapter)
	{
		this.listLoader = listLoader;
		stackAdapter = adapter;
	}

	/**
	 * Sets the group both here and in searchModel2. searchModel2 must already be injected, or
	 * setGroup throws NullPointerException.
	 */
	protected void setGroup2(final BaseGroup group)
	{
		this.group = group;
		this.searchModel2.setGroup(group);
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);
		final View root = inflater.inflate(getLayoutResId(), container, false);
		ButterKnife.bind(this, root);
		setupToolbar(root);
		setupCheckViews(listLoader, stackAdapter, selectToolbar, null, root);

		return root;
	}

	@Override
	public void onViewCreated(final View view, final Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		setupSelectToolbar();
		setupSearchToolbar();
		setupCompleteButton();

		setCheckCancelable(false);
		setupRecyclerView();
		// Runs after setupRecyclerView, so the adapter is attached before the stored sort type is
		// pushed to the select toolbar.
		restoreSortType();
	}

	@Override
	public void onBack()
	{
		// While a non-empty search is active, back hides the keyboard and lets the search toolbar
		// handle it instead of leaving the fragment. With empty search text it falls through to
		// the normal back action.
		if (searchModel2.isSearchMode() && !searchModel2.isEmptySearchText())
		{
			KeyboardUtils.hideKeyboard(activity);
			searchToolbar.onBack(this);
		}
		else
		{
			super.onBack();
		}
	}

	@Override
	public boolean hasBackAction()
	{
		// Uses the same condition as onBack, so the two methods must change together.
		if (searchModel2.isSearchMode() && !searchModel2.isEmptySearchText())
		{
			return true;
		}
		else
		{
			return super.hasBackAction();
		}
	}

	protected void setupSelectToolbar()
	{
		selectToolbar.setOnClickListener(this);
	}

	protected void setupSearchToolbar()
	{
		searchToolbar.initialize(this, subscription, searchModel2, R.string.word_search);
		// Every emitted search text triggers a refreshed, reset load. The text value itself is
		// ignored in onSearchTextChanged.
		subscription.add(searchToolbar.onSearch().subscribe(this::onSearchTextChanged, Throwable::printStackTrace));
	}

	private void onSearchTextChanged(final String text)
	{
		updateList(true, true);
	}

	protected void setupCompleteButton()
	{
		// throttleFirst passes only the first click in each 1000 ms window, so a quick double tap
		// calls onComplete once.
		subscription.add(RxView.clicks(btnComplete).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(this::onCompleteClicked, Throwable::printStackTrace));
	}

	private void onCompleteClicked(final Void v)
	{
		onComplete();
	}

	protected abstract void onComplete();

	protected int getLayoutResId()
	{
		return R.layout.fragment_search_stack;
	}

	protected void setupRecyclerView()
	{
		stackAdapter.setStrictVerifyAllItemChecked(true);

		// The touch listener gets the scroll listener and the adapter before either listener is
		// registered on the RecyclerView.
		touchListener.setScrollListener(scrollListener);
		touchListener.setAdapter(stackAdapter);

		recyclerView.setLayoutManager(new LinearLayoutManager(context));
		recyclerView.addOnScrollListener(scrollListener);
		recyclerView.addOnItemTouchListener(touchListener);
		recyclerView.setAdapter(stackAdapter);
	}

	protected void restoreSortType()
	{
		selectToolbar.onClickSort(this.searchModel2.getSortType());
	}

	@Override
	public void onClickSort(final String sortType)
	{
		// A new sort type is stored and the list reloads from the start with refresh and reset.
		searchModel2.setSortType(sortType);
		updateList(true, true);
	}

	// Loads the next page when the list is scrolled near its end
	protected ScrollListener scrollListener = new ScrollListener()
	{
		@Override
		public void onScrollAlmostBottom()
		{
			// Calls with refresh but without reset. In page mode this asks for the next page; when
			// pageLoad is false, updateList ignores the call because it loads the full set only on
			// reset.
			updateList(true, false);
		}
	};

	// Hides the keyboard while the list is being dragged
	protected ScrollTouchListener touchListener = new ScrollTouchListener()
	{
		@Override
		public void onActionMove()
		{
			KeyboardUtils.hideKeyboard(activity);
		}
	};

	@Override
	public void showEmpty(final boolean e)
	{
		super.showEmpty(e);
		// boxEmpty is an optional binding, so each access checks it for null. txtEmpty is required
		// and is used without a check.
		if (!e && boxEmpty != null)
		{
			boxEmpty.setVisibility(View.GONE);
		}
		else
		{
			if (boxEmpty != null)
			{
				boxEmpty.setVisibility(View.VISIBLE);
			}
			if (searchModel2.isSearchMode())
			{
				// In search mode, an empty query shows the prompt text and a non-empty query with
				// no hits shows the no-result text.
				txtEmpty.setText(searchModel2.isEmptySearchText() ? R.string.stack_search_empty_text : R.string.stack_search_empty_result);
			}
			else
			{
				// Outside search, a group whose category is "custom" gets its own message. Every
				// other case uses emptyResId, which defaults to R.string.empty_card.
				if (group != null && group.getCategory().equals("custom"))
				{
					txtEmpty.setText(R.string.empty_group_card);
				}
				else
				{
					txtEmpty.setText(emptyResId);
				}
			}
		}
	}

	@Override
	public void onItemsLoaded(final List<BaseStack> items)
	{

	}

	@Override
	public void updateList(final boolean refresh, final boolean reset)
	{
		// pageLoad comes from the superclass. When it is true, both flags go to loadListPageItems;
		// when it is false, the whole stack set loads only on reset, and other requests do
		// nothing.
		if (pageLoad)
		{
			listLoader.loadListPageItems(refresh, reset);
		}
		else if (reset)
		{
			listLoader.loadMybookStacks(refresh);
		}
	}
}
