package kr.co.lantadex.util

import kr.co.lantadex.data.entity.interfaces.Identifiable

/**
 * The ids of these items as a set, like IdentifiableUtils.toIdSet.
 */
fun <R, T : Identifiable<R>> Collection<T>.toIdSet(): HashSet<R> = IdentifiableUtils.toIdSet(this)
