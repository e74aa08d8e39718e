/*
 * Draws a draggable fast-scroll track and thumb beside a RecyclerView and reports drag positions
 * to a listener. initialize supplies the list and adapter, and redraw is then called with the
 * current position and track offset to recompute visibility and geometry. scroll moves the thumb
 * to follow list scrolling, and stop fades the bar out unless a drag is active. onTouch turns a
 * finger's Y into an item position through itemScale, the track pixels per item. Every public
 * action is ignored unless visible is set, which requires at least 30 real items.
 */
package kr.co.lantadex.ui.common.view.component;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;

import kr.co.lantadex.R;
import kr.co.lantadex.ui.base.adapter.BaseListAdapter;
import kr.co.lantadex.ui.base.adapter.CheckableListAdapter;

/**
 * Fast Scrollbar
 *
 */
public class FastScrollBar extends RelativeLayout implements View.OnTouchListener {

    @BindView(R.id.scroll_line) View scrollLine;
    @BindView(R.id.scroll_thumb) View scrollThumb;
    @BindDimen(R.dimen.fast_scroll_thumb_min_height) int thumbMinHeight;
    @BindDimen(R.dimen.half_large) int halfLarge;

    private RecyclerView recyclerView;
    private BaseListAdapter adapter;
    private OnFastScrollListener listener;

    private int thumbHeight;
    /**
     * Track pixels per item, trackHeight / itemCount; e.g. 1000 px over 200 items gives 5.
     */
    private float itemScale;
    private int currentPosition;
    private int itemCount;
    /**
     * Only HIDDEN is tested, in onTouch; SHOWN and HIDING are recorded by showBar and hideBar.
     */
    private int state = State.HIDDEN;
    private int scrollOffset;
    private int trackHeight;
    private int minThumbOffset;
    private int topMargin;
    private int bottomOffset;
    private int baseBottomMargin;
    private int totalBottomMargin;
    private int trackOffset;
    private boolean visible;
    private boolean dragging;

    public interface OnFastScrollListener {
        void onMove(int position, int offset);

        void onShowLabel(int position);

        void onHideLabel();
    }

    public FastScrollBar(Context context) {
        this(context, null);
    }

