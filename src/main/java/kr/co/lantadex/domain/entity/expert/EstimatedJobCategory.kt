package kr.co.lantadex.domain.entity.expert

/**
 * Holds only an id and a name. Converting to JobSubCategory adds an empty skills list.
 */
data class EstimatedJobCategory(
    val id: Long,
    val name: String
)
