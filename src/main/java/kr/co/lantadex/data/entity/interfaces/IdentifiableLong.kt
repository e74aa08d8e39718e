/*
 * Fixes the Identifiable identity type to Long for implementers.
 */
package kr.co.lantadex.data.entity.interfaces

interface IdentifiableLong : Identifiable<Long>
