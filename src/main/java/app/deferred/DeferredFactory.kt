/*
 * Implements one zero-argument function whose behaviour is chosen by the integer kind given at
 * construction, with target cast to the type that branch expects. Most branches are short: they
 * read a value, build a small object, close a screen, call into v7_2.b, or hand a coroutine to
 * Yh.A_2.y with a scope obtained from s0_2.j. Kind 7 is a full bitmap decode with EXIF orientation
 * handling, sampling and density scaling. The fallback branch builds Google sign-in options and a
 * client for a LoginActivity. Pairing a kind with a target of another type fails with
 * ClassCastException at that branch's cast.
 */
package app.deferred

import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.telephony.TelephonyManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.s0_2
import app.account2.QuitCreateProfile
import app.account3.LoadAccountCoroutine
import app.clubs.ui.ActionHandler
import app.clubs.ui.ObserverAdapter
import app.clubs.ui.RangeDetailCoroutine
import app.clubs.ui.SheetDialog
import app.config.sync.CourseConfigSync
import app.context.ContextProvider
import app.course.ServiceRepository
import app.dialog.PrivacyPolicyFragmentCoroutine
import app.gamedetails.Secondary
import app.gamedetails.ViewStateView
import app.gdo.GdoClient
import app.leaderboard.ItemViewHolder
import app.login.LoginActivity
import app.map.ForgotPasswordErrorEvent
import app.onboarding.NameSubmitCollector
import app.onboarding.NameViewHolder
import app.onboarding.OnboardingEnterProfileNameArgs
import app.onboarding.skilllevel.SendDoneEffectCoroutine
import app.profile2.SkillLevelBaseCoroutine
import app.dralatia.mappers.EmptyCallback
import app.wifi.RequestHelpers
import app.ui5.A7_2
import app.ui5.v7_2
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.internal.measurement.O1_2
import com.dralatia.library.clubs.MyBagFragment
import com.dralatia.library.view.activities.ChangeProfileNameActivity
import com.dralatia.library.view.activities.MainNavigationActivity
import com.dralatia.library.view.activities.OnboardingActivity
import com.dralatia.library.view.activities.RangeDetailActivity
import com.dralatia.library.view.activities.UnableToConnectActivity
import com.dralatia.library.view.customViews.BallNavigationBar
import com.dralatia.library.view.fragments.PlayerInfoFragment
import com.dralatia.library.view.fragments.UpdatedPrivacyPolicyFragment
import com.dralatia.library.view.fragments.onboarding.OnboardingEnterProfileNameFragment
import com.dralatia.library.view.fragments.onboarding.OnboardingGdoFragment
import com.dralatia.library.view.fragments.onboarding.completeprofile.skilllevel.EditProfileSelectSkillLevelFragment
import com.dralatia.library.view.fragments.onboarding.completeprofile.skilllevel.SkillLevelInfoExtendedFragment
import com.dralatia.library.view.fragments.onboarding.connect.ConnectToAccountFragment
import com.dralatia.library.view.fragments.profile.AccountSettingsFragment
import com.dralatia.library.view.fragments.profile.editprofile.EditProfileFragment
import com.dralatia.library.view.fragments.profile.editprofile.ProfileKnowHandicapFragment
import com.dralatia.library.view.fragments.profile.editprofile.SkillLevelFragment

/*
  Runs one of several lambda bodies, selected by [kind], on [target].
  */
