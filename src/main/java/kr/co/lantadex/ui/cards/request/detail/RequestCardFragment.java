/*
 * Shows the detail screen for one request card. loadRequestCard reuses the card cached in
 * RequestCardStore when its id matches the id in the arguments, and otherwise asks the presenter
 * to fetch it, which later arrives through refresh. showRequestCard stores the card and then swaps
 * in an image header and a child fragment chosen by the card's state ("uncertificated", "request"
 * or "defer"). It also sets the title, edit button and more button to match that state. Edits go
 * to RequestCardEditActivity under request code 10011, and the result either syncs and closes the
 * screen or reloads the card.
 */
package kr.co.lantadex.ui.cards.request.detail;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Arrays;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.card.request.RequestCard;
import kr.co.lantadex.data.event.OriginalIdEvent;
import kr.co.lantadex.data.helper.LogHelper;
import kr.co.lantadex.data.store.RequestCardStore;
import kr.co.lantadex.ui.base.fragment.BaseFragment;
import kr.co.lantadex.ui.cards.CardImagePagerFragment;
import kr.co.lantadex.ui.cards.request.edit.RequestCardEditActivity;
import kr.co.lantadex.ui.common.view.component.ObservableScrollView;
import kr.co.lantadex.util.decoration.DialogFactory;
import kr.co.lantadex.util.decoration.PopupWindowHelper;
import kr.co.lantadex.util.intent.ActivityStarter;
import kr.co.lantadex.util.validation.NetworkUtils;

import org.greenrobot.eventbus.Subscribe;

public class RequestCardFragment extends BaseFragment implements RequestCardPresenter.RequestCardView {

    /**
     * Boolean extra read from the request-10011 result; true means mobile certification is still
     * pending, so the card is reloaded instead of the screen closing.
     */
    public static final String CERTIFICATION_REQUIRE_KEY = "CERTIFICATION_REQUIRE_KEY";
    public static final String FROM_PUSH = "push";

    @BindView(R.id.toolbar_line) View toolbarLine;
    @BindView(R.id.scrollview) ObservableScrollView scrollView;
    @BindView(R.id.txt_name) TextView txtName;
    @BindView(R.id.btn_edit) TextView btnEdit;
    @BindView(R.id.btn_more) ImageView btnMore;

    /**
     * Created in onCreateView, so it exists before onViewCreated calls loadRequestCard, which may
     * call presenter.list.
     */
    RequestCardPresenter presenter;
    protected PopupWindow popupWindow;
    /**
     * Stays null until showRequestCard runs; onBack checks for null before reading it.
     */
    private RequestCard requestCard;

    /**
     * Copied from the card in showRequestCard and passed along in onEvent to
     * presenter.uploadImage.
     */
    private boolean isMaster = false;

    /**
     * loadRequestCard reads the id back under the same "REQUEST_CARD_INTENT_KEY" key.
     */
    public static RequestCardFragment newInstance(long requestCardId, String from) {
        Bundle args = new Bundle();
        args.putLong("REQUEST_CARD_INTENT_KEY", requestCardId);
        args.putString("FROM_KEY", from);

        RequestCardFragment fragment = new RequestCardFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_request_card, container, false);
        ButterKnife.bind(this, view);

        setupToolbar(view);
        injectFragment();

        // Must exist before onViewCreated runs, because loadRequestCard there may call
        // presenter.list straight away.
        presenter = new RequestCardPresenter(this);

