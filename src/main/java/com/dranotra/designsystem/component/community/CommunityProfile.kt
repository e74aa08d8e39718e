/*
 * Draws a community user's profile row: image, name, labels, badge and description, in either a
 * compact horizontal layout or a larger vertical one. Callers assign a ProfileArgument to
 * `argument`, and its setter sends it to bindArgument. bindArgument picks the layout, sizes the
 * image box and hands each part to its own setter. The image setter chooses between hiding the
 * box, tinting a placeholder by nickname id or loading a URL with Glide. The two init blocks and
 * the view fields must stay in their current order: inflate first, then look up the child views,
 * then read attributes and bind the preview.
 */
package com.dranotra.designsystem.component.community

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat

import com.bumptech.glide.Glide

import com.dranotra.designsystem.R

/**
 * 커뮤니티 > 프로필에 대한 커스텀 뷰입니다.
 *
 * 이 뷰는 Horizontal(가로), Vertical(세로) 두 가지 형태가 있습니다.
 * Horizontal은 작은 프로필 이미지와 가로 설명을, Vertical은 큰 프로필 이미지와 세로 설명 및 footer를 사용합니다.
 */
class CommunityProfile
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /*URL 이미지의 placeholder, URL이 없을 때 사용*/
    private var defaultImage: Drawable? = null

    /*닉네임 기반 더미 이미지에 사용*/
    private var emptyImage: Drawable? = null

    // Holds the last assigned argument. Assigning null stores null but leaves the views showing
    // whatever was bound before.
    var argument: ProfileArgument? = null
        set(value) {
            // The field is stored before binding because setDescription reads `argument` to decide
            // on the footer. Binding first would make it use the previous argument's type.
            field = value
            // null이 아니면 바인딩함.
            value?.let(::bindArgument)
        }

    // Property initializers and init blocks run in declaration order. This block comes before the
    // findViewById fields, so the layout is inflated before they search for their views. Moved
    // below them, those lookups would find nothing.
    init {
        inflate(context, R.layout.view_community_profile, this)
    }

    // Binds sample data so the layout editor has something to draw. It is called only when
    // isInEditMode is true.
    private fun showPreview() {
        argument = ProfileArgument.Vertical(
            NameArgument("이름입니다."),
            DescriptionArgument(SpannableStringBuilder("상세정보입니다.")),
            LabelArgument.Data(
                listOf(
                    LabelData("라벨1", "#FF0000", "#0000FF"),
                    LabelData("라벨2", "#0000FF", "#00FF00")
                )
            ),
            BadgeArgument(true, null),
            ProfileImageArgument.PlaceholderImage
        )
    }

    // Keeps the two drawables so later binds can pass them to Glide or setImageDrawable. Recycling
    // in finally releases the TypedArray even if reading an attribute throws.
    private fun setAttributeSet(typedArray: TypedArray) {
        try {
            // drawable의 경우 setImageDrawable을 이용해 imageView를 set하므로 attribute를 저장함.
            defaultImage =
                typedArray.getDrawable(R.styleable.CommunityProfileAttrs_defaultImage)
            emptyImage =
                typedArray.getDrawable(R.styleable.CommunityProfileAttrs_emptyImage)
        } finally {
            typedArray.recycle()
        }
    }

    // View SubComponents
    private val profileBox = findViewById<View>(R.id.box_profile_image)
    private val profileImage = findViewById<ImageView>(R.id.img_profile)
    private val dummyImage = findViewById<ImageView>(R.id.img_dummy_image)
    private val labelsBox = findViewById<LinearLayout>(R.id.box_labels)
    private val writerText = findViewById<TextView>(R.id.txt_writer)
    private val badgeImage = findViewById<ImageView>(R.id.img_badge)
    private val horizontalDescription = findViewById<TextView>(R.id.txt_horizontal_description)
    private val verticalDescription = findViewById<TextView>(R.id.txt_vertical_description)
    private val verticalFooter = findViewById<TextView>(R.id.txt_vertical_description_footer)

    // Runs after the child view fields are assigned, so showPreview can bind into real views.
    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CommunityProfileAttrs,
            defStyleAttr,
            0
        )
        setAttributeSet(typedArray)
        if (isInEditMode) showPreview()
    }

    // region Bind Method

    private fun bindArgument(argument: ProfileArgument) {
        // Both branches toggle the two description views, resize the image box and bind the same
        // five parts. The large size goes to the vertical form.
        when (argument) {
            is ProfileArgument.Horizontal -> {
                horizontalDescription.visibility = View.VISIBLE
                verticalDescription.visibility = View.GONE
                setProfileImageSize(
                    resources.getDimension(R.dimen.community_profile_small_size).toInt()
                )
                setName(argument.nameArgument)
                setLabel(argument.labelArgument)
                setBadge(argument.badgeArgument)
                setDescription(argument.descriptionArgument)
                setProfileImage(argument.profileImageArgument)
            }
            is ProfileArgument.Vertical -> {
                horizontalDescription.visibility = View.GONE
                verticalDescription.visibility = View.VISIBLE
                setProfileImageSize(
                    resources.getDimension(R.dimen.community_profile_large_image_size)
                        .toInt()
                )
                // Vertical binds the image first while Horizontal binds it last. No setter reads
                // another's output, so the order does not change the result.
                bindAll(
                    argument.profileImageArgument,
                    argument.nameArgument,
                    argument.labelArgument,
                    argument.badgeArgument,
                    argument.descriptionArgument
                )
            }
        }
    }
    // 한번에 바인딩해서 인자를 넣어줌.
    private fun bindAll(
        profileImageArgument: ProfileImageArgument,
        nameArgument: NameArgument,
        labelArgument: LabelArgument,
        badgeArgument: BadgeArgument,
        descriptionArgument: DescriptionArgument
    ) {
        setProfileImage(profileImageArgument)
        setName(nameArgument)
        setLabel(labelArgument)
        setBadge(badgeArgument)
        setDescription(descriptionArgument)
    }

    private fun setDescription(descriptionArgument: DescriptionArgument) {
        // Both text views always get the same text. Only their visibility, set in bindArgument,
        // decides which one shows.
        verticalDescription.text = descriptionArgument.description
        horizontalDescription.text = descriptionArgument.description

        // footer는 vertical 타입일때만 보이므로
        if (argument is ProfileArgument.Vertical) {
            // footer가 있다면 visible하게
            if (descriptionArgument.footer != null) {
                verticalFooter.visibility = View.VISIBLE
                verticalFooter.text = descriptionArgument.footer

            } else { // Vertical임에도 footer를 사용하지 않는 경우.
                verticalFooter.visibility = View.GONE
            }
        } else {
            verticalFooter.visibility = View.GONE
        }
    }

    // isLeave hides the badge even when a URL is given. A null URL also hides it, so Glide is only
    // called with a non-null URL.
    private fun setBadge(badgeArgument: BadgeArgument) {
        // 탈퇴했으면 뱃지 표시 안함.
        if (badgeArgument.isLeave || badgeArgument.badgeUrl == null) {
            badgeImage.visibility = View.GONE
        } else {
            badgeImage.visibility = View.VISIBLE
            Glide.with(badgeImage)
                .load(badgeArgument.badgeUrl)
                .into(badgeImage)
        }
    }

    private fun setLabel(labelArgument: LabelArgument) {
        // Clearing first keeps labels from piling up when the view is rebound. A Data with an
        // empty list leaves the box visible but empty.
        labelsBox.removeAllViews()
        when (labelArgument) {
            is LabelArgument.Data -> {
                labelsBox.visibility = View.VISIBLE
                // Each LabelData becomes one CommunityLabelView, added in list order. Each gets a
                // start margin of spacing_2, the first label included.
                labelArgument.labels
                    .map { CommunityLabelView.Argument(it.text, it.accentColor, it.backgroundColor) }
                    .map {
                        CommunityLabelView(context)
                            .apply {
                                layoutParams = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                ).apply {
                                    setMargins(resources.getDimensionPixelSize(R.dimen.spacing_2), 0, 0, 0)
                                }
                                // 각각 뷰에 인자를 주는 작업
                                argument = it
                            }
                    }
                    .forEach(labelsBox::addView)
            }
            LabelArgument.NoLabels -> {
                labelsBox.visibility = View.GONE
            }
        }
    }

    private fun setName(nameArgument: NameArgument) {
        writerText.text = nameArgument.name
    }

    private fun setProfileImage(profileImageArgument: ProfileImageArgument) {
        when (profileImageArgument) {
            // Blank, placeholder and unknown images all hide the whole image box, so no empty
            // frame is left in the layout.
            ProfileImageArgument.BlankImage, ProfileImageArgument.PlaceholderImage, ProfileImageArgument.UnknownImage -> {
                hideProfileImage()
            }
            is ProfileImageArgument.Partial -> bindNicknameImage(profileImageArgument.nicknameId) // nicknameId는 값 타입임.
            is ProfileImageArgument.Public -> loadImageUrl(profileImageArgument.imageUrl)
        }
    }

    // Shows the tinted placeholder instead of a loaded photo, so the same nickname id always gets
    // the same color.
    private fun bindNicknameImage(nicknameId: Long) {
        profileImage.visibility = View.GONE
        dummyImage.visibility = View.VISIBLE
        profileBox.visibility = View.VISIBLE
        emptyImage?.let { dummyImage.setImageDrawable(it) }
        try {
            // nicknameId를 모듈러 연산으로 색상 배열의 인덱스와 맞춤.
            val colorArray = resources.obtainTypedArray(R.array.community_avatar_variation_color_array)
            // Wraps the id into the array's range. For example, id 12 with a five-color array
            // gives index 2. If the array were empty, the division throws and the catch only
            // prints the stack trace, so the previous tint stays.
            val id = ((nicknameId % colorArray.length()).toInt())

            // tint set을 통해 색상을 설정함.
            ImageViewCompat.setImageTintList(
                dummyImage,
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        context,
                        colorArray.getResourceId(id, 0)
                    )
                )
            )
            colorArray.recycle()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Shows the photo view and hides the tinted placeholder before loading, so a view that was
    // last bound through bindNicknameImage switches over cleanly.
    private fun loadImageUrl(imageUrl: String?) {
        profileImage.visibility = View.VISIBLE
        dummyImage.visibility = View.GONE
        profileBox.visibility = View.VISIBLE
        // A null URL clears any pending load and shows defaultImage directly. With a URL, defaultImage shows
        // only while the image loads.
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
    // endregion

    // region SubComponents
    private fun hideProfileImage() {
        profileImage.visibility = View.GONE
        dummyImage.visibility = View.GONE
        profileBox.visibility = View.GONE
    }

    // Writes the same value to width and height, keeping the image box square in both layouts.
    private fun setProfileImageSize(dimension: Int) {
        profileBox.layoutParams.apply {
            height = dimension
            width = dimension
        }
    }
    // endregion

    // region Data Models

    data class NameArgument(val name: String)

    // The footer is shown only in the vertical form and only when it is non-null. The horizontal
    // form always hides it.
    data class DescriptionArgument(
        val description: SpannableStringBuilder,
        val footer: SpannableStringBuilder? = null
    )

    data class LabelData(val text: String, val accentColor: String, val backgroundColor: String)
    // NoLabels hides the label box. Data shows it, even with an empty list.
    sealed class LabelArgument {
        object NoLabels : LabelArgument()
        data class Data(val labels: List<LabelData>) : LabelArgument()
    }

    // The base class exposes the five parts so code can read them without knowing the variant. The
    // two variants carry the same fields, and only their type decides which layout bindArgument
    // uses.
    sealed class ProfileArgument(
        open val nameArgument: NameArgument,
        open val descriptionArgument: DescriptionArgument,
        open val labelArgument: LabelArgument,
        open val badgeArgument: BadgeArgument,
        open val profileImageArgument: ProfileImageArgument
    ) {
        data class Horizontal(
            override val nameArgument: NameArgument,
            override val descriptionArgument: DescriptionArgument,
            override val labelArgument: LabelArgument,
            override val badgeArgument: BadgeArgument,
            override val profileImageArgument: ProfileImageArgument
        ) : ProfileArgument(nameArgument, descriptionArgument, labelArgument, badgeArgument, profileImageArgument)

        data class Vertical(
            override val nameArgument: NameArgument,
            override val descriptionArgument: DescriptionArgument,
            override val labelArgument: LabelArgument,
            override val badgeArgument: BadgeArgument,
            override val profileImageArgument: ProfileImageArgument
        ) : ProfileArgument(nameArgument, descriptionArgument, labelArgument, badgeArgument, profileImageArgument)
    }

    // isLeave takes priority: with it set, badgeUrl is ignored.
    data class BadgeArgument(val isLeave: Boolean, val badgeUrl: String?)

    // Partial gives a tinted placeholder picked by id. Public loads a URL, and a null URL there
    // shows defaultImage. The three object cases hide the image.
    sealed class ProfileImageArgument {
        object BlankImage : ProfileImageArgument()

        object PlaceholderImage : ProfileImageArgument()

        data class Partial(val nicknameId: Long) : ProfileImageArgument()

        object UnknownImage : ProfileImageArgument()

        data class Public(val imageUrl: String?) : ProfileImageArgument()
    }
    // endregion
}
