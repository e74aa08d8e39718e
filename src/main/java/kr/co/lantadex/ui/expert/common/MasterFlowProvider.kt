/*
 * Builds the step lists for the master variant of the expert flow. The required flow always counts
 * two steps. When initialQuery is false, the list holds only the job category step, which still
 * reports index 1 of 2, so progress shows as the second step. The extra flow has the same four
 * counted steps as AbTestFlowProvider, followed by an uncounted job seeking status step. Each call
 * or property read returns a new list.
 */
package kr.co.lantadex.ui.expert.common

import kr.co.lantadex.ui.expert.create.master.ExpertCreateWithMasterJobCategoryFragment
import kr.co.lantadex.ui.expert.create.master.ExpertCreateWithMasterSelectCompanyFragment
import kr.co.lantadex.ui.expert.update.JobSeekingStatusSetupFragment
import kr.co.lantadex.ui.expert.update.extra.ExpertExtraAcademicHistoryFragment
import kr.co.lantadex.ui.expert.update.extra.ExpertExtraCareerFragment
import kr.co.lantadex.ui.expert.update.extra.ExpertExtraIntroductionFragment
import kr.co.lantadex.ui.expert.update.extra.ExpertExtraSkillFragment

class MasterFlowProvider : FlowProvider {

    override fun getRequiredFlow(initialQuery: Boolean): FlowList {
        return FlowList().apply {
            val totalFlow = 2
            if (initialQuery) {
                add(
                    ExpertCreateWithMasterSelectCompanyFragment::class.java,
                    ProgressArgument(totalFlow, 0)
                )
            }

            // The job category step is always shown as the second step.
            add(
                ExpertCreateWithMasterJobCategoryFragment::class.java,
                ProgressArgument(totalFlow, 1)
            )
        }
    }

    /**
     * Indices run 0 to 3 of 4 through cnt.
     */
    override val extraFlow: FlowList
        get() = FlowList().apply {
            var cnt = 0
            val totalFlow = 4
            add(
                ExpertExtraSkillFragment::class.java,
                ProgressArgument(totalFlow, cnt++)
            )
            add(
                ExpertExtraCareerFragment::class.java,
                ProgressArgument(totalFlow, cnt++)
            )
            add(
                ExpertExtraAcademicHistoryFragment::class.java,
                ProgressArgument(totalFlow, cnt++)
            )
            add(
                ExpertExtraIntroductionFragment::class.java,
                ProgressArgument(totalFlow, cnt++)
            )
            // The status step uses the default ProgressArgument and sits outside the four counted
            // steps.
            add(JobSeekingStatusSetupFragment::class.java)
        }
}
