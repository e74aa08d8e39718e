/*
 * Screen that finds candidates among the device contacts. It starts in the FIND state unless
 * contact access was approved earlier; if it was, it starts in RESULT and loads the list. The find
 * and refind buttons request READ_CONTACTS. Once granted, phone numbers are read in pages of 500,
 * the progress bar max is set to the total count, and each page goes to presenter.setCandidates.
 * The presenter reports each page back through progressSetCandidates, and when progress reaches
 * max the list reloads and onItemsLoaded shows the count and the last update time. setState
 * switches the layout boxes between the three states.
 */
package kr.co.lantadex.ui.more.candidate;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.live.Candidate;
import kr.co.lantadex.data.preferences.SessionPreferences;
import kr.co.lantadex.data.retrofit.PagedResponse;
import kr.co.lantadex.third.analytics2.AnalyticsTracker;
import kr.co.lantadex.ui.base.fragment.list.BaseListFragment;
import kr.co.lantadex.ui.common.listener.ScrollListener;
import kr.co.lantadex.util.DateUtils;
import kr.co.lantadex.util.PermissionUtils;
import kr.co.lantadex.util.ResourceUtil;
import kr.co.lantadex.util.contact.ContactQuery;
import kr.co.lantadex.util.validation.NetworkUtils;

public class CandidateFragment extends BaseListFragment<Candidate> implements CandidatePresenter.CandidateView {

    /**
     * These three fields are set by CandidateFragmentMembersInjector and must be filled before
     * onCreateView, which passes the presenter and adapter to setupViews.
     */
    CandidateAdapter adapter;
    CandidatePresenter presenter;
    com.tbruyelle.rxpermissions.RxPermissions rxPermissions;

    /**
     * Near the bottom this calls updateList(true, false), while the full reloads elsewhere in this
     * class pass (true, true).
     */
    private ScrollListener scrollListener = new ScrollListener() {
        @Override
        public void onScrollAlmostBottom() {
            updateList(true, false);
        }
    };

    @BindView(R.id.txt_title)
    TextView txtTitle;

    @BindView(R.id.box_header)
    View boxHeader;

    @BindView(R.id.box_find)
    View boxFind;

    @BindView(R.id.box_progress)
    View boxProgress;

    @BindView(R.id.progress_bar)
    ProgressBar progressBar;

    @BindView(R.id.box_result)
    View boxResult;

    @BindView(R.id.txt_number)
    TextView txtNumber;

    @BindView(R.id.txt_time)
    TextView txtTime;

    @BindView(R.id.btn_find)
    View btnFind;

    @BindView(R.id.btn_refind)
    View btnRefind;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        View view = inflater.inflate(R.layout.fragment_candidate, container, false);
        ButterKnife.bind(this, view);
        setupToolbar(view);
        // The presenter and adapter given here are the injected fields, so injection has to come
        // first.
        setupViews(presenter, adapter, null, view);
        setPageLoad(true);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initFields();
        // Subscribes the click streams of the find and refind buttons.
        unregisterEventBus();

