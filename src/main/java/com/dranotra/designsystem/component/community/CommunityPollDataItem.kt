/*
 * Renders one poll result: title, subtitle, an optional my-choice marker, a bar of weighted
 * colored segments, and up to three option rows. Assigning argument is the only entry point. Its
 * setter calls bindArgument, which clears the bar and option rows, then fills them from the list
 * in order and adds one segment per entry through addChartSegment. Option rows start hidden until
 * an argument arrives.
 */
package com.dranotra.designsystem.component.community

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dranotra.designsystem.R

class CommunityPollDataItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    data class Data(
        val name: String,
        val count: Long,
        val unitPeople: String,
    )

    data class Argument(
        val title: String,
        val subTitle: String,
        val count: Long,
        val datas: List<Data>,
        val showMyChoice: Boolean,
        val myChoice: Boolean,
    )

    /**
     * Setting null stores it but leaves on screen whatever the last non-null argument drew; any
     * non-null value rebinds every view.
     */
    var argument: Argument? = null
        set(value) {
            field = value
            if (value == null) return
            bindArgument(value)
        }

    /**
     * This block must stay above the findViewById properties below, since Kotlin runs initializers
     * in declaration order and the lookups need the inflated children.
     */
    init {
        inflate(context, R.layout.view_community_poll_data_item, this)
    }

    private val myChoiceImage: ImageView = findViewById(R.id.img_my_choice)
    private val titleText: TextView = findViewById(R.id.txt_title)
    private val subTitleText: TextView = findViewById(R.id.txt_sub_title)
    private val chartBox: LinearLayout = findViewById(R.id.box_chart)
    private val firstImage: ImageView = findViewById(R.id.img_first)
    private val firstText: TextView = findViewById(R.id.txt_first)
    private val firstScoreText: TextView = findViewById(R.id.txt_first_score)

    private val secondImage: ImageView = findViewById(R.id.img_second)
    private val secondText: TextView = findViewById(R.id.txt_second)
    private val secondScoreText: TextView = findViewById(R.id.txt_second_score)

    private val thirdImage: ImageView = findViewById(R.id.img_third)
    private val thirdText: TextView = findViewById(R.id.txt_third)
    private val thirdScoreText: TextView = findViewById(R.id.txt_third_score)

    init {
        setFirstVisibility(false)
        setSecondVisibility(false)
        setThirdVisibility(false)
    }

    private fun bindArgument(argument: Argument) {
        titleText.text = argument.title
        subTitleText.text = argument.subTitle
        // The bar's total weight is the argument's count and each segment weighs its option's
        // count, so with count 10 and option counts 3 and 5 the segments fill 30% and 50% of the
        // bar and 20% stays empty.
        chartBox.weightSum = argument.count.toFloat()
        myChoiceImage.visibility = if (argument.showMyChoice) View.VISIBLE else View.GONE
        // Chosen items tint the marker contents000 and others contents300; the tint is set whether
        // or not the marker is shown.
        if (argument.myChoice) {
            myChoiceImage.setColorFilter(ContextCompat.getColor(context, R.color.contents000))
        } else {
            myChoiceImage.setColorFilter(ContextCompat.getColor(context, R.color.contents300))
        }
        // Clearing segments and hiding rows first means a rebind with fewer options shows no
        // segments or rows left over from the previous argument.
        chartBox.removeAllViews()
        setFirstVisibility(false)
        setSecondVisibility(false)
        setThirdVisibility(false)
        // Indexes 0 and 1 fill the first and second rows, and every later index writes to the
        // third row. With four options the third row shows the fourth name, while the bar still
        // gets a fourth accent300 segment. Score text shows unitPeople, not count.
        argument.datas.forEachIndexed { index, pollOptionData ->
            when (index) {
                0 -> {
                    firstText.text = pollOptionData.name
                    firstScoreText.text = pollOptionData.unitPeople
                    setFirstVisibility(true)
                    addChartSegment(R.color.contents000, pollOptionData.count.toFloat())
                }
                1 -> {
                    secondText.text = pollOptionData.name
                    secondScoreText.text = pollOptionData.unitPeople
                    setSecondVisibility(true)
                    addChartSegment(R.color.community_accent200, pollOptionData.count.toFloat())
                }
                else -> {
                    thirdText.text = pollOptionData.name
                    thirdScoreText.text = pollOptionData.unitPeople
                    setThirdVisibility(true)
                    addChartSegment(R.color.community_accent300, pollOptionData.count.toFloat())
                }
            }
        }
    }

    /**
     * Adding the view before reading its layoutParams lets the LinearLayout supply its own
     * LayoutParams type, which the cast needs. Zero width plus a weight makes each segment's width
     * its share of weightSum.
     */
    private fun addChartSegment(@ColorRes colorRes: Int, weight: Float) {
        val chartView = View(context).apply {
            setBackgroundColor(ContextCompat.getColor(context, colorRes))
        }
        chartBox.addView(chartView)
        val params = chartView.layoutParams as LinearLayout.LayoutParams
        params.width = 0
        params.height = LinearLayout.LayoutParams.MATCH_PARENT
        params.weight = weight
    }

    /**
     * GONE rather than INVISIBLE, so an unused option row takes no space.
     */
    private fun setFirstVisibility(visible: Boolean) {
        firstImage.visibility = if (visible) View.VISIBLE else View.GONE
        firstText.visibility = if (visible) View.VISIBLE else View.GONE
        firstScoreText.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setSecondVisibility(visible: Boolean) {
        secondImage.visibility = if (visible) View.VISIBLE else View.GONE
        secondText.visibility = if (visible) View.VISIBLE else View.GONE
        secondScoreText.visibility = if (visible) View.VISIBLE else View.GONE
    }

    private fun setThirdVisibility(visible: Boolean) {
        thirdImage.visibility = if (visible) View.VISIBLE else View.GONE
        thirdText.visibility = if (visible) View.VISIBLE else View.GONE
        thirdScoreText.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
