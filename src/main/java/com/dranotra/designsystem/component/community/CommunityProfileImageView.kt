/*
 * Shows a profile avatar in one of three ways: a URL loaded by Glide into profileImage, a tinted
 * placeholder in dummyImage chosen from nicknameId, or the whole view hidden. Styled attributes
 * read at construction supply the URL fallback drawable, the placeholder drawable and one size
 * applied to both images. Assigning argument drives everything. Its setter dispatches to the show
 * or hide helpers, and each helper sets the visibility of both images and of the view itself.
 */
package com.dranotra.designsystem.component.community

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.bumptech.glide.Glide
import com.dranotra.designsystem.R

class CommunityProfileImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * These must stay above the init block that reads attributes; below it, their null
     * initializers would run after setAttributeSet and erase the loaded drawables.
     */
    private var defaultImage: Drawable? = null
    private var emptyImage: Drawable? = null

    init {
        inflate(context, R.layout.view_community_profile_image, this)
    }

    private val profileImage: ImageView = findViewById(R.id.img_profile)
    private val dummyImage: ImageView = findViewById(R.id.img_dummy_image)

    /**
     * Needs the inflated children, because setAttributeSet resizes their layoutParams.
     */
    init {
        val array = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CommunityProfileImageAttrs,
            defStyleAttr,
            0
        )
        setAttributeSet(array)
    }

    sealed class ProfileImageArgument {
        object HiddenArgument : ProfileImageArgument()
        object EmptyArgument : ProfileImageArgument()
        data class Partial(val nicknameId: Long) : ProfileImageArgument()
        data class Public(val imageUrl: String?) : ProfileImageArgument()
    }

    /**
     * Null is stored without touching the views, so the last bound state stays visible.
     */
    var argument: ProfileImageArgument? = null
        set(value) {
            field = value
            if (field == null) return
            bindArgument(value!!)
        }

    private fun bindArgument(argument: ProfileImageArgument) {
        // EmptyArgument and HiddenArgument both collapse the whole view with GONE.
        when(argument) {
            ProfileImageArgument.EmptyArgument -> {
                hideAll()
            }
            ProfileImageArgument.HiddenArgument -> {
                hideAll()
            }
            is ProfileImageArgument.Partial -> {
                showNicknameAvatar(argument.nicknameId)
            }
            is ProfileImageArgument.Public -> {
                showImageUrl(argument.imageUrl)
            }
        }
    }

    private fun setAttributeSet(array: TypedArray) {
        try {
            defaultImage = array.getDrawable(R.styleable.CommunityProfileImageAttrs_defaultImage)
            emptyImage = array.getDrawable(R.styleable.CommunityProfileImageAttrs_emptyImage)
            // The size falls back to community_profile_large_image_size and is truncated to whole
            // pixels, so 40.7 becomes 40. The finally block recycles the array even if a lookup
            // throws.
            val size = array.getDimension(
                R.styleable.CommunityProfileImageAttrs_defaultSize,
                resources.getDimension(R.dimen.community_profile_large_image_size)
            ).toInt()
            val profileParams = profileImage.layoutParams
            profileParams.height = size
            profileParams.width = size
            val dummyParams = dummyImage.layoutParams
            dummyParams.height = size
            dummyParams.width = size
        } finally {
            array.recycle()
        }
    }

    private fun hideAll() {
        profileImage.visibility = View.GONE
        dummyImage.visibility = View.GONE
        visibility = View.GONE
    }

    private fun showNicknameAvatar(nicknameId: Long) {
        profileImage.visibility = View.GONE
        dummyImage.visibility = View.VISIBLE
        visibility = View.VISIBLE
        // With no emptyImage attribute, dummyImage keeps whatever drawable it already had and only
        // the tint changes.
        emptyImage?.let {
            dummyImage.setImageDrawable(it)
        }
        try {
            val avatarArray = resources.obtainTypedArray(R.array.community_avatar_variation_color_array)
            // The color is picked by remainder, so with five colors a nicknameId of 12 gives index
            // 2, and the same id always gets the same color. Any failure, such as an empty array,
            // is printed and the tint is left as it was.
            val index = (nicknameId % avatarArray.length()).toInt()
            val colorId = avatarArray.getResourceId(index, 0)
            ImageViewCompat.setImageTintList(dummyImage, ColorStateList.valueOf(ContextCompat.getColor(context, colorId)))
            avatarArray.recycle()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showImageUrl(imageUrl: String?) {
        profileImage.visibility = View.VISIBLE
        dummyImage.visibility = View.GONE
        visibility = View.VISIBLE
        // A null URL clears any pending Glide load and shows defaultImage at once. Otherwise defaultImage stands in
        // until the load finishes.
        imageUrl?.let {
            Glide.with(context)
                .load(it)
                .placeholder(defaultImage)
                .into(profileImage)
        } ?: run {
            Glide.with(context).clear(profileImage)
            profileImage.setImageDrawable(defaultImage)
        }
    }
}
