package kr.co.lantadex.domain.entity

class Recruiter(
    val id: Long?,
    val name: String?,
    val email: String?,
    val department: String?,
    val position: String?
) {

    /**
     * Recruiters are equal whenever their ids match, even if other fields differ. Two null ids
     * count as equal.
     */
    override fun equals(other: Any?): Boolean {
        return this.id == (other as? Recruiter)?.id
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + department.hashCode()
        result = 31 * result + position.hashCode()
        return result
    }
}
