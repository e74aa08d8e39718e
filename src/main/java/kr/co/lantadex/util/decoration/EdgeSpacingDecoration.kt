package kr.co.lantadex.util.decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.annotation.DimenRes
import androidx.recyclerview.widget.RecyclerView

/**
 * EdgeSpacingDecoration - RecyclerView에 아이템 양쪽 끝단에 간격 추가
 *
 * @property firstSpacing 첫번째 아이템의 왼쪽, 마지막 아이템의 오른쪽 간격
 * @property lastSpacing 그 외 아이템의 왼쪽, 오른쪽 간격
 */
class EdgeSpacingDecoration(
    private val context: Context,
    @DimenRes private val firstSpacing: Int,
    @DimenRes private val lastSpacing: Int
) : RecyclerView.ItemDecoration() {

    /**
     * With a single item, position 0 is also the last, so it gets firstSpacing on both sides.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Without a layout manager, no offsets are set.
        parent.layoutManager?.getPosition(view) ?: return

        // ItemPosition에 첫번째 요소인 경우  Left 값을 firstSpacing의 크기 배정,
        // 아닌 경우 lastSpacing 크기 할당
        val left = when(parent.layoutManager?.getPosition(view)) {
            0 -> { firstSpacing }
            else -> { lastSpacing }
        }

        // ItemPosition에 마지막 요소인 경우  Right 값을 firstSpacing의 크기 배정,
        // 아닌 경우 lastSpacing 크기 할당
        val right = when(parent.layoutManager?.getPosition(view)) {
            // Whether an item is last is judged against state.itemCount for the current layout
            // pass.
            state.itemCount - 1 -> { firstSpacing }
            else -> { lastSpacing }
        }

        outRect.left = context.resources.getDimensionPixelSize(left)
        outRect.right = context.resources.getDimensionPixelSize(right)
    }

}
