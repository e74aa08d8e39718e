/*
 * Draws page dots for a ViewPager. setViewPager registers the view as a page-change listener.
 * onMeasure sizes the view from the adapter's page count, and onDraw paints the dots centred
 * across the width, filling the one at currentPage with the stronger paint. onPageSelected and
 * setCurrentItem update currentPage and redraw, while scroll progress is ignored. With no pager or
 * no adapter the count is zero, so the view measures to its padding and draws nothing.
 */
package kr.co.lantadex.ui.common.view.pager;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import kr.co.lantadex.R;

/**
 * A row of dots, one per page of the attached ViewPager, with the current page's dot filled in a
 * stronger colour. It follows page changes once setViewPager has been called.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {

    private final Paint pagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint currentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float gap;

    private ViewPager viewPager;
    private int currentPage;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        // Sizes are dp turned into pixels. At density 2, each dot has a 6px radius and there is a
        // 12px gap between dots.
        radius = 3 * density;
        gap = 6 * density;
        pagePaint.setStyle(Paint.Style.FILL);
        pagePaint.setColor(ContextCompat.getColor(context, R.color.contents300));
        currentPaint.setStyle(Paint.Style.FILL);
        currentPaint.setColor(ContextCompat.getColor(context, R.color.contents000));
    }

    public void setViewPager(ViewPager pager) {
        // Attaching the same pager again returns early, so the listener is never added twice.
        if (viewPager == pager) {
            return;
        }
        if (viewPager != null) {
            // The previous pager stops moving this indicator once its listener is removed.
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        if (pager != null) {
            pager.addOnPageChangeListener(this);
            currentPage = pager.getCurrentItem();
        }
        // The page count may have changed, so both size and drawing are redone.
        requestLayout();
        invalidate();
    }

    /**
     * Moves the attached pager to the page as well as the dot.
     */
    public void setCurrentItem(int item) {
        if (viewPager != null) {
            viewPager.setCurrentItem(item);
        }
        currentPage = item;
        invalidate();
    }

    private int pageCount() {
        if (viewPager == null) {
            return 0;
        }
        PagerAdapter adapter = viewPager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = pageCount();
        // Example at density 2 with 3 pages and no padding: 3 × 2 × 6 + 2 × 12 = 60px wide and 2 ×
        // 6 = 12px high.
        int width = (int) Math.ceil(getPaddingLeft() + getPaddingRight()
                + count * 2 * radius + Math.max(0, count - 1) * gap);
        int height = (int) Math.ceil(getPaddingTop() + getPaddingBottom() + 2 * radius);
        // resolveSize lets an exact or at-most parent spec override or cap the wanted size.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = pageCount();
        if (count == 0) {
            return;
        }
        float rowWidth = count * 2 * radius + (count - 1) * gap;
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // The row is centred in the space between the paddings. With 100px of content width and
        // the 60px row above, the row starts 20px in.
        float left = getPaddingLeft() + (contentWidth - rowWidth) / 2;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            // Centres are one diameter plus one gap apart. In the example above, with the row
            // starting 20px in, they fall at 26, 50 and 74px.
            float cx = left + radius + i * (2 * radius + gap);
            canvas.drawCircle(cx, cy, radius, i == currentPage ? currentPaint : pagePaint);
        }
    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Only the settled page is shown.
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Only the settled page is shown.
    }
}
