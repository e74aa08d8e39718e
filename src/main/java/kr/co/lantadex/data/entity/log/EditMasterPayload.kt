/*
 * Records which profile fields were edited as ten boolean flags, all false until set. Every call
 * writes all ten keys, so a field that was not edited is logged as false rather than left out.
 */
package kr.co.lantadex.data.entity.log

class EditMasterPayload : Payload {
    var name = false
    var position = false
    var department = false
    var company = false
    var mobile = false
    var email = false
    var tel = false
    var address = false
    var addressDetail = false
    var avatar = false

    override fun parameterize(params: MutableMap<String, Any>) {
        params["name"] = name
        params["position"] = position
        params["department"] = department
        params["company"] = company
        params["mobile"] = mobile
        params["email"] = email
        params["tel"] = tel
        params["address"] = address
        params["addressDetail"] = addressDetail
        params["avatar"] = avatar
    }
}
