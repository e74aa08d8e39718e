/*
 * Custom view that inflates view_home_load into itself; the one-argument constructor passes null
 * attributes.
 */
package kr.co.lantadex.ui.home

import android.content.Context
import android.util.AttributeSet
import android.view.View
import kr.co.lantadex.R
import kr.co.lantadex.ui.base.view.BaseView

class HomeLoadView : BaseView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        View.inflate(mContext, R.layout.view_home_load, this)
    }
}
