/*
 * A ConstraintLayout that inflates the share-book tab layout into itself and exposes a title and a
 * new-item badge whose visibility can be set or read.
 */
package kr.co.lantadex.ui.teams.teambook.stack

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import kr.co.lantadex.binding.ShareBookTabBinding

class SharebookTabView : ConstraintLayout {
    private val binding: ShareBookTabBinding

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        this.binding = ShareBookTabBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setTitle(title: Int) {
        binding.txtTitle.setText(title)
    }

    fun setNewBadgeVisibility(visible: Boolean) {
        // False uses GONE, so the badge also gives up its layout space.
        binding.imgBadge.visibility = if (visible) View.VISIBLE else View.GONE
    }

    // true hides the badge but keeps its layout space
    fun setNewBadgeInvisibility(visible: Boolean) {
        // False shows the badge, so the argument has the opposite meaning to the one in
        // setNewBadgeVisibility.
        binding.imgBadge.visibility = if (visible) View.INVISIBLE else View.VISIBLE
    }

    fun isNewBadgeVisible(): Boolean {
        // Both GONE and INVISIBLE count as false.
        return binding.imgBadge.visibility == View.VISIBLE
    }
}
