package app.validation

import android.content.Context
import app.ui.style.PipelineSuccess
import app.ui.style.Processor
import com.dralatia.library.R
import com.dralatia.library.service.api.user.models.CheckProfileNameProfaneRequest
import com.dralatia.library.service.api.user.models.IsEmailInUseRequest
import com.dralatia.library.service.api.user.models.IsProfileNameInUseRequest
import java.util.regex.Pattern
import userapi.UserApi

/*
 * The rules of the sign-up form's checks, as the DI (ServiceProvider) builds them: each reports its
 * error text when the input breaks it, and nothing otherwise (EnumLabels.runPipeline stops at the
 * first report).
 */

/** An input check's message, as the form shows it. */
data class ErrorText(val text: String)

/** A rule that reports [error] when [breaks] holds for the text. */
abstract class TextRule(private val error: ErrorText) : Processor {
    abstract suspend fun breaks(text: String): Boolean

    override suspend fun process(input: Any?): Any? =
        if (breaks(input?.toString() ?: "")) PipelineSuccess(error) else null
}

/** The text is shorter than [minLength] characters. */
class LengthRule(private val minLength: Int, error: ErrorText) : TextRule(error) {
    override suspend fun breaks(text: String) = text.length < minLength
}

/**
 * The text fails a check: kind 2, no match of [pattern] (the e-mail format); kind 1, the e-mail is
 * in use on the server; the (error, api) form, the profile name is in use or profane on the server.
 * A check the server does not answer reports nothing.
 */
class CheckRule private constructor(
    private val kind: Int,
    private val pattern: Pattern?,
    private val userApi: UserApi?,
    error: ErrorText,
) : TextRule(error) {

    constructor(pattern: Pattern, error: ErrorText, kind: Int) : this(kind, pattern, null, error)

    constructor(userApi: UserApi, error: ErrorText, kind: Int) : this(kind, null, userApi, error)

    constructor(error: ErrorText, userApi: UserApi) : this(3, null, userApi, error)

    override suspend fun breaks(text: String): Boolean = when (kind) {
        2 -> !pattern!!.matcher(text).matches()
        1 -> runCatching { userApi!!.isEmailInUse(IsEmailInUseRequest(text)).result?.inUse }.getOrNull() == true
        else -> runCatching {
            userApi!!.isProfileNameInUse(IsProfileNameInUseRequest(text)).result?.inUse == true ||
                userApi.isProfileNameProfane(CheckProfileNameProfaneRequest(text)).result?.profane == true
        }.getOrDefault(false)
    }
}

object ValidationModule {
    /** An empty or blank field. */
    fun requiredRule(context: Context): TextRule = object : TextRule(ErrorText(context.getString(R.string.input_error_required))) {
        override suspend fun breaks(text: String) = text.isBlank()
    }
}
