/*
 * Passes a skill string to the view model's searchBySkill as a function value.
 */
package kr.co.lantadex.ui.career.jobposting

internal class SearchBySkillReference(private val viewModel: JobPostingSearchViewModel) :
    (String) -> Unit {
    override fun invoke(skill: String) =
        viewModel.searchBySkill(skill)
}
