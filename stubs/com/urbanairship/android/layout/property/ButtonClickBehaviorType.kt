/* Stand-in for Airship's layout button behaviours (the SDK is not served): the behaviour types the app's code names. */
package com.urbanairship.android.layout.property

enum class ButtonClickBehaviorType {
    FORM_SUBMIT,
    FORM_VALIDATE,
    PAGER_NEXT,
    PAGER_PREVIOUS,
}
