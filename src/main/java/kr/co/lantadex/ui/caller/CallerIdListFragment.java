/*
 * Lists the stacks whose ids arrive in its arguments and titles them with a company name and a
 * phone number. The arguments are read during onCreateView, which also hands the ids to the
 * presenter. onViewCreated then subscribes to the event bus, attaches the adapter and asks the
 * presenter for the first load. An event with code 2000 triggers a further load.
 */
package kr.co.lantadex.ui.caller;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kr.co.lantadex.R;
import kr.co.lantadex.data.event.EventBus;
import kr.co.lantadex.data.event.Event;
import kr.co.lantadex.data.entity.stack.Stack;
import kr.co.lantadex.ui.base.fragment.list.BaseListFragment;
import kr.co.lantadex.ui.cards.stack.list.StackListAdapter;
import kr.co.lantadex.util.text.ArrayUtils;

import rx.functions.Action1;

public class CallerIdListFragment extends BaseListFragment<Stack>
        implements CallerIdListPresenter.CallerIdListView {

    StackListAdapter adapter;

    CallerIdListPresenter presenter;

    private List<Long> stackIds;
    private String companyName;
    private String phoneNumber;

    /**
     * The keys match those CallerIdListActivity reads from its intent, so the same values pass
     * straight through.
     */
    public static CallerIdListFragment newInstance(long[] stackIds, String company, String number) {
        Bundle args = new Bundle();
        args.putLongArray("STACK_ID_INTENT_KEY", stackIds);
        args.putString("COMPANY_KEY", company);
        args.putString("NUMBER_KEY", number);

        CallerIdListFragment fragment = new CallerIdListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return prepareView(inflater.inflate(R.layout.fragment_list, container, false));
    }

    private View prepareView(View view) {
        // Runs first because it fills companyName, phoneNumber and stackIds, which
        // setDefaultToolbar and setupList read.
        unregisterEventBus();
        setupToolbar(view);

        setupViews(presenter, adapter, null, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initFields();

        setupList();
        updateList(true, true);
    }

    @Override
    public void setDefaultToolbar() {
        super.setDefaultToolbar();

        setToolbarTitle(companyName);
        setToolbarSubTitle(phoneNumber);
    }

    @Override
    public void setDefaultNavigationIcon() {
        setNavigationIcon(R.drawable.icon_close_m);
    }

    private void initFields() {
        // A fresh subject for each view; errors from it are only printed, and the subscription
        // joins the shared subscription set.
        rx.subjects.Subject subject = EventBus.createSubject();
        subscription.add(
                subject.subscribe(
                        (Action1<Event>) this::onBusEvent, (Action1<Throwable>) Throwable::printStackTrace));
        EventBus.get().register(this, subject);
    }

    private void onBusEvent(Event event) {
        // Events can still arrive after the fragment is detached, and they are ignored then.
        if (!isAdded()) return;
        switch (event.getCode()) {
            case 2000: {
                updateList(false, true);
                break;
            }
        }
    }

    private void unregisterEventBus() {
        companyName = getArguments().getString("COMPANY_KEY");
        phoneNumber = getArguments().getString("NUMBER_KEY");
        // Boxes the long[] argument into a modifiable ArrayList<Long> and gives that same list to
        // the presenter and, later, to setupList.
        ArrayList<Long> ids = new ArrayList<>(Arrays.asList(ArrayUtils.toWrappers(getArguments().getLongArray("STACK_ID_INTENT_KEY"))));
        stackIds = ids;
        presenter.setTotalStackIds(ids);
    }

    private void setupList() {
        setTotalIds(stackIds);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void updateList(boolean first, boolean keepScroll) {
        // first is true only for the initial load from onViewCreated.
        presenter.loadStacks(first);
    }

    @Override
    public void onItemsLoaded(List<Stack> stacks) {

    }

    @Override
    public void showEmpty(boolean show) {
    }
}
