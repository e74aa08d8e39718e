/*
 * Activity that hosts one fragment for the master card screen: the master card, the pending
 * request card, or an empty prompt. The wanted State comes from the intent and defaults to STACK.
 * If the intent carries a non-zero request-card id, a sync runs first and the fragment is chosen
 * when it finishes or fails; otherwise the fragment is chosen at once.
 */
package kr.co.lantadex.ui.cards.stack.detail.master;

import android.os.Bundle;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.card.request.RequestCard;
import kr.co.lantadex.data.entity.stack.Stack;
import kr.co.lantadex.data.helper.MasterCardHelper;
import kr.co.lantadex.data.repository.live.StackService;
import kr.co.lantadex.data.store.RequestCardStore;
import kr.co.lantadex.ui.base.activity.BaseActivity;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.ui.cards.request.detail.RequestCardFragment;

public class MasterCardStateActivity extends BaseActivity {

    MasterCardHelper cardHelper;

    public static final String STATE_KEY = "STATE_KEY";

    /**
     * Picks which content to prefer; the other content is used as a fallback if the preferred one
     * is missing.
     */
    public enum State {
        STACK, REQUEST_CARD, EMPTY_CARD
    }

    public static final String FROM_LIST = "list";
    public static final String FROM_PUSH = "push";
    public static final String FROM_MYCARD = "mycard";

    private State state;

    private Long requestCardId;

    // ****************************************
    //
    // Lifecycle
    //
    // ****************************************

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_frame);


        initState();
        // getLongExtra falls back to 0, so an intent without the extra skips the sync.
        if (requestCardId != 0) {
            cardHelper.syncObservable().subscribe(this::onSyncComplete, throwable -> {
                throwable.printStackTrace();
                // A failed sync still shows a fragment, chosen from the current StackService and
                // RequestCardStore data.
                setFragment(setupViews());
            });
        } else {
            setFragment(setupViews());
        }
    }

    private void onSyncComplete(Boolean fetched) {
        setFragment(setupViews());
    }

    private void initState() {

        state = (State) getIntent().getSerializableExtra(STATE_KEY);

        if (state == null) {
            state = State.STACK;
        }

        requestCardId = getIntent().getLongExtra("REQUEST_CARD_INTENT_KEY", 0);
    }

    /**
     * Worked case: state REQUEST_CARD with no request card but a master that has a main card gives
     * MasterCardFragment. With neither, or with state EMPTY_CARD, MasterEmptyFragment is returned.
     */
    private BaseFragment setupViews() {
        Stack master = StackService.getMaster();
        RequestCard requestCard = RequestCardStore.get().getRequestCard();

        // A master stack without a main card counts as no master.
        boolean hasMaster = master != null && master.getMainCard() != null;
        boolean hasRequestCard = requestCard != null;

        if (state == State.STACK) {
            if (hasMaster) {
                return new MasterCardFragment();
            } else if (hasRequestCard) {
                return RequestCardFragment.newInstance(requestCard.getId(), fromSource);
            }
        } else if (state == State.REQUEST_CARD) {
            if (hasRequestCard) {
                return RequestCardFragment.newInstance(requestCard.getId(), fromSource);
            } else if (hasMaster) {
                return new MasterCardFragment();
            }
        } else if (state == State.EMPTY_CARD) {
            return MasterEmptyFragment.newInstance(fromSource);
        }

        return MasterEmptyFragment.newInstance(fromSource);
    }
}
