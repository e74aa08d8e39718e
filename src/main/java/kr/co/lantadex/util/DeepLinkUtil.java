package kr.co.lantadex.util;

/**
 * Deep link checks and intents (invitation and greeting hosts, the intent of a deep link), the way
 * ActivityStarter gives them, under the name its callers use.
 */
public class DeepLinkUtil extends ActivityStarter {
}
