package kr.co.lantadex.util;

/**
 * Opens a URI, an in-app deep link or an outside app, the way ActivityStarter does, under the name
 * its callers use.
 */
public class UriActivityStarter extends ActivityStarter {
}
