/*
 * Feeds the import grid: each ServiceItem pairs a service with a drawable and a string resource
 * id, and each row is an ImportItemView that receives its item through bind. The context, fragment
 * and subscription set given at construction are handed to every item view it creates.
 */
package kr.co.lantadex.ui.more.imports;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kr.co.lantadex.ui.base.adapter.BaseListAdapter;
import kr.co.lantadex.ui.base.fragment.BaseFragment;

public class ImportAdapter extends BaseListAdapter<ImportAdapter.ServiceItem> {
    /**
     * Both ids are Android resource ids; ImportItemView passes symbolId to setImageResource and
     * txtId to setText.
     */
    public static class ServiceItem {
        public ImportFragment.Service service;
        public int symbolId;
        public int txtId;

        public ServiceItem(ImportFragment.Service service, int symbolId, int txtId) {
            this.service = service;
            this.symbolId = symbolId;
            this.txtId = txtId;
        }
    }

    private Context context;
    private BaseFragment fragment;
    private rx.subscriptions.CompositeSubscription subscriptions;

    public ImportAdapter(Context context, BaseFragment fragment, rx.subscriptions.CompositeSubscription subscriptions) {
        super();
        this.context = context;
        this.fragment = fragment;
        this.subscriptions = subscriptions;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A fresh ImportItemView is made for each holder; the empty anonymous subclass is needed
        // because RecyclerView.ViewHolder is abstract.
        ImportItemView itemView = new ImportItemView(context, fragment, subscriptions);

        return new RecyclerView.ViewHolder(itemView) {
        };
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates holders around ImportItemView.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ImportItemView) holder.itemView).bind(getItem(position));
    }
}
