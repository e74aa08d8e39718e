/*
 * Left half of a member row: a circular profile image plus title, subtitle and body lines filled
 * from an Argument. Assigning argument runs bindArgument, which applies the enabled flag first,
 * then loads the image and sets each text. A null text hides its view entirely. In the layout
 * editor, a sample argument is bound so the preview shows content.
 */
package com.dranotra.designsystem.component.networking

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.bumptech.glide.Glide
import com.dranotra.designsystem.R

class NetworkingMemberListItemLeftModule @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStype: Int = 0
): ConstraintLayout(context, attrs, defStype) {
    var argument: Argument? = null
        set(value) {
            field = value
            value?.let(::bindArgument)
        }

    private val profileImage: ImageView
    private val titleView: TextView
    private val subTitleView: TextView
    private val bodyView: TextView

    init {
        inflate(context, R.layout.layout_networking_member_list_item_left_module, this)

        profileImage = findViewById(R.id.img_circle)
        titleView = findViewById(R.id.txt_title)
        subTitleView = findViewById(R.id.txt_sub_title)
        bodyView = findViewById(R.id.txt_body)


        if (isInEditMode) {
            argument = Argument(
                title = "이멤버",
                subTitle = "Leader / 개발실",
                body = "예시회사",
                imageUrl = null,
                errorImageDrawableResId = R.drawable.image_profile,
                enable = true,
            )
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        children.forEach {
            it.isEnabled = enabled
        }
        // When disabled, only the profile image is dimmed, to 0.3 alpha; the text views just
        // receive the disabled flag.
        profileImage.alpha = if (enabled) 1.0f else 0.3f
    }

    private fun bindArgument(argument: Argument) {
        isEnabled = argument.enable
        loadImage(argument.imageUrl, argument.errorImageDrawableResId)
        setTitle(argument.title)
        setSubTitle(argument.subTitle)
        setBody(argument.body)
    }

    private fun loadImage(url: String?, @DrawableRes errorImageDrawableResId: Int?) {
        // With no usable URL (null, empty or whitespace) and a fallback resource present, the
        // fallback is shown directly and no Glide request is made. Otherwise Glide loads the URL,
        // crops it to a circle and uses the resource as its error image.
        if (url.isNullOrBlank() && errorImageDrawableResId != null) {
            profileImage.setImageResource(errorImageDrawableResId)
            return
        }

        Glide
            .with(context)
            .load(url)
            .error(errorImageDrawableResId)
            .circleCrop()
            .into(profileImage)

    }

    private fun setTitle(text: String?) {
        // Only null hides the view; an empty string leaves it VISIBLE with no text.
        titleView.visibility = if (text != null) View.VISIBLE else View.GONE
        titleView.text = text
    }

    private fun setSubTitle(text: String?) {
        subTitleView.visibility = if (text != null) View.VISIBLE else View.GONE
        subTitleView.text = text
    }

    private fun setBody(text: String?) {
        bodyView.visibility = if (text != null) View.VISIBLE else View.GONE
        bodyView.text = text
    }

    companion object {

    }

    data class Argument(
        val title: String?,
        val subTitle: String?,
        val body: String?,
        val imageUrl: String?,
        @DrawableRes val errorImageDrawableResId: Int?,
        val enable: Boolean,
    )
}
