/*
 * Shows the FAQ as a list of categories, each row listing its posts, with an empty-state text when
 * there are none. The presenter and adapter are injected before onCreateView, which hands them to
 * BaseListFragment through setupViews. onViewCreated then attaches the adapter to the RecyclerView
 * and asks for the first load. The presenter calls back through the FaqView methods to switch
 * between the list and the empty text.
 */
package kr.co.lantadex.ui.more.faq;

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
import kr.co.lantadex.data.entity.notice.NoticeCategory;
import kr.co.lantadex.ui.base.fragment.list.BaseListFragment;

public class FaqFragment extends BaseListFragment<NoticeCategory>
        implements FaqPresenter.FaqView {

    @BindView(R.id.txt_empty) TextView txtEmpty;
    FaqPresenter presenter;
    FaqAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_list_empty, container, false);
        ButterKnife.bind(this, view);
        setupToolbar(view);
        setupViews(presenter, adapter, null, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbarTitle(R.string.title_faq);
        initFields();
        // The first load starts only after initFields has attached the adapter, so the loaded
        // items have somewhere to go.
        updateList(true, true);
    }

    private void initFields() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        txtEmpty.setText(R.string.faq_empty);
    }

    @Override
    public void onItemsLoaded(List<NoticeCategory> total) {}

    @Override
    public void offListView() { offView(); }

    @Override
    public void showEmpty(boolean isEmpty) {
        // Exactly one of the empty text and the list is visible. When isEmpty is true the text
        // shows and the list is removed from layout with GONE.
        txtEmpty.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

}