class DeferredFactory(val kind: Int, val target: Any?) : kotlin.jvm.functions.Function0<Any?> {
    /**
     * Each branch returns either a value or Unit; kinds outside 0 to 28, negative ones included,
     * all fall through to the LoginActivity branch, so only that cast rejects them.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> return (target as ClubHolder).q.value
            1 -> return (target as SheetDialog).findViewById<FrameLayout>(2131362867)
            2 -> {
                val activity = target as ChangeProfileNameActivity
                // The pending name is consumed once: the flag is cleared before loading, so a
                // repeated invoke does nothing until hasPendingNameChange is set again; a null
                // pendingName leaves the flag set.
                if (activity.hasPendingNameChange) {
                    val accountId = activity.pendingName
                    if (accountId != null) {
                        activity.hasPendingNameChange = false
                        // When isSavingName is true the flag has already been cleared but no load
                        // starts, so that pending change is not retried.
                        if (!activity.isSavingName) {
                            activity.showLoading(true)
                            // Loading is shown first, then the result of s0_2.m with
                            // LoadAccountCoroutine is observed with the activity as owner, and
                            // accountId is passed on to ActionHandler.
                            val liveData = s0_2.m(vg.h_2.a, LoadAccountCoroutine(activity.viewModel, accountId, null))
                            liveData.e(activity, ObserverAdapter(1, ActionHandler(activity, 1, accountId)))
                        }
                    }
                }
                return Unit
            }
            3 -> {
                RequestHelpers.closeActivity(target as MainNavigationActivity)
                return Unit
            }
            4 -> {
                RequestHelpers.closeActivity(target as OnboardingActivity)
                return Unit
            }
            5 -> {
                val activity = target as RangeDetailActivity
                Yh.A_2.y(s0_2.j(activity), null, null, RangeDetailCoroutine(activity, null), 3)
                return Unit
            }
            6 -> {
                val activity = target as UnableToConnectActivity
                // wifiConnector is ended before the system Wi-Fi settings screen opens; its result
                // returns to the activity under request code 22.
                activity.wifiConnector.end()
                activity.startActivityForResult(Intent(Settings.ACTION_WIFI_SETTINGS), 22)
                return Unit
            }
            7 -> {
                // Decodes in two passes: a bounds-only pass fills outWidth, outHeight, outMimeType
                // and outConfig without allocating pixels, and those values drive the orientation,
                // config and scaling choices made before the real decode.
                val options = BitmapFactory.Options()
                val source = target as H3.e_2
                val imageSource = source.a
                val exceptionCatching = H3.b_2(imageSource.c())
                val bufferedSource = Ji.b_2.c(exceptionCatching)
                options.inJustDecodeBounds = true
                // Reads from a peek of bufferedSource, so the full decode later still starts from
                // the first byte.
                BitmapFactory.decodeStream(Ji.D_2(bufferedSource.peek()), null, options)
                // BitmapFactory can stop on a stream error without throwing, so any exception
                // recorded in exceptionCatching.c is rethrown here and after each later read.
                exceptionCatching.c?.let { throw it }
                options.inJustDecodeBounds = false
                val outMimeType = options.outMimeType

                // Reads flip and rotation from the EXIF orientation tag.
                fun readExifData(): H3.h_2 {
                    val exif = A2.g_2(H3.i(Ji.D_2(bufferedSource.peek())))
                    val orientation = exif.c(1, "Orientation")
                    // EXIF values 2, 4, 5 and 7 are the mirrored orientations; for example 7 gives
                    // flipped with 90 degrees, while 1 or any value outside 2 to 8 gives no flip
                    // and 0 degrees.
                    val isFlipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                    val orientationDegrees = when (exif.c(1, "Orientation")) {
                        3, 4 -> 180
                        5, 8 -> 270
                        6, 7 -> 90
                        else -> 0
                    }
                    return H3.h_2(orientationDegrees, isFlipped)
                }

                // Ordinal 0 never reads EXIF, ordinal 2 always reads it, and ordinal 1 reads it
                // only when the bounds pass found a MIME type contained in H3.l.a.
                val exifData = when (source.d.ordinal) {
                    0 -> H3.h_2.c
                    1 -> if (outMimeType == null || !H3.l.a.contains(outMimeType)) H3.h_2.c else readExifData()
                    2 -> readExifData()
                    else -> throw C2.y_2(0)
                }
                exceptionCatching.c?.let { throw it }

                // Decode the drawable.
                options.inMutable = false
                val sdkInt = Build.VERSION.SDK_INT
                val factory = source.b
                if (sdkInt >= 26) {
                    factory.c?.let { A4.a_2.r(options, it) }
                }
                options.inPremultiplied = factory.h

                val orientationDegrees = exifData.b
                var requestConfig = factory.b
                val isFlipped = exifData.a
                // A flip or rotation is later drawn through a Canvas into a new bitmap, so in that
                // case a null config, or one for which app.ui7.L2_2.e is true, is replaced by
                // ARGB_8888.
                if ((isFlipped || orientationDegrees > 0) && (requestConfig == null || app.ui7.L2_2.e(requestConfig))) {
                    requestConfig = Bitmap.Config.ARGB_8888
                }
                // When factory.g is set, a JPEG requested as ARGB_8888 is decoded as RGB_565,
                // which has no alpha channel and uses half the bytes per pixel.
                if (factory.g && requestConfig == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                    requestConfig = Bitmap.Config.RGB_565
                }
                // Keep wide gamut if the input has it.
                options.inPreferredConfig = if (sdkInt >= 26 && options.outConfig == Bitmap.Config.RGBA_F16 &&
                    requestConfig != Bitmap.Config.HARDWARE
                ) Bitmap.Config.RGBA_F16 else requestConfig

                // Calculate the image's density scale multiplier.
                val metadata = imageSource.a()
                val context = source.b.a
                val size = factory.d
                // With metadata of type H3.o_2 and size equal to R3.g_2.c, no sampling is done and
                // BitmapFactory scales from metadata.b to the screen's densityDpi instead.
                if (metadata is H3.o_2 && size == R3.g_2.c) {
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = metadata.b
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else if (options.outWidth > 0 && options.outHeight > 0) {
                    val srcWidth: Int
                    val srcHeight: Int
                    if (orientationDegrees == 90 || orientationDegrees == 270) {
                        // The image is rotated 90/270 degrees. Reverse the width/height.
                        srcWidth = options.outHeight
                        srcHeight = options.outWidth
                    } else {
                        srcWidth = options.outWidth
                        srcHeight = options.outHeight
                    }
                    val scale = factory.e
                    // R3.g_2.c keeps the source size; otherwise each target side comes from
                    // T3.e_2.d applied to size.a or size.b with scale.
                    val dstWidth = if (size == R3.g_2.c) srcWidth else T3.e_2.d(size.a, scale)
                    val dstHeight = if (size == R3.g_2.c) srcHeight else T3.e_2.d(size.b, scale)
                    // Sample sizes are the power of two at or below the integer ratio; for a
                    // 4000x3000 source and a 1000x1000 target the ratios 4 and 3 give 4 and 2, and
                    // scale ordinal 0 takes the minimum 2, ordinal 1 the maximum 4.
                    val widthSampleSize = Integer.highestOneBit(srcWidth / dstWidth)
                    val heightSampleSize = Integer.highestOneBit(srcHeight / dstHeight)
                    var sampleSize = when (scale.ordinal) {
                        0 -> Math.min(widthSampleSize, heightSampleSize)
                        1 -> Math.max(widthSampleSize, heightSampleSize)
                        else -> throw C2.y_2(0)
                    }
                    // A target larger than the source makes the ratio 0, and highestOneBit(0) is
                    // 0, so this clamp keeps inSampleSize at least 1.
                    if (sampleSize < 1) {
                        sampleSize = 1
                    }
                    options.inSampleSize = sampleSize
                    val sampled = sampleSize.toDouble()
                    // The multiplier is the scale still needed after sampling; continuing the
                    // example with sample size 2, the sampled image is 2000x1500, giving 0.5 and
                    // about 0.667, and ordinal 0 keeps the larger, 0.667.
                    val widthPercent = dstWidth / (srcWidth / sampled)
                    val heightPercent = dstHeight / (srcHeight / sampled)
                    var multiplier = when (scale.ordinal) {
                        0 -> Math.max(widthPercent, heightPercent)
                        1 -> Math.min(widthPercent, heightPercent)
                        else -> throw C2.y_2(0)
                    }
                    // factory.f forbids upscaling by capping the multiplier at 1.0.
                    if (factory.f && multiplier > 1.0) {
                        multiplier = 1.0
                    }
                    val unscaled = multiplier == 1.0
                    options.inScaled = !unscaled
                    if (!unscaled) {
                        if (multiplier > 1.0) {
                            // BitmapFactory scales by inTargetDensity divided by inDensity;
                            // putting Int.MAX_VALUE on one side keeps that ratio precise, so a
                            // multiplier of 2 gives inDensity about 1073741823 against 2147483647.
                            options.inDensity = Gg.a_2.d(Int.MAX_VALUE / multiplier)
                            options.inTargetDensity = Int.MAX_VALUE
                        } else {
                            // Below 1 the roles swap: a multiplier of 0.667 gives inTargetDensity
                            // about two thirds of Int.MAX_VALUE.
                            options.inDensity = Int.MAX_VALUE
                            options.inTargetDensity = Gg.a_2.d(Int.MAX_VALUE * multiplier)
                        }
                    }
                } else {
                    // Reached when the bounds pass gave no positive width and height: the image is
                    // decoded at full size without density scaling.
                    options.inSampleSize = 1
                    options.inScaled = false
                }

                // Decode the bitmap.
                val decoded = bufferedSource.use { BitmapFactory.decodeStream(Ji.D_2(it), null, options) }
                exceptionCatching.c?.let { throw it }
                var srcBitmap = checkNotNull(decoded) { "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format." }
                // Setting the screen density on the bitmap lets the BitmapDrawable built from the
                // same resources draw it at its pixel size without rescaling.
                srcBitmap.density = context.resources.displayMetrics.densityDpi

                // Create the output bitmap.
                if (isFlipped || orientationDegrees > 0) {
                    val matrix = Matrix()
                    // Flip and rotation both pivot on the centre, so the result can land at
                    // negative coordinates; a 400x300 bitmap rotated 90 degrees maps to 50,-50
                    // through 350,350, and the translation below shifts it by -50 and +50.
                    val px = srcBitmap.width / 2f
                    val py = srcBitmap.height / 2f
                    if (isFlipped) {
                        matrix.postScale(-1f, 1f, px, py)
                    }
                    if (orientationDegrees > 0) {
                        matrix.postRotate(orientationDegrees.toFloat(), px, py)
                    }
                    val mappedBounds = RectF(0f, 0f, srcBitmap.width.toFloat(), srcBitmap.height.toFloat())
                    matrix.mapRect(mappedBounds)

                    // Translate the image so it doesn't have any negative bounds.
                    if (mappedBounds.left != 0f || mappedBounds.top != 0f) {
                        matrix.postTranslate(-mappedBounds.left, -mappedBounds.top)
                    }
                    // Rotations of 90 or 270 degrees swap the output width and height; a null
                    // source config falls back to ARGB_8888.
                    val outBitmap = if (orientationDegrees != 90 && orientationDegrees != 270) {
                        Bitmap.createBitmap(srcBitmap.width, srcBitmap.height, srcBitmap.config ?: Bitmap.Config.ARGB_8888)
                    } else {
                        Bitmap.createBitmap(srcBitmap.height, srcBitmap.width, srcBitmap.config ?: Bitmap.Config.ARGB_8888)
                    }
                    Canvas(outBitmap).drawBitmap(srcBitmap, matrix, H3.k_2.a)
                    // The source bitmap is recycled once drawn, so only outBitmap may be used
                    // afterwards.
                    srcBitmap.recycle()
                    srcBitmap = outBitmap
                }
                val drawable = BitmapDrawable(context.resources, srcBitmap)
                // The second argument is true when sampling or density scaling was applied, i.e.
                // the bitmap was not decoded at its native pixel size.
                return H3.g_2(drawable, options.inSampleSize > 1 || options.inScaled)
            }
            8 -> return ContextProvider((target as ItemViewHolder).itemView.context)
            9 -> return CourseConfigSync((target as ServiceRepository).cache)
            // Uses the Context held in O1_2.b to obtain the TelephonyManager system service.
            10 -> return ((target as O1_2).b as Context).getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            11 -> {
                val padding = Gg.a_2.e((target as BallNavigationBar).resources.getDimension(2131166053))
                // -2 is WRAP_CONTENT for both dimensions; the dimension resource, converted to Int
                // by Gg.a_2.e, becomes equal left and right margins with no vertical margin.
                val params = LinearLayout.LayoutParams(-2, -2)
                params.setMargins(padding, 0, padding, 0)
                return params
            }
            12 -> {
                v7_2.b(target as MyBagFragment).q(L2.a_2(2131362729))
                return Unit
            }
            13 -> {
                RequestHelpers.closeFragment(target as PlayerInfoFragment)
                return Unit
            }
            14 -> {
                val fragment = target as UpdatedPrivacyPolicyFragment
                Yh.A_2.y(s0_2.j(fragment), null, null, PrivacyPolicyFragmentCoroutine(fragment, null), 3)
                return Unit
            }
            15 -> {
                val root = (target as NameViewHolder).binding.rootView as LinearLayoutCompat
                val typeface = X1.m_2.a(root.context, 2131296295)
                return Typeface.create(typeface, Typeface.BOLD)
            }
            16 -> {
                val fragment = target as OnboardingEnterProfileNameFragment
                // args.value is cast to OnboardingEnterProfileNameArgs; a null thirdParty falls
                // back to EmptyCallback before QuitCreateProfile is built and handed to
                // NameSubmitCollector.
                val thirdParty = (fragment.args.value as OnboardingEnterProfileNameArgs).thirdParty
                val v2 = QuitCreateProfile(thirdParty ?: EmptyCallback)
                Yh.A_2.y(s0_2.j(fragment), null, null, NameSubmitCollector(fragment, v2, null), 3)
                return Unit
            }
            17 -> return GdoClient((target as OnboardingGdoFragment).f0())
            // Returns the target unchanged.
            18 -> return target
            19 -> {
                v7_2.b(target as EditProfileSelectSkillLevelFragment).r()
                return Unit
            }
            20 -> {
                val fragment = target as SkillLevelInfoExtendedFragment
                // A ForgotPasswordErrorEvent is posted first, then SendDoneEffectCoroutine is
                // started in the fragment's scope.
                RequestHelpers.postEvent(fragment, ForgotPasswordErrorEvent(""))
                Yh.A_2.y(s0_2.j(fragment), null, null, SendDoneEffectCoroutine(fragment, null), 3)
                return Unit
            }
            21 -> {
                v7_2.b(target as ConnectToAccountFragment).r()
                return Unit
            }
            22 -> return (target as ViewStateView)._viewState
            // The first resource id is chosen only when value is exactly the string "0"; any other
            // string, other numeric strings included, gives the second.
            23 -> return if ((target as Secondary).value == "0") 2131100542 else 2131100541
            24 -> {
                // Passes the resource id with a Bundle whose edit flag is false and a null third
                // argument.
                v7_2.b(target as AccountSettingsFragment).o(
                    2131361861,
                    Bundle().apply { putBoolean("edit", false) },
                    null
                )
                return Unit
            }
            25 -> return A7_2.b(target as Application, "preferences_data_store")
            26 -> {
                RequestHelpers.closeFragment(target as EditProfileFragment)
                return Unit
            }
            27 -> {
                v7_2.b(target as ProfileKnowHandicapFragment).r()
                return Unit
            }
            28 -> {
                val fragment = target as SkillLevelFragment
                Yh.A_2.y(s0_2.j(fragment), null, null, SkillLevelBaseCoroutine(fragment, null), 3)
                return Unit
            }
            else -> {
                // Handles every kind not matched above: sign-in options are built from the
                // defaults plus the activity's server client id, then a client is created for the
                // activity with settings bound to its main looper.
                val activity = target as LoginActivity
                val serverClientId = activity.getString(2132017970)
                val defaultOptions = GoogleSignInOptions.k
                HashSet<Any>()
                HashMap<Any, Any>()
                I6.E_2.i(defaultOptions)
                // Scopes are copied into a new HashSet, so the additions below leave
                // defaultOptions.b unchanged.
                val scopes = HashSet(defaultOptions.b)
                val existingClientId = defaultOptions.g
                val account = defaultOptions.c
                val hostedDomain = defaultOptions.h
                val extensions = GoogleSignInOptions.i(defaultOptions.i)
                val logSessionId = defaultOptions.j
                scopes.add(GoogleSignInOptions.l)
                I6.E_2.f(serverClientId)
                // The condition holds when the defaults carry no server client id or the same one;
                // it is passed to I6.E_2.a together with the message.
                I6.E_2.a(
                    "two different server client ids provided",
                    existingClientId == null || existingClientId == serverClientId
                )
                I6.E_2.f(serverClientId)
                I6.E_2.a("two different server client ids provided", serverClientId.equals(serverClientId))
                // Scope n is dropped only when scope o is also present.
                if (scopes.contains(GoogleSignInOptions.o)) {
                    val scope = GoogleSignInOptions.n
                    if (scopes.contains(scope)) {
                        scopes.remove(scope)
                    }
                }
                // Scope l was already added, so scopes is never empty here and m is always added.
                if (account == null || !scopes.isEmpty()) {
                    scopes.add(GoogleSignInOptions.m)
                }
                // Version 3 with the collected scopes; the three booleans and serverClientId fill
                // positional constructor parameters of GoogleSignInOptions, while account,
                // hostedDomain, extensions and logSessionId carry over from the defaults.
                val signInOptions = GoogleSignInOptions(
                    3,
                    ArrayList(scopes),
                    account,
                    true,
                    true,
                    false,
                    serverClientId,
                    hostedDomain,
                    extensions,
                    logSessionId
                )
                val exceptionMapper = H6.a_2()
                val mainLooper = activity.mainLooper
                I6.E_2.j(mainLooper, "Looper must not be null.")
                val settings = G6.e_2(exceptionMapper, mainLooper)
                return C6.a_2(activity, activity, B6.a_2.a, signInOptions, settings)
            }
        }
    }
}
