/*
 * Packs many unrelated zero-argument computations into one function object. The constructor fixes
 * [kind] and a [source] object, and invoke casts source to the type that kind expects before
 * deriving a result from it. Results include built-in settings, member scopes, fragment argument
 * bundles, message strings, a database open helper and an array of report-level strings. If kind
 * and the runtime type of source do not match, the first cast throws ClassCastException. Some
 * branches change source as a side effect, such as clearing a spent computation or bumping a
 * counter.
 */
package app.support

import android.view.ContextThemeWrapper
import android.widget.ArrayAdapter
import androidx.lifecycle.F0_2
import androidx.lifecycle.h_2
import androidx.lifecycle.s0_2
import annotations.BuiltInAnnotation
import audience.AudienceSelector
import audience.DevicePropertyMatcher
import automation.TriggerResult
import com.dralatia.library.gameDetails.pgaShowGame.ui.PGAShowGameDetailsFragment
import com.dralatia.library.view.fragments.onboarding.completeprofile.skilllevel.EditProfileSelectSkillLevelFragment
import com.dralatia.library.view.fragments.onboarding.connect.ConnectToAccountCodeFragment
import com.dralatia.library.view.fragments.onboarding.connect.ConnectToAccountFragment
import com.dralatia.library.view.fragments.onboarding.forgotpassword.ForgotPasswordEnterCodeFragment
import com.dralatia.library.view.fragments.profile.ChangeEmailShowCurrentFragment
import com.dralatia.library.view.fragments.stats.AssessmentDetailsFragment
import com.dralatia.library.view.fragments.stats.AssessmentInfoPopover
import com.dralatia.library.view.fragments.stats.ClubDetailFragment
import com.dralatia.library.view.fragments.stats.EditShotFragment
import com.dralatia.library.view.fragments.stats.GameDetailsFragment
import com.dralatia.library.view.fragments.stats.GameStatsOverviewFragment
import com.dralatia.library.view.fragments.stats.MultiShotEditFragment
import data.Repository
import descriptors.ScopeProvider
import di.ProviderHolder
import features.RepositoryClient
import flow.AtomicState
import impl.LazyListOwner
import inject.InstanceSupplier
import java.io.File
import jobs.Cancellable
import kotlin.jvm.internal.Lambda
import listeners.ListenerRegistry
import report.ReportLevel
import report.ReportSettings
import schedules.ScheduleEntity
import scopes.MemberScope
import sources.KeyedSource
import sqlite.DatabaseReference
import sqlite.OpenHelper
import sqlite.OpenHelperSpec
import storage.KeyedStore
import types.TypeRefiner
import ui.CounterController

/**
 * Zero-argument function whose result is chosen by [kind] and computed from [source].
 */
