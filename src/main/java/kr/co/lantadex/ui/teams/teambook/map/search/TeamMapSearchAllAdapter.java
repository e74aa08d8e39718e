/*
 * Lists search hits grouped by book, one row per Sharebook with its matching stacks, and merges
 * stack clicks from all rows into one subject. Each row's click stream is subscribed once when the
 * row view is created; on bind the row receives the book, its stacks and whatever search model is
 * set at that moment.
 */
package kr.co.lantadex.ui.teams.teambook.map.search;

import android.content.Context;
import android.util.Pair;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kr.co.lantadex.data.entity.model.StackSearchModel;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.data.entity.stack.SharebookStack;
import kr.co.lantadex.ui.base.adapter.BaseListAdapter;
import kr.co.lantadex.ui.base.fragment.BaseFragment;

import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

public class TeamMapSearchAllAdapter extends BaseListAdapter<Pair<Sharebook, List<SharebookStack>>> {

    private Context context;
    private BaseFragment fragment;
    private CompositeSubscription subscriptions;

    /**
     * A PublishSubject does not replay, so clicks emitted before a consumer subscribes to onClick
     * are lost.
     */
    private PublishSubject<SharebookStack> clickSubject = PublishSubject.create();
    private StackSearchModel searchModel;

    public TeamMapSearchAllAdapter(Context context, BaseFragment fragment, CompositeSubscription subscriptions) {
        this.context = context;
        this.fragment = fragment;
        this.subscriptions = subscriptions;
    }

    public PublishSubject<SharebookStack> onClick() {
        return clickSubject;
    }

    public void setSearchModel(StackSearchModel searchModel) {
        this.searchModel = searchModel;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TeamMapSearchAllItemView view = new TeamMapSearchAllItemView(context, fragment, subscriptions);
        // Subscribing here rather than in onBindViewHolder gives each view one forwarding
        // subscription, however often it is rebound.
        view.onClick()
                .subscribe(this::emitStackClick, Throwable::printStackTrace);
        return new RecyclerView.ViewHolder(view) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        Pair<Sharebook, List<SharebookStack>> item = getItem(position);

        TeamMapSearchAllItemView view = (TeamMapSearchAllItemView) holder.itemView;
        view.bind(item.first, item.second, searchModel);
    }

    private void emitStackClick(SharebookStack item) {
        clickSubject.onNext(item);
    }
}
