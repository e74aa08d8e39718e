package kr.co.lantadex.util;

/**
 * Starts URI, app, chooser and store activities the way ActivityStarter does, under the name its
 * callers use.
 */
public class ActivityLauncher extends ActivityStarter {
}
