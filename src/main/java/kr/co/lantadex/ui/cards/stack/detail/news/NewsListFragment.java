/*
 * Lists a user's news in a pull-to-refresh RecyclerView and lets a master delete entries. The
 * presenter and adapter are injected. onViewCreated reads the user id from the arguments, hands it
 * to the presenter, wires the adapter and starts the first load. A delete click on a row opens a
 * confirm dialog. The chosen News is remembered in selectedNews so the positive button can ask the
 * presenter to delete it, and the presenter reports success back through onDeletedNews, which
 * removes the row.
 */
package kr.co.lantadex.ui.cards.stack.detail.news;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranotra.designsystem.component.button.ButtonStyleType;
import com.dranotra.designsystem.component.dialog.AlertDialogBuilder;
import com.dranotra.designsystem.component.dialog.module.button.HorizontalButtonAreaListener;
import com.dranotra.designsystem.component.dialog.module.button.area.ButtonArea;
import com.dranotra.designsystem.component.dialog.module.title.argument.TitleArgument;

import java.util.List;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.profile.News;
import kr.co.lantadex.data.entity.user.TeamUser;
import kr.co.lantadex.ui.base.fragment.list.BaseListFragment;

public class NewsListFragment extends BaseListFragment<News> implements HorizontalButtonAreaListener, NewsListPresenter.NewsListView {
	private static final String TAG = "NewsListFragment";
	private static final String USER_ID_KEY = "USER_ID_KEY";
	NewsListPresenter presenter;
	NewsListAdapter adapter;

	@BindView(R.id.refresh) SwipeRefreshLayout refreshLayout;
	@BindView(R.id.list) RecyclerView recyclerView;

	private long userId;
	private News selectedNews;

	/**
	 * The id goes through the arguments Bundle so it survives the fragment being recreated by the
	 * system.
	 */
	public static NewsListFragment newInstance(long userId) {
		NewsListFragment fragment = new NewsListFragment();
		Bundle bundle = new Bundle();
		bundle.putLong(USER_ID_KEY, userId);
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.fragment_news_list, container, false);
		ButterKnife.bind(this, view);
		setupViews(presenter, adapter, null, view);
		return view;
	}

	@Override public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		activity.setToolbarTitle(R.string.word_recent_noti);
		// initFields must run first: setupList and the first load both depend on userId, and the
		// presenter fetches with whatever id it holds.
		initFields();
		setupList();
		// The first load passes true as its first flag, where pull-to-refresh in reloadList passes
		// false.
		updateList(true, true);
	}

	private void initFields() {
		userId = getArguments().getLong(USER_ID_KEY);
		presenter.setUserId(userId);
	}

	private void setupList() {
		adapter.setMaster(TeamUser.isMaster(userId));

		// Added to the fragment's composite subscription so the delete stream is released along
		// with the fragment's other subscriptions.
		subscription.add(adapter.onDelete().subscribe(news -> showDeleteDialog(news), Throwable::printStackTrace));
		refreshLayout.setOnRefreshListener(() -> reloadList());
		recyclerView.setLayoutManager(new LinearLayoutManager(context));
		recyclerView.setAdapter(adapter);
	}

	private void showDeleteDialog(News news) {
		// Kept in a field because the dialog's button callbacks receive only the Dialog, not the
		// News.
		selectedNews = news;
		new AlertDialogBuilder()
				.setTitleArgument(new TitleArgument.Center(getString(R.string.profile_news_delete), null, getString(R.string.profile_news_delete_guide)))
				.setButtonArgument(new ButtonArea.Horizontal(getString(R.string.word_delete), getString(R.string.word_cancel)))
				.setPositiveButtonType(ButtonStyleType.ALERT)
				.show(getChildFragmentManager(), null);
	}

	private void reloadList() {
		updateList(false, true);
	}

	@Override public void onItemsLoaded(List<News> items) {

	}

	@Override public void showEmpty(boolean show) {

	}

	@Override public void offListView() {
		offView();
	}

	@Override public void onDeletedNews(News news) {
		// Called by the presenter only after the server delete succeeds, so the row stays if the
		// request fails.
		adapter.remove(news);
	}

	@Override public void onClickPositiveFromHorizontalModuleDialog(Dialog dialog) {
		// With no selected news the positive button does nothing and the dialog stays open.
		if (dialog != null && selectedNews != null) {
			presenter.delete(selectedNews);
			dialog.dismiss();
		}
	}

	@Override public void onClickNegativeFromHorizontalModuleDialog(Dialog dialog) {
		if (dialog != null) {
			dialog.dismiss();
		}
	}
}
