/*
 * Maps a team between a flat database row and the domain Team, which groups the contract and
 * payment-instrument columns into Contract and Instrument objects. Reading builds both objects
 * anew and adds the team's share books, converted by SharebookMapper, so the default books come
 * first. Writing flattens Contract and Instrument back into columns; share books are not written.
 * materializeList builds each team on a fresh domain object from TeamRepository and drops any row
 * whose conversion throws IllegalStateException.
 */
package kr.co.lantadex.data.repository.mapper.team;

import java.util.ArrayList;
import java.util.List;

import kr.co.lantadex.data.db.entity.team.TeamVo;
import kr.co.lantadex.data.entity.team.Contract;
import kr.co.lantadex.data.entity.team.Instrument;
import kr.co.lantadex.data.entity.team.Team;
import kr.co.lantadex.data.repository.mapper.EntityMapper;
import kr.co.lantadex.data.repository.sharebook.TeamRepository;

public class TeamMapper implements EntityMapper<Team, TeamVo> {

    private final SharebookMapper bookMapper = new SharebookMapper();

    @Override
    public void materialize(TeamVo vo, Team team) {
        team.setId(vo.getId());
        team.setName(vo.getName());
        team.setRequireRename(vo.getRequireRename());
        team.setCreatedAt(vo.getCreatedAt());
        team.setUpdatedAt(vo.getUpdatedAt());
        team.setAdminUserId(vo.getAdminUserId());

        // A Contract and an Instrument are created on every read, even when all their columns are
        // empty, so after materialize the Team holds non-null ones.
        Contract contract = new Contract();
        contract.setGrade(vo.getContractGrade());
        contract.setState(vo.getContractState());
        contract.setStateDetail(vo.getContractStateDetail());
        contract.setDescription(vo.getContractDescription());
        contract.setDescriptionType(vo.getContractDescriptionType());
        contract.setUnitPrice(vo.getContractUnitPrice());
        contract.setPaymentDay(vo.getContractPaymentDay());
        contract.setTrialMonth(vo.getContractTrialMonth());
        contract.setTrialExpiresAt(vo.getContractTrialExpiresAt());
        contract.setPaymentable(vo.getContractPaymentable());
        team.setContract(contract);

        Instrument instrument = new Instrument();
        instrument.setLastCard4Digit(vo.getInstrumentLastCard4Digit());
        instrument.setCustomerName(vo.getInstrumentCustomerName());
        instrument.setCustomerMobile(vo.getInstrumentCustomerMobile());
        instrument.setCustomerEmail(vo.getInstrumentCustomerEmail());
        instrument.setState(vo.getInstrumentState());
        instrument.setInactiveReason(vo.getInstrumentInactiveReason());
        team.setInstrument(instrument);

        team.setInstrumentRegistrationInducement(vo.getInstrumentRegistrationInducement());
        // Books are appended to the list that getBooks returns rather than set, so that list must
        // be non-null and modifiable.
        team.getBooks().addAll(bookMapper.materializeList(vo.getBooks()));
    }

    @Override
    public void dematerialize(Team team, TeamVo vo) {
        vo.setId(team.getId());
        vo.setName(team.getName());
        vo.setRequireRename(team.getRequireRename());
        vo.setCreatedAt(team.getCreatedAt());
        vo.setUpdatedAt(team.getUpdatedAt());
        vo.setAdminUserId(team.getAdminUserId());

        // The contract must be non-null here, since it is read without a check, unlike the
        // instrument below.
        Contract contract = team.getContract();
        vo.setContractGrade(contract.getGrade());
        vo.setContractState(contract.getState());
        vo.setContractStateDetail(contract.getStateDetail());
        vo.setContractDescription(contract.getDescription());
        vo.setContractDescriptionType(contract.getDescriptionType());
        vo.setContractUnitPrice(contract.getUnitPrice());
        vo.setContractPaymentDay(contract.getPaymentDay());
        vo.setContractTrialMonth(contract.getTrialMonth());
        vo.setContractTrialExpiresAt(contract.getTrialExpiresAt());
        vo.setContractPaymentable(contract.getPaymentable());

        Instrument instrument = team.getInstrument();
        // For a team without an instrument, the instrument columns in vo are left untouched, so
        // any values already there remain.
        if (instrument != null) {
            vo.setInstrumentLastCard4Digit(instrument.getLastCard4Digit());
            vo.setInstrumentCustomerName(instrument.getCustomerName());
            vo.setInstrumentCustomerMobile(instrument.getCustomerMobile());
            vo.setInstrumentCustomerEmail(instrument.getCustomerEmail());
            vo.setInstrumentState(instrument.getState());
            vo.setInstrumentInactiveReason(instrument.getInactiveReason());
        }

        // The inducement flag is written whether or not an instrument exists.
        vo.setInstrumentRegistrationInducement(team.getInstrumentRegistrationInducement());
    }

    @Override
    public List<Team> materializeList(List<TeamVo> voList) {
        List<Team> teamList = new ArrayList<>();
        for (TeamVo vo : voList) {
            // Only IllegalStateException is caught: the failing row is printed and left out, so
            // the list can be shorter than voList, while other exceptions stop the whole call.
            try {
                Team team = TeamRepository.get().newDomainObject();
                materialize(vo, team);
                teamList.add(team);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        }
        return teamList;
    }
}
