/*
 * A LinearLayoutManager that caps the RecyclerView's measured height at maxHeight and leaves the
 * width untouched.
 */
package kr.co.lantadex.ui.common.view.component;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class WrapLinearLayoutManager extends LinearLayoutManager {

    private int maxHeight = Integer.MAX_VALUE;

    public WrapLinearLayoutManager(Context context) {
        super(context);
    }

    public WrapLinearLayoutManager(Context context, int maxHeight) {
        super(context);
        this.maxHeight = maxHeight;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    @Override
    public void setMeasuredDimension(int widthSize, int heightSize) {
        // For example, a measured height of 900 with maxHeight 600 becomes 600; the default
        // Integer.MAX_VALUE never lowers a value.
        super.setMeasuredDimension(widthSize, Math.min(heightSize, maxHeight));
    }
}
