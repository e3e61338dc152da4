package app.profile2

import android.widget.TextView
import app.wifi.RequestHelpers
import app.wifi.RequestHelpers.Companion.setTextOrHide

/** The form the home-range collector (selectionTextCoroutine) calls. */
fun RequestHelpers.Companion.setTextOrHide(view: TextView, text: String?) = view.setTextOrHide(text)

/** Hilt's injector of EditProfileFragment (its *_GeneratedInjector), which the fragment component implements; nothing is injected. */
interface ClubSpec
