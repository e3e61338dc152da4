package formatting

import java.math.BigDecimal

/** A handicap as players write it: zero and above as is, below zero with a "+" (-0.1 is "+0.1"). */
fun BigDecimal.formatSignedDecimal(): String = if (this >= BigDecimal.ZERO) toString() else "+${negate()}"
