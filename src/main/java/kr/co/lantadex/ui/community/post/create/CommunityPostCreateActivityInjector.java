/*
 * Contract for a component that injects dependencies into an existing CommunityPostCreateActivity.
 */
package kr.co.lantadex.ui.community.post.create;

public interface CommunityPostCreateActivityInjector {
    void injectCommunityPostCreateActivity(CommunityPostCreateActivity activity);
}
