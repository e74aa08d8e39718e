/*
 * Loads DataInputView's clear-zone width as a pixel size and its two background drawables from the
 * context. The View and target-only constructors pass through to the Context one. unbind has
 * nothing to release because only resources, not views, are assigned.
 */
package kr.co.lantadex.ui.common.view.component;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;

import kr.co.lantadex.R;

public class DataInputView_ViewBinding implements Unbinder {

    public DataInputView_ViewBinding(DataInputView target) {
        this(target, target.getContext());
    }

    @Deprecated
    public DataInputView_ViewBinding(DataInputView target, View source) {
        this(target, source.getContext());
    }

    public DataInputView_ViewBinding(DataInputView target, Context context) {
        Resources res = context.getResources();
        target.eraseArea = res.getDimensionPixelSize(R.dimen.x_medium);
        target.inputBg = ContextCompat.getDrawable(context, R.drawable.bg_input);
        target.inputFilledBg = ContextCompat.getDrawable(context, R.drawable.bg_input_filled);
    }

    @Override
    public void unbind() {
        // 의미 없음.
    }
}
