/*
 * Holds each field of an event-creation form in its own mutable flow, combines them step by step
 * into one view state, and turns UI events into field updates, dialog effects, analytics calls or
 * a create request. Selected IDs for a virtual hole and an approach course, and a selected
 * TaldaBex course, are resolved through repositories into nullable state flows that feed the
 * game-mode data along with the chosen mode. Title, dates and the terms checkbox decide whether
 * the create button is enabled. createEvent does nothing unless that flag is already true, and its
 * outcome reaches the screen as an effect carrying either the new event's ID or the error.
 */
package app.event.create

import analytics3.AnalyticsTracker as Analytics
import androidx.lifecycle.viewModelScope
import app.golf.ui.ModalDateRangePickerState
import app.golf.ui.TaldaBexDropdownState
import app.golf.ui.VirtualHole
import com.dralatia.library.enums.GameMode
import com.dralatia.library.event.taldabex.TaldaBexCourseData
import app.model.NamedItem as ApproachShotCourse
import courses.ApproachCoursesRepository
import events.EventRepository
import app.remoteconfig.FeatureFlagManager
import holes.VirtualHoleRepository
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import app.wifi.logFailure
import org.threeten.bp.Clock
import org.threeten.bp.LocalDate
import system.SystemRepository
import system.getCourseHoles
import tracking.CreateEventClosed
import tracking.CreateEventViewed
import validation.TextValidator
import viewmodel.BaseViewModel

