/*
 * A ProgressBar that always runs indeterminate and tints its spinner with contents100; the static
 * setColor applies the same tint to any ProgressBar.
 */
package kr.co.lantadex.ui.common.view.component;

import android.content.Context;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.base.BaseApplication;

/**
 * ColorProgressBar. indeterminate drawable에 색상을 적용한다.
 */
public class ColorProgressBar extends ProgressBar {

    public ColorProgressBar(Context context) {
        this(context, null);
    }

    public ColorProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyColor();
    }

    private void applyColor() {
        setColor(this, R.color.contents100);
    }

    public static void setColor(ProgressBar progressBar, int resId) {
        progressBar.setIndeterminate(true);
        // MULTIPLY multiplies the drawable's pixels by the color, and the color is resolved
        // through the application context, so callers need no Context of their own.
        progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(BaseApplication.get(), resId), PorterDuff.Mode.MULTIPLY);
    }
}
