/*
 * Contract for injecting dependencies into a ModifyPhoneConfirmAuthFragment instance.
 */
package kr.co.lantadex.ui.settings.account.modify;

public interface ModifyPhoneConfirmAuthFragmentInjector {
    void inject(ModifyPhoneConfirmAuthFragment fragment);
}
