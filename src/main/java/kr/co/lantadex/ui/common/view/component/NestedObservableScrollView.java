/*
 * Reports scroll-position changes of a NestedScrollView to one optional listener, and gates touch
 * handling on the touchEnabled flag. onScrollChanged lets the parent update its own state first,
 * then passes the new and old offsets through unchanged. With the flag false, a down event is
 * refused and every event is intercepted from children. With it true, both calls defer to
 * NestedScrollView.
 */
package kr.co.lantadex.ui.common.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

public class NestedObservableScrollView extends NestedScrollView {

    private boolean touchEnabled = true;
    /**
     * Holds at most one listener: a later call replaces it, and null stops forwarding.
     */
    private OnScrollListener scrollListener;

    public void setOnScrollListener(OnScrollListener scrollListener){
        this.scrollListener = scrollListener;
    }

    public NestedObservableScrollView(Context context) {
        this(context, null);
    }

    public NestedObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if(scrollListener == null){
            return;
        }
        scrollListener.onScrollChanged(l, t, oldl, oldt);
    }

    public interface OnScrollListener{
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getAction() != MotionEvent.ACTION_DOWN) {
            return super.onTouchEvent(ev);
        }
        return touchEnabled && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !touchEnabled || super.onInterceptTouchEvent(ev);
    }

}
