/*
 * Turns an edit text into a single-line search box whose trimmed text is published as a stream of
 * queries. Each constructor runs configure, which styles the field, hides the keyboard on the IME
 * search action and subscribes to text changes. Each distinct trimmed value is pushed on the main
 * thread into the subject that onSearch exposes. initialize supplies the activity that is passed
 * when hiding the keyboard.
 */
package kr.co.lantadex.ui.common.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import kr.co.lantadex.ui.base.activity.BaseActivity;
import kr.co.lantadex.util.KeyboardUtils;
import kr.co.lantadex.util.RxThreadUtils;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

public class SearchEditText extends AppCompatEditText {

    private BaseActivity activity;
    /**
     * A PublishSubject keeps no history, so a subscriber to onSearch only sees queries typed after
     * it subscribed.
     */
    private PublishSubject<String> searchSubject = PublishSubject.create();
    private Context context;

    public SearchEditText(Context context) {
        super(context);
        this.context = context;
        configure();
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        configure();
    }

    public SearchEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        configure();
    }

    public Observable<String> onSearch() {
        return searchSubject;
    }

    public void initialize(BaseActivity activity) {
        this.activity = activity;
    }

    private void configure() {

        setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
        setGravity(Gravity.CENTER_VERTICAL);
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        setSingleLine();

        setOnEditorActionListener(this::onEditorAction);

        // Trimming comes before distinctUntilChanged, so typing a trailing space after "cat" emits
        // nothing new; an error is printed and ends this stream.
        RxThreadUtils.textChanges(this)
                .observeOn(AndroidSchedulers.mainThread())
                .map(sequence -> trimText(sequence))
                .distinctUntilChanged()
                .subscribe(this::emitQuery, Throwable::printStackTrace);
    }

    private boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        KeyboardUtils.hideKeyboard(activity);
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs after the keyboard is hidden.
        return false;
    }

    private static String trimText(CharSequence seq) {
        return seq.toString().trim();
    }

    private void emitQuery(String query) {
        searchSubject.onNext(query);
    }

}
