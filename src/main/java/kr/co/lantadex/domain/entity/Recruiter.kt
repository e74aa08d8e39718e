/*
 * Recruiter profile whose equality and hash use only id, so two instances with null ids are equal
 * and both hash to 0.
 */
package kr.co.lantadex.domain.entity

class Recruiter(
    val id: Long?,
    val name: String?,
    val email: String?,
    val department: String?,
    val position: String?
) {

    override fun equals(other: Any?): Boolean {
        if (other !is Recruiter) return false
        return this.id == other.id
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }
}
