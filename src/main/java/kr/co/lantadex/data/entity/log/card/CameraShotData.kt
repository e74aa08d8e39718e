/*
 * Plain mutable holder of per-shot camera settings, all nullable and unset until assigned; it does
 * not implement Payload.
 */
package kr.co.lantadex.data.entity.log.card

class CameraShotData {

    var scanTime: Long? = null
    var isAutoCrop: Boolean? = null
    var isSelfCrop: Boolean? = null
    var isFilter: Boolean? = null
    var rotation: Int? = null
    var isLandscape: Boolean? = null
}