@OptIn(ExperimentalCoroutinesApi::class)
class CreateEventViewModel(
  private val eventRepository: EventRepository,
  private val virtualHoleRepository: VirtualHoleRepository,
  private val textValidator: TextValidator,
  approachCoursesRepository: ApproachCoursesRepository,
  systemRepository: SystemRepository,
  private val analytics: Analytics,
  private val clock: Clock,
  private val featureFlagManager: FeatureFlagManager,
) : BaseViewModel<CreateEventViewState, CreateEventEvent, CreateEventEffect>() {

  /**
   * Raw inputs start empty and valid. isTitleInvalid changes only on TitleEditingFinished, so
   * typing alone never flags the title.
   */
  private val title = MutableStateFlow("")
  private val isTitleInvalid = MutableStateFlow(false)
  private val description = MutableStateFlow("")
  private val isDescriptionInvalid = MutableStateFlow(false)
  /**
   * Both dates come from the injected clock at construction, so the default range runs from today
   * to seven days later; a form opened on the 1st ends on the 8th.
   */
  private val startDate = MutableStateFlow(LocalDate.now(clock))
  private val endDate = MutableStateFlow(LocalDate.now(clock).plusDays(7L))
  private val gameMode = MutableStateFlow(GameMode.CLOSEST_TO_PIN)

  private val selectedVirtualHoleId = MutableStateFlow<String?>(null)
  /**
   * filterNotNull drops a null ID, so setting the ID back to null leaves the last loaded hole in
   * place. The flow starts collecting at construction and holds null until a first ID resolves.
   */
  private val virtualHole: StateFlow<VirtualHole?> = selectedVirtualHoleId
    .filterNotNull()
    .map { virtualHoleRepository.getVirtualHole(it) }
    .stateIn(viewModelScope, SharingStarted.Eagerly, null)

  private val selectedApproachCourseId = MutableStateFlow<String?>(null)
  /**
   * mapLatest cancels an unfinished lookup when a new course ID arrives, so only the latest
   * selection's course is published.
   */
  private val approachCourse: StateFlow<ApproachShotCourse?> = selectedApproachCourseId
    .filterNotNull()
    .mapLatest { approachCoursesRepository.getCourse(it) }
    .stateIn(viewModelScope, SharingStarted.Eagerly, null)

  private val selectedTaldaBexCourse = MutableStateFlow<TaldaBexCourseData?>(null)
  /**
   * combine emits nothing until a first hole list has loaded, so this stays null until then. After
   * that, a new course selection can emit once with the new course and the previous holes before
   * the fresh holes arrive.
   */
  private val taldaBexDropdownState: StateFlow<TaldaBexDropdownState?> = combine(
    selectedTaldaBexCourse
      .filterNotNull()
      .map { it.courseId }
      .mapLatest { systemRepository.getCourseHoles(it) },
    selectedTaldaBexCourse
  ) { holes, course ->
    TaldaBexDropdownState(course, holes)
  }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

  /**
   * The picker state is non-null only while this is true; DatePickerOpened sets it and
   * DatePickerDismissed clears it.
   */
  private val isDatePickerVisible = MutableStateFlow(false)

  /**
   * combine passes values in source order, so endDate comes first, matching the parameter order of
   * combineDurationPickerState.
   */
  private val durationPickerState =
    combine(endDate, startDate, isDatePickerVisible, ::combineDurationPickerState)

  private val durationData = combine(startDate, endDate, ::combineDurationData)

  /**
   * It starts eagerly with a default GameModeData, so createEvent can read its current
   * configuration without collecting.
   */
  private val gameModeData: StateFlow<GameModeData> = combine(
    gameMode, virtualHole, approachCourse, taldaBexDropdownState, ::combineGameModeData
  ).stateIn(viewModelScope, SharingStarted.Eagerly, GameModeData())

  private val isConfirmed = MutableStateFlow(false)

  private val titleData = combine(title, isTitleInvalid, ::combineTitleData)
  private val descriptionData = combine(description, isDescriptionInvalid, ::combineDescriptionData)

  private val eventData = combine(titleData, descriptionData) { title, description ->
    EventData(title, description)
  }

  private val eventConfiguration = combine(durationData, gameModeData) { durationData, gameModeData ->
    EventConfiguration(durationData, gameModeData)
  }

  /**
   * It is kept as a StateFlow so createEvent can check its current value synchronously.
   */
  private val isCreateButtonEnabled: StateFlow<Boolean> = combine(
    eventData, eventConfiguration, isConfirmed, ::combineCreateButtonEnabled
  ).stateIn(viewModelScope, SharingStarted.Eagerly, false)

  private val formState = combine(
    eventData, eventConfiguration, isConfirmed, isCreateButtonEnabled
  ) { eventData, configuration, isConfirmed, isCreateButtonEnabled ->
    FormState(eventData, configuration, isConfirmed, isCreateButtonEnabled)
  }

  /**
   * The initial value is shown until every source has emitted: default text, duration and
   * game-mode data, terms unchecked, button disabled and no picker.
   */
  override val state: StateFlow<CreateEventViewState> =
    combine(formState, durationPickerState) { formState, durationPickerState ->
      CreateEventViewState(formState, durationPickerState)
    }.stateIn(
      viewModelScope,
      SharingStarted.Eagerly,
      CreateEventViewState(
        FormState(
          EventData(TextData(), TextData()),
          EventConfiguration(DurationData(), GameModeData()),
          false,
          false
        ),
        null
      )
    )

  /**
   * Each emission rebuilds the picker with the current range and today's date from the clock.
   */
  private fun combineDurationPickerState(
    endDate: LocalDate,
    startDate: LocalDate,
    isVisible: Boolean
  ): ModalDateRangePickerState? =
    if (isVisible) ModalDateRangePickerState(Pair(startDate, endDate), LocalDate.now(clock)) else null

  /**
   * A new DurationDataMapper is built with this view model on every date change.
   */
  private suspend fun combineDurationData(startDate: LocalDate, endDate: LocalDate): DurationData =
    DurationDataMapper(this)(startDate, endDate)

  /**
   * Each mode wraps only the selection it needs; APPROACH_CHALLENGE with no course loaded yet
   * gives ApproachChallenge(null). Any other mode falls back to ClosestToPin with no hole. The
   * flag is read again whenever any input changes.
   */
  private fun combineGameModeData(
    gameMode: GameMode,
    virtualHole: VirtualHole?,
    approachCourse: ApproachShotCourse?,
    taldaBexDropdownState: TaldaBexDropdownState?
  ): GameModeData =
    GameModeData(
      when (gameMode) {
        GameMode.CLOSEST_TO_PIN -> ClosestToPin(virtualHole)
        GameMode.VIRTUAL_GOLF -> TaldaBex(taldaBexDropdownState)
        GameMode.APPROACH_CHALLENGE -> ApproachChallenge(approachCourse)
        GameMode.LONG_DRIVE -> LongDriveMode.longDrive
        else -> ClosestToPin(null)
      },
      featureFlags.isEnabled("create_private_event_game_modes_picker_enabled")
    )

  /** The feature flags, under the name the form's mappers read them. */
  internal val featureFlags: FeatureFlagManager get() = featureFlagManager

  private fun combineTitleData(title: String, isInvalid: Boolean): TextData =
    TextData(title, isInvalid)

  private fun combineDescriptionData(description: String, isInvalid: Boolean): TextData =
    TextData(description, isInvalid)

  /**
   * All three conditions must hold: terms confirmed, a title with at least one non-whitespace
   * character, and a duration that is not too long. A title of "   " keeps the button disabled
   * even when confirmed. The title and description invalid flags play no part here.
   */
  private fun combineCreateButtonEnabled(
    eventData: EventData,
    configuration: EventConfiguration,
    isConfirmed: Boolean
  ): Boolean =
    isConfirmed && eventData.title.text.isNotBlank() && !configuration.durationData.isEventTooLong

  private suspend fun createEvent() {
    // It reads the eagerly kept flag, so a create event that arrives while the form is incomplete
    // returns without calling the repository.
    if (!isCreateButtonEnabled.value) return

    // It reads the raw input flows rather than the combined state, so it sends the latest values
    // written by onEvent.
    val result = runCatching {
      eventRepository.createEvent(
        title.value,
        description.value,
        gameModeData.value.configuration,
        startDate.value,
        endDate.value
      )
    }
    // The result is handed to logFailure before either effect is sent.
    logFailure(result)
    result
      .onSuccess { sendEffect(EventCreated(it.id)) }
      .onFailure { sendEffect(ShowError(it)) }
  }

  /**
   * Each event either writes one input flow, whose change reaches state through the combines, or
   * sends an effect. createEvent is awaited here, so this call does not return until the create
   * request finishes.
   */
  override suspend fun onEvent(event: CreateEventEvent) {
    when (event) {
      is OnEventNameChange -> title.value = event.eventName
      CreateEventAction -> createEvent()
      is OnTermsCheckedChange -> isConfirmed.value = event.checked
      CreateEventEvent.CloseClicked -> {
        // The close is tracked before the navigation effect is sent.
        analytics.track(CreateEventClosed)
        sendEffect(NavigateBack)
      }
      // The dialog gets the current selection, possibly null, so it can preselect it.
      CreateEventEvent.VirtualHoleClicked ->
        sendEffect(ShowSelectVirtualHoleDialog(selectedVirtualHoleId.value))
      CreateEventEvent.ApproachCourseClicked ->
        sendEffect(ShowSelectApproachCourseDialog(selectedApproachCourseId.value))
      CreateEventEvent.TaldaBexCourseClicked ->
        sendEffect(ShowSelectTaldaBexCourseDialog(selectedTaldaBexCourse.value))
      is SetVirtualHole -> selectedVirtualHoleId.value = event.holeId
      is SetApproachShotCourse -> selectedApproachCourseId.value = event.courseId
      is OnEventDescriptionChange -> description.value = event.description
      // Validation runs on the current text only when editing finishes.
      CreateEventEvent.TitleEditingFinished ->
        isTitleInvalid.value = textValidator.isInvalid(title.value)
      CreateEventEvent.DescriptionEditingFinished ->
        isDescriptionInvalid.value = textValidator.isInvalid(description.value)
      CreateEventEvent.ScreenViewed -> analytics.track(CreateEventViewed)
      CreateEventEvent.GameModeClicked -> sendEffect(ShowSelectGameModeDialog(gameMode.value))
      is SetGameMode -> gameMode.value = event.gameMode
      CreateEventEvent.DatePickerOpened -> isDatePickerVisible.value = true
      CreateEventEvent.DatePickerDismissed -> isDatePickerVisible.value = false
      is SetDuration -> {
        // Start and end are written one after the other, so downstream combines may briefly see
        // the new start paired with the old end.
        startDate.value = event.startDate
        endDate.value = event.endDate
      }
      is SetTaldaBexCourse -> selectedTaldaBexCourse.value = event.data
    }
  }
}
