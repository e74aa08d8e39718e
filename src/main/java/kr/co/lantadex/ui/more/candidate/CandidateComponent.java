package kr.co.lantadex.ui.more.candidate;

public interface CandidateComponent {

    /**
     * Must run before onCreateView, which passes presenter and adapter to setupList.
     */
    void inject(CandidateFragment target);

}
