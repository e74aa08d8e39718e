/*
 * Writes the camera book-selection flags into a caller-supplied parameter map. Several keys differ
 * from the property names; for example, isSelectedBookChanged is written as isSwitchBook.
 */
package kr.co.lantadex.data.entity.log.card

import kr.co.lantadex.data.entity.log.Payload

class CameraBookPayload(
    private val isSelectedBookChanged: Boolean,
    private val showBoxMemorizeSelectedBooks: Boolean,
    private val isMemorizeSelectedBooksChecked: Boolean?,
    private val isMybookSelected: Boolean,
    private val isTeambookSelected: Boolean,
) : Payload {
    override fun parameterize(params: MutableMap<String, Any?>) {
        params["isSwitchBook"] = isSelectedBookChanged
        params["showCheckbox"] = showBoxMemorizeSelectedBooks
        // The memorize-checkbox state is nullable. When it is null, the isBookMemorized key is
        // left out rather than written as null.
        isMemorizeSelectedBooksChecked?.let { params["isBookMemorized"] = it }
        params["isMybookSelected"] = isMybookSelected
        params["isTeambookSelected"] = isTeambookSelected
    }
}
