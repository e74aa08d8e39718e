/*
 * Binds DataInputLargeView's resources: the superclass binding fills the base fields, then the two
 * large background drawables are loaded from the same context. Every constructor leads into the
 * Context form, and unbind is the inherited one.
 */
package kr.co.lantadex.ui.common.view.component;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import kr.co.lantadex.R;

public class DataInputLargeView_ViewBinding extends DataInputView_ViewBinding {

    public DataInputLargeView_ViewBinding(DataInputLargeView target) {
        this(target, target.getContext());
    }

    @Deprecated
    public DataInputLargeView_ViewBinding(DataInputLargeView target, View source) {
        this(target, source.getContext());
    }

    public DataInputLargeView_ViewBinding(DataInputLargeView target, Context context) {
        super(target, context);

        target.inputBgLarge = ContextCompat.getDrawable(context, R.drawable.bg_input_large);
        target.inputFilledBgLarge = ContextCompat.getDrawable(context, R.drawable.bg_input_large_filled);
    }
}