        // The stored approval flag, not the runtime permission, decides which state the screen
        // opens in.
        if(!SessionPreferences.IS_APPROVED_CONTACT_ACCESS()){
            setState(State.FIND);
        }else{
            setState(State.RESULT);
            updateList(true, true);
        }
    }

    @Override
    public void setDefaultToolbar() {
        super.setDefaultToolbar();
        setToolbarTitle(R.string.word_candidate);
    }

    private void initFields() {
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.addOnScrollListener(scrollListener);
        recyclerView.setAdapter(adapter);
    }

    private void unregisterEventBus() {

        // throttleFirst drops taps within one second of the last accepted one, so a double tap
        // does not start two permission requests.
        subscription.add(com.jakewharton.rxbinding.view.RxView.clicks(btnFind)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(this::onFindClicked, Throwable::printStackTrace));

        subscription.add(com.jakewharton.rxbinding.view.RxView.clicks(btnRefind)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(this::onRefindClicked, Throwable::printStackTrace));

    }

    /**
     * Find and refind both go through the same permission request.
     */
    private void onFindClicked(Void v) {
        requestContactPermission();
    }

    private void onRefindClicked(Void v) {
        requestContactPermission();
    }

    private void startFind() {
        // When offline, nothing happens and the screen stays in its current state.
        if(!NetworkUtils.isOnline(context)) return;
        setState(CandidateFragment.State.PROGRESS);
        requestPhoneNumbers();
    }

    private void requestPhoneNumbers() {

        // Progress is reset to zero so counts from an earlier run do not carry over; max stays 0
        // until the first page reports the total count.
        progressBar.setMax(0);
        progressBar.setProgress(0);

        // Contacts are fetched 500 at a time, and the same limit is passed along so the presenter
        // knows the page size.
        subscription.add(ContactQuery
                .getPhoneNumbers(500)
                .subscribe(page -> onPhoneNumbersLoaded(500, page),
                        this::onPhoneNumbersFailed));

    }

    /**
     * After a failed contact read, the screen still switches to RESULT and loads whatever list is
     * available.
     */
    private void onPhoneNumbersFailed(Throwable e) {
        e.printStackTrace();
        setState(CandidateFragment.State.RESULT);
        updateList(true, true);
    }

    private void onPhoneNumbersLoaded(int limit, PagedResponse data){
        // The total count arrives with every page, and max is set from it each time.
        int count = data.getTotalCount();
        progressBar.setMax(count);
        presenter.setCandidates(limit, data.getList());
    }

    private void requestContactPermission() {
        AnalyticsTracker.logCustom("findKnowns","EventCount","search");
        // The flag is set before the permission result is known, so even after a denial the next
        // visit opens in the RESULT state.
        if(!SessionPreferences.IS_APPROVED_CONTACT_ACCESS()) SessionPreferences.IS_APPROVED_CONTACT_ACCESS(true);
        PermissionUtils.requestPermissions(rxPermissions, view, this::onPermissionResult, new String[]{Manifest.permission.READ_CONTACTS});
    }

    private void onPermissionResult(Boolean granted) {
        if (granted) {
            startFind();
        } else {
            // Shown when the permission is denied; 102 is passed through unchanged.
            PermissionUtils.showRationalDialog(context, 102);
        }
    }

    /**
     * Progress counts the contacts the presenter has handled. For example, with a total of 1200
     * and pages of 500, 500 and 200, progress reaches 500, 1000 and then 1200, and only the third
     * call reloads the list. When end is true, the current time is stored as the last update.
     */
    @Override
    public void progressSetCandidates(int length, boolean end) {

        if(end) SessionPreferences.CANDIDATE_LAST_UPDATED_AT(new Date().getTime());

        progressBar.incrementProgressBy(length);

        int max = progressBar.getMax();

        if(progressBar.getProgress() >= max){
            progressBar.setProgress(max);
            updateList(true, true);
        }

    }

    @Override
    public void onItemsLoaded(List<Candidate> list) {
        // totalCount is inherited from BaseListFragment and is formatted into the unit_people
        // string.
        setState(CandidateFragment.State.RESULT);

        String numTxt = ResourceUtil.getString(R.string.candidate_find_result);
        String unitTxt = String.format(ResourceUtil.getString(R.string.unit_people), totalCount);
        String text1 = numTxt + " " + unitTxt;
        txtNumber.setText(text1);

        // Reads the timestamp that progressSetCandidates stores when end is true.
        String date = DateUtils.convertFormat(SessionPreferences.CANDIDATE_LAST_UPDATED_AT(), ResourceUtil.getString(R.string.format_print_min));
        String text2 = date + " " + ResourceUtil.getString(R.string.word_last_update);
        txtTime.setText(text2);
    }

    @Override
    public void showEmpty(boolean dataExist) {
        // The toast appears only when dataExist is true; otherwise nothing is shown.
        if (dataExist) {
            // show toast message
            showToast(R.string.stack_search_empty_result);
        }
    }

    /**
     * FIND leaves boxProgress, boxResult and recyclerView as they were, while PROGRESS and RESULT
     * set all six views.
     */
    private void setState(CandidateFragment.State state){

        switch (state){
            case FIND:
                boxFind.setVisibility(View.VISIBLE);
                txtTitle.setVisibility(View.GONE);
                boxHeader.setVisibility(View.GONE);
                break;
            case PROGRESS:
                boxFind.setVisibility(View.GONE);
                boxProgress.setVisibility(View.VISIBLE);
                boxResult.setVisibility(View.GONE);
                txtTitle.setVisibility(View.VISIBLE);
                boxHeader.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                break;
            case RESULT:
                boxFind.setVisibility(View.GONE);
                boxProgress.setVisibility(View.GONE);
                boxResult.setVisibility(View.VISIBLE);
                txtTitle.setVisibility(View.VISIBLE);
                boxHeader.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * FIND asks the user to start, PROGRESS shows contacts being sent, and RESULT shows the list
     * and summary.
     */
    enum State{
        FIND, RESULT, PROGRESS
    }

}
