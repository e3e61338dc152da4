package com.dralatia.library.view.fragments.profile.editprofile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.account3.RangeViewModel
import app.databinding.EditProfileBinding
import app.model.Range
import app.profile2.EditProfileClickListener
import app.profile2.EditProfileFragmentBase
import app.profile2.selectionTextCoroutine
import com.dralatia.library.R
import kotlinx.coroutines.launch

/**
 * The edit-profile page, which the settings' edit-profile row opens: a row each for the profile name,
 * the stance, the skill level, the player info and the home range. No file declares it; its callers
 * give its form: its first-commit Hilt base ([EditProfileFragmentBase]), its rows' listener (app.profile2.EditProfileClickListener: the view model's
 * user repository and home range, the actions 0x7f0a005a-5e) and its home-range collector
 * (app.profile2.selectionTextCoroutine). Its view model is the home range's, [RangeViewModel].
 */
class EditProfileFragment : EditProfileFragmentBase() {

    var binding: EditProfileBinding? = null

    lateinit var viewModel: RangeViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created = EditProfileBinding.inflate(inflater, container)
        binding = created
        return created.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[RangeViewModel::class.java]
        binding?.run {
            // The listener's row types: 0 the name, 1 the stance, 2 the skill level, 3 the home range,
            // 4 the player info.
            listOf(
                Triple(nameRow, R.string.edit_profile_name, 0),
                Triple(stanceRow, R.string.edit_profile_stance, 1),
                Triple(skillRow, R.string.edit_profile_skill_level, 2),
                Triple(row, R.string.edit_profile_home_range, 3),
                Triple(playerInfoRow, R.string.edit_profile_player_info, 4),
            ).forEach { (row, title, type) ->
                row.titleText.setText(title)
                row.badgeIcon.visibility = View.GONE
                row.root.setOnClickListener(EditProfileClickListener(this@EditProfileFragment, type))
            }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.range.collect { selectionTextCoroutine(this@EditProfileFragment, it as Range?) }
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
