/*
 * Component method that Hilt_CreatePollActivity calls to inject a CreatePollActivity.
 */
package kr.co.lantadex.ui.community.poll;

public interface CreatePollActivityInjector {
    void injectCreatePollActivity(CreatePollActivity activity);
}
