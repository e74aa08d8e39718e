package kr.co.lantadex.util.intent;

/**
 * Starts activities the way ActivityStarter does (in a host, with a request code, and with no
 * user action), under the name its callers use.
 */
public class ActivityLauncher extends ActivityStarter {
}
