/*
 * A profile list row that inflates its own child views and shows one of six variants: Max, Mid or
 * Min, each as Navigation or Information. The variant is chosen in one of two ways. At
 * construction, styled attributes pick a variant through ProfileListItemSize and set a default
 * leading image and title. Later, assigning `argument` dispatches on the sealed ItemArgument
 * subtype to a bind method. Each bind method first applies its variant's visibility preset and
 * then fills the title, subtitles, Glide-loaded card image, tooltip and bottom module. Each of
 * those fill steps may hide its own view again when its value is null or empty.
 */
package com.dranotra.designsystem.component.profile

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.dranotra.designsystem.R
import com.dranotra.designsystem.component.tooltip.PrimaryTooltip

class ProfileListItem : ConstraintLayout {

    // Linear Image Type
    enum class LeadingImage(@DrawableRes val imageResource: Int) {
        CAREER(R.drawable.image_career),
        EDU(R.drawable.image_edu),
        ADD(R.drawable.control_add),
        EVENT(R.drawable.image_event);

        companion object {
            /**
             * Matches by ordinal, so an attribute integer maps in declaration order: 0 is CAREER,
             * 1 is EDU, 2 is ADD, 3 is EVENT. Any other value returns null.
             */
            fun findByValue(value: Int) = values().find { it.ordinal == value }
        }
    }

    // MaxNavigation 선언부
    data class MaxNavigationArgument(
        val title: String?,
        val subTitle1: String?,
        val subTitle2: String?,
        val cardImageUrl: String?,
        val cardTooltipArgument: CardTooltipArgument?,
        val bottomArgument: BottomModuleArgument?
    ): ItemArgument

    // MaxInformation 선언부
    data class MaxInformationArgument(
        val showLineTop: Boolean,
        val showLineBottom: Boolean,
        val lineImage: LeadingImage,
        val title: String?,
        val subTitle1: String?,
        val subTitle2: String?,
        val cardImageUrl: String?,
        val cardTooltipArgument: CardTooltipArgument?,
        val bottomArgument: BottomModuleArgument?,
    ): ItemArgument

    // MidNavigation 선언부
    data class MidNavigationArgument(
        val title: String?,
        val subTitle1: String?,
        val subTitle2: String?,
        val cardImageUrl: String?,
        val cardTooltipArgument: CardTooltipArgument?
    ): ItemArgument

    // MidInformation 선언부
    data class MidInformationArgument(
        val showLineTop: Boolean,
        val showLineBottom: Boolean,
        val lineImage: LeadingImage,
        val title: String?,
        val subTitle1: String?,
        val subTitle2: String?,
        val cardImageUrl: String?,
        val cardTooltipArgument: CardTooltipArgument?,
    ): ItemArgument

    // MinNavigation 선언부
    data class MinNavigationArgument(
        val title: String?
    ): ItemArgument

    // MinInformation 선언부
    data class MinInformationArgument(
        val lineImage: LeadingImage,
        val title: String?,
    ): ItemArgument

    // 카드 이미지 툴팁 선언부
    data class CardTooltipArgument(
        val message: String,
        val onClick: () -> Unit
    )

    // 하단부의 선언부
    sealed interface BottomModuleArgument

    // MaxNavigation, MaxInformation 타입에서 보이는 하단부
    data class BottomTextArgument(val text: String): BottomModuleArgument

    // MaxInformation 타입에서만 보이는 하단부
    data class BottomEmptyArgument(
        val emptyText: String,
        val onClick: () -> Unit
    ): BottomModuleArgument

    /**
     * Assigning null stores null but leaves the views as the previous bind left them. A non-null
     * value re-runs the whole bind for its variant.
     */
    var argument: ItemArgument? = null
        set(value) {
            field = value
            value ?: return

            bindArgument(value)
        }

    // Views
    private val boxLine: View
    private val lineTop: View
    private val lineImage: ImageView
    private val lineBottom: View
    private val titleText: TextView
    private val subTitle1Text: TextView
    private val subTitle2Text: TextView
    private val cardImage: ImageView
    private val navigationImage: ImageView
    private val bottomModule: ProfileListItemBottom
    private val tooltip: PrimaryTooltip

    /**
     * All six argument data classes implement this sealed interface, and bindArgument has one
     * branch for each of them.
     */
    sealed interface ItemArgument;

