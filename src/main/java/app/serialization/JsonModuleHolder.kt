/*
 * Holds one shared ContextualDescriptor, built once from the ANY serializer's kind descriptor
 * wrapped in a ViewHolderTask, together with its module.
 */
package app.serialization

import app.messaging.ViewHolderTask
import serialization.ContextualDescriptor
import serialization.SerialKind
import serialization.SerializerBase

abstract class JsonModuleHolder {
    companion object {
        @JvmField
        val module: ContextualDescriptor = ContextualDescriptor(
            ViewHolderTask(SerializerBase.ANY.kind.descriptor as SerialKind),
            SerializerBase.ANY.module
        )
    }
}
