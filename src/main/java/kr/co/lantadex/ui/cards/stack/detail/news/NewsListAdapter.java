/*
 * Adapts a list of News to rows built from NewsItemView. Each row's delete stream is piped into
 * one shared subject, so a single subscriber on onDelete hears deletes from every row. The master
 * flag set through setMaster is passed to every row at bind time to show or hide its delete
 * button.
 */
package kr.co.lantadex.ui.cards.stack.detail.news;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kr.co.lantadex.data.entity.profile.News;
import kr.co.lantadex.ui.base.adapter.BaseListAdapter;
import kr.co.lantadex.ui.base.fragment.BaseFragment;

import rx.Observable;
import rx.subjects.PublishSubject;

public class NewsListAdapter extends BaseListAdapter<News> {
	private Context context;
	private BaseFragment fragment;
	private rx.subscriptions.CompositeSubscription subscriptions;
	/**
	 * Receives the deletes of all rows; rows are subscribed to it as they are created.
	 */
	private PublishSubject<News> deleteSubject = PublishSubject.create();
	private boolean isMaster;

	/**
	 * Read in onBindViewHolder, so only rows bound after this call reflect the new value.
	 */
	public void setMaster(boolean master) {
		isMaster = master;
	}

	public NewsListAdapter(Context context, BaseFragment fragment, rx.subscriptions.CompositeSubscription subscriptions) {
		this.context = context;
		this.fragment = fragment;
		this.subscriptions = subscriptions;
	}

	public Observable<News> onDelete() {
		return deleteSubject;
	}

	@Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		NewsItemView view = new NewsItemView(context, fragment, subscriptions);
		// forward each item's delete clicks to the adapter's stream
		view.onDelete().subscribe(deleteSubject);
		// RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the view.
		return new RecyclerView.ViewHolder(view) {};
	}

	/**
	 * The cast holds because every holder comes from onCreateViewHolder with a NewsItemView as
	 * itemView.
	 */
	@Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		((NewsItemView) holder.itemView).bind(getItem(position), isMaster);
	}
}
