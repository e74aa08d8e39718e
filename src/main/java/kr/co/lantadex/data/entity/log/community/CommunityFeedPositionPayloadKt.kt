/*
 * Top-level intent key constant, visible from Java through the class name set by JvmName.
 */
@file:JvmName("CommunityFeedPositionPayloadKt")

package kr.co.lantadex.data.entity.log.community

const val COMMUNITY_FEED_POSITION_INTENT_KEY = "COMMUNITY_FEED_POSITION_INTENT_KEY"
