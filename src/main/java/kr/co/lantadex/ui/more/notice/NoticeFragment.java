/*
 * Lists notices page by page. onCreateView inflates a list layout with an empty-state text, sets
 * the toolbar title and passes the injected presenter and adapter to the base list setup.
 * onViewCreated attaches the layout manager, scroll listener and adapter, then requests the list.
 * Scrolling near the bottom requests more through the same updateList, and the presenter drives
 * the view through showEmpty and offListView.
 */
package kr.co.lantadex.ui.more.notice;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.notice.Notice;
import kr.co.lantadex.ui.base.fragment.list.BaseListFragment;
import kr.co.lantadex.ui.common.listener.ScrollListener;
import kr.co.lantadex.ui.common.toolbar.ToolbarConfiguration;

public class NoticeFragment extends BaseListFragment<Notice> implements NoticePresenter.NoticeView {

	NoticePresenter presenter;
	NoticeAdapter adapter;

	@BindView(R.id.txt_empty)
	TextView txtEmpty;

	/**
	 * It differs from the first request in onViewCreated only by a false second argument to
	 * updateList.
	 */
	private ScrollListener scrollListener = new ScrollListener() {

		@Override
		public void onScrollAlmostBottom() {
			NoticeFragment.this.updateList(true, false);
		}
	};

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.fragment_list_empty, container, false);
		ButterKnife.bind(this, view);
		ToolbarConfiguration configuration = ToolbarConfiguration.newInstance(view);
		configuration.setTitle(R.string.title_notice);
		setToolbarConfiguration(configuration);
		setupViews(presenter, adapter, null, view);
		setPageLoad(true);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initFields();
		// This runs after initFields, so the adapter and scroll listener are attached before any
		// results arrive.
		updateList(true, true);
	}

	/**
	 * 초기화
	 */
	private void initFields() {
		// 리스트
		recyclerView.setLayoutManager(new LinearLayoutManager(context));
		recyclerView.addOnScrollListener(scrollListener);
		recyclerView.setAdapter(adapter);
		// 문구
		txtEmpty.setText(R.string.notice_empty);
	}

	@Override
	public void offListView() {
		offView();
	}

	@Override
	public void showEmpty(boolean show) {
		// Visibility is toggled in opposite ways, so either the empty text or the list is shown,
		// never both.
		txtEmpty.setVisibility((show) ? View.VISIBLE : View.GONE);
		recyclerView.setVisibility((show) ? View.GONE : View.VISIBLE);
	}

	@Override
	public void onItemsLoaded(List<Notice> notices) {

	}
}
