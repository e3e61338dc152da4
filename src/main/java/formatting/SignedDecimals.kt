package formatting

import java.math.BigDecimal

/**
 * A handicap as players write it: zero and above unsigned, below zero as a "plus" handicap
 * ("+0.1"); the extension form of RequestHelpers.formatSignedDecimal, which SkillLevel calls.
 */
fun BigDecimal.formatSignedDecimal(): String =
    if (this >= BigDecimal.ZERO) toString() else "+${negate()}"
