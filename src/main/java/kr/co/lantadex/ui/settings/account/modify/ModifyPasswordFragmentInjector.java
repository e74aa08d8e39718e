/*
 * Contract for injecting dependencies into a ModifyPasswordFragment instance.
 */
package kr.co.lantadex.ui.settings.account.modify;

public interface ModifyPasswordFragmentInjector {
    void inject(ModifyPasswordFragment fragment);
}
