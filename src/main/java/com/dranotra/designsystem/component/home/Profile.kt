/*
 * Custom ConstraintLayout that inflates a profile row and draws an Argument into it. Text goes to
 * a TextProfile box, the image goes to either a leading or a trailing ImageProfile slot, and the
 * highlight flag swaps the background. Assigning argument is the only entry point, and it pushes
 * every field into the child views.
 */
package com.dranotra.designsystem.component.home

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranotra.designsystem.R
import com.dranotra.designsystem.component.home.module.ImageProfile
import com.dranotra.designsystem.component.home.module.TextProfile
import com.dranotra.designsystem.component.home.state.ImagePositionType
import com.dranotra.designsystem.component.home.state.ImageShapeType

class Profile @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * The default value is stored without running the setter, so the child views keep their layout
     * content until a value is assigned.
     */
    var argument: Argument = Argument()
        set(value) {
            field = value
            setProfile(value)
        }

    private val imageLeading: ImageProfile
    private val imageTrailing: ImageProfile
    private val textProfile: TextProfile
    /**
     * This initializer runs before the init block, so it captures the background the View
     * constructor applied from XML attributes; setProfile restores it whenever highlight is false.
     */
    private val defaultBackground = background
    private fun setProfile(profile: Argument) {
        textProfile.companyName = profile.companyName
        textProfile.title = profile.title
        textProfile.description = profile.description
        // An empty URL hides both image slots whatever imgPosition is. Otherwise one slot is
        // shown: for example, a non-empty URL with TRAILING makes only imageTrailing visible and
        // hands it the URL and shape.
        if (profile.imgUrl.isEmpty()) {
            imageLeading.visibility = GONE
            imageTrailing.visibility = GONE
        } else if (profile.imgPosition == ImagePositionType.LEADING) {
            imageLeading.visibility = VISIBLE
            imageTrailing.visibility = GONE
            imageLeading.argument = ImageProfile.Argument(profile.imgUrl, profile.imgShape)
        } else if (profile.imgPosition == ImagePositionType.TRAILING) {
            imageLeading.visibility = GONE
            imageTrailing.visibility = VISIBLE
            imageTrailing.argument = ImageProfile.Argument(profile.imgUrl, profile.imgShape)
        }
        if (profile.highlight) {
            setBackgroundResource(R.drawable.background_new100)
        } else {
            background = defaultBackground
        }
    }

    data class Argument(
        val companyName: String = "",
        val title: String = "",
        val description: String = "",
        val imgUrl: String = "",
        val imgPosition: ImagePositionType = ImagePositionType.LEADING,
        val imgShape: ImageShapeType = ImageShapeType.SQUARE,
        val highlight: Boolean = false
    )

    init {
        inflate(context, R.layout.home_profile, this)
        imageLeading = findViewById(R.id.img_profile_leading)
        imageTrailing = findViewById(R.id.img_profile_trailing)
        textProfile = findViewById(R.id.box_text_profile)
    }
}
