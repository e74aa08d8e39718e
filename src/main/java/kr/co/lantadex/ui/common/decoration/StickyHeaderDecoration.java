package kr.co.lantadex.ui.common.decoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.timehop.stickyheadersrecyclerview.util.OrientationProvider;

/**
 * Reserves space before items where headerDetector reports a new header and draws headers over the
 * list. It keeps the last drawn bounds per position for touch lookups.
 */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    private final StickyRecyclerHeadersAdapter adapter;

    private final com.timehop.stickyheadersrecyclerview.caching.HeaderProvider headerProvider;

    private final OrientationProvider orientationHelper;
    private final com.timehop.stickyheadersrecyclerview.rendering.HeaderRenderer headerDrawer;
    private final com.timehop.stickyheadersrecyclerview.calculation.DimensionCalculator marginCalculator;
    private final com.timehop.stickyheadersrecyclerview.HeaderPositionCalculator headerDetector;

    /**
     * Keyed by adapter position. Holds the bounds last computed in onDrawOver, which
     * findHeaderPositionUnder reads.
     */
    private final SparseArray<Rect> headerRects = new SparseArray<>();
    /**
     * Scratch rect for header margins. Every initMargins call overwrites it, so it is only valid
     * until the next call.
     */
    private final Rect tempRect = new Rect();

    private StickyHeaderDecoration(StickyRecyclerHeadersAdapter adapter, com.timehop.stickyheadersrecyclerview.rendering.HeaderRenderer headerDrawer, OrientationProvider orientationHelper, com.timehop.stickyheadersrecyclerview.calculation.DimensionCalculator marginCalculator, com.timehop.stickyheadersrecyclerview.caching.HeaderProvider headerProvider, com.timehop.stickyheadersrecyclerview.HeaderPositionCalculator headerDetector) {
        this.adapter = adapter;
        this.headerProvider = headerProvider;
        this.orientationHelper = orientationHelper;
        this.headerDrawer = headerDrawer;
        this.marginCalculator = marginCalculator;
        this.headerDetector = headerDetector;
    }

    /**
     * Creates a StickyHeaderDecoration that draws the headers supplied by the given adapter.
     *
     * @param adapter the adapter that provides headers.
     */
    public StickyHeaderDecoration(StickyRecyclerHeadersAdapter adapter) {
        // Uses a new orientation helper and margin calculator. The chained constructors share
        // these same instances with the drawer, provider and detector.
        this(adapter, new com.timehop.stickyheadersrecyclerview.util.LinearLayoutOrientationProvider(), new com.timehop.stickyheadersrecyclerview.calculation.DimensionCalculator());
    }

    /**
     * @param adapter          the adapter that provides headers.
     * @param orientationHelper the orientation helper for the decoration.
     * @param marginCalculator calculator for the margins in the decoration.
     */
    private StickyHeaderDecoration(
            StickyRecyclerHeadersAdapter adapter,
            OrientationProvider orientationHelper,
            com.timehop.stickyheadersrecyclerview.calculation.DimensionCalculator marginCalculator
    ) {
        this(
                adapter,
                orientationHelper,
                marginCalculator,
                new com.timehop.stickyheadersrecyclerview.rendering.HeaderRenderer(orientationHelper),
                new com.timehop.stickyheadersrecyclerview.caching.HeaderViewCache(adapter, orientationHelper)
        );
    }

    /**
     * @param adapter          the adapter that provides headers.
     * @param orientationHelper the orientation helper for the decoration.
     * @param marginCalculator calculator for the margins in the decoration.
     * @param headerDrawer     draws the headers onto the canvas.
     * @param headerProvider   provides the header views.
     */
    private StickyHeaderDecoration(
            StickyRecyclerHeadersAdapter adapter,
            OrientationProvider orientationHelper,
            com.timehop.stickyheadersrecyclerview.calculation.DimensionCalculator marginCalculator,
            com.timehop.stickyheadersrecyclerview.rendering.HeaderRenderer headerDrawer,
            com.timehop.stickyheadersrecyclerview.caching.HeaderProvider headerProvider
    ) {
        // The detector is built from the same adapter, provider, helper and calculator instances
        // as the rest of the decoration.
        this(
                adapter,
                headerDrawer,
                orientationHelper,
                marginCalculator,
                headerProvider,
                new com.timehop.stickyheadersrecyclerview.HeaderPositionCalculator(
                        adapter,
                        headerProvider,
                        orientationHelper,
                        marginCalculator
                )
        );
    }

    @Override
    public void getItemOffsets(
            Rect outRect,
            View view,
            RecyclerView parent,
            RecyclerView.State state
    ) {
        super.getItemOffsets(outRect, view, parent, state);

        int position = parent.getChildAdapterPosition(view);

        // Views being removed or not yet bound have no adapter position, so they get no header
        // offset.
        if (position == RecyclerView.NO_POSITION)
            return;

        if (headerDetector.hasNewHeader(position, orientationHelper.isReverseLayout(parent))) {
            View header = getHeaderView(parent, position);
            applyHeaderOffset(outRect, header, orientationHelper.getOrientation(parent));
        }
    }

    /**
     * Sets only top (vertical) or left (horizontal), and the other sides keep the super value.
     * Example: header height 48 with margins top 8 and bottom 4 gives a top offset of 60.
     */
    private void applyHeaderOffset(Rect outRect, View header, int orientation) {
        marginCalculator.initMargins(tempRect, header);

        //reserve space for the header and its margins

        if (orientation == LinearLayoutManager.VERTICAL)
            outRect.top = header.getHeight() + tempRect.top + tempRect.bottom;
        else
            outRect.left = header.getWidth() + tempRect.left + tempRect.right;
    }

    /**
     * Drawing here runs after the children draw, so headers paint above the item views.
     */
    @Override
    public void onDrawOver(
            Canvas canvas,
            RecyclerView parent,
            RecyclerView.State state
    ) {
        super.onDrawOver(canvas, parent, state);

        int count = parent.getChildCount();

        // With no children or an empty adapter there is nothing to draw.
        if (count <= 0 || adapter.getItemCount() <= 0)
            return;

        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            boolean hasStickyHeader = headerDetector.hasStickyHeader(
                    child,
                    orientationHelper.getOrientation(parent),
                    position
            );
            if (hasStickyHeader || headerDetector.hasNewHeader(
                    position, orientationHelper.isReverseLayout(parent))) {
                View header = headerProvider.getHeader(parent, position);

                // One Rect per position is reused and updated in place, which avoids allocating on
                // every frame.
                Rect headerOffset = headerRects.get(position);
                if (headerOffset == null) {
                    headerOffset = new Rect();
                    headerRects.put(position, headerOffset);
                }

                computeHeaderBounds(headerOffset, parent, header, child,
                        orientationHelper.getOrientation(parent), hasStickyHeader);
                headerDrawer.drawHeader(parent, canvas, header, headerOffset);
            }
        }
    }

    /**
     * Places the header just before firstView, outside the child's margins. Vertical example:
     * child top 200, topMargin 10, header height 48, header bottom margin 4 gives top 138 and
     * bottom 186. A sticky header stays pinned inside the parent's padding.
     */
    private void computeHeaderBounds(Rect outRect, RecyclerView parent, View headerView, View firstView,
                                     int orientation, boolean sticky) {
        int leftMargin = 0;
        int topMargin = 0;

        ViewGroup.LayoutParams layoutParams = firstView.getLayoutParams();
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginLayoutParams =
                    (ViewGroup.MarginLayoutParams) layoutParams;
            leftMargin = marginLayoutParams.leftMargin;
            topMargin = marginLayoutParams.topMargin;
        }

        marginCalculator.initMargins(tempRect, headerView);
        if (orientation == LinearLayoutManager.VERTICAL) {
            int left = firstView.getLeft() - leftMargin + tempRect.left;
            int top = firstView.getTop() - topMargin - headerView.getHeight() - tempRect.bottom;
            if (sticky) top = Math.max(top, parent.getPaddingTop() + tempRect.top);

            outRect.set(left, top, left + headerView.getWidth(), top + headerView.getHeight());
        } else {
            // Horizontal case: the header sits left of the child, pushed further left by its right
            // margin, and its top is shifted down by its top margin.
            int left = firstView.getLeft() - leftMargin - headerView.getWidth() - tempRect.right;
            if (sticky) left = Math.max(left, parent.getPaddingLeft() + tempRect.left);
            int top = firstView.getTop() - topMargin + tempRect.top;

            outRect.set(left, top, left + headerView.getWidth(), top + headerView.getHeight());
        }

    }

    /**
     * Returns the header View for the given adapter position.
     *
     * @param parent the RecyclerView that this header will be drawn in.
     * @param position the position of the view in the list.
     *
     * @return the Header view for the position.
     */
    public View getHeaderView(RecyclerView parent, int position) {
        return headerProvider.getHeader(parent, position);
    }

    /**
     * Finds the position of the header whose last drawn bounds contain the given point.
     *
     * @param x the x position of the touch event
     * @param y the y position of the touch event
     *
     * @return the header position or -1 if no header was found.
     */
    public int findHeaderPositionUnder(int x, int y) {
        // SparseArray keeps keys in ascending order, so the lowest position whose rect contains
        // the point wins.
        for (int i = 0; i < headerRects.size(); i++) {
            Rect rect = headerRects.get(headerRects.keyAt(i));
            if (rect.contains(x, y)) {
                return headerRects.keyAt(i);
            }
        }

        return RecyclerView.NO_POSITION;
    }

    /**
     * Invalidates the headers held by the header provider.
     */
    public void invalidateHeaders() {
        headerProvider.invalidate();
    }
}
