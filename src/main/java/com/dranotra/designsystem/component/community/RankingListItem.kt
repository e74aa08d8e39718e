/*
 * Ranking row view that inflates its layout into itself and fills rank, name, description,
 * reaction count, badge and background from one Argument. Setting argument stores it and refreshes
 * every child in one pass; null keeps whatever was shown before.
 */
package com.dranotra.designsystem.component.community

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.dranotra.designsystem.R

class RankingListItem @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    init {
        // Inflation must come before the findViewById initializers below, which run in declaration
        // order.
        inflate(context, R.layout.view_ranking_list_item, this)
    }

    private val container: ConstraintLayout = findViewById(R.id.box)
    private val name: TextView = findViewById(R.id.txt_name)
    private val rank: TextView = findViewById(R.id.txt_rank)
    private val description: TextView = findViewById(R.id.txt_description)
    private val reactionCount: TextView = findViewById(R.id.txt_reaction_count)
    private val badge: ImageView = findViewById(R.id.img_badge)

    var argument: Argument? = null
        set(value) {
            field = value
            // A null argument leaves the current view contents untouched
            updateView(value ?: return)
        }

    private fun updateView(argument: Argument) {
        // showAccent picks the accent-stroked background; otherwise a plain filled one is used.
        if (argument.showAccent)
            container.setBackgroundResource(R.drawable.bg_rect_stroke_accent_200_fill_background_100_radius_6)
        else
            container.setBackgroundResource(R.drawable.bg_rect_fill_background_100_radius_6)
        name.text = argument.name
        rank.text = argument.rank
        // A description made only of whitespace, such as "  ", counts as blank and hides the view;
        // the else branch sets it visible again so a row reused for a new argument shows its text.
        if (argument.description.isBlank())
            description.visibility = View.GONE
        else {
            description.visibility = View.VISIBLE
            description.text = argument.description
        }
        reactionCount.text = argument.reactionCount
        // A null badgeUrl hides the badge; otherwise the badge is shown and Glide loads the image
        // into it.
        argument.badgeUrl?.let {
            badge.visibility = View.VISIBLE
            Glide.with(context).load(it).into(badge)
        } ?: run {
            badge.visibility = View.GONE
        }
    }

    /**
     * description is a SpannableStringBuilder, so any spans it carries stay on the text when it is
     * assigned.
     */
    data class Argument(
        val rank: String,
        val name: String,
        val description: SpannableStringBuilder,
        val badgeUrl: String?,
        val reactionCount: String,
        val showAccent: Boolean,
    )

}
