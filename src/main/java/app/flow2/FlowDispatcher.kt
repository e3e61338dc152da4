/*
 * Routes every value collected from a flow to the branch selected by the fixed kind, and does
 * nothing else with it. Kinds 0 to 15 each have their own branch, and any other number goes to the
 * last one. Most branches turn the value into a new object and emit it to target, which then acts
 * as the downstream collector. The other branches change target itself, for example an animation,
 * an interaction list, a ripple or a node, and owner supplies the preferences, view model or
 * coroutine scope they need. The dispatcher keeps no state of its own beyond its three constructor
 * fields.
 */
package app.flow2

import account.AccountPreferenceKeys
import account.AccountState
import android.app.Application
import android.content.Intent
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isSpecified
import com.dralatia.library.feature.event.domain.models.LeaderboardCategory
import com.dralatia.library.view.model.GameSession
import com.urbanairship.UALog
import com.urbanairship.UAirship
import communication.CommunicationPromptModel
import contact.ContactFormState
import database.ItemDao
import feed.ShotDetailMapper
import feed.ShotListMapper
import filter.LeaderboardFilter
import home.HomeFeatures
import home.HomeViewModel
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import leaderboard.LeaderboardContent
import app.leaderboard3.LeaderboardViewModel
import local.ItemEntity
import prefs.PreferenceEntry
import remote.RemoteItem
import session.SessionStatsState
import session.SessionStatsViewModel
import settings.CommunicationChannel
import settings.LocalSettings
import app.model.Shot
import shots.ShotAverages
import shots.ShotListItem
import sync.ItemSync

/**
 * Flow collector used by several screens and services; [kind] selects the step that handles
 * each collected value, [target] is the object it acts on and [owner] supplies its context.
 */
class FlowDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
    @JvmField val owner: Any?,
) : FlowCollector<Any?> {

    /**
     * Each branch casts value, target and owner to the types its kind expects, so if a dispatcher
     * is built with the wrong objects for its kind, the first mismatched class cast throws
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // kind never changes after construction, so a given dispatcher runs the same branch for
        // every value it receives.
        when (kind) {
            0 -> {
                // Kind 0 calls c on each preferences snapshot with the owner's key and forwards
                // whatever comes back, null included, without changing it.
                val preferences = value as v2.b_2
                val stored = preferences.c((owner as PreferenceEntry).key as v2.e_2)
                (target as FlowCollector<Any?>).emit(stored)
            }
            1 -> {
                val item = value as ShotListItem
                // The cache result is written onto the incoming item, and then that same item
                // object is emitted rather than a copy.
                item.details = (owner as ShotListMapper).repository.cache.find(item.id)
                (target as FlowCollector<Any?>).emit(item)
            }
            2 -> {
                // A null text skips the parser and emits null downstream.
                val text = value as String?
                val detail = if (text != null) {
                    (owner as ShotDetailMapper).parser.parse(text)
                } else {
                    null
                }
                (target as FlowCollector<Any?>).emit(detail)
            }
            3 -> {
                // A null text becomes the empty string, so ContactFormState always receives a
                // non-null text along with the owner's settings.
                val text = value as String?
                val state = ContactFormState(text ?: "", owner as LocalSettings)
                (target as FlowCollector<Any?>).emit(state)
            }
            4 -> {
                val showPrompt: Boolean
                // The prompt is hidden in only one case: the value is false, every channel is
                // enabled and the opened flag is true. For example, with two of three channels
                // enabled, the result is true whatever the flag says.
                if (!(value as Boolean)) {
                    val model = owner as CommunicationPromptModel
                    // Once every channel is enabled, the prompt only shows until it has been opened.
                    if (model.settings.enabledChannels().size == CommunicationChannel.entries.size) {
                        val preferences = model.settings.storage.preferences
                        showPrompt = !preferences.getBoolean("receive_communications_opened", false)
                    } else {
                        showPrompt = true
                    }
                } else {
                    showPrompt = true
                }
                (target as FlowCollector<Any?>).emit(showPrompt)
            }
            5 -> {
                // Kind 5 receives the channel id as a string and passes it on both in the
                // broadcast and, through target, to the listeners.
                val channelId = value as String
                val channel = target as if_.n_2
                // The broadcast is sent only when this nested flag on the target is set, but the
                // listener loop below runs either way.
                if (channel.d.a().v) {
                    val intent = Intent("com.urbanairship.CHANNEL_CREATED").setPackage(UAirship.e())
                        .addCategory(UAirship.e()).putExtra("channel_id", channelId)
                    try {
                        (owner as Application).sendBroadcast(intent)
                    } catch (e: Exception) {
                        // Catching here means a failed broadcast is logged and the listeners are
                        // still notified.
                        UALog.e(e, if_.a_2.b)
                    }
                }
                // Iterating a CopyOnWriteArrayList walks a snapshot, so listeners added or removed
                // during the loop do not change this pass.
                for (listener in channel.m as CopyOnWriteArrayList<De.f_2>) {
                    // Each listener's a field picks how its b object is notified. Values 0 and 1
                    // have their own cases, and every other value is treated as the third kind.
                    when (listener.a) {
                        0 -> {
                            val refresher = listener.b as De.l
                            if (refresher.e.d(ze.x_2.e)) {
                                val unit = TimeUnit.SECONDS
                                // The delay passed here is 10 seconds, and it is passed only when
                                // the check on e succeeds.
                                refresher.i_2.b(10L, unit)
                            }
                        }
                        1 -> {
                            val registrar = listener.b as Nf.t_2
                            registrar.a(true)
                        }
                        else -> {
                            val manager = listener.b as kf.q_2
                            if (app.ui7.L2_2.d(manager.f)) {
                                manager.j.e(kf.v0_2.c)
                            }
                        }
                    }
                }
            }
            6 -> {
                // Kind 6 converts each remote item into an entity field by field. Any element that
                // is not a RemoteItem makes the cast throw before anything is stored.
                val remoteItems = value as List<*>
                val list = remoteItems.map { element ->
                    val item = element as RemoteItem
                    // ItemEntity is built by position, so these arguments must stay in the
                    // constructor's parameter order. Swapping two of the timestamps would still
                    // compile but would store them in the wrong columns.
                    ItemEntity(
                        item.id,
                        item.name,
                        item.description,
                        item.startsAt,
                        item.status,
                        item.entries,
                        item.endsAt,
                        item.createdAt,
                        item.updatedAt,
                        item.expiresAt,
                    )
                }
                val holder = (owner as ItemSync).holder
                val collector = target as FlowCollector<Any?>
                val dao = holder.b as ItemDao
                app.ui7.X3_2.a(dao.database) { dao.insertItems(list) }
                // Unit is emitted only after the insert call has returned, so downstream
                // collectors can treat it as a completion signal.
                collector.emit(Unit)
            }
            7 -> {
                val interaction = value as h0.j_2
                // Kinds h_2, d_2 and m_2 are added to the list, while i, e_2, n_2 and l each
                // remove the interaction held in their a field. Any other kind leaves the list as
                // it is but still recomputes the flags.
                val isStart = interaction is h0.h_2 || interaction is h0.d_2 || interaction is h0.m_2
                val interactions = target as a0.w_2
                if (isStart) {
                    interactions.a(interaction)
                } else if (interaction is h0.i) {
                    interactions.c(interaction.a)
                } else if (interaction is h0.e_2) {
                    interactions.c(interaction.a)
                } else if (interaction is h0.n_2) {
                    interactions.c(interaction.a)
                } else if (interaction is h0.l) {
                    interactions.c(interaction.a)
                }
                val content = interactions.a
                val size = interactions.b
                // Bit mask of the interaction kinds that are still active.
                var flags = 0
                val state = owner as o0.c0_2
                // The flags are rebuilt from scratch on every value. For example, an active h_2
                // together with an active m_2 gives 2 or 4 = 6, and an empty list gives 0.
                for (index in 0 until size) {
                    val current = content[index] as h0.j_2
                    if (current is h0.h_2) {
                        flags = flags or 2
                    } else if (current is h0.d_2) {
                        flags = flags or 1
                    } else if (current is h0.m_2) {
                        flags = flags or 4
                    }
                }
                // The new mask is passed to m on the owner's a field each time, even when it
                // matches the previous value.
                state.a.m(flags)
            }
            8 -> {
                val filter = value as LeaderboardFilter
                val viewModel = owner as LeaderboardViewModel
                val collector = target as FlowCollector<Any?>
                // Kind 8 loads categories for each new filter and sorts each map entry into one of
                // two groups by the category's includedIn flag.
                val categories = viewModel.repository.loadCategories(filter) as Map<*, *>
                val included = ArrayList<Any?>()
                val excluded = ArrayList<Any?>()
                // toList keeps the map's iteration order, so each group keeps the repository's
                // order. The entries are stored as pairs of category and value.
                for (entry in categories.toList()) {
                    if ((entry.first as LeaderboardCategory).includedIn) {
                        included.add(entry)
                        continue
                    }
                    excluded.add(entry)
                }
                // Both groups go through the same row conversion, and the emitted content keeps
                // the filter that produced them.
                val includedRows = viewModel.toRows(included)
                val excludedRows = viewModel.toRows(excluded)
                collector.emit(LeaderboardContent(filter, includedRows, excludedRows))
            }
            9 -> {
                val booleanValue = value as Boolean
                val viewModel = owner as HomeViewModel
                // Communications show until the opened flag is set, using the same preference key
                // as kind 4.
                val showCommunications = !viewModel.settings.storage.preferences
                    .getBoolean("receive_communications_opened", false)
                val flags = viewModel.featureFlags
                // Coach needs both the feature flag and an account that is not restricted. The
                // incoming boolean is passed through unchanged as the third feature.
                val coachEnabled = flags.isEnabled("is_coach_enabled") && !viewModel.account.isRestricted()
                val communityEnabled = flags.isEnabled("community_enabled")
                val features = HomeFeatures(showCommunications, coachEnabled, booleanValue, communityEnabled)
                (target as FlowCollector<Any?>).emit(features)
            }
            10 -> {
                // Kind 10 drives an animated offset. For example, moving from (0, 10) to (5, 10)
                // snaps, and moving to (0, 20) animates.
                val offset = value as Offset
                val animatable = target as Animatable<Offset, AnimationVector2D>
                // Vertical jumps are animated; any other move follows the new position directly.
                if (animatable.value.isSpecified && offset.isSpecified && animatable.value.y != offset.y) {
                    (owner as CoroutineScope).launch { animatable.animateTo(offset) }
                } else {
                    // A snap also happens when either offset is unspecified. snapTo suspends until
                    // it is applied, whereas launch returns at once and leaves the animation
                    // running in the owner's scope.
                    animatable.snapTo(offset)
                }
            }
            11 -> {
                val list = value as List<*>
                // Kind 11 pairs the owner session with each shot list, which is the input shape
                // kind 12 expects.
                val session = owner as GameSession
                (target as FlowCollector<Any?>).emit(Pair(session, list))
            }
            12 -> {
                val pair = value as Pair<*, *>
                val session = pair.first as GameSession
                val shots = pair.second as List<*>
                val hasLaunchMonitorStats = session.hasLaunchMonitorStats
                val statsViewModel = owner as SessionStatsViewModel
                val included = ArrayList<Shot>()
                for (element in shots) {
                    val shot = element as Shot
                    // Shots marked as excluded are left out of every average but stay in the list
                    // that is emitted.
                    if (!shot.isExcluded) {
                        included.add(shot)
                    }
                }
                val size = included.size
                val averages: ShotAverages
                // With no included shots, every average is 0.0 and the no-club-speed flag is true.
                // The three spin and flight values are null, and aggregate is not called.
                if (size == 0) {
                    averages = ShotAverages(0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, true, null, null, null)
                } else {
                    // Counts the shots without a club speed, so club speed can be averaged over a
                    // different number of shots than the other values.
                    var missingClubSpeed = 0
                    var carrySum = 0.0
                    var totalSum = 0.0
                    var ballSpeedSum = 0.0
                    var launchAngleSum = 0.0
                    var maxHeightSum = 0.0
                    var curveSum = 0.0
                    var offlineSum = 0.0
                    var landingAngleSum = 0.0
                    var clubSpeedSum = 0.0
                    for (shot in included) {
                        carrySum += shot.carryDistance
                        totalSum += shot.totalDistance
                        ballSpeedSum += shot.ballSpeed
                        launchAngleSum += shot.launchAngle
                        maxHeightSum += shot.maxHeight
                        curveSum += shot.curve
                        offlineSum += shot.offline
                        landingAngleSum += shot.landingAngle
                        val clubSpeed = shot.clubSpeed
                        if (clubSpeed != null) {
                            clubSpeedSum = clubSpeed + clubSpeedSum
                        } else {
                            missingClubSpeed++
                        }
                    }
                    // Club speed is averaged only over the shots that have it.
                    val clubSpeedCount = if (missingClubSpeed == size) size else size - missingClubSpeed
                    // For example, with three shots where one has no club speed, the others' sum
                    // is divided by 2. If all three lack it, the average is 0.0 and the flag is
                    // true.
                    val noClubSpeed = missingClubSpeed == size
                    val count = size.toDouble()
                    val carryAverage = carrySum / count
                    val totalAverage = totalSum / count
                    val ballSpeedAverage = ballSpeedSum / count
                    val launchAngleAverage = launchAngleSum / count
                    val maxHeightAverage = maxHeightSum / count
                    val curveAverage = curveSum / count
                    val offlineAverage = offlineSum / count
                    val landingAngleAverage = landingAngleSum / count
                    // Dividing by the shot count rather than clubSpeedCount would pull the average
                    // down for every shot that lacks a club speed.
                    val clubSpeedAverage = if (noClubSpeed) 0.0 else clubSpeedSum / clubSpeedCount
                    // Null spin and flight values are dropped before aggregate, so each of these
                    // uses only the shots that have that value.
                    val backSpin = statsViewModel.aggregate(included.mapNotNull { it.backSpin })
                    val sideSpin = statsViewModel.aggregate(included.mapNotNull { it.sideSpin })
                    val flightTime = statsViewModel.aggregate(included.mapNotNull { it.flightTime?.toDouble() })
                    averages = ShotAverages(
                        carryAverage,
                        ballSpeedAverage,
                        totalAverage,
                        curveAverage,
                        landingAngleAverage,
                        offlineAverage,
                        maxHeightAverage,
                        launchAngleAverage,
                        clubSpeedAverage,
                        noClubSpeed,
                        backSpin,
                        flightTime,
                        sideSpin,
                    )
                }
                // The state holds the full shot list, excluded shots included, along with averages
                // computed from the included ones.
                val state = SessionStatsState(hasLaunchMonitorStats, averages, shots, session)
                (target as FlowCollector<Any?>).emit(state)
            }
            13 -> {
                val preferences = value as v2.b_2
                // The user id stored under USER_ID is wrapped in an AccountState as is, so a
                // missing id gives a state with null.
                val storedId = preferences.c(AccountPreferenceKeys.USER_ID) as String?
                (target as FlowCollector<Any?>).emit(AccountState(storedId))
            }
            14 -> {
                val state = value as v3.c_2
                // Kind 14 hands each state value and the owner spec to the target's b method and
                // emits nothing.
                val spec = owner as z3.m_2
                (target as v3.e_2).b(spec, state)
            }
            15 -> {
                val interaction = value as h0.j_2
                val instance = target as w0.a_2
                if (interaction is h0.m_2) {
                    // The factory is created on the first m_2 interaction and cached in h, so
                    // later interactions reuse it.
                    var factory = instance.h
                    if (factory == null) {
                        factory = w0.z_2.a(instance.g)
                        instance.h = factory
                    }
                    val ripple = factory.a(instance)
                    ripple.b(
                        interaction,
                        instance.c,
                        instance.k,
                        instance.l,
                        (instance.e.value as T0.t_2).a,
                        (instance.f.value as w0.h_2).d,
                        instance.m,
                    )
                    // The new ripple is stored in i, where later n_2 and l interactions find it.
                    instance.i.value = ripple
                } else if (interaction is h0.n_2) {
                    val press = interaction.a
                    // When no ripple has been stored yet, nothing is called.
                    val current = instance.i.value as w0.t_2?
                    current?.d()
                } else if (interaction is h0.l) {
                    val press = interaction.a
                    val current = instance.i.value as w0.t_2?
                    current?.d()
                } else {
                    // Interactions other than m_2, n_2 and l are handed to b along with the
                    // owner's coroutine scope.
                    instance.b.c(interaction, owner as CoroutineScope)
                }
            }
            else -> {
                // Every kind outside 0 to 15 lands here and expects an interaction value with a
                // w_2 node as target.
                val interaction = value as h0.j_2
                val node = target as w0.w_2
                if (interaction is h0.o_2) {
                    // When v is false, o_2 interactions are passed to w instead of being handled
                    // through I0.
                    if (node.v) {
                        node.I0(interaction)
                    } else {
                        node.w.a(interaction)
                    }
                } else {
                    // The layer is built on the first interaction that is not o_2 and cached in s.
                    // Creating it also calls m on the node once.
                    var layer = node.s
                    if (layer == null) {
                        layer = O9.i(node.r, node.o)
                        l1.f_2.m(node)
                        node.s = layer
                    }
                    layer.c(interaction, owner as CoroutineScope)
                }
            }
        }
    }
}