class TaggedInvoker(val kind: Int, val source: Any?) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Kinds 0 to 28 each have a branch, and any other value, negative ones included, takes the
     * report-settings branch at the end.
     */
    override fun invoke(): Any? =
            when (kind) {
                0 -> {
                    val jvmBuiltInsH = source as JvmBuiltIns
                    // Runs the stored settings computation once and then clears it, so a second
                    // invoke on the same instance throws the AssertionError. If the computation or
                    // the cast throws, the field stays set and a retry runs the computation again.
                    val computation = jvmBuiltInsH.settingsComputation
                        ?: throw AssertionError("JvmBuiltins instance has not been initialized properly")
                    (computation.invoke() as JvmBuiltInsSettings).also { jvmBuiltInsH.settingsComputation = null }
                }
                1 -> {
                    // Builds the scope by calling the stored factory with TypeRefiner.DEFAULT; the
                    // factory must take one argument and return a MemberScope.
                    val packageFragmentProviderH = source as ScopeProvider
                    (packageFragmentProviderH.scopeFactory as Function1<Any?, Any?>).invoke(TypeRefiner.DEFAULT) as MemberScope
                }
                2 -> {
                    // Every fragment branch (2, 8, 9, 11 to 13, 21 to 27) returns that fragment's
                    // arguments bundle. It throws IllegalStateException naming the fragment when
                    // the bundle is null, so a fragment created without arguments fails on first
                    // access.
                    with(source as EditProfileSelectSkillLevelFragment) { arguments ?: throw IllegalStateException("Fragment $this has null arguments") }
                }
                3 -> {
                    // Kinds 3, 4, 15 and 17 only build a message string from source; nothing is
                    // logged or thrown here.
                    val matcher = source as DevicePropertyMatcher
                    "can't find device property ${matcher.property.name}"
                }
                4 -> {
                    val selector = source as AudienceSelector
                    "Hash condition not met for audience: $selector"
                }
                5 -> {
                    val annotation = source as BuiltInAnnotation
                    // Resolves the annotation's own type by looking up the built-in class named by
                    // its fqName and returning that class's default type.
                    annotation.builtIns.getBuiltInClass(annotation.fqName).getDefaultType()
                }
                6 -> {
                    // Cancels every registered listener, then swaps in an empty set unless the set changed meanwhile
                    val disposeH = source as ListenerRegistry
                    val listeners = disposeH.listeners as AtomicState<Any?>
                    // Each pass cancels the whole snapshot before trying the swap. For example, if
                    // the snapshot is {a, b} and c is added before the swap, compareAndSet fails
                    // and the next pass cancels a, b and c. Listeners from a lost race are
                    // therefore cancelled more than once, so cancel must tolerate repeated calls.
                    do {
                        val snapshot = listeners.value
                        val snapshotList = snapshot as Set<Cancellable>
                        snapshotList.forEach { it.cancel(null) }
                    } while (!listeners.compareAndSet(snapshot, emptySet<Cancellable>()))
                    Unit
                }
                7 -> {
                    val keyedSource = source as KeyedSource
                    // The key is recomputed on every invoke, so a changed key reads a different
                    // entry of the store.
                    val key = keyedSource.key()
                    (keyedSource.store as KeyedStore).get(key)
                }
                8 -> {
                    with(source as ConnectToAccountCodeFragment) {
                        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
                    }
                }
                9 -> {
                    with(source as ConnectToAccountFragment) {
                        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
                    }
                }
                10 -> {
                    val owner = source as LazyListOwner
                    // Returns the current value of items; a value that is not a List throws
                    // ClassCastException.
                    owner.items.value as List<*>
                }
                11 -> {
                    with(source as ForgotPasswordEnterCodeFragment) {
                        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
                    }
                }
                12 -> {
                    with(source as PGAShowGameDetailsFragment) {
                        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
                    }
                }
                13 -> {
                    with(source as ChangeEmailShowCurrentFragment) {
                        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
                    }
                }
                14 -> {
                    val controller = source as CounterController
                    val prevK = controller.expectedCount
                    val currK = controller.counter
                    // Increments only when the count still equals expectedCount. For example,
                    // expected 3 and count 3 gives 4, after which the counts differ and further
                    // invokes change nothing until expectedCount changes.
                    if (prevK == currK.getCount()) {
                        currK.setCount(currK.getCount() + 1)
                    }
                    Unit
                }
                15 -> {
                    val triggerResult = source as TriggerResult
                    "Failed to process trigger result $triggerResult"
                }
                16 -> {
                    val holder = source as ProviderHolder
                    // Asks the provider for a Repository on every invoke and wraps it in a new
                    // RepositoryClient.
                    val repository = (holder.provider as InstanceSupplier<*>).get() as Repository
                    RepositoryClient(repository)
                }
                17 -> {
                    val scheduleEntity = source as ScheduleEntity
                    "Failed to convert schedule entity to schedule data $scheduleEntity"
                }
                18 -> {
                    val ctx = source as ContextThemeWrapper
                    // Creates an empty string adapter bound to the themed context, using the
                    // platform's one-line dropdown item layout.
                    ArrayAdapter<String>(ctx, android.R.layout.simple_dropdown_item_1line)
                }
                19 -> {
                    val holder = source as h_2
                    holder.m = null
                    Unit
                }
                20 -> {
                    val owner = source as F0_2
                    s0_2.k(owner)
                }
                21 -> {
                    with(source as AssessmentDetailsFragment) {
                        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
                    }
                }
                22 -> {
                    with(source as AssessmentInfoPopover) {
                        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
                    }
                }
                23 -> {
                    with(source as ClubDetailFragment) {
                        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
                    }
                }
                24 -> {
                    with(source as EditShotFragment) {
                        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
                    }
                }
                25 -> {
                    with(source as GameDetailsFragment) {
                        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
                    }
                }
                26 -> {
                    with(source as GameStatsOverviewFragment) {
                        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
                    }
                }
                27 -> {
                    with(source as MultiShotEditFragment) {
                        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
                    }
                }
                28 -> {
                    val frameworkSqliteOpenHelperFactoryH = source as OpenHelperSpec
                    // A null name or a cleared useNoBackupDirectory flag passes the name through
                    // unchanged, null included. Only a named database with the flag set is moved
                    // under the context's no-backup files directory.
                    if (frameworkSqliteOpenHelperFactoryH.name == null || !frameworkSqliteOpenHelperFactoryH.useNoBackupDirectory) {
                        // Each branch gives its helper a new DatabaseReference. Write-ahead
                        // logging is applied from the spec after construction, whichever helper
                        // was built.
                        OpenHelper(
                            frameworkSqliteOpenHelperFactoryH.context,
                            frameworkSqliteOpenHelperFactoryH.name,
                            DatabaseReference(),
                            frameworkSqliteOpenHelperFactoryH.callback,
                            frameworkSqliteOpenHelperFactoryH.allowDataLossOnRecovery
                        )
                    } else {
                        // For example, name N becomes N inside getNoBackupFilesDir(), and that
                        // file's absolute path replaces the name.
                        val file: File =
                            File(
                                frameworkSqliteOpenHelperFactoryH.context.getNoBackupFilesDir(),
                                frameworkSqliteOpenHelperFactoryH.name
                            )
                        OpenHelper(
                            frameworkSqliteOpenHelperFactoryH.context,
                            file.absolutePath,
                            DatabaseReference(),
                            frameworkSqliteOpenHelperFactoryH.callback,
                            frameworkSqliteOpenHelperFactoryH.allowDataLossOnRecovery
                        )
                    }
                        .also { it.setWriteAheadLoggingEnabled(frameworkSqliteOpenHelperFactoryH.writeAheadLoggingEnabled) }
                }
                else -> {
                    // Collects report levels as strings: the global level's description, an
                    // under-migration entry only when migrationLevel is non-null, and one
                    // "@name:description" entry per specific level.
                    val rawColumns = source as ReportSettings

                    // buildSet keeps insertion order, so the global level always comes first. For
                    // example, global description A and migration description B give [A,
                    // under-migration:B] before any specific entries.
                    val columns = buildSet<String> {
                        add(rawColumns.globalLevel.description)

                        rawColumns.migrationLevel?.let { add("under-migration:".plus(it.description)) }

                        (rawColumns.specificLevels as Map<*, *>).forEach { (languageVersionName, beta) ->
                            add("@$languageVersionName:${(beta as ReportLevel).description}")
                        }
                    }

                    // Returns the set as a String array in that same order.
                    columns.toTypedArray()
                }
            }
}
