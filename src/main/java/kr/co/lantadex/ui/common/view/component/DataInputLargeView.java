/*
 * Same input control as DataInputView but with the large empty and filled backgrounds; only the
 * two background hooks and setInputLayout are overridden.
 */
package kr.co.lantadex.ui.common.view.component;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.view.ViewCompat;

import butterknife.BindDrawable;

import com.google.android.material.textfield.TextInputLayout;

import kr.co.lantadex.R;

/**
 * 입력창 공통 컨트롤. 입력창 배경을 bg_input_large로 한다.
 */
public class DataInputLargeView extends DataInputView {
    /**
     * No field initializers here: the superclass constructor binds these and calls empty() before
     * this class's initializers would run, and an initializer would overwrite the bound drawables.
     */
    @BindDrawable(R.drawable.bg_input_large) Drawable inputBgLarge;
    @BindDrawable(R.drawable.bg_input_large_filled) Drawable inputFilledBgLarge;

    @Override
    public void setInputLayout(TextInputLayout layout) {
        // The base drawables are not replaced here; only the large ones get fresh instances from
        // their constant state.
        this.inputLayout = layout;

        inputBgLarge = inputBgLarge.getConstantState().newDrawable();
        inputFilledBgLarge = inputFilledBgLarge.getConstantState().newDrawable();
    }

    public DataInputLargeView(Context context) {
        super(context);
    }

    public DataInputLargeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void empty() {
        ViewCompat.setBackground(this, inputBgLarge);
    }

    @Override
    protected void showFilledBackground() {
        ViewCompat.setBackground(this, inputFilledBgLarge);
    }
}
