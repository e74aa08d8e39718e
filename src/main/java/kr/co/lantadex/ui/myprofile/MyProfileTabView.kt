/*
 * A tab view that inflates its layout from MyprofileTabBinding into itself on construction and
 * exposes only a way to set its title.
 */
package kr.co.lantadex.ui.myprofile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.StringRes
import kr.co.lantadex.binding.MyprofileTabBinding

class MyProfileTabView : LinearLayout {
    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Both shorter constructors delegate here, so the binding is inflated once per instance.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        val inflater = LayoutInflater.from(context)
        binding = MyprofileTabBinding.inflate(inflater, this, true)
    }

    private val binding: MyprofileTabBinding

    /**
     * Takes a string resource id, not raw text.
     */
    fun setTitle(@StringRes title: Int) {
        binding.txtTitle.setText(title)
    }
}
