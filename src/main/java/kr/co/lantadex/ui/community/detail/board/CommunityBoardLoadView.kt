/*
 * Loading placeholder view that inflates view_community_board_load into itself.
 */
package kr.co.lantadex.ui.community.detail.board

import android.content.Context
import android.util.AttributeSet
import android.view.View
import kr.co.lantadex.R
import kr.co.lantadex.ui.base.view.BaseView

class CommunityBoardLoadView : BaseView {

    /**
     * Delegates to the two-argument constructor, so the layout is inflated once on either path.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(context, R.layout.view_community_board_load, this)
    }
}
