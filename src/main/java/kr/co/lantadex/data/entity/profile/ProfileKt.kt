/*
 * Builds a new Profile whose fields come from the arguments, falling back to this profile's values
 * wherever an argument is null. Because null means keep the current value, copy cannot clear a
 * nullable field such as company.
 */
package kr.co.lantadex.data.entity.profile

fun Profile.copy(
    id: Long? = null,
    type: String? = null,
    fullName: String? = null,
    company: String? = null,
    department: String? = null,
    position: String? = null,
    avatarUrl: String? = null,
    relation: String? = null,
    birthday: Birthday? = null,
    information: ProfileInfo? = null,
    news: List<News>? = null,
    state: String? = null,
) =
    Profile().also { profile ->
        profile.id = id ?: this.id
        profile.type = type ?: this.type
        profile.fullName = fullName ?: this.fullName
        profile.company = company ?: this.company
        profile.department = department ?: this.department
        profile.position = position ?: this.position
        profile.avatarUrl = avatarUrl ?: this.avatarUrl
        profile.relation = relation ?: this.relation
        profile.birthday = birthday ?: this.birthday
        profile.information = information ?: this.information
        profile.news = news ?: this.news
        // The stack is not copied, so the new profile loads its own on first getStack().
        profile.state = state ?: this.state
    }
