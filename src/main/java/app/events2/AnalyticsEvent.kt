/*
 * Defines analytics events as a sealed hierarchy. Each subclass builds its property map at
 * construction from its single argument, and the base class picks the event name with a when over
 * the runtime subclass.
 */
package app.events2

import analytics.EventSource
import com.dralatia.library.enums.GameMode
import com.dralatia.library.view.model.SkillLevel
import common.create
import common.skillLevelName
import models.NamedProperties
import shared.getGameModeName
import java.util.Collections
import java.util.HashMap

sealed class AnalyticsEvent : NamedProperties {

  /* Events */
  class MyRangeConfigurationSelected(id: String) : AnalyticsEvent() {
    override val properties: Map<String, String> = create("ConfigurationID", id)
  }

  class EventDetailsOpened(event: EventSource) : AnalyticsEvent() {
    /**
     * Copies the source params into a new HashMap before wrapping it, so later changes to
     * event.params do not show in these properties.
     */
    override val properties: Map<String, String> = Collections.unmodifiableMap(HashMap(event.params))
  }

  class SkillLevelSelected(level: SkillLevel) : AnalyticsEvent() {
    override val properties: Map<String, String> = create("Selected Skill Level", skillLevelName(level))
  }

  class GameModeStatsOpened(gameMode: GameMode) : AnalyticsEvent() {
    override val properties: Map<String, String> = create("Game Mode", getGameModeName(gameMode))
  }

  /**
   * The when is exhaustive over the sealed subclasses, so a new subclass does not compile until it
   * gets a name here. It runs in the base constructor but only checks the runtime type, so no
   * subclass field is needed yet.
   */
  override val name = when (this) {
    is MyRangeConfigurationSelected -> "Open Event Details Screen"
    is EventDetailsOpened -> "Open Event Details Screen"
    is SkillLevelSelected -> "Change Skill Level"
    is GameModeStatsOpened -> "Open Game Mode Stats"
  }
}
