/*
 * Wraps a search input and a clear button into a toolbar view that keeps a SearchModel in step
 * with what the user types and republishes input events as RxJava streams. The constructors
 * inflate and bind the layout. initialize must then be called to store the model and hint and to
 * wire the listeners. Text changes flow from the input's own search stream into the model, the
 * clear button's visibility and onSearch subscribers. A finished touch on the input turns search
 * mode on and is published through onTouch, and onBack resets text and mode and then asks the list
 * fragment to refresh.
 */
package kr.co.lantadex.ui.common.view.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import kr.co.lantadex.R;
import kr.co.lantadex.data.entity.model.SearchModel;
import kr.co.lantadex.ui.base.DialogHost;
import kr.co.lantadex.ui.base.fragment.list.BaseListFragment;
import kr.co.lantadex.ui.base.view.BaseView;
import kr.co.lantadex.ui.common.view.component.SearchEditText;
import kr.co.lantadex.util.KeyboardUtils;
import kr.co.lantadex.util.text.StringUtils;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

public class SearchToolbar extends BaseView {

    @BindView(R.id.input_search) SearchEditText inputSearch;
    @BindView(R.id.btn_close) ImageView btnClose;
    @BindView(R.id.divider) View divider;

    private SearchModel searchModel;
    private int hintRes;
    private String action;

    /**
     * PublishSubject only delivers values emitted after a subscriber joins, so callers should
     * subscribe to onSearch and onTouch before the user can type or touch.
     */
    private PublishSubject<String> searchSubject = PublishSubject.create();
    private PublishSubject<Integer> touchSubject = PublishSubject.create();

    public void setAction(String action) {
        this.action = action;
    }

    public Observable<String> onSearch() {
        return searchSubject;
    }

    public Observable<Integer> onTouch() {
        return touchSubject;
    }

    public SearchToolbar(Context context) {
        super(context);
        bindViews();
    }

    public SearchToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        bindViews();
    }

    /**
     * Both constructors share this, so the layout children exist and the annotated fields are
     * filled before any other method runs.
     */
    private void bindViews() {
        View.inflate(context, R.layout.view_toolbar_search, this);
        ButterKnife.bind(this, this);
    }

    public void initialize(DialogHost host, SearchModel model, int hintString) {
        super.initialize(host);
        this.searchModel = model;
        this.hintRes = hintString;

        setupListeners();
    }

    public void initialize(DialogHost host, CompositeSubscription subscriptions, SearchModel model, int hintString) {
        initialize(host,  model, hintString);
    }

    private void setupListeners() {
        // This runs after super.initialize(host) in initialize and reads activity and subscription
        // from BaseView.
        inputSearch.initialize(activity);
        inputSearch.setHint(hintRes);
        inputSearch.setOnTouchListener(this::onInputTouch);
        // Errors from the input's search stream are only printed, and the subscription is kept in
        // the inherited subscription set.
        subscription.add(inputSearch.onSearch()
                .subscribe(this::onSearchTextChanged, Throwable::printStackTrace));
        btnClose.setOnClickListener(this::onCloseClicked);
    }

    /**
     * Only the end of a gesture (up or cancel) counts as a tap: it switches search mode on and
     * emits the action code, while DOWN and MOVE pass through untouched. Returning false leaves
     * the event unconsumed, so the input still handles the touch itself.
     */
    private boolean onInputTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                searchModel.setSearchMode(true);
                touchSubject.onNext(event.getAction());
                break;
        }
        return false;
    }

    /**
     * For example, typing "ab" stores "ab" in the model, shows the clear button and emits "ab".
     * Deleting back to "" hides the button and emits the empty string.
     */
    private void onSearchTextChanged(String query) {
        searchModel.setSearchText(query);
        btnClose.setVisibility(!StringUtils.isEmpty(query) ?
                View.VISIBLE : View.GONE);
        searchSubject.onNext(query);
    }

    /**
     * This clears the field and the model text but keeps search mode on, and it reopens the
     * keyboard so the user can type a new query at once.
     */
    private void onCloseClicked(View view) {
        inputSearch.setText("");
        searchModel.setSearchText("");
        KeyboardUtils.showKeyboard(inputSearch);
    }

    /**
     * Unlike onCloseClicked, this also leaves search mode and then asks the fragment to rebuild
     * its list. It needs the model set by initialize.
     */
    public void onBack(BaseListFragment fragment) {
        inputSearch.setText("");
        searchModel.setSearchText("");
        searchModel.setSearchMode(false);
        fragment.updateList(false, true);
    }

    public void setDividerVisible(Boolean visible) {
        divider.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
