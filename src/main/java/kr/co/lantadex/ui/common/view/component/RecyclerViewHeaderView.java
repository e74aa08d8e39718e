/*
 * Lets a header share touches with a RecyclerView by dispatching every intercepted event to the
 * attached list as well. The header then takes either every event, when touchIntercept is set, or
 * only the up that ends a drag of the list, so a drag that starts over the header does not end as
 * a tap on its children.
 */
package kr.co.lantadex.ui.common.view.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import kr.co.lantadex.ui.base.view.BaseView;

public class RecyclerViewHeaderView extends BaseView {

    private RecyclerView recyclerView;
    private boolean touchIntercept = false;

    private boolean wasScrolling = false;

    public RecyclerViewHeaderView(Context context) {
        super(context);
    }

    public RecyclerViewHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRecyclerView(RecyclerView recyclerView){
        this.recyclerView = recyclerView;
    }

    public void setTouchIntercept(boolean touchIntercept){
        this.touchIntercept = touchIntercept;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if(recyclerView != null){
            recyclerView.dispatchTouchEvent(ev);
        }
        if(touchIntercept){
            if(wasScrolling){
                wasScrolling = false;
            }
            return true;
        }
        boolean ret = ev.getAction() == MotionEvent.ACTION_UP && wasScrolling;
        // Set after the list has seen this event and read on the next one: a down leaves the list
        // idle (false), a move starts a drag (true), and the following up then returns true.
        wasScrolling = recyclerView != null && recyclerView.getScrollState() == RecyclerView.SCROLL_STATE_DRAGGING;
        return ret;
    }

}