    constructor(context: Context) : this(context, null)

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle) {

        // The findViewById lookups below depend on the children this inflation adds, so it has to
        // run before them.
        View.inflate(context, R.layout.profile_list_item, this)

        setBackgroundResource(R.color.background100)

        boxLine = findViewById(R.id.box_line)
        lineTop = findViewById(R.id.line_top)
        lineImage = findViewById(R.id.line_image)
        lineBottom = findViewById(R.id.line_bottom)
        titleText = findViewById(R.id.txt_title)
        subTitle1Text = findViewById(R.id.txt_sub_title1)
        subTitle2Text = findViewById(R.id.txt_sub_title2)
        cardImage = findViewById(R.id.image_card)
        navigationImage = findViewById(R.id.image_navigation)
        bottomModule = findViewById(R.id.box_bottom)
        tooltip = findViewById(R.id.tooltip)

        // This runs after the superclass constructor, so it replaces any padding from XML. The row
        // gets only horizontal spacing and no vertical padding.
        val hPadding = resources.getDimensionPixelSize(R.dimen.spacing_24)
        setPadding(hPadding, 0, hPadding, 0)

        // defStyle is passed as the default style attribute and no default style resource is used.
        // setAttributes recycles the returned array.
        val a = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ProfileListItem,
            defStyle, 0
        )

        // Attribute values are applied once here; a later `argument` assignment overrides them
        // through the bind methods.
        setAttributes(a)
    }

    /**
     * Only the Max variants host a bottom module that can hold the empty state. For any other
     * argument, or for null, this returns false without asking the module.
     */
    fun isBottomEmptyModuleVisible(visiblePercent: Int): Boolean {
        return when(argument) {
            is MaxNavigationArgument, is MaxInformationArgument -> {
                bottomModule.isEmptyModuleCompletelyVisible(visiblePercent)
            }
            else -> false
        }
    }

    private fun setAttributes(a: TypedArray) {
        try {
            // If findByValue returns null for this integer, no preset runs and the visibilities
            // from the inflated layout stay as they are.
            val size = a.getInt(
                R.styleable.ProfileListItem_size,
                0
            )

            ProfileListItemSize.findByValue(size)?.let { profileListItemSize ->
                setItemSize(profileListItemSize)
            }

            // When the attribute is missing, the default is CAREER's ordinal, so the career image
            // is shown.
            val linearImage = a.getInt(
                R.styleable.ProfileListItem_lineImage,
                LeadingImage.CAREER.ordinal
            )

            LeadingImage.findByValue(linearImage)?.let { leadingImage ->
                lineImage.setImageResource(leadingImage.imageResource)
            }

            // Unlike setTitle, this only sets text when a title is given and does not change the
            // title's visibility.
            a.getString(R.styleable.ProfileListItem_title)?.let { title ->
                titleText.text = title
            }
        } finally {
            // finally makes sure the TypedArray is recycled even if reading an attribute throws.
            a.recycle()
        }
    }

    /**
     * Maps each size constant to its visibility preset.
     */
    private fun setItemSize(sizeType: ProfileListItemSize) {
        return when(sizeType) {
            ProfileListItemSize.MAX_NAVIGATION -> applyMaxNavigationLayout()

            ProfileListItemSize.MAX_INFORMATION -> applyMaxInformationLayout()

            ProfileListItemSize.MID_NAVIGATION -> applyMidNavigationLayout()

            ProfileListItemSize.MID_INFORMATION -> applyMidInformationLayout()

            ProfileListItemSize.MIN_NAVIGATION -> applyMinNavigationLayout()

            ProfileListItemSize.MIN_INFORMATION -> applyMinInformationLayout()
        }
    }

    private fun bindArgument(itemArgument: ItemArgument) {
        when(itemArgument) {
            is MaxNavigationArgument -> {
                bindMaxNavigation(itemArgument)
            }
            is MaxInformationArgument -> {
                bindMaxInformation(itemArgument)
            }
            is MidNavigationArgument -> {
                bindMidNavigation(itemArgument)
            }
            is MidInformationArgument -> {
                bindMidInformation(itemArgument)
            }
            is MinNavigationArgument -> {
                bindMinNavigation(itemArgument)
            }
            is MinInformationArgument -> {
                bindMinInformation(itemArgument)
            }
        }
    }

    /**
     * Navigation presets hide boxLine and show navigationImage; Information presets do the
     * reverse. Max presets keep the bottom module visible and Mid presets hide it. Max and Mid
     * presets leave lineTop and lineBottom unchanged.
     */
    private fun applyMaxNavigationLayout() {
        boxLine.visibility = View.GONE
        titleText.visibility = View.VISIBLE
        subTitle1Text.visibility = View.VISIBLE
        subTitle2Text.visibility = View.VISIBLE
        cardImage.visibility = View.VISIBLE
        navigationImage.visibility = View.VISIBLE
        bottomModule.visibility = View.VISIBLE
    }

    private fun applyMaxInformationLayout() {
        boxLine.visibility = View.VISIBLE
        titleText.visibility = View.VISIBLE
        subTitle1Text.visibility = View.VISIBLE
        subTitle2Text.visibility = View.VISIBLE
        cardImage.visibility = View.VISIBLE
        navigationImage.visibility = View.GONE
        bottomModule.visibility = View.VISIBLE
    }

    private fun applyMidNavigationLayout() {
        boxLine.visibility = View.GONE
        titleText.visibility = View.VISIBLE
        subTitle1Text.visibility = View.VISIBLE
        subTitle2Text.visibility = View.VISIBLE
        cardImage.visibility = View.VISIBLE
        navigationImage.visibility = View.VISIBLE
        bottomModule.visibility = View.GONE
    }

    private fun applyMidInformationLayout() {
        boxLine.visibility = View.VISIBLE
        titleText.visibility = View.VISIBLE
        subTitle1Text.visibility = View.VISIBLE
        subTitle2Text.visibility = View.VISIBLE
        cardImage.visibility = View.VISIBLE
        navigationImage.visibility = View.GONE
        bottomModule.visibility = View.GONE
    }

    /**
     * Min presets also hide lineTop, lineBottom, both subtitles and the card image, so only the
     * title and one side element remain.
     */
    private fun applyMinNavigationLayout() {
        boxLine.visibility = View.GONE
        lineTop.visibility = View.GONE
        lineBottom.visibility = View.GONE
        titleText.visibility = View.VISIBLE
        subTitle1Text.visibility = View.GONE
        subTitle2Text.visibility = View.GONE
        cardImage.visibility = View.GONE
        navigationImage.visibility = View.VISIBLE
        bottomModule.visibility = View.GONE
    }

    private fun applyMinInformationLayout() {
        boxLine.visibility = View.VISIBLE
        lineTop.visibility = View.GONE
        lineBottom.visibility = View.GONE
        titleText.visibility = View.VISIBLE
        subTitle1Text.visibility = View.GONE
        subTitle2Text.visibility = View.GONE
        cardImage.visibility = View.GONE
        navigationImage.visibility = View.GONE
        bottomModule.visibility = View.GONE
    }

    /**
     * The preset must run before the setters. The setters then hide fields whose values are empty;
     * in the reverse order the preset would show those empty views again.
     */
    private fun bindMaxNavigation(argument: MaxNavigationArgument) {
        applyMaxNavigationLayout()

        setTitle(argument.title)
        setSubTitle1(argument.subTitle1)
        setSubTitle2(argument.subTitle2)
        setCardImageUrl(argument.cardImageUrl)
        setCardTooltip(argument.cardTooltipArgument)
        setMaxNavigationBottomModule(argument.bottomArgument)
    }

    private fun bindMaxInformation(argument: MaxInformationArgument) {
        applyMaxInformationLayout()

        // For example, showLineTop=false and showLineBottom=true show only the connector below the
        // leading image. This lets consecutive rows draw a continuous timeline.
        setLineVisibility(argument.showLineTop, argument.showLineBottom, argument.lineImage)
        setTitle(argument.title)
        setSubTitle1(argument.subTitle1)
        setSubTitle2(argument.subTitle2)
        setCardImageUrl(argument.cardImageUrl)
        setCardTooltip(argument.cardTooltipArgument)
        setMaxInformationBottomModule(argument.bottomArgument)
    }

    private fun bindMidNavigation(argument: MidNavigationArgument) {
        applyMidNavigationLayout()

        setTitle(argument.title)
        setSubTitle1(argument.subTitle1)
        setSubTitle2(argument.subTitle2)
        setCardImageUrl(argument.cardImageUrl)
        setCardTooltip(argument.cardTooltipArgument)
    }

    private fun bindMidInformation(argument: MidInformationArgument) {
        applyMidInformationLayout()

        setLineVisibility(argument.showLineTop, argument.showLineBottom, argument.lineImage)
        setTitle(argument.title)
        setSubTitle1(argument.subTitle1)
        setSubTitle2(argument.subTitle2)
        setCardImageUrl(argument.cardImageUrl)
        setCardTooltip(argument.cardTooltipArgument)
    }

    private fun bindMinNavigation(argument: MinNavigationArgument) {
        applyMinNavigationLayout()

        setTitle(argument.title)
    }

    private fun bindMinInformation(argument: MinInformationArgument) {
        applyMinInformationLayout()

        // Both connectors are always hidden here, which matches the Min Information preset. Only
        // the leading image changes.
        setLineVisibility(false, false, argument.lineImage)
        setTitle(argument.title)
    }

    private fun setLineVisibility(showLineTop: Boolean, showLineBottom: Boolean, leadingImage: LeadingImage) {
        lineTop.visibility = if(showLineTop) View.VISIBLE else View.GONE
        lineBottom.visibility = if(showLineBottom) View.VISIBLE else View.GONE
        lineImage.setImageResource(leadingImage.imageResource)
    }

    /**
     * The text is assigned even when it is null. isNullOrEmpty treats "" the same as null, so both
     * hide the view.
     */
    private fun setTitle(title: String?) {
        titleText.text = title
        titleText.visibility = if(title.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private fun setSubTitle1(subTitle1: String?) {
        subTitle1Text.text = subTitle1
        subTitle1Text.visibility = if(subTitle1.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private fun setSubTitle2(subTitle2: String?) {
        subTitle2Text.text = subTitle2
        subTitle2Text.visibility = if(subTitle2.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * An empty or null URL hides the view without clearing its drawable. Glide is called only when
     * there is a URL to load.
     */
    private fun setCardImageUrl(imageUrl: String?) {
        if(imageUrl.isNullOrEmpty()) {
            cardImage.visibility = View.GONE
        } else {
            cardImage.visibility = View.VISIBLE
            Glide.with(context)
                .load(imageUrl)
                .into(cardImage)
        }
    }

    private fun setCardTooltip(cardTooltip: CardTooltipArgument?) {
        // A tooltip whose message is empty counts as absent, the same as null.
        if(cardTooltip == null || cardTooltip.message.isEmpty()) {
            tooltip.visibility = View.GONE
            return
        }

        tooltip.visibility = View.VISIBLE
        tooltip.text = cardTooltip.message
        // Each bind replaces the listener, so a click runs the onClick of the most recently bound
        // argument.
        tooltip.setOnClickListener {
            cardTooltip.onClick.invoke()
        }
    }

    private fun setMaxNavigationBottomModule(bottomModuleArgument: BottomModuleArgument?) {

        // In the Max Navigation variant, only text content is shown. A BottomEmptyArgument or null
        // both hide the module.
        when(bottomModuleArgument) {
            is BottomTextArgument -> {
                bottomModule.visibility = View.VISIBLE
                bottomModule.setArgument(bottomModuleArgument.toTextBottomModuleArgument())
            }
            else -> {
                bottomModule.visibility = View.GONE
            }
        }
    }

    private fun setMaxInformationBottomModule(bottomModuleArgument: BottomModuleArgument?) {
        // The text and empty branches leave visibility alone and rely on applyMaxInformationLayout
        // having just set the module to VISIBLE. Only null hides it.
        when(bottomModuleArgument) {
            is BottomTextArgument -> {
                bottomModule.setArgument(bottomModuleArgument.toTextBottomModuleArgument())
            }
            is BottomEmptyArgument -> {
                bottomModule.setArgument(bottomModuleArgument.toEmptyBottomModuleArgument())
            }
            null -> {
                bottomModule.visibility = View.GONE
            }
        }
    }

    /**
     * These member extensions turn the public bottom arguments into ProfileListItemBottom's own
     * types. They can be called only inside this class's scope.
     */
    internal fun BottomTextArgument.toTextBottomModuleArgument(): ProfileListItemBottom.TextViewArgument {
        return ProfileListItemBottom.TextViewArgument(text)
    }

    internal fun BottomEmptyArgument.toEmptyBottomModuleArgument(): ProfileListItemBottom.EmptyArgument {
        return ProfileListItemBottom.EmptyArgument(emptyText, onClick)
    }
}
