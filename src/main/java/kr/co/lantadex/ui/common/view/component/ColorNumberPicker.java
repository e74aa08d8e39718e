/*
 * Recolors the selection divider of a standard NumberPicker by writing a ColorDrawable in the
 * primary200 color into the platform's private mSelectionDivider field through reflection. This
 * happens once, in the constructor, after the superclass has set up its own divider.
 */
package kr.co.lantadex.ui.common.view.component;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import androidx.core.content.ContextCompat;

import java.lang.reflect.Field;

import kr.co.lantadex.R;

/**
 * 선택 구분선(mSelectionDivider)의 색상을 reflection으로 지정하는 NumberPicker.
 */
public class ColorNumberPicker extends NumberPicker {
    public ColorNumberPicker(Context context) {
        this(context, null);
    }

    public ColorNumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);

        setDividerColor(context);
    }

    private void setDividerColor(Context context) {
        Field dividerField = null;
        // If the platform class has no such field, the exception is printed and the picker keeps
        // its default divider.
        try {
            dividerField = NumberPicker.class.getDeclaredField("mSelectionDivider");
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        if (dividerField != null) {
            dividerField.setAccessible(true);
            try {
                dividerField.set(this, new ColorDrawable(ContextCompat.getColor(context, R.color.primary200)));
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }
}
