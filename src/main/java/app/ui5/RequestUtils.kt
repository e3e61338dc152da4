/*
 * Small request helpers: a null test on a value source, and a builder that turns a configuration
 * block into a RequestConfig. A third helper parses a URL into a Uri, adds a default scheme and
 * asks an allow-checker before returning it.
 */
package app.ui5

import android.net.Uri
import app.checks.UrlChecker
import app.links.LinkSource
import app.navigation.RequestConfig
import app.navigation.RequestConfigBuilder
import app.values.ValueSource
import com.urbanairship.UALog

fun isNullResult(source: ValueSource): Boolean = source.value() == null

fun buildRequestConfig(block: RequestConfigBuilder.() -> Unit): RequestConfig {
    val builder = RequestConfigBuilder()
    block(builder)
    // The builder's own fields are copied onto spec after the block runs, so they override
    // anything the block set on spec directly. Inclusive is always false in the result.
    builder.spec.apply {
        singleTop = builder.singleTop
        restoreState = builder.restoreState
        targetId = builder.targetId
        inclusive = false
        saveState = builder.saveState
    }
    val spec = builder.spec
    return RequestConfig(
        spec.singleTop,
        spec.restoreState,
        spec.targetId,
        spec.inclusive,
        spec.saveState,
        spec.enterAnim,
        spec.exitAnim,
        spec.popEnterAnim,
        spec.popExitAnim
    )
}

fun parseValidUri(source: LinkSource, checker: UrlChecker): Uri {
    val uriString = source.url()
    if (uriString.isNullOrEmpty()) {
        throw IllegalArgumentException()
    }
    // Every rejection throws IllegalArgumentException, whether the string is empty, the parse
    // fails, the parsed result is empty or the URL is disallowed.
    var uri: Uri = UriParser.parse(uriString) ?: throw IllegalArgumentException()
    if (uri.toString().isEmpty()) {
        throw IllegalArgumentException()
    }
    if (uri.scheme.isNullOrEmpty()) {
        uri = Uri.parse("https://$uri")
    }
    if (!(checker.invoke(uri.toString()) as Boolean)) {
        // Only the disallowed case is logged before the throw.
        UALog.e { "URL not allowed: $uri" }
        throw IllegalArgumentException()
    }
    return uri
}
