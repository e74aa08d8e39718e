/*
 * Draws horizontal divider lines above job posting rows in a RecyclerView. getItemOffsets reserves
 * dividerHeight pixels above each JobPostingViewHolder row except adapter position 0. onDraw
 * paints a rectangle into that gap, inset by horizontalInset on both sides. onDraw also skips the
 * posting that directly follows the first header type it finds among the attached children, so the
 * first posting under a header gets no line.
 */
package kr.co.lantadex.ui.career.main.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import kr.co.lantadex.R
import kr.co.lantadex.ui.career.main.viewholder.JobPostingCountViewHolder
import kr.co.lantadex.ui.career.main.viewholder.JobPostingViewHolder
import kr.co.lantadex.ui.career.main.viewholder.SubTabBarViewHolder
import kr.co.lantadex.ui.career.main.viewholder.TitleViewHolder
import kr.co.lantadex.ui.career.recommedation.RecommendationViewHolder

class DividerDecoration(
    context: Context,
    @DimenRes horizontalInsetRes: Int,
) : RecyclerView.ItemDecoration() {
    private val dividerPaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.contents300)
    }

    /**
     * This value is read once at construction from the caller's dimension resource and shortens
     * the divider at both its left and right ends.
     */
    private val horizontalInset = context.resources.getDimensionPixelSize(horizontalInsetRes)

    private val dividerHeight = context.resources.getDimensionPixelSize(R.dimen.divider_height)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        // This is the adapter position, not the child index, so the first item of the whole list
        // never gets a top gap.
        val position = parent.getChildAdapterPosition(view)
        val viewHolder = parent.getChildViewHolder(view)

        if (position != 0 && viewHolder is JobPostingViewHolder) {
            outRect.top = dividerHeight
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        canvas.save()

        // Indices taken from children are positions among the currently attached views, not
        // adapter positions, so they shift as the list scrolls.
        val children = parent.children

        // 리스트에서 특정 헤더들의 위치 확인
        val jobPostingCountViewIndex =
            children.indexOfFirst { parent.getChildViewHolder(it) is JobPostingCountViewHolder }
        val subTabBarViewIndex =
            children.indexOfFirst { parent.getChildViewHolder(it) is SubTabBarViewHolder }
        val titleViewIndex = children.indexOfFirst { parent.getChildViewHolder(it) is TitleViewHolder }
        val recommendationViewIndex =
            children.indexOfFirst { parent.getChildViewHolder(it) is RecommendationViewHolder }

        // The order of this list sets priority, not screen order, and the first index that is not
        // NO_POSITION wins. indexOfFirst returns -1 when nothing matches, which equals
        // NO_POSITION. For example, with no count view but a sub tab bar at child 2, menuIndex is
        // 2 and child 3 gets no line.
        val menuIndexCandidates = listOf(
            jobPostingCountViewIndex,
            subTabBarViewIndex,
            titleViewIndex,
            recommendationViewIndex,
        )
        val menuIndex = menuIndexCandidates.firstOrNull { it != RecyclerView.NO_POSITION }

        // 후보 중 처음 찾은 헤더 바로 다음 아이템을 제외하고 공고 아이템 위에 구분선 그리기
        val firstJobPostingViewIndex = menuIndex?.plus(1) ?: 0
        children.forEachIndexed { index, view ->
            if (index != firstJobPostingViewIndex &&
                parent.getChildViewHolder(view) is JobPostingViewHolder
            ) {
                // The rectangle fills the gap that getItemOffsets reserved, running from
                // dividerHeight above the row's top down to its top.
                canvas.drawRect(
                    Rect(
                        view.left + horizontalInset,
                        view.top - dividerHeight,
                        view.right - horizontalInset,
                        view.top
                    ),
                    dividerPaint,
                )
            }
        }

        canvas.restore()
    }
}
