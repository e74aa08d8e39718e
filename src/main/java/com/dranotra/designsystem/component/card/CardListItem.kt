/*
 * A constraint-layout list row that inflates a fixed template and repaints its left text area,
 * right image area and badge whenever one of three sealed-class arguments is assigned. Each
 * argument property's setter stores the value and dispatches by subtype to a bind method, which
 * toggles view visibility and fills in text, tint or image. Glide loads remote images, using the
 * given drawable as both placeholder and error image. The areas share some views, so the order of
 * assignments matters: binding the left side as an Item makes the image box visible again.
 * Assigning null to any argument stores it but leaves the views as last painted.
 */
package com.dranotra.designsystem.component.card

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dranotra.designsystem.R
import com.dranotra.designsystem.component.legacy.SilentCheckBox
import com.dranotra.designsystem.component.legacy.SilentRadioButton

/**
 * 카드 리스트 아이템
 * */
class CardListItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {
    // 좌측 인수
    var leftArgument: LeftArgument? = null
        set(value) {
            // A null value is stored without repainting, so the row keeps whatever the previous
            // argument drew; rightArgument and badgeArgument follow the same rule.
            field = value
            value?.let {
                bindLeftArgument(it)
            }
        }
    // 우측 인수
    var rightArgument: RightArgument? = null
        set(value) {
            field = value
            value?.let {
                bindRightArgument(it)
            }
        }
    // 배지 인수
    var badgeArgument: BadgeArgument? = null
        set(value) {
            field = value
            value?.let {
                bindBadgeArgument(it)
            }
        }
    // 체크 버튼
    val checkButton: SilentCheckBox
    /**
     * Like checkButton it starts hidden, and every bind path in this class leaves it hidden, so
     * only callers setting its visibility can show it.
     */
    val radioButton: SilentRadioButton

    private val titleView: TextView
    private val statusTitleView: TextView
    private val subTitle1View: TextView
    private val subTitle2View: TextView
    private val subTitle3View: TextView
    private val cardImageBox: ViewGroup
    private val cardImage: ImageView
    private val statusIcon: ImageView
    private val badgeBox: ViewGroup
    private val badgeText: TextView
    private val liveImage: ImageView

    init {
        // The template must be inflated into this view before any lookup below, since all the ids
        // belong to it.
        inflate(context, R.layout.cardlist_item_template, this)
        checkButton = findViewById(R.id.btn_check_control)
        radioButton = findViewById(R.id.btn_radio_control)
        titleView = findViewById(R.id.txt_title)
        statusTitleView = findViewById(R.id.txt_status_title)
        subTitle1View = findViewById(R.id.txt_sub_title1)
        subTitle2View = findViewById(R.id.txt_sub_title2)
        subTitle3View = findViewById(R.id.txt_sub_title3)
        cardImageBox = findViewById(R.id.box_card_image)
        cardImage = findViewById(R.id.img_card)
        statusIcon = findViewById(R.id.img_status_icon)
        badgeBox = findViewById(R.id.box_bg_txt_badge)
        badgeText = findViewById(R.id.txt_badge)
        liveImage = findViewById(R.id.img_live)
        checkButton.visibility = View.GONE
        radioButton.visibility = View.GONE
        // Runs last so that the preview Item binding finds every view already assigned.
        showEditPreview()
    }

    // edit 모드일때 미리보기용 아이템 표시
    private fun showEditPreview() {
        // isInEditMode is true only inside the layout editor, so at runtime the row starts with no
        // argument bound.
        if (isInEditMode) {
            leftArgument = LeftArgument.Item("홍길동", "개발자/안드로이드", SpannableString("예시회사"), null)
        }
    }

    /**
     * Right Argument에 따라 이미지 표시 분기
     * */
    private fun bindRightArgument(argument: RightArgument) {
        // Cleared first so the contents300 tint applied by Add does not remain on a later card
        // image.
        cardImage.clearColorFilter()
        when (argument) {
            is RightArgument.CardWithDefaultImage -> {
                val url = argument.imageUrl
                // Blank covers null, empty and whitespace-only URLs; these skip Glide and show the
                // default drawable directly. This branch never changes cardImageBox visibility.
                if (url.isNullOrBlank()) {
                    cardImage.setImageResource(argument.defaultDrawableRes)
                } else {
                    Glide.with(context).load(url)
                        .apply(RequestOptions().error(argument.defaultDrawableRes))
                        .placeholder(argument.defaultDrawableRes)
                        .into(cardImage)
                }
            }
            is RightArgument.Card -> {
                // Only a null URL hides the box; any non-null string, even an empty one, goes to
                // Glide.
                argument.imageUrl?.let {
                    cardImageBox.visibility = View.VISIBLE
                    Glide.with(context).load(it)
                        .apply(RequestOptions().error(argument.defaultDrawableRes))
                        .placeholder(argument.defaultDrawableRes)
                        .into(cardImage)
                } ?: kotlin.run {
                    cardImageBox.visibility = View.GONE
                }
            }
            is RightArgument.Add -> {
                // Add shows a fixed icon with no URL, tinted with contents300.
                cardImage.setImageResource(argument.addDrawableRes)
                cardImage.setColorFilter(
                    ContextCompat.getColor(context, R.color.contents300)
                )
            }
        }
    }

    /**
     * Left Argument에 대한 페인팅 분기
     * */
    private fun bindLeftArgument(argument: LeftArgument) {
        when (argument) {
            is LeftArgument.Empty -> {
                bindEmpty(argument)
            }
            is LeftArgument.Item -> {
                bindItem(argument)
            }
            is LeftArgument.Status -> {
                bindStatus(argument)
            }
        }
    }

