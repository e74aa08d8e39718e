/*
 * Shows one team-book memo row: stack info, memo text, writer name, date and a circular writer
 * avatar. Data arrives either by assigning argument or by calling update directly, and both paths
 * fill the views found once in init.
 */
package com.dranotra.designsystem.component.teambook

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.dranotra.designsystem.R

class TeamBookMemoList @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    private val stackInfoView: TextView
    private val memoView: TextView
    private val writerProfileView: ImageView
    private val writerView: TextView
    private val dateView: TextView

    /**
     * Assigning null stores null but leaves the views showing the previous content.
     */
    var argument: MemoArgument? = null
        set(value) {
            field = value
            value?.let {
                update(it)
            }
        }

    init {
        inflate(context, R.layout.teambook_memo_list, this)

        stackInfoView = findViewById(R.id.txt_stack_info)
        memoView = findViewById(R.id.txt_memo)
        writerProfileView = findViewById(R.id.img_writer_profile)
        writerView = findViewById(R.id.txt_writer)
        dateView = findViewById(R.id.txt_date)
    }

    fun update(argument: MemoArgument) {
        stackInfoView.text = argument.stackInfo
        dateView.text = argument.date
        writerView.text = argument.writer

        // An empty memo hides the text view without clearing its old text; a non-empty memo shows
        // the view again and sets the text.
        if (argument.memo.isEmpty()) {
            memoView.isVisible = false
        } else {
            memoView.isVisible = true
            memoView.text = argument.memo
        }

        // Glide loads the avatar tied to this view's context, crops it to a circle, and shows the
        // profile icon when loading fails.
        Glide.with(context)
                .load(argument.writerProfileImageUrl)
                .error(ContextCompat.getDrawable(context, R.drawable.icon_image_profile))
                .circleCrop()
                .into(writerProfileView)
    }

    data class MemoArgument(
            val stackInfo: String,
            val memo: String,
            val writerProfileImageUrl: String?,
            val writer: String,
            val date: String,
    ) {
        override fun toString(): String {
            return "Argument(stackInfo=$stackInfo, memo=$memo, writerProfileImageUrl=$writerProfileImageUrl, writer=$writer, date=$date)"
        }
    }
}
