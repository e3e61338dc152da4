/*
 * Renders a course selector: a header with a hole-count segmented control between two labels, then
 * a lazy list with one entry per course configuration, each shown either as a collapsed card or as
 * an expanded card followed by its tees. The screen keeps the id of one expanded course in
 * saveable state. That state starts from the configuration flagged as selected and is reset
 * whenever that id changes. Tapping a course card only toggles this local state, while tapping a
 * tee or a hole count sends an intent upward. makeMemberKey turns a class descriptor and a member
 * descriptor string into an "internal name.descriptor" key.
 */
package app.ui7

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.dralatia.mappers.HoleCount
import app.segmented.SegmentedButtonDarkColors
import app.textstyles.ShadowStyles
import app.theme.AppColors
import app.theme.ContentColors
import app.theme.Spacing
import app.ui5.ColorDot
import app.ui5.TeeButtonCard
import taldabex.TeeData
import taldabex.TaldaBexCourseConfiguration
import taldabex.TaldaBexCourseSelectorState
import taldabex.SelectConfiguration
import taldabex.SelectHoleType
import taldabex.SelectorAction as TaldaBexCourseSelectorIntent
import kotlin.reflect.jvm.internal.impl.builtins.jvm.JavaToKotlinClassMap
import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.load.kotlin.DescriptorBasedTypeSignatureMappingKt.computeInternalName
import kotlin.reflect.jvm.internal.impl.load.kotlin.TypeMappingConfigurationImpl
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.DescriptorUtilsKt
import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmClassName

const val INITIAL_INDEX = 0

/**
 * Collapsed course card.
 */
@Composable
fun showTeeCard(
    config: TaldaBexCourseConfiguration,
    onClick: () -> Unit,
) {
    // Uses TeeButtonCard's default colors with a down arrow, unlike the expanded header in
    // showTeeList, which sets the expanded-card colors and an up arrow.
    TeeButtonCard(
        title = config.title,
        location = config.location,
        onClick = onClick,
        trailingContent = {
            Icon(Icons.Default.KeyboardArrowDown, contentDescription = config.title)
        },
    )
}

/**
 * Course entry: shows the tee list when selected, otherwise the collapsed card.
 */
@Composable
fun showTeeSelector(
    config: TaldaBexCourseConfiguration,
    isSelected: Boolean,
    onClick: () -> Unit,
    onTeeTap: (TeeData) -> Unit,
) {
    Column {
        if (isSelected) {
            // The same onClick is passed to the expanded header, so tapping it again runs the
            // toggle in showCourseScreen and collapses the course.
            showTeeList(config, onClick) { onTeeTap(it) }
        } else {
            showTeeCard(config, onClick)
        }
    }
}

/**
 * Expanded course card followed by one row per tee.
 */
@Composable
fun showTeeList(
    config: TaldaBexCourseConfiguration,
    onClick: () -> Unit,
    onTeeTap: (TeeData) -> Unit,
) {
    TeeButtonCard(
        title = config.title,
        location = config.location,
        containerColor = AppColors.expandedCard,
        contentColor = ContentColors.Primary,
        onClick = onClick,
        trailingContent = {
            Icon(Icons.Default.KeyboardArrowUp, contentDescription = config.title)
        },
    )
    // Tees are drawn in list order inside the caller's Column, so the header and every tee row
    // belong to a single lazy list item. Each row captures its own tee, and a tap reports exactly
    // that tee.
    config.tees.forEach { tee ->
        showTeeItem(tee) {
            onTeeTap(tee)
        }
    }
}

/**
 * Section label text.
 */
@Composable
fun showLabel(text: String, modifier: Modifier) {
    Text(
        text = text,
        modifier = modifier,
        color = ContentColors.Primary,
        style = ShadowStyles.mediumShadow.regular,
    )
}

/**
 * Tee row with its color indicator.
 */
@Composable
fun showTeeItem(
    tee: TeeData,
    onClick: () -> Unit,
) {
    TeeButtonCard(
        title = tee.name,
        onClick = onClick,
        leadingContent = {
            showColorDot(Color(android.graphics.Color.parseColor(tee.color)))
        },
        trailingContent = {
            Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = tee.name)
        },
    )
}

/**
 * Colored dot indicator for tee color
 */
@Composable
fun showColorDot(color: Color) {
    ColorDot(CircleShape, color, ContentColors.outline, 0.dp)
}

/**
 * Main course selector screen
 */
@Composable
internal fun showCourseScreen(
    state: TaldaBexCourseSelectorState,
    onIntent: (TaldaBexCourseSelectorIntent) -> Unit,
) {
    val listState = rememberLazyListState()
    val configurations = state.configurations
    // This is null when no configuration is flagged as selected. If several are flagged, the first
    // one in list order wins.
    val selId = configurations.find { it.isSelected }?.id
    // Id of the expanded course, reset whenever the selected course changes
    val foundKey = rememberSaveable(selId) { mutableStateOf(selId) }

    // Bring the selected course into view
    LaunchedEffect(selId) {
        // The index matches the lazy item index because items(configurations) emits one item per
        // configuration in the same order. A result of -1 (no match) skips the scroll. The effect
        // is keyed on selId, so it runs again only when the selected id changes.
        val index = configurations.indexOfFirst { it.id == selId }
        if (index >= 0) {
            listState.scrollToItem(index)
        }
    }

    Column {
        Column(modifier = Modifier.background(AppColors.header)) {
            // The labels come from compiled resource ids.
            showLabel(stringResource(2132017706), Modifier.padding(Spacing.section))
            // The current value is read from state.holeType and a choice is only forwarded as
            // SelectHoleType. The control therefore shows a new value only after updated state
            // arrives.
            SegmentedSelector(
                HoleCount.entries,
                SegmentedButtonDarkColors.darkColors,
                Modifier.padding(horizontal = Spacing.section),
                state.holeType,
            ) {
                onIntent(SelectHoleType(it))
            }
            showLabel(stringResource(2132018310), Modifier.padding(Spacing.section))
        }
        LazyColumn(state = listState) {
            // No item key is given, so items are identified by position.
            items(configurations) { config ->
                showTeeSelector(
                    config = config,
                    isSelected = foundKey.value == config.id,
                    onClick = {
                        foundKey.value = if (foundKey.value == config.id) null else config.id
                    },
                    onTeeTap = { tee ->
                        onIntent(SelectConfiguration(config.id, tee.id))
                    },
                )
            }
        }
    }
}

/**
 * Builds the member key "<owner internal name>.<descriptor>".
 */
fun makeMemberKey(classDescriptor: ClassDescriptor, descriptor: String): String {
    // The fully qualified name is converted to its unsafe form, which is the form the builtin map
    // lookup takes.
    val unsafeName = DescriptorUtilsKt.getFqNameSafe(classDescriptor).toUnsafe()
    // For Kotlin builtins with a Java counterpart this returns the Java ClassId, for example
    // kotlin.String maps to java.lang.String. Otherwise it returns null.
    val classId = JavaToKotlinClassMap.INSTANCE.mapKotlinToJava(unsafeName)
    val internalName = if (classId != null) {
        JvmClassName.byClassId(classId).internalName
    } else {
        // Classes without a mapping get their internal name computed from the descriptor using the
        // default type-mapping configuration.
        computeInternalName(classDescriptor, TypeMappingConfigurationImpl.INSTANCE)
    }
    // For example, owner "java/lang/String" and descriptor "length()I" give
    // "java/lang/String.length()I".
    return "$internalName.$descriptor"
}