    /**
     * badge argument 변경에 대한 처리
     * */
    private fun bindBadgeArgument(argument: BadgeArgument) {
        // Each subtype leaves at most one badge form visible: No hides both, Live shows only the
        // live image, Text shows only the text box.
        when (argument) {
            is BadgeArgument.No -> {
                badgeBox.visibility = View.GONE
                liveImage.visibility = View.GONE
            }
            is BadgeArgument.Live -> {
                badgeBox.visibility = View.GONE
                liveImage.visibility = View.VISIBLE
            }
            is BadgeArgument.Text -> {
                badgeBox.visibility = View.VISIBLE
                liveImage.visibility = View.GONE
                badgeText.setText(argument.textRes)
                // A null text color or background leaves the previous one in place, so a Text
                // badge can keep styling from an earlier Text badge.
                argument.textColorRes?.let {
                    badgeText.setTextColor(ContextCompat.getColor(context, it))
                }
                argument.backgroundRes?.let {
                    badgeBox.setBackgroundResource(it)
                }
            }
        }
    }

    /**
     * subTitle3View is not touched here; only bindItem sets it, so after Status or Empty it stays
     * as the last Item left it.
     */
    private fun setItemVisibility(isVisible: Boolean) {
        titleView.visibility = if (isVisible) View.VISIBLE else View.GONE
        subTitle1View.visibility = if (isVisible) View.VISIBLE else View.GONE
        subTitle2View.visibility = if (isVisible) View.VISIBLE else View.GONE
        checkButton.visibility = if (isVisible) View.VISIBLE else View.GONE
        radioButton.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    // argument 상태변화에 대한 페인팅 처리
    private fun bindStatus(argument: LeftArgument.Status) {
        // Hides the item texts and controls, then shows the status title and an icon tinted with
        // iconColorRes; bindEmpty runs the same steps.
        setItemVisibility(false)
        statusTitleView.visibility = View.VISIBLE
        statusIcon.visibility = View.VISIBLE
        statusTitleView.setText(argument.titleRes)
        statusIcon.setColorFilter(ContextCompat.getColor(context, argument.iconColorRes))
    }

    /**
     * 정상 item 표시로 변경할때
     * */
    private fun bindItem(item: LeftArgument.Item) {
        // Shows the item views first, then hides the check and radio buttons again, so after an
        // Item they stay hidden; the bindText calls below then override each text's visibility by
        // its value.
        setItemVisibility(true)
        checkButton.visibility = View.GONE
        radioButton.visibility = View.GONE
        statusTitleView.visibility = View.GONE
        statusIcon.visibility = if (item.statusIconVisibility) View.VISIBLE else View.GONE
        // Forced visible here, so an Item bound after RightArgument.Card with a null imageUrl
        // shows the image box again.
        cardImageBox.visibility = View.VISIBLE
        bindText(titleView, item.title)
        bindText(subTitle1View, item.subTitle1)
        bindSpannableText(subTitle2View, item.subTitle2)
        bindSpannableText(subTitle3View, item.subTitle3)
    }

    /**
     * 빈 상태로 변경시
     * */
    private fun bindEmpty(argument: LeftArgument.Empty) {
        setItemVisibility(false)
        statusTitleView.visibility = View.VISIBLE
        statusIcon.visibility = View.VISIBLE
        statusTitleView.setText(argument.titleRes)
        statusIcon.setColorFilter(ContextCompat.getColor(context, argument.iconColorRes))
    }

    private fun bindText(textView: TextView, value: String?) {
        // Blank hides the view, but the text is still assigned, e.g. "  " is set on a GONE view.
        textView.visibility = if (value.isNullOrBlank()) View.GONE else View.VISIBLE
        textView.text = value
    }
    private fun bindSpannableText(textView: TextView, value: SpannableString?) {
        // isNullOrBlank treats the SpannableString as a CharSequence, so spans do not affect the
        // check.
        textView.visibility = if (value.isNullOrBlank()) View.GONE else View.VISIBLE
        textView.text = value
    }

    /**
     * 좌측 영역에 대한 상태 sealed class
     * */
    sealed class LeftArgument {
        /**
         * subTitle3 defaults to null, which hides its view; statusIconVisibility defaults to
         * false, which hides the status icon.
         */
        data class Item(val title: String?, val subTitle1: String?, val subTitle2: SpannableString?, val subTitle3: SpannableString? = null, val statusIconVisibility: Boolean = false) :
            LeftArgument()

        /**
         * Empty and Status carry the same fields and are painted by identical steps.
         */
        data class Empty(@StringRes val titleRes: Int, @ColorRes val iconColorRes: Int) :
            LeftArgument()

        data class Status(@StringRes val titleRes: Int, @ColorRes val iconColorRes: Int) :
            LeftArgument()
    }

    /**
     * 우측 영역에 대한 상태 sealed class
     * */
    sealed class RightArgument {
        data class CardWithDefaultImage(@DrawableRes val defaultDrawableRes: Int, val imageUrl: String? = null) :
            RightArgument()

        data class Card(@DrawableRes val defaultDrawableRes: Int, val imageUrl: String? = null) :
            RightArgument()

        data class Add(@DrawableRes val addDrawableRes: Int) : RightArgument()
    }

    /**
     * 배지 아이템에 대한 sealed class
     * */
    sealed class BadgeArgument {
        object No : BadgeArgument()
        object Live : BadgeArgument()
        /**
         * Only textRes is required; the optional color and background are resource ids resolved at
         * bind time.
         */
        data class Text(@StringRes val textRes: Int, @ColorRes val textColorRes: Int? = null, @ColorRes val backgroundRes: Int? = null) :
            BadgeArgument()
    }
}
