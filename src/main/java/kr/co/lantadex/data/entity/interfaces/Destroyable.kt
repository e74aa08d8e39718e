/*
 * Contract requiring a mutable, nullable destroy flag from implementers.
 */
package kr.co.lantadex.data.entity.interfaces

interface Destroyable {
	var destroy: Boolean?
}
