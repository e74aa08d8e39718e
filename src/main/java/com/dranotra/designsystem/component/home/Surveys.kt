/*
 * Custom ConstraintLayout that inflates a survey card and fills it from an Argument. The three
 * strings go straight into TextViews, and the reward image URL is loaded into an ImageView through
 * Glide.
 */
package com.dranotra.designsystem.component.home

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.dranotra.designsystem.R

class Surveys @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /**
     * The default Argument is not pushed to the views; only assignments run setSurveys.
     */
    var argument: Argument = Argument()
        set(value) {
            field = value
            setSurveys(value)
        }

    private val titleText: TextView
    private val rewardImage: ImageView
    private val rewardDescriptionText: TextView
    private val expectedElapsedTimeText: TextView

    private fun setSurveys(surveys: Argument) {
        titleText.text = surveys.title
        rewardDescriptionText.text = surveys.rewardDescription
        expectedElapsedTimeText.text = surveys.expectedElapsedTime
        // Each assignment starts a new Glide request into rewardImage, which replaces any earlier
        // request on that view.
        Glide.with(context).load(surveys.rewardImageUrl).into(rewardImage)
    }

    data class Argument(
        val title: String = "",
        val expectedElapsedTime: String = "",
        val rewardImageUrl: String = "",
        val rewardDescription: String = ""
    )

    init {
        inflate(context, R.layout.home_surveys, this)
        titleText = findViewById(R.id.txt_title)
        rewardImage = findViewById(R.id.img_reward)
        rewardDescriptionText = findViewById(R.id.txt_reward_description)
        expectedElapsedTimeText = findViewById(R.id.txt_expected_elapsed_time)
    }
}
