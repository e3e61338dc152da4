/*
 * Acts as a suspend function object that builds screen states for two view models through a single
 * owner. The three-argument invoke serves DemographicsViewModel. For EDIT, it derives leaderboard
 * groups from the chosen gender and birth year and marks the form edited when either value differs
 * from the repository source. SAVE and COMPLETE map to fixed states. The other invoke builds a
 * JoinEventState for EventJoinViewModel. Each invoke casts owner to its own view model, so the
 * wrong owner fails at the cast.
 */
package app.player

import app.eventjoin.CheckboxState
import app.eventjoin.EventJoinViewModel
import app.eventjoin.JoinEventState
import app.form.ProfileField
import app.event3.RangeEvent2
import app.shots.flow.ViewModelBase
import app.dralatia.mappers.Gender
import app.dralatia.mappers.LeaderboardGroup
import app.ui5.hasError
import app.wifi.BirthYear
import app.wifi.PlayerProfile

internal class ProfileStateFunction(private val owner: ViewModelBase<*, *, *>) : suspend (
    DemographicsType,
    ProfileField,
    ProfileField,
) -> DemographicsState {

    override suspend fun invoke(
        type: DemographicsType,
        gender: ProfileField,
        birthYear: ProfileField
    ): DemographicsState =
        when (type) {
            DemographicsType.EDIT -> {
                owner as DemographicsViewModel
                // Casts both field values, so this only works once the fields hold a Gender and a
                // BirthYear.
                val leaderboardGroups = LeaderboardGroup.get(gender.value as Gender, birthYear.value as BirthYear)
                val isGenderEdited = owner.repository.source.getGender() != gender.value
                // A missing stored year becomes null, so the form counts as edited only if the
                // field holds a value.
                val isBirthYearEdited = owner.repository.source.getBirthYear()
                    ?.let { BirthYear(it) } !=
                    birthYear.value
                IdleState2(
                    birthYear = birthYear,
                    gender = gender,
                    leaderboardGroups = leaderboardGroups,
                    isEdited = isGenderEdited || isBirthYearEdited,
                )
            }
            DemographicsType.SAVE -> LoadingState
            DemographicsType.COMPLETE -> ReadyState.instance
        }

    suspend fun invoke(
        rangeEvent: RangeEvent2?,
        checkboxState: CheckboxState,
        playerProfile: PlayerProfile
    ): JoinEventState {
        owner as EventJoinViewModel
        return JoinEventState(
            playerProfile = playerProfile,
            isSupportingConnectionsTypes = owner.eventUseCase.supportsConnectionTypes(),
            isTermsAndConditionsPresent = rangeEvent?.termsAndConditions != null,
            termsAndConditionsCheckboxState = checkboxState,
            isJoinButtonEnabled = checkboxState == CheckboxState.Checked,
            isError = rangeEvent?.hasError() ?: false,
        )
    }

}