        return view;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupScrollListener();
        // With a matching cached card this shows it synchronously, before setupMoreMenu has built
        // the popup; otherwise the card comes later through refresh.
        loadRequestCard();
        setupMoreMenu();
    }

    @Override
    public void onBack() {
        super.onBack();

        // The back analytics event is logged only for uncertificated cards.
        if (requestCard != null && requestCard.isUncertificated()) {
            LogHelper.AnalyticsLogger.log("masterCard_Improve", "back");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK leaves the screen unchanged. Request 10009 always syncs
        // and finishes, while 10011 depends on the certification flag.
        switch (requestCode) {
        case 10009:
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            presenter.sync();
            onFinish();
            break;
        case 10011:
            if (resultCode != Activity.RESULT_OK) {
                return;
            }
            // A null intent counts as "not required": for example, an OK result with no data syncs
            // and closes the screen.
            final boolean isMobileCertificationRequired = data != null && data.getBooleanExtra(CERTIFICATION_REQUIRE_KEY, false);
            if (!isMobileCertificationRequired) {
                presenter.sync();
                onFinish();
            } else {
                // Reload goes through the store again, so a cached card with the same id is
                // re-shown without a fetch.
                loadRequestCard();
            }
            break;
        }
    }

    // Shows the toolbar divider only while the content is scrolled away from the top.
    private void setupScrollListener() {
        scrollView.setOnScrollListener(new ObservableScrollView.OnScrollListener() {
            // Held per listener so the divider changes only when the scroll crosses the top. A
            // scrollY of 0 or less counts as being at the top.
            private boolean scrolled = false;

            @Override
            public void onScrollChanged(int l, int scrollY, int oldl, int oldScrollY) {
                if ((!scrolled) && scrollY > 0) {
                    scrolled = true;
                    toolbarLine.setVisibility(View.VISIBLE);
                } else if (scrolled && scrollY <= 0) {
                    scrolled = false;
                    toolbarLine.setVisibility(View.GONE);
                }
            }
        });
    }

    private void loadRequestCard() {
        final long requestCardId = getArguments().getLong("REQUEST_CARD_INTENT_KEY");
        RequestCard requestCard = RequestCardStore.get().getRequestCard();
        // The store returns a single card, so it is reused only when its id equals the argument
        // id; otherwise a one-element id list is sent to presenter.list.
        if (requestCard != null && requestCard.getId() == requestCardId) {
            showRequestCard(requestCard);
        } else {
            presenter.list(Arrays.asList(new Long[]{requestCardId}));
        }
    }

    private void setupMoreMenu() {
        // Inflated with no parent because it becomes the content of a PopupWindow, not part of the
        // fragment's hierarchy.
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_profile_menu, null);

        View changeCard = contentView.findViewById(R.id.box_change_card);
        View saveContact = contentView.findViewById(R.id.box_save_contact);
        View saveMybook = contentView.findViewById(R.id.box_save_to_mybook);
        View copyShareBook = contentView.findViewById(R.id.box_copy_to_sharebook);
        View blockLive = contentView.findViewById(R.id.box_block_live);

        // Of the entries looked up here, only delete is left visible.
        changeCard.setVisibility(View.GONE);
        saveContact.setVisibility(View.GONE);
        saveMybook.setVisibility(View.GONE);
        copyShareBook.setVisibility(View.GONE);
        blockLive.setVisibility(View.GONE);

        View deleteButton = contentView.findViewById(R.id.box_delete);
        deleteButton.setOnClickListener(this::onDeleteClick);

        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        PopupWindowHelper.initialize(popupWindow);
    }

    private void onDeleteClick(View v) {
        // The popup is closed first so it disappears even when the device is offline. Offline, the
        // method returns with no dialog and no message.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        if (!NetworkUtils.isOnline(context)) {
            return;
        }

        showDialog(DialogFactory.create(context, R.string.request_card_delete_confirm,
                this::onDeleteConfirmed, R.string.word_delete, R.color.accent100, true, R.string.confirm_card_delete_title));
    }

    private void onDeleteConfirmed(DialogInterface dialog, int which) {
        // The dialog and button index are ignored; this deletes whichever card showRequestCard
        // stored last.
        presenter.delete(requestCard);
    }

    private void showRequestCard(RequestCard requestCard) {
        // Both fields must be set first, because showImageHeader, showStateFragment and
        // updateEditButton all read them.
        this.requestCard = requestCard;
        isMaster = requestCard.isMaster();

        showImageHeader();
        showStateFragment();
        updateEditButton();

        String state = requestCard.getState();
        // For uncertificated cards the title is left as it is and only the more menu is offered.
        // "defer" and every other state set their own title and hide the menu.
        if ("uncertificated".equals(state)) {
            btnMore.setVisibility(View.VISIBLE);
        } else if ("defer".equals(state)) {
            txtName.setText(R.string.request_card_defer_detail_title);
            btnMore.setVisibility(View.GONE);
        } else {
            txtName.setText(R.string.request_card_request_detail_title);
            btnMore.setVisibility(View.GONE);
        }
    }

    private void showImageHeader() {
        // Skips the child swap when the fragment is not attached to an activity, for example when
        // refresh arrives after it has been removed.
        if (!isAdded()) {
            return;
        }
        replaceFragment(R.id.box_header, CardImagePagerFragment.newInstance(requestCard.getImage(), false), false);
    }

    private void showStateFragment() {
        if (!isAdded()) {
            return;
        }

        BaseFragment fragment = null;
        switch (requestCard.getState()) {
            case "uncertificated":
                // The uncertificated child gets the card through setData, and its edit stream is
                // subscribed before the fragment is placed. A field tap in the child therefore
                // opens the editor through startEditField here.
                fragment = RequestCardUncertificatedFragment.newInstance(fromKey);
                ((RequestCardUncertificatedFragment) fragment).setData(requestCard);
                ((RequestCardUncertificatedFragment) fragment).onClickEdit().subscribe(this::startEditField);
                break;
            case "request":
                fragment = RequestCardWaitFragment.newInstance(requestCard, fromKey);
                break;
            case "defer":
                fragment = RequestCardDeferFragment.newInstance(requestCard, fromKey);
                break;
        }

        replaceFragment(R.id.box_fragment, fragment, false);
    }

    private void updateEditButton() {
        // The edit button uses the same rule as the more button: visible only in the
        // "uncertificated" state.
        boolean editable = "uncertificated".equals(requestCard.getState());
        btnEdit.setVisibility(editable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void refresh(RequestCard requestCard) {
        showRequestCard(requestCard);
    }

    @Override
    public void onRequestCardDeleted() {
        onFinish();
    }

    @OnClick(R.id.btn_edit)
    void onClickEdit() {
        // Sends fromKey and the whole card to the editor; the result comes back as request 10011
        // in onActivityResult.
        LogHelper.AnalyticsLogger.log("masterCard_Improve", "edit");

        ActivityStarter.startActivityForResult(compatible,
                new Intent(context, RequestCardEditActivity.class)
                    .putExtra("FROM_KEY", fromKey)
                    .putExtra("REQUEST_CARD_INTENT_KEY", requestCard),
                10011);
    }

    /**
     * Uses the same request code as a full edit but adds the tapped field name, for example
     * FIELD_ELSE from the child's contact edit. No FROM_KEY is sent.
     */
    void startEditField(String field) {
        ActivityStarter.startActivityForResult(compatible,
                new Intent(context, RequestCardEditActivity.class)
                        .putExtra("REQUEST_CARD_INTENT_KEY", requestCard)
                        .putExtra(RequestCardUncertificatedFragment.FIELD_KEY, field),
                10011);
    }

    @OnClick(R.id.btn_more)
    void onClickBtnMore() {
        if (requestCard.isUncertificated()) {
            LogHelper.AnalyticsLogger.log("masterCard_Improve", "more");
        }

        // Anchored under the more button, which is visible only for uncertificated cards.
        popupWindow.showAsDropDown(btnMore);
    }

    /**
     * EventBus subscriber. It uploads only when the event's original id equals this card's id and
     * the fragment is not hidden, passing the stored isMaster flag.
     */
    @Subscribe public void onEvent(OriginalIdEvent event) {
        if (requestCard.getId() == event.getOriginalId() && (!isHidden())) {
            presenter.uploadImage(requestCard, event, isMaster);
        }
    }
}
