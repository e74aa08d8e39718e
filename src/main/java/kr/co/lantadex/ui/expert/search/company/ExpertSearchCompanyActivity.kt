/*
 * Hosts the company search fragment in a frame layout and hands it both optional parcels it was
 * started with. newIntent stores those parcels under the same two keys that onCreate reads back
 * and that the fragment's newInstance reuses. The log parcel's fields are also kept here, so a
 * back press logs a "close" event carrying its params; without a log parcel nothing is logged.
 */
package kr.co.lantadex.ui.expert.search.company

import android.content.Context
import android.content.Intent
import android.os.Bundle
import kr.co.lantadex.R
import kr.co.lantadex.data.entity.core.AbstractParcel
import kr.co.lantadex.data.entity.log.LoggerData
import kr.co.lantadex.data.entity.log.Payload
import kr.co.lantadex.data.helper.LogHelper
import kr.co.lantadex.data.json.GsonCreator
import kr.co.lantadex.ui.base.activity.BaseActivity

class ExpertSearchCompanyActivity : BaseActivity() {
    private var category: String? = null
    private var label: String? = null
    private var params: Map<String, Any>? = null

    /**
     * Gson-backed parcel with text to prefill the search box.
     */
    data class Argument(val defaultSearchText: String?) : AbstractParcel() {

        companion object {
            @JvmField val CREATOR = GsonCreator(Argument::class.java)
        }
    }


    /**
     * Logging context for the search screen; params default to an empty map.
     */
    class LogArgument(
            val category: String,
            val label: String?,
            val params: Map<String, Any> = mapOf()
    ) : AbstractParcel() {

        companion object {
            @JvmField val CREATOR = GsonCreator(LogArgument::class.java)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_frame)

        val argument = intent.getParcelableExtra<Argument>("EXPERT_SEARCH_COMPANY_ARGUMENT_KEY")
        val logArgument = intent.getParcelableExtra<LogArgument>("EXPERT_SEARCH_COMPANY_LOG_ARGUMENT_KEY")

        // All three stay null when no log parcel was passed, which turns off logging in
        // onBackPressed.
        category = logArgument?.let { it.category }
        label = logArgument?.let { it.label }
        params = logArgument?.let { it.params }

        setFragment(ExpertSearchCompanyFragment.newInstance(argument, logArgument))
    }

    override fun onBackPressed() {
        category?.let {
            // Logged before super.onBackPressed(), which finishes the activity.
            val loggerData = LoggerData(it, "close", label)
            loggerData.data.addPayload(createPayload())
            LogHelper.log(loggerData)
        }

        super.onBackPressed()
    }

    private fun createPayload(): Payload {
        return Payload { this.appendParams(it) }
    }

    private fun appendParams(params: MutableMap<String, Any>) {
        // The passed log params are copied into the payload map.
        this.params?.let { params.putAll(it) }
    }

    companion object {

        /**
         * Both parcels are optional; a null extra is read back as null in onCreate.
         */
        fun newIntent(context: Context
                      , argument: Argument? = null
                      , logArgument: LogArgument? = null
        ): Intent {

            return Intent(context, ExpertSearchCompanyActivity::class.java)
                    .putExtra("EXPERT_SEARCH_COMPANY_ARGUMENT_KEY", argument)
                    .putExtra("EXPERT_SEARCH_COMPANY_LOG_ARGUMENT_KEY", logArgument)
        }

    }
}
