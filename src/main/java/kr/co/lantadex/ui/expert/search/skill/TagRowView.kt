/*
 * Lays out tag views in one horizontal row that sits below earlier content through a top margin.
 * The row also keeps its own list of its TagItemView children. addView and removeView ignore any
 * view that is not a TagItemView. Otherwise they update both the layout and that list and
 * remeasure the row, so its width can be read at once.
 */
package kr.co.lantadex.ui.expert.search.skill

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import kr.co.lantadex.R

class TagRowView : LinearLayout {

    private val tagViews = mutableListOf<TagItemView>()

    var listener: IndexClickListener? = null

    constructor(context: Context) : this(context, null)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        orientation = HORIZONTAL
        layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            setMargins(0, resources.getDimensionPixelSize(R.dimen.spacing_12), 0, 0)
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    override fun addView(child: View?) {
        if (child !is TagItemView) return
        super.addView(child)
        tagViews.add(child)
        // An unspecified measure makes the row take its full content width, even before layout.
        measure(0, 0)
    }

    override fun removeView(view: View?) {
        if (view !is TagItemView) return
        super.removeView(view)
        tagViews.remove(view)
        measure(0, 0)
    }

    fun getTagList(): List<TagItemView> {
        return tagViews.toList()
    }

    // 현재 등록되어 있는 마지막 태그 뷰
    fun getLastTagView(): TagItemView? {
        return if (isEmpty()) null else tagViews[tagViews.size - 1]
    }

    fun isEmpty() = tagViews.isEmpty()

    override fun removeAllViews() {
        // Clearing the list as well keeps getTagList, getLastTagView and isEmpty in step with the
        // actual children.
        super.removeAllViews()
        tagViews.clear()
    }

    interface IndexClickListener {
        fun onClick(index: Int)
    }

}
