/*
 * Contract requiring a read-only, non-null String name from implementers.
 */
package kr.co.lantadex.data.entity.interfaces

interface NameInterface {
	val name: String
}
