/*
 * Thrown when a response lacks the requested element; ItemListLoader.get catches it and returns
 * null.
 */
package kr.co.lantadex.ui.community.common

internal class ItemNotFoundException : RuntimeException()
