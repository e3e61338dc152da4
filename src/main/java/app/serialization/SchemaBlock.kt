/*
 * Implements a one-argument function whose branch is picked by type, feeding name and returnType
 * into one of three targets. Type 0 writes a string-typed entry into a JsonObjectBuilder, in the
 * same "type"/"key"/"value" shape that JsonMapper.PARSE_PAIR reads. Types 1 to 6 declare
 * parameters and a return on a FunctionBuilder. Types 7, 8 and any other value append the two
 * strings to a ConfigurationMap. The argument's runtime type must match the branch, or the cast
 * throws ClassCastException.
 */
package app.serialization

import app.ui7.JsonBuilders
import kotlin.jvm.internal.Lambda
import semantics.ConfigStore
import semantics.ConfigurationMap
import semantics.PageLoader
import semantics.SemanticsProperties
import serialization.JsonObjectBuilder
import signatures.FunctionBuilder
import signatures.ParamTypes

class SchemaBlock(
    @JvmField val type: Int,
    @JvmField val name: String,
    @JvmField val returnType: String
) : Lambda<Unit>(1), Function1<Any?, Unit> {

    override fun invoke(param1: Any?) {
        when (this.type) {
            0 -> {
                val builder: JsonObjectBuilder = param1 as JsonObjectBuilder
                // With type "string", JsonMapper.PARSE_PAIR reads this object back as a pair of
                // name and the described value text.
                JsonBuilders.put(builder, "type", "string")
                JsonBuilders.put(builder, "key", name)
                JsonBuilders.put(builder, "value", returnType)
                Unit
            }
            1 -> {
                val builder: FunctionBuilder = param1 as FunctionBuilder
                // Branches 1 to 4 all open with name as a STRING parameter; they differ in the
                // type list given for the returnType parameter and in the return type.
                builder.param(name, ParamTypes.STRING)
                builder.param(
                    returnType,
                    ParamTypes.STRING,
                    ParamTypes.STRING,
                    ParamTypes.OPTIONAL,
                    ParamTypes.OPTIONAL
                )
                builder.returns(name, ParamTypes.OPTIONAL)
                Unit
            }
            2 -> {
                val builder: FunctionBuilder = param1 as FunctionBuilder
                builder.param(name, ParamTypes.STRING)
                builder.param(
                    returnType,
                    ParamTypes.STRING,
                    ParamTypes.STRING,
                    ParamTypes.STRING
                )
                builder.returns(name, ParamTypes.STRING)
                Unit
            }
            3 -> {
                val builder: FunctionBuilder = param1 as FunctionBuilder
                builder.param(name, ParamTypes.STRING)
                builder.param(returnType, ParamTypes.STRING, ParamTypes.STRING, ParamTypes.ARRAY, ParamTypes.OPTIONAL)
                builder.returns(name, ParamTypes.OPTIONAL)
                Unit
            }
            4 -> {
                val builder: FunctionBuilder = param1 as FunctionBuilder
                builder.param(name, ParamTypes.STRING)
                // Branch 4 registers name twice, first as STRING and then as ARRAY, before the
                // returnType parameter.
                builder.param(name, ParamTypes.ARRAY)
                builder.param(
                    returnType,
                    ParamTypes.STRING,
                    ParamTypes.ARRAY,
                    ParamTypes.ARRAY,
                    ParamTypes.OPTIONAL
                )
                builder.returns(name, ParamTypes.OPTIONAL)
                Unit
            }
            5 -> {
                val builder: FunctionBuilder = param1 as FunctionBuilder
                builder.param(name, ParamTypes.ARRAY)
                // Branches 5 and 6 declare the return under returnType instead of under name.
                builder.returns(returnType, ParamTypes.STRING, ParamTypes.ARRAY)
            }
            6 -> {
                val builder: FunctionBuilder = param1 as FunctionBuilder
                builder.param(name, ParamTypes.OPTIONAL)
                builder.returns(returnType, ParamTypes.STRING, ParamTypes.ARRAY)
            }
            7 -> {
                val map: ConfigurationMap = param1 as ConfigurationMap
                // Example: name "a" with returnType "b" appends the text "a, b".
                ConfigStore.append(map, "$name, $returnType")
            }
            8 -> {
                val map: ConfigurationMap = param1 as ConfigurationMap
                ConfigStore.append(map, "$name, $returnType")
            }
            else -> {
                val map: ConfigurationMap = param1 as ConfigurationMap
                // The key property is set on the map before the entry is appended, keeping that
                // order of the two steps.
                SemanticsProperties.key.setValue(map, PageLoader())
                ConfigStore.append(map, "$name, $returnType")
                Unit
            }
        }
    }
}
