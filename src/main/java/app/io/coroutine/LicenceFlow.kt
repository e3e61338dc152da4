package app.io.coroutine

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import licensing.LicenceReader

/** The licence list, read once when collected. */
fun licenceFlow(reader: LicenceReader): Flow<List<LicenceMetadata>> = flow { emit(reader.readMetadata()) }
