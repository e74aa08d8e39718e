/*
 * Base for request card detail screens. It holds the RequestCard from its arguments plus the
 * shared delete and direct-register buttons, and subclasses supply the layout. The card is read in
 * onCreateView, so it is set before onViewCreated sets button visibility and listeners. Delete
 * asks for confirmation and hands the card to RequestRemovePresenter, which reports back through
 * the RemovalView callbacks. Direct register opens a registration screen for a result; on success
 * it may open the card's stack, then finishes.
 */
package kr.co.lantadex.ui.cards.request.detail;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.card.Card;
import kr.co.lantadex.data.entity.card.request.RequestCard;
import kr.co.lantadex.data.helper.LogHelper;
import kr.co.lantadex.data.helper.stack.RequestCardApiHelper;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.ui.cards.card.create.direct.DirectRegisterRequestCardActivity;
import kr.co.lantadex.ui.cards.stack.detail.StackActivity;
import kr.co.lantadex.util.decoration.DialogFactory;
import kr.co.lantadex.util.intent.ActivityStarter;
import kr.co.lantadex.util.validation.NetworkUtils;

public abstract class RequestCardDataFragment extends BaseFragment implements RequestRemovePresenter.RemovalView {
    RequestCardApiHelper requestRepository;

    protected RequestCard requestCard;

    @BindView(R.id.btn_delete) protected View btnDelete;
    @BindView(R.id.btn_direct_register) protected View btnDirectRegister;

    /**
     * Built with this fragment as its view; removal results come back through
     * onMasterRequestCardRemoved or onGeneralRequestCardRemoved.
     */
    private RequestRemovePresenter presenter = new RequestRemovePresenter(this);

    /**
     * Keeps any arguments the fragment already has and adds the card and source key, so subclass
     * arguments survive.
     */
    public static RequestCardDataFragment newInstance(RequestCardDataFragment fragment, RequestCard requestCard, String fromKey) {
        Bundle arg = fragment.getArguments();
        if (arg == null) arg = new Bundle();
        arg.putParcelable("REQUEST_CARD_KEY", requestCard);
        arg.putString("FROM_KEY", fromKey);
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        // Read after the base view is made, so requestCard is set for onViewCreated and for
        // subclasses that call super.onCreateView first.
        loadRequestCard();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showDirectRegisterVisibility();
        bindClickListeners();
    }

    @Override public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 10001 matches the request code used in goToDirectRegister; any other result is ignored
        // here.
        if (requestCode == 10001 && resultCode == Activity.RESULT_OK) {
            logRequestAction(requestCard, "selfType");

            Card card = data.getParcelableExtra("CARD_INTENT_KEY");
            // Opens the stack only when the returned card has one; the screen finishes either way.
            if (card != null && card.getStack() != null) {
                Intent intent = new Intent(context, StackActivity.class).putExtra("STACK_ID_INTENT_KEY", card.getStack().getId());
                ActivityStarter.startActivity(context, intent);
            }

            onFinish();
        }
    }

    @Override public void onMasterRequestCardRemoved() {
        showToast(R.string.master_card_delete_complete);
        onFinish();
    }

    @Override public void onGeneralRequestCardRemoved() {
        showToast(R.string.card_delete_complete);
        onFinish();
    }

    /**
     * A subclass hook called just before the delete dialog is shown.
     */
    abstract void initFields();

    private void logRequestAction(RequestCard requestCard, String actionKey) {
        // Nothing is logged for cards that are not in the waited state.
        if (!requestCard.isWaited()) return;
        LogHelper.log("inputList", "cardDetail", actionKey);
    }

    private void loadRequestCard() {
        // Expects arguments set through newInstance; if there are none, this throws.
        requestCard = getArguments().getParcelable("REQUEST_CARD_KEY");
    }

    private void showDirectRegisterVisibility() {
        // Master cards cannot be registered directly, so their button is hidden.
        btnDirectRegister.setVisibility(requestCard.isMaster() ? View.GONE : View.VISIBLE);
    }

    private void bindClickListeners() {
        btnDelete.setOnClickListener(this::onDeleteClick);
        btnDirectRegister.setOnClickListener(this::onDirectRegisterClick);
    }

    private void onDeleteClick(View v) { confirmDelete(requestCard); }

    private void onDirectRegisterClick(View v) { goToDirectRegister(requestCard); }

    private void confirmDelete(RequestCard requestCard) {
        // When offline nothing happens: no hook call and no dialog.
        if (!NetworkUtils.isOnline(context)) return;
        // Runs before the user answers, so it runs even if the dialog is then cancelled.
        initFields();
        showDialog(DialogFactory.create(context,
                R.string.confirm_card_delete,
                (dialog, which) -> onDeleteConfirmed(requestCard, dialog, which),
                R.string.word_delete, R.color.accent100,
                true, R.string.confirm_card_delete_title));
    }

    private void onDeleteConfirmed(RequestCard requestCard, DialogInterface dialog, int which) {
        deleteRequest(requestCard);
    }

    private void deleteRequest(RequestCard requestCard) {
        logRequestAction(requestCard, "cardDelete");
        // The presenter decides which removal callback fires.
        presenter.removeRequest(requestCard);
    }

    protected void goToDirectRegister(RequestCard requestCard) {
        Intent intent = new Intent(context, DirectRegisterRequestCardActivity.class)
                .putExtra("REQUEST_CARD_INTENT_KEY", requestCard);
        // Started for a result through compatible, so onActivityResult later sees code 10001.
        ActivityStarter.startActivityForResult(compatible, intent, 10001);
    }
}
