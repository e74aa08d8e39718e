/*
 * Shows the detail of a waiting request card. For a master card the memo and content sections are
 * hidden. Otherwise it shows the memo text or an add button, the names of the books holding the
 * card, and the card's groups. Tapping the memo or group box opens an editor for a result;
 * onActivityResult writes the returned memo or group ids back into requestCard and redraws only
 * that section. An event-bus subscription made in onViewCreated redraws the groups when groups are
 * deleted or a refresh arrives.
 */
package kr.co.lantadex.ui.cards.request.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.Name;
import kr.co.lantadex.data.entity.card.request.RequestCard;
import kr.co.lantadex.data.entity.card.request.RequestCardBook;
import kr.co.lantadex.data.entity.sharebook.Sharebook;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.data.event.Event;
import kr.co.lantadex.data.event.EventBus;
import kr.co.lantadex.data.repository.group2.GroupQueries;
import kr.co.lantadex.data.repository.team.TeamService;
import kr.co.lantadex.ui.cards.request.RequestCardGroupPresenter;
import kr.co.lantadex.ui.cards.stack.detail.GroupCardDataItemView;
import kr.co.lantadex.ui.group.settings.GroupActivity;
import kr.co.lantadex.ui.memo.request.RequestCardMemoActivity;
import kr.co.lantadex.util.IdentifiableUtils;
import kr.co.lantadex.util.ResourceUtil;
import kr.co.lantadex.util.intent.ActivityStarter;
import kr.co.lantadex.util.text.ArrayUtils;
import kr.co.lantadex.util.text.StringUtils;

public class RequestCardWaitFragment extends RequestCardDataFragment {
    @BindView(R.id.box_memo) View boxMemo;
    @BindView(R.id.txt_memo) TextView txtMemo;
    @BindView(R.id.btn_memo_add) View btnMemoAdd;

    @BindView(R.id.box_content) View boxContent;
    @BindView(R.id.line_content) View lineContent;

    @BindView(R.id.box_book) View boxBook;
    @BindView(R.id.txt_book_name) TextView txtBookName;

    @BindView(R.id.box_group) View boxGroup;
    @BindView(R.id.box_group_list) ViewGroup boxGroupList;

    /**
     * Hands the new fragment, the card and the screen id to the base class's newInstance overload
     * and returns its result.
     */
    public static RequestCardDataFragment newInstance(RequestCard requestCard, String screenId) {
        RequestCardWaitFragment fragment = new RequestCardWaitFragment();

        return newInstance(fragment, requestCard, screenId);
    }

    @Override
    void initFields() {
        // RequestCardWaitFragment has no fields to initialize.
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // The base class's returned view is not used; the bindings below need this layout.
        View root = inflater.inflate(R.layout.fragment_request_card_wait, container, false);

        // Binding must happen here, because onViewCreated reads the bound fields.
        ButterKnife.bind(this, root);

        setIsView(true);

        return root;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);

        // Runs after super, so the base setup is done before the sections are filled.
        showDirectRegisterVisibility();

