package kr.co.lantadex.ui.settings.account.modify;

/**
 * 이메일 변경을 위한 비밀번호 확인 다이얼로그Injector
 */
public interface ModifyAccountDialogInjector {
    /**
     * Injection entry point for ModifyAccountDialog. Its fields are set by
     * ModifyAccountDialog_MembersInjector.
     */
    void inject(ModifyAccountDialog dialog);
}
