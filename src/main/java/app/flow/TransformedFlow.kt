package app.flow

import app.assignment3.Assignment
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * An assignment's row as the details observe it (kind 1): the row the query gives each time the
 * assignments table changes (null while there is none), passed on only when it differs from the
 * last.
 */
@Suppress("FunctionName")
fun TransformedFlow(rows: Flow<Any?>, kind: Int): Flow<Assignment?> =
    rows.map { it as Assignment? }.distinctUntilChanged()
