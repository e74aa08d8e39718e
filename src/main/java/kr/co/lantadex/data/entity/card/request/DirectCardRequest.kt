/*
 * A Card subclass that stamps each instance, blank or copied from a Card, with a fresh random
 * tracking code.
 */
package kr.co.lantadex.data.entity.card.request

import kr.co.lantadex.data.entity.card.Card
import kr.co.lantadex.util.DeviceInfo

open class DirectCardRequest : Card {

    val trackingCode: String

    constructor() : super() {
        // The non-null assertion throws if no UUID is returned.
        trackingCode = DeviceInfo.getRandomUUID()!!
    }

    constructor(card: Card) : super(card) {
        trackingCode = DeviceInfo.getRandomUUID()!!
    }

}
