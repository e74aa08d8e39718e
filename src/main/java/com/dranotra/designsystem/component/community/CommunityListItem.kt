/*
 * A reusable list row that inflates a fixed layout and binds its left and right halves
 * independently. The left argument always sets the title and body, and may add a count badge, an
 * icon beside the body, or an icon beside the title. The right argument shows nothing, an icon, or
 * a small button. Each property setter stores its value and rebinds only the views its half owns.
 * Setting either property to null keeps the views as last bound.
 */
package com.dranotra.designsystem.component.community

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranotra.designsystem.R

class CommunityListItem @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

	/**
	 * Each variant names which optional views appear; views not used by a variant are hidden when
	 * it is bound.
	 */
	sealed class LeftArgument {
		data class Default(
			val title: String = "",
			val body: SpannableStringBuilder = SpannableStringBuilder()
		) : LeftArgument()

		data class Icon(
			val icon: Int? = null,
			val title: String = "",
			val body: SpannableStringBuilder = SpannableStringBuilder()
		) : LeftArgument()

		data class Badge(
			val badge: Int,
			val title: String = "",
			val body: SpannableStringBuilder = SpannableStringBuilder()
		) : LeftArgument()

		data class BadgeIcon(
			val badge: Int,
			val title: String = "",
			val body: SpannableStringBuilder = SpannableStringBuilder(),
			val icon: Int? = null
		) : LeftArgument()
	}

	sealed class RightArgument {
		object None : RightArgument()

		data class Icon(
			val icon: Int? = null
		) : RightArgument()

		data class Button(
			val text: Int,
			val background: Int,
			val icon: Int? = null
		) : RightArgument()
	}

	/**
	 * Must precede the findViewById property initializers below, since Kotlin runs initializers in
	 * declaration order and the lookups need the inflated children.
	 */
	init {
		inflate(context, R.layout.view_community_list_item, this)
	}

	private val titleView: TextView = findViewById(R.id.txt_title)
	private val badgeView: TextView = findViewById(R.id.txt_badge)
	private val bodyView: TextView = findViewById(R.id.txt_body)

	private val rdsButton: CommunitySmallButton = findViewById(R.id.rds_button)
	private val leftBodyIcon: ImageView = findViewById(R.id.img_left_body_icon)
	private val leftTitleIcon: ImageView = findViewById(R.id.img_left_title_icon)
	private val rightIcon: ImageView = findViewById(R.id.img_right_icon)

	var leftArgument: LeftArgument? = null
		set(value) {
			field = value
			// A null value is stored but skips binding, so nothing is cleared or hidden.
			bindLeft(value ?: return)
		}

	var rightArgument: RightArgument? = null
		set(value) {
			field = value
			bindRight(value ?: return)
		}

	/**
	 * The listener is attached once and persists across rebinds of rightArgument.
	 */
	fun setOnRdsButtonClickListener(onClick: () -> Unit) {
		rdsButton.setOnClickListener { onClick() }
	}

	private fun bindRight(right: RightArgument) {
		when (right) {
			RightArgument.None -> {
				rightIcon.visibility = GONE
				rdsButton.visibility = GONE
			}
			is RightArgument.Icon -> {
				// Visibility follows nullability. A null icon hides the view without clearing its
				// previous drawable.
				rightIcon.visibility = right.icon?.let { VISIBLE } ?: GONE
				rdsButton.visibility = GONE

				right.icon?.let {
					rightIcon.setImageDrawable(AppCompatResources.getDrawable(context, it))
				}
			}
			is RightArgument.Button -> {
				rightIcon.visibility = GONE
				rdsButton.visibility = VISIBLE
				// A non-null icon selects the Icon button variant; otherwise Default gets the same
				// text and background.
				rdsButton.argument = right.icon?.let {
					CommunitySmallButton
						.ButtonArgument
						.Icon(right.text, right.background, it)
				} ?: CommunitySmallButton.ButtonArgument.Default(right.text, right.background)
			}
		}
	}

	private fun bindLeft(left: LeftArgument) {
		when (left) {
			is LeftArgument.Default -> {
				badgeView.visibility = GONE
				leftBodyIcon.visibility = GONE
				leftTitleIcon.visibility = GONE

				bindText(left.title, left.body)
			}
			is LeftArgument.Badge -> {
				// Only a positive count shows the badge. For example, badge 0 still sets the text
				// "0" but stays hidden.
				badgeView.visibility = (if (left.badge > 0) VISIBLE else GONE)
				leftBodyIcon.visibility = GONE
				leftTitleIcon.visibility = GONE

				badgeView.text = left.badge.toString()
				bindText(left.title, left.body)
			}
			is LeftArgument.Icon -> {
				badgeView.visibility = GONE
				leftTitleIcon.visibility = GONE
				// This variant puts its icon beside the body, while BadgeIcon below uses the title
				// icon instead.
				leftBodyIcon.visibility = left.icon?.let { VISIBLE } ?: GONE

				left.icon?.let {
					leftBodyIcon.setImageDrawable(AppCompatResources.getDrawable(context, it))
				}
				bindText(left.title, left.body)
			}
			is LeftArgument.BadgeIcon -> {
				badgeView.visibility = (if (left.badge > 0) VISIBLE else GONE)
				leftBodyIcon.visibility = GONE
				leftTitleIcon.visibility = left.icon?.let { VISIBLE } ?: GONE

				badgeView.text = left.badge.toString()
				left.icon?.let {
					leftTitleIcon.setImageDrawable(AppCompatResources.getDrawable(context, it))
				}
				bindText(left.title, left.body)
			}
		}
	}

	/**
	 * Shared by every left variant, so title and body are always overwritten, even with empty
	 * defaults.
	 */
	private fun bindText(title: String, body: SpannableStringBuilder) {
		titleView.text = title
		bodyView.text = body
	}
}
