/*
 * Static screen that shows the skill level info layout inside a ScrollView and swaps in the
 * onboarding back indicator.
 */
package com.dralatia.library.view.fragments.onboarding.completeprofile.skilllevel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.dralatia.library.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SkillLevelInfoFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflating with no parent leaves the root unattached for the fragment to return. The root
        // must be a ScrollView, or the cast below throws.
        val rootView = inflater.inflate(R.layout.fragment_skill_level_info, null, false)
                ?: throw NullPointerException("rootView")
        val scrollView = rootView as ScrollView
        (activity as AppCompatActivity).supportActionBar?.run {
            setHomeAsUpIndicator(R.drawable.ic_onboarding_back)
        }
        return scrollView
    }
}
