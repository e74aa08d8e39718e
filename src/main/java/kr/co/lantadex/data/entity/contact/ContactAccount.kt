package kr.co.lantadex.data.entity.contact

/**
 * Name and type default to empty. groupSet starts empty and is filled separately.
 */
class ContactAccount @JvmOverloads constructor(
    /* Name */
    var name: String = "",
    /* Type */
    var type: String = "") {
    /* IDs of groups which account is linked to. */
    var groupSet =  HashSet<Long>()
}