        // Subscribes this fragment to the event bus; incoming events are handled in handleEvent.
        unregisterEventBus();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            // 메모 화면
            case 10015: {
                if (resultCode == Activity.RESULT_OK) {
                    // data is dereferenced directly, so with RESULT_OK the memo screen has to
                    // return an intent.
                    String memo = data.getStringExtra("MEMO_KEY");

                    requestCard.setMemo(memo);

                    // Refreshes only the memo text and add button; books and groups are left as
                    // they are.
                    bindClickListeners();
                }

                break;
            }
            // 그룹 화면
            case 20004: {
                if (resultCode == Activity.RESULT_OK) {
                    // The long[] is boxed and wrapped with Arrays.asList, a fixed-size list backed
                    // by the array, e.g. {3, 7} becomes [3, 7], and replaces the mybook's group
                    // ids.
                    long[] groupIds = data.getLongArrayExtra("UPDATED_GROUPS_INTENT_KEY");

                    // onClickGroup opens the group screen only when hasMybook() is true, which
                    // getMybook() here relies on.
                    requestCard.getMybook().setGroupIds(Arrays.asList(ArrayUtils.toWrappers(groupIds)));

                    updateGroups();
                }

                break;
            }
        }
    }

    private void unregisterEventBus() {
        // Each fragment gets its own subject. Its subscription goes into the shared container so
        // that it ends with it, and the subject is registered under this fragment.
        rx.subjects.Subject<Event, Event> eventSubject = EventBus.createSubject();

        subscription.add(eventSubject
                .subscribe(
                        this::handleEvent,
                        Throwable::printStackTrace));

        EventBus.get().register(this, eventSubject);
    }

    private void handleEvent(Event event) {
        switch (event.getCode()) {
            // 그룹 삭제 완료
            case 5002: {
                @SuppressWarnings("unchecked")
                List<Long> deletedGroupIds = (List<Long>) event.getParam();

                // Without a mybook there are no ids to remove, and updateGroups then only hides
                // the group box.
                if (requestCard.hasMybook())
                    requestCard.getMybook().removeGroupIds(deletedGroupIds);
                updateGroups();
                break;
            }
            // 새로고침
            case 5003: {
                updateGroups();
                break;
            }
        }
    }

    private void showDirectRegisterVisibility() {
        // For master cards the book and group sections are not filled either, since updateBooks
        // and updateGroups run only in the else branch.
        if (requestCard.isMaster()) {
            boxMemo.setVisibility(View.GONE);

            boxContent.setVisibility(View.GONE);
            lineContent.setVisibility(View.GONE);

        }
        else {
            boxMemo.setVisibility(View.VISIBLE);

            boxContent.setVisibility(View.VISIBLE);
            lineContent.setVisibility(View.VISIBLE);

            bindClickListeners();

            updateBooks();
            updateGroups();
        }
    }

    private void bindClickListeners() {
        // A non-empty memo shows its text and hides the add button; an empty memo does the
        // reverse.
        if (!StringUtils.isEmpty(requestCard.getMemo())) {
            txtMemo.setVisibility(View.VISIBLE);
            btnMemoAdd.setVisibility(View.GONE);

            txtMemo.setText(requestCard.getMemo());
        } else {
            txtMemo.setVisibility(View.GONE);
            btnMemoAdd.setVisibility(View.VISIBLE);
        }
    }

    private void updateBooks() {
        boxBook.setVisibility(View.VISIBLE);

        List<String> bookNames = new ArrayList<>();

        // The mybook label comes first, then the shared book names, ordered by team and then by
        // the card's books, so a book id found in two teams is listed twice.
        if (requestCard.hasMybook())
            bookNames.add(ResourceUtil.getString(R.string.word_mybook));

        for (Team team : TeamService.findAll()) {
            for (RequestCardBook book : requestCard.getBooks()) {
                // Books whose id matches no book in a team are skipped for that team.
                Sharebook sharebook = IdentifiableUtils.getObjectById(team.getBooks(), book.getId());

                if (sharebook != null)
                    bookNames.add(sharebook.getName());
            }
        }

        // Joins with a comma and space, e.g. ["A", "B"] gives "A, B"; an empty list gives an empty
        // string, leaving the label blank.
        String books = TextUtils.join(", ", bookNames);

        txtBookName.setText(books);
    }

    private void updateGroups() {
        if (!requestCard.hasMybook()) {
            boxGroup.setVisibility(View.GONE);
            return;
        }

        boxGroup.setVisibility(View.VISIBLE);

        // Clearing first keeps repeated calls from results and events from stacking duplicate
        // rows.
        boxGroupList.removeAllViews();

        List<Long> groupIds = requestCard.getMybook().getGroupIds();

        if (groupIds.isEmpty()) {
            showEmptyGroup();

            return;
        }

        // All group names go into one row, not one view per group.
        String names = Name.joinNames(GroupQueries.findByIds(groupIds));

        GroupCardDataItemView view = new GroupCardDataItemView(context);

        view.setRequested(true);
        view.bind(names);
        view.enableColor();

        boxGroupList.addView(view);
    }

    private void showEmptyGroup() {
        GroupCardDataItemView view = new GroupCardDataItemView(context);

        view.setRequested(true);
        // Same row type as the filled case, but with placeholder text and color disabled.
        view.bind(ResourceUtil.getString(R.string.create_card_confirm_group_empty));
        view.disableColor();

        boxGroupList.addView(view);
    }

    @OnClick(R.id.box_memo)
    void onClickMemo() {
        // The memo screen takes an array of card ids, so this card's id is wrapped in a
        // one-element array.
        long[] cardIds = {
                requestCard.getId(),
        };

        Intent i = new Intent(context, RequestCardMemoActivity.class)
                .putExtra("REQUEST_CARD_IDS_KEY", cardIds)
                .putExtra("MEMO_KEY", requestCard.getMemo());

        // The result returns under request code 10015, where onActivityResult reads MEMO_KEY back.
        ActivityStarter.startActivityForResult(compatible, i, 10015);
    }

    @OnClick(R.id.box_group)
    void onClickGroup() {
        // Without a mybook there are no groups to edit, so the tap does nothing.
        if (!requestCard.hasMybook())
            return;

        List<Long> groupIdList = requestCard.getMybook().getGroupIds();
        // The id list is turned into Long[] and then unboxed to long[], e.g. [3, 7] becomes {3,
        // 7}.
        Long[] groupIdObjects = groupIdList.toArray(new Long[groupIdList.size()]);

        RequestCardGroupPresenter.Parameter parameter = new RequestCardGroupPresenter.Parameter(
                new long[]{requestCard.getId()},
                ArrayUtils.toPrimitives(groupIdObjects));

        Intent i = new Intent(context, GroupActivity.class)
                .putExtra("GROUP_FRAGMENT_PARAMETER", parameter);

        // The result returns under request code 20004 with the updated ids in
        // UPDATED_GROUPS_INTENT_KEY.
        ActivityStarter.startActivityForResult(compatible, i, 20004);
    }
}
