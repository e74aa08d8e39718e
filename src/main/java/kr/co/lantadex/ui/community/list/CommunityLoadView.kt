/*
 * Loading placeholder that inflates six Lottie post animations and recolors them from theme colors
 * when it is built. Each color gets one value callback, and that callback is shared by all six
 * views. The first pass sets background100 on every layer, and the second sets background200 on
 * layers under "Outlines". The one-argument constructor calls the two-argument one, so both ways
 * of creating the view apply the tint.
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
import kr.co.lantadex.binding.CommunityLoadBinding
import kr.co.lantadex.ui.base.view.BaseView

class CommunityLoadView : BaseView {
    /**
     * This initializer runs before the secondary constructor body, so the binding already exists
     * when the tint is applied. If it were null there, the safe calls would skip the tint without
     * any error.
     */
    var binding: CommunityLoadBinding? =
        CommunityLoadBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs : AttributeSet?) : super(context, attrs) {
        //콘텐츠 색상
        ContextCompat.getColor(context, R.color.background100 ).let { color ->
            SimpleColorFilter(color).also { filterColor ->
                KeyPath("**").let { keyPath ->
                    LottieValueCallback<ColorFilter>(filterColor).let { callback ->
                        binding?.post1?.addValueCallback(keyPath, LottieProperty.COLOR_FILTER, callback)
                        // KeyPath("**") matches every layer at any depth, so this pass gives post1
                        // through post6 a background100 base color.
                        binding?.post2?.addValueCallback(keyPath, LottieProperty.COLOR_FILTER, callback)
                        binding?.post3?.addValueCallback(keyPath, LottieProperty.COLOR_FILTER, callback)
                        binding?.post4?.addValueCallback(keyPath, LottieProperty.COLOR_FILTER, callback)
                        binding?.post5?.addValueCallback(keyPath, LottieProperty.COLOR_FILTER, callback)
                        binding?.post6?.addValueCallback(keyPath, LottieProperty.COLOR_FILTER, callback)
                    }
                }
            }
        }
        //외곽선 색상
        ContextCompat.getColor(context, R.color.background200 ).let { color ->
            SimpleColorFilter(color).also { filterColor ->
                KeyPath("Outlines", "**").let { keyPath ->
                    LottieValueCallback<ColorFilter>(filterColor).let { callback ->
                        binding?.post1?.addValueCallback(keyPath, LottieProperty.COLOR_FILTER, callback)
                        // This pass runs after the catch-all pass, so layers under an "Outlines"
                        // path get background200 in place of background100.
                        binding?.post2?.addValueCallback(keyPath, LottieProperty.COLOR_FILTER, callback)
                        binding?.post3?.addValueCallback(keyPath, LottieProperty.COLOR_FILTER, callback)
                        binding?.post4?.addValueCallback(keyPath, LottieProperty.COLOR_FILTER, callback)
                        binding?.post5?.addValueCallback(keyPath, LottieProperty.COLOR_FILTER, callback)
                        binding?.post6?.addValueCallback(keyPath, LottieProperty.COLOR_FILTER, callback)
                    }
                }
            }
        }
    }
}
