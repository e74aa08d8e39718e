/*
 * Lays out tag rows vertically and gives subclasses width checks and factory helpers for flowing
 * tags into rows. It keeps its own list of the rows it created, which createRowView and
 * removeAllViews keep in step with the child views. It also re-measures after each added child so
 * that measured widths stay current for hasSpace.
 */
package kr.co.lantadex.ui.expert.search.skill

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.MarginLayoutParamsCompat
import kr.co.lantadex.data.entity.TagViewModel
import kr.co.lantadex.util.DeviceInfo

open class TagBoxView @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

  /**
   * Horizontal space taken from the screen width in hasSpace; zero until setMargins is called.
   */
  private var marginStart = 0

  private var marginEnd = 0

  private val rows: MutableList<TagRowView> = mutableListOf()

  init {
    orientation = LinearLayout.VERTICAL
    layoutParams = LayoutParams(
      LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
    )
  }

  fun setMargins(marginStart: Int, marginEnd: Int) {
    this.marginStart = marginStart
    this.marginEnd = marginEnd
  }

  /**
   * Tag views count by measured width; other views count by measured width plus start and end
   * margins when their layout params carry margins. Example: a 1080 px screen with 16 + 16 margins
   * leaves 1048. A 900 px row with 8 px margins on each side plus a 150 px tag totals 1066, so
   * there is no space.
   */
  fun hasSpace(vararg itemViews: View): Boolean {
    var width = 0
    for (view in itemViews) {
      if (view is TagItemView) {
        width += view.getMeasuredWidth()
      } else {
        var start = 0
        var end = 0
        if (view.layoutParams is MarginLayoutParams) {
          start = MarginLayoutParamsCompat.getMarginStart(view.layoutParams as MarginLayoutParams)
        }
        if (view.layoutParams is MarginLayoutParams) {
          end = MarginLayoutParamsCompat.getMarginEnd(view.layoutParams as MarginLayoutParams)
        }
        width = width + view.measuredWidth + start + end
      }
    }

    return DeviceInfo.getScreenWidth() - this.marginStart - this.marginEnd > width
  }

  /**
   * A zero textColor or backgroundSrc is passed straight through to the tag view. The tag is
   * measured before it is returned so hasSpace can read its width.
   */
  fun createTagItemView(
    tag: TagViewModel,
    deleteIconVisible: Boolean,
    textColor: Int = 0,
    backgroundSrc: Int = 0,
    listener: TagItemView.TagClickListener? = null
  ): TagItemView {
    return TagItemView(context).also { tagView ->
      tagView.bind(tag, listener)
      tagView.setTextColor(textColor)
      tagView.setBackgroundSrc(backgroundSrc)
      tagView.setDeleteIconVisible(deleteIconVisible)
      tagView.measure()
    }
  }

  /**
   * The row is attached to this box when created, so callers only add tags to it.
   */
  fun createRowView(): TagRowView {
    return TagRowView(context).also { rowView ->
      addView(rowView)
      rows.add(rowView)
    }
  }

  /**
   * Returns a copy, so callers cannot change the internal list.
   */
  fun getRows(): List<TagRowView> = rows.toList()

  val rowsSize: Int
    get() = rows.size

  /**
   * Only this one-argument overload re-measures with unspecified specs.
   */
  override fun addView(child: View?) {
    super.addView(child)

    measure(
      MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED
    )
  }

  /**
   * Also empties each tracked row and forgets it, so no row outlives a rebuild.
   */
  override fun removeAllViews() {
    super.removeAllViews()

    rows.forEach { it.removeAllViews() }
    rows.clear()
  }
}
