package com.dralatia.library.view.fragments.profile

import androidx.navigation.fragment.findNavController
import com.dralatia.library.R

/**
 * The settings' edit-profile row (ProfileFragment's editProfileRow, whose results it hears under
 * "EditProfileResult"): the edit-profile page.
 */
fun ProfileFragment.openEditProfile() = findNavController().navigate(R.id.action_settings_to_editProfile)
