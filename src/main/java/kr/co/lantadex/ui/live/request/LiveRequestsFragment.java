/*
 * Screen that lists incoming live requests; it behaves differently when fromKey is
 * FROM_LIVE_CONNECT. The presenter loads pages through the base list fragment, and rows report
 * each accept or block back through OnActionListener. From live connect the fragment counts these
 * actions and logs the totals on back; otherwise it reloads the guide text with the current
 * request count. The add button asks for confirmation in a dialog, then tells the presenter to
 * connect every request.
 */
package kr.co.lantadex.ui.live.request;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import javax.inject.Inject;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.log.LiveConnectPayload;
import kr.co.lantadex.data.entity.log.LoggerData;
import kr.co.lantadex.data.entity.profile.Profile;
import kr.co.lantadex.data.helper.logging.AnalyticsLogger;
import kr.co.lantadex.data.helper.stack.LiveCandidateHelper;
import kr.co.lantadex.data.preferences.SessionPreferences;
import kr.co.lantadex.ui.base.fragment.list.BaseListFragment;
import kr.co.lantadex.ui.common.listener.ScrollListener;
import kr.co.lantadex.util.ResourceUtil;
import kr.co.lantadex.util.decoration.DialogFactory;

public class LiveRequestsFragment extends BaseListFragment<Profile> implements LiveRequestsPresenter.View2 {
    /**
     * Puts the caller key and the starting request count into the arguments, which survive
     * fragment recreation. initFields reads the count back.
     */
    public static LiveRequestsFragment newInstance(String fromKey, int requestCount) {
        Bundle args = new Bundle();
        args.putString("FROM_KEY", fromKey);
        args.putInt("LIVE_REQUESTS_COUNT_KEY", requestCount);
        LiveRequestsFragment fragment = new LiveRequestsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.txt_guide)
    TextView txtGuide;
    @BindView(R.id.btn_add)
    View btnAdd;
    @BindView(R.id.txt_empty)
    View txtEmpty;

    @Inject
    LiveRequestsAdapter adapter;
    @Inject LiveCandidateHelper liveHelper;
    @Inject LiveRequestsPresenter presenter;

    /**
     * Starting count from the arguments. It is only used in the close log.
     */
    private int requestCount = 0;

    /**
     * Accepts and blocks made on this screen in the live-connect flow. They are logged together
     * with requestCount when the user goes back.
     */
    private int addedCount = 0;
    private int blockedCount = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_live_requests, container, false);
        ButterKnife.bind(this, view);

        setupToolbar(view);
        setupViews(presenter, adapter, null, view);
        initFields();
        setPageLoad(true);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateGuide();

        setupList();
        updateList(true, true);
        presenter.onViewCreated();
    }

    @Override
    public void onBack() {
        super.onBack();

        // Only the live-connect entry logs a close event.
        if (!("FROM_LIVE_CONNECT".equals(fromKey))) return;

        LoggerData data = new LoggerData("addAdditional", "close", null);
        // For example, opened with 5 requests, then 2 accepted and 1 blocked, the payload carries
        // 5, 2 and 1.
        data.getData().addPayload(new LiveConnectPayload(requestCount, addedCount, blockedCount));
        AnalyticsLogger.log(data);
    }

    @Override
    public void setDefaultToolbar() {
        super.setDefaultToolbar();

        if ("FROM_LIVE_CONNECT".equals(fromKey)) {
            setToolbarTitle(R.string.live_connect_requests_title);
        } else {
            setToolbarTitle(R.string.live_request_profile);
        }
    }

    @Override
    public void setDefaultNavigationIcon() {
        super.setDefaultNavigationIcon();

        // Only live connect uses the close icon. Any other entry keeps the base navigation icon.
        if ("FROM_LIVE_CONNECT".equals(fromKey)) setNavigationIcon(R.drawable.icon_close_m);
    }

    private void initFields() {
        // With no arguments, requestCount stays 0.
        if (getArguments() == null) return;
        requestCount = getArguments().getInt("LIVE_REQUESTS_COUNT_KEY", 0);
    }

    private void updateGuide() {
        // The live-connect entry shows a fixed guide and hides the add-all button. Any other entry
        // shows the request count.
        if ("FROM_LIVE_CONNECT".equals(fromKey)) {
            txtGuide.setText(R.string.live_connect_requests_guide);
            btnAdd.setVisibility(View.GONE);
        } else {
            loadRequestCount();
        }
    }
    private void loadRequestCount() {
        // Shows the cached count at once, then replaces it when the server count arrives. This
        // local variable hides the requestCount field, which is not changed here.
        int requestCount = SessionPreferences.LIVE_REQUEST_COUNT();
        txtGuide.setText(String.format(ResourceUtil.getString(R.string.live_request_guide), requestCount));
        // A count of 0 or less hides the add-all button, since there is nothing to add.
        btnAdd.setVisibility(requestCount <= 0 ? View.GONE : View.VISIBLE);

        // On error the stack trace is only printed, and the guide keeps the cached count.
        subscription.add(liveHelper.countRequests()
                .subscribe(this::showRequestCount, Throwable::printStackTrace));
    }

    private void showRequestCount(Integer count) {
        txtGuide.setText(String.format(ResourceUtil.getString(R.string.live_request_guide), count));
        btnAdd.setVisibility(count <= 0 ? View.GONE : View.VISIBLE);
    }

    private void setupList() {
        // Both callbacks branch on fromKey the same way. In live connect they increase a counter;
        // otherwise they reload the guide so the count reflects the change.
        adapter.setOnActionListener(new OnActionListener() {
            @Override
            public void onRequest() {
                if ("FROM_LIVE_CONNECT".equals(fromKey)) {
                    LiveRequestsFragment.this.addedCount++;
                } else {
                    updateGuide();
                }
            }

            @Override
            public void onBlock() {
                if ("FROM_LIVE_CONNECT".equals(fromKey)) {
                    LiveRequestsFragment.this.blockedCount++;
                } else {
                    updateGuide();
                }
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Asks for the next page when the list nears the bottom.
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Set up when the fragment is constructed, so it already exists when setupList adds it.
     */
    private ScrollListener scrollListener = new ScrollListener() {
        @Override
        public void onScrollAlmostBottom() {
            updateList(true, false);
        }
    };

    @OnClick(R.id.btn_add)
    void onClickBtnAdd() {
        // The dialog shows the cached count from preferences, not the count last fetched from the
        // server.
        int count = SessionPreferences.LIVE_REQUEST_COUNT();
        String text = String.format(ResourceUtil.getString(R.string.live_request_add_confirm), count);

        // Cancel is given an empty handler, so it runs no code of its own.
        showDialog(DialogFactory.create(context,
                text,
                this::onConfirmClick, R.string.word_add,
                LiveRequestsFragment::onCancelClick, R.string.word_cancel, 0));
    }

    /**
     * Hands off to the presenter, which checks the network and closes the screen once the request
     * succeeds.
     */
    private void onConfirmClick(DialogInterface dialog, int which) {
        presenter.connectAll();
    }

    private static void onCancelClick(DialogInterface dialog, int which) {
    }

    /**
     * Implemented in setupList and given to each row through the adapter. A row calls it only
     * after its request succeeds.
     */
    public interface OnActionListener {
        void onRequest();
        void onBlock();
    }

    @Override
    public void onItemsLoaded(List<Profile> items) {
    }

    @Override
    public void showEmpty(boolean show) {
        txtEmpty.setVisibility(show ? View.VISIBLE : View.GONE);
    }
}
