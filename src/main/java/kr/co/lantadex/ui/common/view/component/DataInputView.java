/*
 * An EditText used as a common input field. A tap near the right edge clears non-empty, focused
 * text, and the background switches between empty and filled variants as text appears or
 * disappears. Each real edit also clears the error of an attached TextInputLayout. initText
 * records a baseline that isChanged compares against. Watchers added from outside are recorded so
 * removeAllTextChangedListeners can drop them, while the internal background watcher, added
 * through super, stays.
 */
package kr.co.lantadex.ui.common.view.component;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import butterknife.BindDimen;
import butterknife.BindDrawable;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import kr.co.lantadex.R;
import kr.co.lantadex.util.KeyboardUtils;
import kr.co.lantadex.util.decoration.Toasts;
import kr.co.lantadex.util.text.StringUtils;

public class DataInputView extends AppCompatEditText implements View.OnTouchListener {
    /**
     * Width in pixels of the clear zone, measured from the right edge.
     */
    @BindDimen(R.dimen.x_medium) int eraseArea;
    @BindDrawable(R.drawable.bg_input) Drawable inputBg;
    @BindDrawable(R.drawable.bg_input_filled) Drawable inputFilledBg;
    protected TextInputLayout inputLayout;
    protected Context context;

    private List<TextWatcher> textWatchers;
    /**
     * Last text seen by the internal watcher, so repeated callbacks with unchanged content do
     * nothing.
     */
    private String lastText = "";
    private String initialText = "";

    public DataInputView(Context context) {
        this(context, null);
    }

    public DataInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // Binding has to come first: setupTextWatcher calls empty(), which needs the bound
        // drawables.
        ButterKnife.bind(this);

        setupTextWatcher();
        setTextColor(ContextCompat.getColor(context, R.color.contents000));
        setHintTextColor(ContextCompat.getColor(context, R.color.contents200));
    }

    @Override public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Clears only on ACTION_UP, with text present, while focused and inside the zone; e.g.
            // width 600 and eraseArea 48 clear for x of 552 or more. Returning false keeps normal
            // EditText touch handling.
            if (!StringUtils.isEmpty(getText().toString()) && isFocused() && event.getX() >= getWidth() - eraseArea) {
                setText("");
            }
        }
        return false;
    }

    public void setInputLayout(TextInputLayout layout) {
        this.inputLayout = layout;

        inputBg = inputBg.getConstantState().newDrawable();
        inputFilledBg = inputFilledBg.getConstantState().newDrawable();
    }

    /**
     * 초기화시 Text를 받아서 EditText에 set한다.
     */
    public void initText(String text) {
        // A null text gives an empty baseline, and setText(null) also shows empty text, so
        // isChanged starts false; e.g. after initText("abc"), typing "abcd" makes it true and
        // deleting back to "abc" makes it false again.
        initialText = StringUtils.nullToEmpty(text);
        setText(text);
    }

    /**
     * 초기 Text와 변경된 Text가 동일한지 체크
     *
     * @return true (변경됨) or false (변경 안됨)
     */
    public boolean isChanged() {
        return !initialText.equals(getText().toString());
    }

    public void setText(String text, boolean isSelect) {
        setText(text);
        if (isSelect) setSelection(getText().toString().length());
    }

    public static void setText(EditText editText, String text) {
        DataInputView.setText(editText, text, false);
    }

    public static void setText(EditText editText, String text, boolean isSelect) {
        editText.setText(text);
        if (isSelect) {
            editText.setSelection(text.length());
        }
    }

    @Override public void addTextChangedListener(TextWatcher watcher) {
        super.addTextChangedListener(watcher);
        if (textWatchers == null) {
            textWatchers = new ArrayList<>();
        }
        textWatchers.add(watcher);
    }

    /**
     * addTextChangedListener로 등록된 TextWatcher를 모두 제거한다.
     */
    public void removeAllTextChangedListeners() {
        // Only watchers that went through the override are in the list; the constructor's own
        // watcher is never removed.
        if (textWatchers == null) return;
        for (TextWatcher w : textWatchers) {
            removeTextChangedListener(w);
        }
        textWatchers.clear();
    }

    /**
     * 공백 지우기
     */
    public void removeSpace() {
        setText(StringUtils.removeSpace(getText().toString()));
    }

    public void error(int errorResId) {
        Toasts.showShort(context, errorResId);
        KeyboardUtils.showKeyboard(DataInputView.this);
        setSelection(getText().toString().length());
    }

    private void setupTextWatcher() {
        empty();
        setOnTouchListener(this);

        super.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The error and background updates run only when the content actually differs from
                // lastText.
                if (!s.toString().equals(lastText)) {
                    lastText = s.toString();
                    if (inputLayout != null) {
                        inputLayout.setError("");
                    }

                    // Clearing the text, including through the clear zone, returns the view to the
                    // empty background.
                    if (StringUtils.isEmpty(s.toString())) {
                        empty();
                    } else {
                        showFilledBackground();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * EditText가 비었을때 보여줄 background
     */
    protected void empty() {
        ViewCompat.setBackground(this, inputBg);
    }

    protected void showFilledBackground() {
        ViewCompat.setBackground(this, inputFilledBg);
    }
}