    public FastScrollBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        ButterKnife.bind(this, inflate(context, R.layout.view_fast_scroll, this));
        initLayout();
    }

    public void setOnFastScrollListener(OnFastScrollListener scrollListener) {
        listener = scrollListener;
    }

    /**
     * Fast Scroll Bar 표시 여부
     */
    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean isVisible) {
        // Needs both the request and at least 30 items, so a call before redraw has loaded
        // itemCount leaves the bar hidden.
        visible = isVisible && itemCount >= 30;
        setVisibility(visible ? VISIBLE : GONE);
    }

    private void initLayout() {
        // Starts fully transparent; showBar makes it opaque.
        setAlpha(0.0f);
        setOnTouchListener(this);

        RelativeLayout.LayoutParams lineParams = (RelativeLayout.LayoutParams) scrollLine.getLayoutParams();
        RelativeLayout.LayoutParams thumbParams = (RelativeLayout.LayoutParams) scrollThumb.getLayoutParams();

        // An extra half-large gap is added to the line's bottom margin and copied to the thumb;
        // the resulting margin becomes bottomOffset, which is added to every later bottom margin.
        lineParams.bottomMargin += halfLarge;
        thumbParams.bottomMargin = lineParams.bottomMargin;
        topMargin = lineParams.topMargin;
        bottomOffset = lineParams.bottomMargin;
    }

    /**
     * 초기화
     *
     * @param adapter         RecyclerView Adapter
     * @param minThumbOffset  thumb 최소 간격(부모 view의 top border와의 간격)
     * @param baseBottomMargin 기본 하단 Margin
     */
    public void initialize(RecyclerView recyclerView, BaseListAdapter adapter, int minThumbOffset, int baseBottomMargin) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.minThumbOffset = minThumbOffset;
        this.baseBottomMargin = baseBottomMargin;
    }

    /**
     * 재 계산 후 다시 그린다.
     */
    public void redraw(float itemCount, int offset) {
        // The float argument is truncated and stored as the current position before the null
        // check, so it is kept even when the bar is not yet initialized.
        this.currentPosition = (int) itemCount;

        if (recyclerView == null || adapter == null) {
            return;
        }

        this.itemCount = adapter.getRealItemCount();
        this.trackOffset = offset;

        // 하단 여백 + bottom margin 적용
        this.totalBottomMargin = this.baseBottomMargin + this.bottomOffset;

        // Fast Scroll Bar 표시 조건 설정
        if (adapter instanceof CheckableListAdapter) {
            // The bar is hidden while a checkable adapter is in check mode.
            setVisible(!((CheckableListAdapter) adapter).isCheckMode());
        } else {
            setVisible(true);
        }

        updateLayout();
    }

    /**
     * 갱신된 현재 item position으로 위치 및 사이즈 재계산
     */
    private void updateLayout() {
        // The top offset of line and thumb shrinks as the position grows but never drops below
        // minThumbOffset; e.g. trackOffset 200, position 50 and minimum 100 give 150, while
        // position 150 gives 100.
        scrollOffset = Math.max(trackOffset - currentPosition, minThumbOffset);

        applyMargins();
        // updateThumbHeight reads trackHeight before it is recomputed below, so it uses the value
        // from the previous call, which is 0 on the first.
        updateThumbHeight();

        // top, bottom margin을 제외한 트랙 높이
        trackHeight = recyclerView.getHeight() - (topMargin + totalBottomMargin);
        // With zero items this float division yields infinity or NaN rather than throwing.
        itemScale = (float) trackHeight / itemCount;
    }

    /**
     * 갱신된 마진 정보를 적용
     */
    private void applyMargins() {
        ((RelativeLayout.LayoutParams) scrollLine.getLayoutParams()).topMargin = topMargin + scrollOffset;
        ((RelativeLayout.LayoutParams) scrollLine.getLayoutParams()).bottomMargin = totalBottomMargin;

        ((RelativeLayout.LayoutParams) scrollThumb.getLayoutParams()).topMargin = topMargin + scrollOffset;
        ((RelativeLayout.LayoutParams) scrollThumb.getLayoutParams()).bottomMargin = totalBottomMargin;
        scrollLine.requestLayout();
        scrollThumb.requestLayout();
    }

    /**
     * Scroll thumb 영역 계산
     */
    private void updateThumbHeight() {
        // The minimum height wins whenever thumbMinHeight times itemCount reaches trackHeight;
        // e.g. a 40 px minimum, 30 items and a 1000 px track give 1000 - 1200, so 40.
        thumbHeight = Math.max(thumbMinHeight, trackHeight - (thumbMinHeight * itemCount));
        scrollThumb.getLayoutParams().height = thumbHeight;
        scrollThumb.requestLayout();
    }

    /**
     * 스크롤 Bar 사라짐 처리
     */
    public void stop() {
        if (!isVisible()) return;

        // A drag in progress keeps the bar shown; otherwise it fades out.
        if (dragging) {
            animate().cancel();
            showBar();
        } else {
            hideBar();
        }
    }

    /**
     * 스크롤
     */
    public void scroll(int position) {
        if (!isVisible()) return;

        // Cancels any fade so the bar becomes opaque at once.
        animate().cancel();
        showBar();

        if (recyclerView != null && adapter != null) {
            currentPosition = position < 0 ? 0 : position;
            updateLayout();
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (linearLayoutManager != null) {
                float translationY = 0.0f;
                // While dragging, onTouch positions the thumb, so list scrolling does not move it.
                if (!dragging) {
                    int childCount = recyclerView.getChildCount();
                    // child가 없으면 나눗셈을 하지 않는다
                    int itemsPerChild = childCount > 0 ? itemCount / childCount : 0;
                    // Header rows are subtracted so the position counts adapter items only.
                    int firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition() - adapter.getHeaderCount();
                    if (itemScale > 0.0f && itemsPerChild > 0) {
                        // E.g. 200 items over 10 children give 20 items per child; a first visible
                        // item of 40 adds 2, so the thumb goes to item 41 times itemScale, clamped
                        // by computeTranslationY.
                        int position2 = firstVisibleItem / itemsPerChild;
                        translationY = computeTranslationY(firstVisibleItem + position2 - 1);
                        scrollThumb.setTranslationY(translationY);
                    }
                }
            }
        }
    }

    /**
     * 스크롤영역 Y 좌표 계산
     */
    private float computeTranslationY(float firstVisibleItem) {
        // Keeps the thumb inside the track; e.g. a 1000 px track and a 40 px thumb allow 0 to 960.
        int thumbMax = trackHeight - thumbHeight;
        float translationY = firstVisibleItem * itemScale;

        // translation 좌표 보정
        if (translationY < 0.0f) {
            translationY = 0.0f;
        } else if (translationY > thumbMax) {
            translationY = thumbMax;
        }
        return translationY;
    }

    /**
     * 스크롤 Bar 표시 처리
     */
    private void showBar() {
        if (!isVisible()) return;

        state = State.SHOWN;
        setAlpha(1.0f);
    }

    /**
     * 스크롤 Bar 사라짐 처리
     */
    private void hideBar() {
        if (!isVisible()) return;

        state = State.HIDING;
        // A 400 ms fade; when it ends, the state becomes HIDDEN and the listener hides its label.
        animate().alpha(0.0f).setDuration(400).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                state = State.HIDDEN;
                if (listener != null) {
                    listener.onHideLabel();
                }
            }
        }).start();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // While hidden, returning false lets the touch pass through to the views underneath.
        if (!isVisible() || (state == State.HIDDEN && getAlpha() == 0)) {
            dragging = false;
            return false;
        }

        int action = event.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action == MotionEvent.ACTION_UP) {
                dragging = false;
                hideBar();
                return false;
            } else if (action != MotionEvent.ACTION_MOVE) {
                // Actions other than move are ignored, and cancel ends the drag the same way as
                // up.
                if (action != MotionEvent.ACTION_CANCEL) {
                    return false;
                }
                dragging = false;
                hideBar();
                return false;
            }
        } else if (event.getY() - scrollOffset <= 0.0f) {
            return false;
        } else {
            // Starting a drag cancels any fade so the bar stays opaque.
            dragging = true;
            animate().cancel();
        }

        showBar();

        float translationY = event.getY() - scrollOffset;
        int thumbMax = trackHeight - thumbHeight;

        // Footer rows are left out of the count used for clamping; e.g. a finger 250 px below the
        // track start with itemScale 5 maps to position 50.
        int itemTotal = adapter.getItemCount() - adapter.getFooterCount();

        // 스크롤 중인 item position
        int position = (int) (translationY / itemScale);

        // 0 보다 큰 경우만 계산
        if (position > 0) {
            // item 전체 개수 보다 큰가?
            if (position >= itemTotal) {
                // Past the last item or the end of the track, the position snaps to the last item
                // and the thumb to the bottom.
                position = itemTotal - 1;
                translationY = thumbMax;
            } else if (translationY >= thumbMax) {
                position = itemTotal - 1;
                translationY = thumbMax;
            }
        } else {
            // At or above the top, the position and thumb snap to the start.
            position = 0;
            translationY = 0;
        }

        // Geometry is recomputed before the thumb moves, then the position is reported with the
        // current track offset.
        updateLayout();
        scrollThumb.setTranslationY(translationY);
        if (listener != null) {
            listener.onMove(position, trackOffset);
            listener.onShowLabel(position);
        }
        // Returning true keeps the move and up events of this gesture coming.
        return true;
    }

    /**
     * Plain int constants for the shown, hiding and hidden states.
     */
    public static class State {
        static final int SHOWN = 0;
        static final int HIDDEN = 2;
        static final int HIDING = 3;
    }
}
