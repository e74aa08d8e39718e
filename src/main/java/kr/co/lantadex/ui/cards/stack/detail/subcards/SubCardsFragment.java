/*
 * Shows the sub-cards of one Stack as a vertical list and opens a card's detail screen when one is
 * tapped. newInstance puts the stack in the arguments bundle. onCreateView binds the views, reads
 * the stack back in initFields and sets up the toolbar. onViewCreated then fills the injected
 * adapter and attaches it to the list, so stack must be read and adapter injected before that
 * call.
 */
package kr.co.lantadex.ui.cards.stack.detail.subcards;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.card.Card;
import kr.co.lantadex.data.entity.stack.Stack;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.ui.cards.card.detail.SubCardActivity;
import kr.co.lantadex.ui.common.view.component.textview.ConstraintLayoutTextView;
import kr.co.lantadex.util.ResourceUtil;
import kr.co.lantadex.util.intent.ActivityStarter;

public class SubCardsFragment extends BaseFragment {

    private static final String STACK_INTENT_KEY = "STACK_INTENT_KEY";
    /**
     * Null until initFields reads it from the arguments during onCreateView.
     */
    private Stack stack;

    @BindView(R.id.list)
    RecyclerView recyclerView;
    @BindView(R.id.txt_title)
    ConstraintLayoutTextView txtTitle;
    @BindView(R.id.txt_sub_title)
    TextView txtSubTitle;

    /**
     * Not created here; SubCardsFragmentMembersInjector assigns it, and it must be set before
     * onViewCreated calls addAll on it.
     */
    SubCardsAdapter adapter;


    /**
     * Keeps the stack in the arguments bundle and not in a field, so it is still there when the
     * framework recreates the fragment.
     */
    public static SubCardsFragment newInstance(Stack stack) {
        Bundle args = new Bundle();
        args.putParcelable(STACK_INTENT_KEY, stack);
        SubCardsFragment sub = new SubCardsFragment();
        sub.setArguments(args);
        return sub;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_sub_cards, container, false);
        // Runs before initFields and setupToolbar, so recyclerView and both title views are set
        // before any later step uses them.
        ButterKnife.bind(this, view);
        initFields();
        setupToolbar(view);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unregisterEventBus();
    }

    @Override
    public void setDefaultToolbar() {
        super.setDefaultToolbar();
        txtTitle.setText(stack.getMainCard().getFullName());
        // card_sub is used as a format pattern with one argument, the sub-card count; a stack with
        // 3 sub-cards fills in 3.
        txtSubTitle.setText(String.format(ResourceUtil.getString(R.string.card_sub), stack.getSubCards().size()));
    }

    private void initFields() {
        stack = getArguments().getParcelable(STACK_INTENT_KEY);
    }

    /**
     * Adds the stack's sub-cards to the adapter, sends taps to openSubCard, and attaches a
     * vertical LinearLayoutManager and the adapter to recyclerView.
     */
    private void unregisterEventBus() {
        final List<Card> subCards = stack.getSubCards();
        adapter.addAll(subCards);
        adapter.setOnClickItemListener(this::openSubCard);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Puts only the card's id in the intent under CARD_INTENT_KEY, not the Card object.
     */
    private void openSubCard(Card subCard) {
        ActivityStarter.startActivity(context, new Intent(context, SubCardActivity.class).
                putExtra("CARD_INTENT_KEY", subCard.getId()));
    }
}
