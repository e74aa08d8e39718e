/*
 * Fixes the Identifiable identity type to String for implementers.
 */
package kr.co.lantadex.data.entity.interfaces

interface IdentifiableString : Identifiable<String>
