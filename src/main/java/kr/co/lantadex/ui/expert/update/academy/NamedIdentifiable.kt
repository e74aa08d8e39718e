/*
 * Pairs an arbitrary identity with an optional display name as an Identifiable.
 */
package kr.co.lantadex.ui.expert.update.academy

import kr.co.lantadex.data.entity.interfaces.Identifiable

class NamedIdentifiable(
    override val identity: Any?,
    val name: String?
) : Identifiable<Any?>
