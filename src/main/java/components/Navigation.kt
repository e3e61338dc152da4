package components

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** The navigation controller of the graph the fragment is in. */
fun Fragment.findNavController(): NavController = NavHostFragment.findNavController(this)

/** Opens sign-in (the onboarding activity's sign-in and sign-up) on top of the current screen. */
fun Fragment.openSignIn() {
    startActivity(Intent().setClassName(requireContext(), "com.dralatia.library.view.activities.OnboardingActivity"))
}
