/*
 * Home community post row that inflates its layout, finds four text views, and copies the
 * argument's strings into them each time argument is assigned. The views are found in init before
 * any assignment can happen, which the setter needs because it writes to the lateinit fields. The
 * default Argument is only stored, so the layout's own text shows until a caller sets one.
 */
package com.dranotra.designsystem.component.home

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.dranotra.designsystem.R

class CommunityPost @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    // LIFECYCLE

    init {
        inflate(context, R.layout.home_community_post, this)
        findViews()
    }

    // VIEW

    private lateinit var titleView: TextView
    private lateinit var communityNameView: TextView
    private lateinit var viewCountView: TextView
    private lateinit var commentCountView: TextView


    private fun findViews() {
        titleView = findViewById(R.id.txt_title)
        communityNameView = findViewById(R.id.txt_community_name)
        viewCountView = findViewById(R.id.txt_view_count)
        commentCountView = findViewById(R.id.txt_comment_count)
    }

    // ARGUMENT

    var argument: Argument = Argument()
        set(value) {
            // Storing the field first keeps argument equal to what is on screen after binding.
            field = value
            setCommunityPost(value)
        }

    private fun setCommunityPost(argument: Argument) {
        titleView.text = argument.title
        communityNameView.text = argument.communityName
        viewCountView.text = argument.viewCount
        commentCountView.text = argument.commentCount
    }

    /**
     * The counts are plain strings and are shown exactly as given, so any number formatting has to
     * happen before they are passed in.
     */
    data class Argument(
        val title: String = "",
        val communityName: String = "",
        val viewCount: String = "",
        val commentCount: String = "",
    )

}
