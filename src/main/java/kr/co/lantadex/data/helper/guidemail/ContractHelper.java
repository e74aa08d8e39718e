/*
 * Wraps the contract endpoints of ContractService as Observables whose requests run on the io
 * scheduler and whose results are handled on the Android main thread. Activating, inactivating and
 * changing the grade all end the same way. The response code is checked, the "contract" object is
 * parsed, and that contract is set on the team returned by TeamService.read and saved back into
 * the shared SharebookStore before being emitted. The bill call instead sums the charge amounts of
 * the returned bills and leaves the store alone. A response without a success code becomes a
 * ResponseException, which RxJava delivers to the subscriber as an error.
 */
package kr.co.lantadex.data.helper.guidemail;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kr.co.lantadex.data.json.GsonHolder;
import kr.co.lantadex.data.entity.team.Bill;
import kr.co.lantadex.data.entity.team.BillsResponse;
import kr.co.lantadex.data.entity.team.Contract;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.data.repository.team.TeamService;
import kr.co.lantadex.data.retrofit.ApiClient;
import kr.co.lantadex.data.retrofit.Response;
import kr.co.lantadex.data.retrofit.ResponseCode;
import kr.co.lantadex.data.retrofit.ResponseException;
import kr.co.lantadex.data.retrofit.guidemail.ContractService;
import kr.co.lantadex.data.store.SharebookStore;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class ContractHelper {
    /**
     * Store taken from SharebookStore.get() at construction; every contract change is persisted
     * through it.
     */
    private SharebookStore teamStore;
    private final ContractService api;

    public ContractHelper(final ContractService api) {
        teamStore = SharebookStore.get();
        this.api = api;
    }

    /**
     * @param teamId teamId
     * @return Observable<Contract>
     */
    public Observable<Contract> activate(long teamId) {
        // Because map comes after observeOn, the parsing and the store write in
        // applyActiveContract run on the main thread, not on the io thread.
        return api.activate(teamId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(resp -> applyActiveContract(teamId, resp));
    }

    /**
     * Checks the code before reading any data, so a failed call never changes the stored team;
     * otherwise it replaces the team's contract with the one from the response and returns it.
     */
    private Contract applyActiveContract(long teamId, Response resp) {
        if (!ResponseCode.isSuccess(resp.getCode())) {
            throw new ResponseException(resp);
        }

        final JsonElement contractJson = resp.getData().getAsJsonObject().get("contract");
        final Contract contract = GsonHolder.gson.fromJson(contractJson, Contract.class);
        // The team is read by id here rather than passed in, so the saved copy starts from what
        // TeamService.read returns and only its contract is replaced.
        Team team = TeamService.read(teamId);
        team.setContract(contract);
        teamStore.updateTeam(team);
        return contract;
    }

    /**
     * @param teamId teamId
     * @return Observable<Contract>
     */
    public Observable<Contract> inactivate(long teamId) {
        return api.inactivate(teamId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(resp -> applyInactiveContract(teamId, resp));
    }

    /**
     * Same steps as applyActiveContract: the stored state after inactivation is whatever contract
     * the server sends back.
     */
    private Contract applyInactiveContract(long teamId, Response resp) {
        if (!ResponseCode.isSuccess(resp.getCode())) {
            throw new ResponseException(resp);
        }
        JsonElement contractJson = resp.getData().getAsJsonObject().get("contract");
        final Contract contract = GsonHolder.gson.fromJson(contractJson, Contract.class);
        Team team = TeamService.read(teamId);
        team.setContract(contract);
        teamStore.updateTeam(team);
        return contract;
    }

    /**
     * 청구서들의 결제금액 합계를 가져온다. 데이터가 없으면 0.
     *
     * @param teamId long
     * @return Observable<Integer>
     */
    public Observable<Integer> bill(long teamId) {
        return api.bill(teamId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(result -> sumBills(result));
    }

    /**
     * Static because it reads only the response. Empty data, or an empty data object, yields 0
     * instead of an error. Otherwise each bill's charge amount is added in turn; for example,
     * bills charged 1000 and 2500 give 3500.
     */
    private static Integer sumBills(Response result) {
        if (!ResponseCode.isSuccess(result.getCode())) {
            throw new ResponseException(result);
        }

        final JsonElement dataElement = result.getData();
        if (GsonHolder.isEmpty(dataElement)) {
            return 0;
        }
        final JsonObject dataObj = dataElement.getAsJsonObject();
        if (GsonHolder.isEmpty(dataObj)) {
            return 0;
        }

        final BillsResponse billsResponse = GsonHolder.gson.fromJson(dataObj, BillsResponse.class);
        int totalPrice = 0;
        final List<Bill> bills = billsResponse.getBills();
        for (Bill b : bills) {
            totalPrice += b.getChargeAmount();
        }
        return totalPrice;
    }

    /**
     * @param teamId
     * @param grade
     * @return Observable<Contract>
     */
    public Observable<Contract> updateGrade(long teamId, String grade) {
        // The grade is sent as a JSON body {"grade": grade}, built by ApiClient.getJsonBody from
        // this one-entry map.
        final Map<String, String> params = new HashMap<String, String>();
        params.put("grade", grade);
        return api.updateGrade(teamId, ApiClient.getJsonBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .map(contractResp -> applyGradeContract(teamId, contractResp));
    }

    /**
     * As in the other apply methods, the returned contract replaces the team's stored one only
     * after a success code.
     */
    private Contract applyGradeContract(long teamId, Response contractResp) {
        if (!ResponseCode.isSuccess(contractResp.getCode())) {
            throw new ResponseException(contractResp);
        }

        JsonElement contractJson = contractResp.getData().getAsJsonObject().get("contract");
        final Contract contract = GsonHolder.gson.fromJson(contractJson, Contract.class);
        Team team = TeamService.read(teamId);
        team.setContract(contract);
        teamStore.updateTeam(team);
        return contract;
    }
}
