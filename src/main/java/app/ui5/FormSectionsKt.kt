/*
 * Builds the event registration form in Compose and holds a few small helpers.
 * EventRegistrationForm stacks its sections in one scrolling column: an optional profile section,
 * then either the privacy text or the ErrorDialog text block, dividers, an optional terms section,
 * and finally the agree checkbox with the join button. All state arrives as parameters and every
 * user action leaves through a callback, so the only state these composables remember is the
 * scroll position. Separate predicates test CourseSource lists, and three helpers only throw
 * exceptions.
 */
package app.ui5

import com.urbanairship.android.layout.property.ButtonClickBehaviorType as CourseSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import app.eventjoin.CheckboxState
import app.event.profile.EventPlayerProfile
import app.highlight.ButtonSize
import app.highlight.ButtonVariant
import app.ui7.LabeledCheckbox
import app.ui7.TextWithLinks
import app.theme.SpacingTokens
import app.theme.SizeTokens
import app.theme.ColorTokens
import app.dispatch.SectionLabel

/**
 * A null list yields false; otherwise the result is true as soon as any element is PAGER_NEXT or
 * PAGER_PREVIOUS, so [PAGER_NEXT] gives true and an empty list gives false.
 */
fun containsPagerNavigation(cs: List<CourseSource>?) = cs?.any { it == CourseSource.PAGER_NEXT || it == CourseSource.PAGER_PREVIOUS } ?: false

@Composable
fun ErrorDialog() {
	val title = stringResource(R.string.terms_conditions_section_title)
	// The four raw resource ids are resolved in this order, and each resulting string becomes its
	// own Text line under the title.
	val errorCases = listOf(2132017843, 2132017844, 2132017845, 2132017846).map { stringResource(it) }
	SectionLabel(
		title = stringResource(R.string.eventregistration_generic_error_title),
		tableContent = {
			Text(text = title)
			errorCases.forEach { Text(text = it) }
		})
}

@Composable
fun PrimaryButtonSection(isEnabled: Boolean, onJoinTap: () -> Unit) {
	Box(modifier = Modifier.padding(SizeTokens.contentPadding)) {
		PrimaryButton(
			text = stringResource(R.string.eventregistration_primary_button_title),
			variant = ButtonVariant.Primary,
			size = ButtonSize.Large,
			isEnabled = isEnabled,
			onClick = onJoinTap
		)
	}
}

@Composable
fun AgreeCheckboxRow(
	agreedTerms: CheckboxState, joinEnabled: Boolean, onAgreeCheckboxChange: (Boolean) -> Unit, onJoinTap: () -> Unit
) {
	// Padding is applied only to the start, top and bottom edges, so the row gets no end padding.
	Box(modifier = Modifier.padding(start = SizeTokens.contentPadding, top = SizeTokens.topPadding, bottom = SizeTokens.contentPadding)) {
		LabeledCheckbox(
			checked = agreedTerms == CheckboxState.Checked,
			label = stringResource(R.string.eventregistration_agree_checkbox_title),
			enabled = agreedTerms == CheckboxState.Error,
			onCheckedChange = onAgreeCheckboxChange
		)
	}
	// The button's enabled state comes from joinEnabled rather than from the checkbox state, so
	// callers must keep the two consistent.
	PrimaryButtonSection(isEnabled = joinEnabled, onJoinTap = onJoinTap)
	Spacer(modifier = Modifier.height(SizeTokens.contentPadding))
}

@Composable
fun EventRegistrationForm(
	profile: EventPlayerProfile?,
	showTerms: Boolean,
	agreedCheckboxState: CheckboxState,
	joinEnabled: Boolean,
	showPrivacyPolicy: Boolean,
	onJoinTap: () -> Unit,
	onTermsAndConditionsTap: () -> Unit,
	onEventRegistrationInfoTap: () -> Unit,
	onAgreeCheckboxTap: (Boolean) -> Unit,
	onPrivacyPolicyTap: () -> Unit
) {
	// rememberScrollState keeps the scroll offset across recompositions, and the whole form
	// scrolls as one column.
	Column(
		modifier = Modifier.verticalScroll(rememberScrollState())
	) {
		// A null profile skips the profile section entirely.
		profile?.let {
			ProfileSection(profile = profile, onEventRegistrationInfoTap = onEventRegistrationInfoTap)
		}
		// Exactly one of these two blocks is rendered, and the divider after them always follows.
		if (showPrivacyPolicy) {
			PrivacyPolicyText(onPrivacyPolicyTap)
		} else {
			ErrorDialog()
		}
		HorizontalDivider(thickness = SpacingTokens.dividerThickness, color = ColorTokens.divider)

		// The terms section and its own divider appear or vanish together.
		if (showTerms) {
			termsAndConditionText(onTermsAndConditionsTap)
			HorizontalDivider(thickness = SpacingTokens.dividerThickness, color = ColorTokens.divider)
		}
		AgreeCheckboxRow(
			agreedTerms = agreedCheckboxState,
			joinEnabled = joinEnabled,
			onAgreeCheckboxChange = onAgreeCheckboxTap,
			onJoinTap = onJoinTap
		)
	}
}

@Composable
fun PrivacyPolicyText(
	onPrivacyPolicyTap: () -> Unit,
) {
	val bodyText = stringResource(R.string.eventregistration_rules_header_body)
	val linkText = stringResource(R.string.eventregistration_rules_link)
	// Eight raw resource ids are resolved in order and passed as urls, and every link tap reports
	// through the single onPrivacyPolicyTap callback.
	val urls = listOf(
		2132018481, 2132018482, 2132018483, 2132018484,
		2132018485, 2132018486, 2132018487, 2132018488
	).map { stringResource(it) }
	TextWithLinks(text = bodyText, linkText = linkText, urls = urls, onLinkTap = onPrivacyPolicyTap)
}

/**
 * Form submission sources
 */
fun containsFormSubmission(cs: List<CourseSource>?) = cs?.any { it == CourseSource.FORM_VALIDATE || it == CourseSource.FORM_SUBMIT } ?: false

/**
 * The declared return type is Unit rather than Nothing, so the compiler does not treat code after
 * a call to this helper as unreachable.
 */
fun throwIllegalArgument(message: String) {
	throw IllegalArgumentException(message)
}

fun throwIllegalState(message: String) {
	throw IllegalStateException(message)
}

fun throwIllegalStateError(message: String) {
	throw IllegalStateException(message)
}
