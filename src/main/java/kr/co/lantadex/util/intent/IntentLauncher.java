package kr.co.lantadex.util.intent;

/**
 * Starts activities the way ActivityStarter does, under the name its callers use.
 */
public class IntentLauncher extends ActivityStarter {
}
