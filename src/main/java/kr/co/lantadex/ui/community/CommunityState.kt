/*
 * Holds global mutable state; clear() resets COMMUNITY_ENTRY only and leaves ACTIVE_COUNT
 * untouched.
 */
package kr.co.lantadex.ui.community

object CommunityState {

  var ACTIVE_COUNT = 0

  @JvmField
  var COMMUNITY_ENTRY = ""

  @JvmStatic
  fun clear() {
    COMMUNITY_ENTRY = ""
  }
}
