/*
 * Compound view holding a never-show-again button and a save button, set up through bind with an
 * Argument. The interval of ShowAgainArgument decides that button's visibility and label. Pressing
 * it logs under the given category and campaign, saves the argument, then calls onDismiss. Save
 * runs onSave through a throttled click, and enableBtnSave lets the caller gate that button.
 */
package kr.co.lantadex.ui.main.sheet.expert

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.lantadex.util.throttleClick
import kr.co.lantadex.R
import kr.co.lantadex.binding.ExpertInduceBottomSheetButtonBinding
import kr.co.lantadex.data.analytics.PayloadLogger
import kr.co.lantadex.data.entity.log.LogPayloadBuilder
import kr.co.lantadex.ui.base.view.BaseView
import kr.co.lantadex.ui.expert.common.ShowAgainArgument
import kr.co.lantadex.util.ResourceUtil

class ExpertInduceBottomSheetButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseView(context, attrs, defStyleAttr) {

    /**
     * saveText defaults to the save word resource and campaign to null, which bind passes to the
     * never-show-again log payload.
     */
    data class Argument(
        val showAgainArgument: ShowAgainArgument,
        val logCategory: String,
        val saveText: String = ResourceUtil.getString(R.string.word_save),
        val onSave: (() -> Unit),
        val onDismiss: (() -> Unit),
        val campaign: String? = null
    )

    private val binding = ExpertInduceBottomSheetButtonBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    fun bind(argument: Argument) {
        val showAgainArgument = argument.showAgainArgument
        val logCategory = argument.logCategory

        binding.btnNeverShowAgain.also {
            // A negative interval hides the button; zero and above show it.
            it.visibility = if (showAgainArgument.interval >= 0) {
                View.VISIBLE
            } else {
                View.GONE
            }

            // Intervals 1 to 99 are formatted into the until-style label, e.g. 7 fills that string
            // with 7; 0 and 100 or more fall back to the plain never-show-again label.
            it.text = when (showAgainArgument.interval) {
                in 1..99 -> String.format(
                    ResourceUtil.getString(R.string.expert_induce_never_show_again_until),
                    showAgainArgument.interval
                )

                else -> it.resources.getString(
                    R.string.expert_induce_never_show_again
                )
            }

            it.setOnClickListener {
                PayloadLogger(logCategory).log(
                    "neverShowAgain",
                    payload = LogPayloadBuilder()
                        .addOrReturn("campaign", argument.campaign)
                        .build()
                )

                // Persists the choice before onDismiss runs, so the saved state is already in
                // place when the caller reacts.
                showAgainArgument.save()
                argument.onDismiss()
            }
        }

        binding.btnSave.also {
            it.text = argument.saveText
            it.throttleClick {
                argument.onSave()
            }
        }
    }

    fun enableBtnSave(enable: Boolean) {
        binding.btnSave.isEnabled = enable
    }
}
