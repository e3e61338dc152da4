// Stand-in for Urban Airship's com.urbanairship.webkit.AirshipWebView: the SDK's web view for
// message and in-app pages. Here a plain WebView with JavaScript and DOM storage on.
package com.urbanairship.webkit

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

open class AirshipWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : WebView(context, attrs, defStyle) {
    init {
        @SuppressLint("SetJavaScriptEnabled")
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
    }
}
