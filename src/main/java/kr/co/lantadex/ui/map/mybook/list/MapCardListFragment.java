/*
 * Lists the cards around a location within a radius, pages them through MapCardListPresenter and
 * opens a card's stack on tap. Location and radius arrive in the arguments. They are copied to
 * fields in onCreateView and pushed into the presenter in onViewCreated, and only then is the
 * first load requested, because the presenter reads both on every fetch. The toolbar's navigation
 * action returns the current location and radius to the calling activity as a RESULT_OK intent and
 * then finishes.
 */
package kr.co.lantadex.ui.map.mybook.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.map.CardClusterItem;
import kr.co.lantadex.ui.base.fragment.list.BaseListFragment;
import kr.co.lantadex.ui.cards.stack.detail.StackActivity;
import kr.co.lantadex.ui.common.listener.ScrollListener;
import kr.co.lantadex.util.intent.ActivityStarter;

public class MapCardListFragment extends BaseListFragment<CardClusterItem> implements MapCardListPresenter.MapCardListView {
    /**
     * These keys serve both the arguments bundle and the result intent, so a caller reads the
     * result with the same constants it used to create the fragment.
     */
    public static final String LOCATION_KEY = "LOCATION_KEY";
    public static final String RADIUS_KEY = "RADIUS_KEY";

    @BindView(R.id.box_empty)
    View boxEmpty;

    MapCardListAdapter adapter11;
    MapCardListPresenter presenter9;

    private LatLng location;
    private int radius;

    public static MapCardListFragment newInstance(LatLng latLng, int radius) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(LOCATION_KEY, latLng);
        bundle.putInt(RADIUS_KEY, radius);

        MapCardListFragment fragment = new MapCardListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        super.onCreateView(inflater, parent, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_team_map_card_list, parent, false);
        ButterKnife.bind(this, view);
        // Despite its name, this copies location and radius out of the arguments bundle, and it
        // must run before anything reads those fields.
        unregisterEventBus();
        setupToolbar(view);
        setupViews(presenter9, adapter11, null, view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initFields();
        presenter9.loadCards(true, true);
    }

    private void initFields() {
        // Pull-to-refresh, a distance change and a reference change all call loadCards(false,
        // true). Only the near-bottom scroll passes tryPagination true and showLoadingIcon false.
        refreshLayout.setOnRefreshListener(this::reloadCards);
        presenter9.setLatLng(location);
        presenter9.setRadius(radius);
        adapter11.setOnClickItemListener(this::openCardStack);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.setAdapter(adapter11);
    }

    public void onClickDistance(String distance) {
        // Example: "2km" becomes 2000, and any label other than "1km" or "2km" falls back to 500.
        radius = parseRadius(distance);
        // The field is kept too, so the radius returned on exit matches the latest choice.
        presenter9.setRadius(radius);
        presenter9.loadCards(false, true);
    }

    public void onClickReference(LatLng latLng) {
        // The field is updated too, so the location returned on exit matches the latest choice.
        location = latLng;
        presenter9.setLatLng(location);
        presenter9.loadCards(false, true);
    }

    private ScrollListener scrollListener = new ScrollListener() {
        @Override
        public void onScrollAlmostBottom() {
            presenter9.loadCards(true, false);
        }
    };

    private void reloadCards() {
        presenter9.loadCards(false, true);
    }

    private void openCardStack(CardClusterItem clip) {
        Intent intent = new Intent(context, StackActivity.class)
                .putExtra("STACK_ID_INTENT_KEY", clip.getStackId());
        ActivityStarter.startActivity(context, intent);
    }

    @Override
    public void setDefaultToolbar() {
        super.setDefaultToolbar();
        setToolbarTitle(R.string.word_card_map);
        setNavigationListener(this::findToolbarConfiguration);
    }

    private void findToolbarConfiguration(View view) {
        activity.setResult(Activity.RESULT_OK, new Intent()
                .putExtra(LOCATION_KEY, location)
                .putExtra(RADIUS_KEY, radius)
        );
        onFinish();
    }

    private void unregisterEventBus() {
        location = getArguments().getParcelable(LOCATION_KEY);
        radius = getArguments().getInt(RADIUS_KEY);
    }

    @Override
    public void onItemsLoaded(List<CardClusterItem> items) {
    }

    @Override
    public void showEmpty(boolean isEmpty) {
        // GONE is used rather than INVISIBLE, so the empty box takes no space while cards are
        // listed.
        if (isEmpty) {
            boxEmpty.setVisibility(View.VISIBLE);
        }else {
            boxEmpty.setVisibility(View.GONE);
        }
    }

    private int parseRadius(String distance) {
        switch (distance) {
            case "1km":
                return 1000;
            case "2km":
                return 2000;
            default:
                return 500;
        }
    }
}
