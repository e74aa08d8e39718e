/*
 * Builds a single row of quick-menu buttons from a list of QuickButtonEntity and sends taps to one
 * callback. Assigning list clears the row and adds one QuickButtonHorizontal per entry, with equal
 * weights and 8dp gaps. Each button looks up the listener only when it is tapped, so the listener
 * can be set before or after the list.
 */
package kr.co.lantadex.ui.home.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.dranotra.designsystem.component.home.module.QuickButtonHorizontal
import kr.co.lantadex.R
import kr.co.lantadex.domain.entity.home.QuickButtonEntity

/**
 * 수평형 퀵메뉴 위젯
 */
class WidgetQuickMenuHorizontal @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    /**
     * Stays null until a listener is set; taps before then do nothing.
     */
    private var quickButtonClickListener: ((action: String, text: String) -> Unit)? = null

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = HORIZONTAL
        val padding = resources.getDimensionPixelSize(R.dimen.spacing_8)
        setPadding(padding, padding, padding, padding)
    }

    var list: List<QuickButtonEntity>? = null
        set(value) {
            field = value
            // A null assignment stores null but keeps the current buttons; only a non-null list
            // clears and rebuilds the row.
            value?.let {
                removeAllViews()
                setQuickMenu(it)
            }
        }

    fun setQuickButtonClickListener(onQuickButtonClick: (action: String, label: String) -> Unit) {
        quickButtonClickListener = onQuickButtonClick
    }

    private fun setQuickMenu(list: List<QuickButtonEntity>) {
        list.forEachIndexed { index, item ->
            val button = QuickButtonHorizontal(context).apply {
                // 이미지 URL이 없으면 이미지 키를 사용
                imageInfo = if (item.imageUrl.isEmpty()) item.imageKey else item.imageUrl
                text = item.text
                val imageWidth = resources.getDimensionPixelOffset(R.dimen.quick_button_horizontal_image_bg_width)
                // The base width is the image background width, and weight 1 shares any leftover
                // width equally among the buttons.
                layoutParams = LayoutParams(imageWidth, LayoutParams.WRAP_CONTENT).apply {
                    weight = 1f
                    // With three items, the first two get a trailing gap and the last has none, so
                    // gaps fall only between buttons.
                    if (index != list.lastIndex) marginEnd = resources.getDimensionPixelSize(R.dimen.spacing_8)
                }
                // Reports the entity's action and label, not its displayed text.
                setOnClickListener { quickButtonClickListener?.invoke(item.action, item.label) }
            }
            addView(button)
        }
        // Matches the sum of the weights, e.g. four buttons give a weightSum of 4 and an empty
        // list gives 0.
        weightSum = list.size.toFloat()
    }
}
