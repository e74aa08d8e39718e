/*
 * Lays out a row of QuickButtonVertical buttons, one per entry of the assigned list, with equal
 * weights and no padding or gaps. Taps report the entry's action and label through the public
 * onQuickButtonClick property. That property is read only when a button is tapped.
 */
package kr.co.lantadex.ui.home.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.dranotra.designsystem.component.home.module.QuickButtonVertical
import kr.co.lantadex.domain.entity.home.QuickButtonEntity

/**
 * 수직형 퀵메뉴 위젯
 */
class WidgetQuickMenuVertical @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // The buttons sit side by side, even though each is a QuickButtonVertical.
        orientation = HORIZONTAL
    }

    var list: List<QuickButtonEntity>? = null
        set(value) {
            field = value
            // A null assignment keeps the existing buttons; an empty list clears them all.
            value?.let {
                removeAllViews()
                setQuickMenu(it)
            }
        }

    /**
     * If this is null when a tap happens, the tap is ignored.
     */
    var onQuickButtonClick: ((action: String, label: String) -> Unit)? = null

    private fun setQuickMenu(list: List<QuickButtonEntity>) {
        list.forEach { item ->
            val button = QuickButtonVertical(context).apply {
                // 이미지 URL이 없으면 이미지 키를 사용
                imageInfo = if (item.imageUrl.isEmpty()) item.imageKey else item.imageUrl
                text = item.text
                // Each button wraps its content and weight 1 splits the remaining width equally,
                // so buttons with wider content stay wider.
                layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                    weight = 1f
                }
                setOnClickListener { onQuickButtonClick?.invoke(item.action, item.label) }
            }
            addView(button)
        }
        weightSum = list.size.toFloat()
    }
}
