package app.licenses

/** The licence list fragment, under the name the loader and the click handler give it. */
typealias ServiceContainer = licenses.CustomLicensesFragmentCompat
