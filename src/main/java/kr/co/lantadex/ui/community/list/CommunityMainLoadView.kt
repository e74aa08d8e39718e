/*
 * Loading placeholder for the community main screen, with Lottie views for a best section, a tab
 * row and five posts, tinted with theme colors at creation. The init block registers a
 * background100 filter on every layer and then a background200 filter on "Outlines" layers, with
 * one callback per color shared across the views. The three setters show or hide each section on
 * its own, and the posts switch as one unit through postGroup. @JvmOverloads generates the one-,
 * two- and three-argument constructors used for XML inflation, and all of them run the same init.
 */
package kr.co.lantadex.ui.community.list

import android.content.Context
import android.graphics.ColorFilter
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import kr.co.lantadex.R
import kr.co.lantadex.binding.CommunityMainBinding
import kr.co.lantadex.ui.base.view.BaseView

class CommunityMainLoadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView(context, attrs, defStyleAttr) {

    /**
     * This is declared before init, so the binding is already set when init tints its views. If it
     * were moved below init, it would still be null there, and the safe calls would skip the tint.
     */
    var binding: CommunityMainBinding? =
        CommunityMainBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        //콘텐츠 색상
        ContextCompat.getColor(context, R.color.background100).let { color ->
            SimpleColorFilter(color).also { filterColor ->
                KeyPath("**").let { keyPath ->
                    LottieValueCallback<ColorFilter>(filterColor).let { callback ->
                        binding?.best?.addValueCallback(keyPath, LottieProperty.COLOR_FILTER, callback)
                        // The catch-all "**" pass has to come first so that the later "Outlines"
                        // pass can take over the outline layers.
                        binding?.tab?.addValueCallback(keyPath, LottieProperty.COLOR_FILTER, callback)
                        binding?.post1?.addValueCallback(keyPath, LottieProperty.COLOR_FILTER, callback)
                        binding?.post2?.addValueCallback(keyPath, LottieProperty.COLOR_FILTER, callback)
                        binding?.post3?.addValueCallback(keyPath, LottieProperty.COLOR_FILTER, callback)
                        binding?.post4?.addValueCallback(keyPath, LottieProperty.COLOR_FILTER, callback)
                        binding?.post5?.addValueCallback(keyPath, LottieProperty.COLOR_FILTER, callback)
                    }
                }
            }
        }

        //외곽선 색상
        ContextCompat.getColor(context, R.color.background200).let { color ->
            SimpleColorFilter(color).also { filterColor ->
                KeyPath("Outlines", "**").let { keyPath ->
                    LottieValueCallback<ColorFilter>(filterColor).let { callback ->
                        binding?.best?.addValueCallback(keyPath, LottieProperty.COLOR_FILTER, callback)
                        // This runs after the catch-all pass, so outline layers of every view end
                        // up with background200.
                        binding?.tab?.addValueCallback(keyPath, LottieProperty.COLOR_FILTER, callback)
                        binding?.post1?.addValueCallback(keyPath, LottieProperty.COLOR_FILTER, callback)
                        binding?.post2?.addValueCallback(keyPath, LottieProperty.COLOR_FILTER, callback)
                        binding?.post3?.addValueCallback(keyPath, LottieProperty.COLOR_FILTER, callback)
                        binding?.post4?.addValueCallback(keyPath, LottieProperty.COLOR_FILTER, callback)
                        binding?.post5?.addValueCallback(keyPath, LottieProperty.COLOR_FILTER, callback)
                    }
                }
            }
        }
    }

    fun setBestVisibility(isVisible: Boolean) {
        // GONE is used rather than INVISIBLE, so a hidden section takes up no layout space and the
        // views below it move up.
        binding?.best?.visibility = if (isVisible) VISIBLE else GONE
    }

    fun setTabVisibility(isVisible: Boolean) {
        binding?.tab?.visibility = if (isVisible) VISIBLE else GONE
    }

    fun setPostVisibility(isVisible: Boolean) {
        binding?.postGroup?.visibility = if (isVisible) VISIBLE else GONE
    }
}
