/*
 * Shows one tag as a text label with a delete icon inside a clickable box, inflated into this view
 * through view binding. bind stores the tag model, shows its name and sends box clicks to an
 * optional listener with that model. Callers then restyle the tag through its text color,
 * background, end ellipsizing and delete-icon visibility. measure lets them read its size before
 * layout.
 */
package kr.co.lantadex.ui.expert.search.skill

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import kr.co.lantadex.binding.ExpertSkillTagItemBinding
import kr.co.lantadex.data.entity.TagViewModel

open class TagItemView : LinearLayout {

    private val binding: ExpertSkillTagItemBinding
    private var tagModel: TagViewModel? = null

    constructor(context: Context) : this(context, null)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        // Both shorter constructors delegate here, so the binding is always inflated and attached
        // with this view as parent.
        binding = ExpertSkillTagItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    fun bind(data: TagViewModel?, listener: TagClickListener? = null) {
        tagModel = data
        binding.txtTag.text = data?.name
        // Passing no listener still installs a click handler, which then does nothing. Null data
        // clears the label and reaches the listener as null.
        binding.boxRoot.setOnClickListener { listener?.onClick(data) }
    }

    fun getTagViewModel() = tagModel

    interface TagClickListener {
        fun onClick(data: TagViewModel?)
    }

    fun setTextColor(colorRes: Int) {
        binding.txtTag.setTextColor(ContextCompat.getColor(context, colorRes))
    }

    fun changeTextEllipsizeEnd() {
        binding.txtTag.ellipsize = TextUtils.TruncateAt.END
    }

    fun setBackgroundSrc(backgroundRes: Int) {
        binding.boxRoot.setBackgroundResource(backgroundRes)
    }

    fun setDeleteIconVisible(visible: Boolean) {
        binding.imgDelete.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @Suppress("unused")
    fun getTagText() = binding.txtTag.text.toString()

    /**
     * Both specs are 0, which means UNSPECIFIED, so the view takes its unconstrained content size.
     */
    fun measure() = measure(0, 0)

}
