/*
 * Exception for a community board that is not found; an IllegalArgumentException without a
 * message.
 */
package kr.co.lantadex.data.helper.community

class CommunityBoardNotFoundException : IllegalArgumentException()
