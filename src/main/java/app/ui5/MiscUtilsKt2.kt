/*
 * Holds three unrelated helpers. The first reads a Kotlin built-ins package fragment from a
 * stream, checking the binary version header before parsing the protobuf body. The second is a
 * Compose column section that places an info button above a two-button row. The third produces a
 * random URL-safe token.
 */
package app.ui5

import android.util.Base64
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import app.dispatch.SemanticsInfo
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.metadata.builtins.BuiltInsBinaryVersion
import kotlin.reflect.jvm.internal.impl.metadata.builtins.BuiltInsProtoBuf
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite
import kotlin.reflect.jvm.internal.impl.serialization.deserialization.builtins.BuiltInsPackageFragmentImpl
import kotlin.reflect.jvm.internal.impl.storage.StorageManager
import java.io.InputStream
import java.security.SecureRandom

fun loadBuiltInPackageFragment(
	fqName: FqName,
	storageManager: StorageManager,
	module: ModuleDescriptor,
	stream: InputStream,
): BuiltInsPackageFragmentImpl {
	val installedVersion = BuiltInsBinaryVersion.INSTANCE
	// use closes the stream whether parsing succeeds or throws.
	val (version, proto) = stream.use { input: InputStream ->
		val version = BuiltInsBinaryVersion.readFrom(input)
		// Major version 0 requires an exact major and minor match. Any other major needs the same
		// major and an installed minor at least the stream's, so an installed 1.3 accepts 1.2 but
		// rejects 1.4 and 2.0.
		when (version.major) {
			0 -> installedVersion.major == version.major && installedVersion.minor == version.minor
			else  -> {
				installedVersion.major == version.major && installedVersion.minor >= version.minor
			}
		}.let {
			when {
				it -> version to ExtensionRegistryLite().run {
					BuiltInsProtoBuf.registerAllExtensions(this)
					// Parsing continues from the same stream, picking up right after the version
					// header that was already read.
					ProtoBuf.PackageFragment.PARSER.parseFrom(input, this)
				}

				else                 -> version to null
			}
		}
	}
	// A rejected version reaches this point with a null proto, and the message reports both the
	// expected and the actual version.
	if (proto == null) {
		throw UnsupportedOperationException(
			"Kotlin built-in definition format version is not supported: " +
			"expected $installedVersion, actual $version. " +
			"Please update Kotlin"
		)
	}
	return BuiltInsPackageFragmentImpl(fqName, storageManager, module, proto, version)
}

@Composable
fun ColumnScope.ActionButtons(
	variant: SemanticsInfo,
	primaryButtonText: String,
	joinLambda: () -> Unit,
	closeLambda: () -> Unit,
	infoLambda: () -> Unit
) {
	// The info button is placed above the two-button section in the column.
	SemanticsButton(variant, infoLambda)
	TwoButtonsSection(primaryButtonText, joinLambda, closeLambda)
}

/**
 * Sixteen random bytes encode without padding or wrapping into 22 URL-safe characters.
 */
fun generateRandomToken() = Base64.encodeToString(ByteArray(16).also { bytes ->
	SecureRandom().nextBytes(bytes)
}, Base64.NO_WRAP or Base64.NO_PADDING or Base64.URL_SAFE)
