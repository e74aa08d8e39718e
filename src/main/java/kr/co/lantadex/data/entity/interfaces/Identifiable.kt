/*
 * Generic contract exposing a read-only identity whose type T implementers choose.
 */
package kr.co.lantadex.data.entity.interfaces

interface Identifiable<T> {
	val identity: T
}
