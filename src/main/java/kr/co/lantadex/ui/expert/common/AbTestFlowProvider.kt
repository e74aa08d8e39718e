/*
 * Builds the step lists for the expert profile flow as FlowList chains of fragment factory
 * classes, each tagged with a ProgressArgument holding the total step count and the step's
 * position. getRequiredFlow adds the company selection step only when initialQuery is true, then
 * the set-company and job category steps. extraFlow lists four optional steps and ends with a job
 * seeking status step. Each call or property read builds a new list, so callers never share nodes.
 */
package kr.co.lantadex.ui.expert.common

import kr.co.lantadex.ui.expert.create.ExpertCreateSelectCompanyFragment
import kr.co.lantadex.ui.expert.create.ExpertCreateSetCompanyFragment
import kr.co.lantadex.ui.expert.update.JobSeekingStatusSetupFragment
import kr.co.lantadex.ui.expert.update.extra.ExpertExtraAcademicHistoryFragment
import kr.co.lantadex.ui.expert.update.extra.ExpertExtraCareerFragment
import kr.co.lantadex.ui.expert.update.extra.ExpertExtraIntroductionFragment
import kr.co.lantadex.ui.expert.update.extra.ExpertExtraJobCategoryFragment
import kr.co.lantadex.ui.expert.update.extra.ExpertExtraSkillFragment

class AbTestFlowProvider : FlowProvider {

    override fun getRequiredFlow(initialQuery: Boolean): FlowList {
        return FlowList().apply {
            var cnt = 0
            // With initialQuery true the steps get indices 0, 1 and 2 of 3; with false they get 0
            // and 1 of 2.
            val totalFlow = if (initialQuery) 3 else 2
            if (initialQuery) {
                add(
                    ExpertCreateSelectCompanyFragment::class.java,
                    ProgressArgument(totalFlow, cnt++)
                )
            }

            add(
                ExpertCreateSetCompanyFragment::class.java,
                ProgressArgument(totalFlow, cnt++)
            )
            // The job category step takes the current index without incrementing it, since it is
            // the last counted step, and it hides the next button.
            add(
                ExpertExtraJobCategoryFragment::class.java,
                ProgressArgument(totalFlow, cnt, showNextButton = false)
            )
        }
    }

    override val extraFlow: FlowList
        get() = FlowList().apply {
            var cnt = 0
            add(
                ExpertExtraSkillFragment::class.java,
                ProgressArgument(totalCount = 4, index = cnt++)
            )
            add(
                ExpertExtraCareerFragment::class.java,
                ProgressArgument(totalCount = 4, index = cnt++)
            )
            add(
                ExpertExtraAcademicHistoryFragment::class.java,
                ProgressArgument(totalCount = 4, index = cnt++)
            )
            add(
                ExpertExtraIntroductionFragment::class.java,
                ProgressArgument(totalCount = 4, index = cnt++)
            )
            // The status step keeps the default ProgressArgument and is not one of the four
            // counted steps.
            add(JobSeekingStatusSetupFragment::class.java)
        }
}
