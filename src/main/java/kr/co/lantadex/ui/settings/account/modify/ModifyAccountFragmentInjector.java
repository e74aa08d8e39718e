/*
 * Contract for injecting dependencies into a ModifyAccountFragment instance.
 */
package kr.co.lantadex.ui.settings.account.modify;

public interface ModifyAccountFragmentInjector {
    void inject(ModifyAccountFragment fragment);
}
