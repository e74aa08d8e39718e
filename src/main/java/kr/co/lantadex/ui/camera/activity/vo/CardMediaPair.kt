/*
 * Pairs a card's front and optional back media. identity is id, or 0 while id is unset. The
 * Internal accessors return null for sides that are not Internal.
 */
package kr.co.lantadex.ui.camera.activity.vo

import kr.co.lantadex.data.entity.interfaces.IdentifiableLong

class CardMediaPair(var front: LocalMedia?, var back: LocalMedia? = null) : IdentifiableLong {
	var id: Long? = null
	override val identity: Long
		get() = id ?: 0L
	
	fun front() = front
	fun back() = back
	fun frontInternal() = front as? LocalMedia.Internal
	fun backInternal() = back as? LocalMedia.Internal
}
