/*
 * Screen for editing the user's profile through a data-bound layout and an EditProfileViewModel
 * built from the stored user data, so onCreate loads that data before binding. Spinner selections
 * reach the view model through its item-selected listener. The activity observes the view model as
 * a java.util.Observer and treats any notification as a successful save: it shows a toast and
 * closes.
 */
package com.tp.trailingblaze.view.editprofile

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Spinner
import com.tp.trailingblaze.R
import com.tp.trailingblaze.databinding.ActivityEditProfileBinding
import com.tp.trailingblaze.model.common.UserData
import com.tp.trailingblaze.utils.getUserData
import com.tp.trailingblaze.utils.showToast
import com.tp.trailingblaze.view.BaseActivity
import com.tp.trailingblaze.viewmodel.EditProfileViewModel
import java.util.Observable
import java.util.Observer

class EditProfileActivity : BaseActivity(), Observer {

    companion object {
        /**
         * No extras are passed; the screen reads the user data itself in onCreate.
         */
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, EditProfileActivity::class.java))
        }
    }

    private lateinit var userData: UserData
    private lateinit var viewModel: EditProfileViewModel
    private lateinit var binding: ActivityEditProfileBinding

    override fun update(observable: Observable?, arg: Any?) {
        if (observable is EditProfileViewModel) {
            showToast(this, R.string.update_profile_success_msg, true)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userData = getUserData(this)
        initDataBinding()
    }

    private fun initDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_profile)
        viewModel = EditProfileViewModel(this, userData)
        binding.mainViewModel = viewModel
        binding.genderSpinner.also { setupGenderSpinner(it) }
        viewModel.also { setupObserver(it) }
    }

    private fun setupGenderSpinner(genderSpinner: Spinner) {
        ArrayAdapter.createFromResource(
            this,
            R.array.gender_array,
            android.R.layout.simple_spinner_item
        ).also {
            it.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            genderSpinner.adapter = it
            genderSpinner.onItemSelectedListener = viewModel.getOnItemSelectedListener()
        }
    }

    override fun onResume() {
        super.onResume()
        // Preselect the user's stored gender when nothing is chosen yet
        if (binding.genderSpinner.selectedItemPosition == 0) {
            // Codes map to spinner position index + 1, leaving position 0 for the unset entry; for
            // example, a stored "f" matches "F" at index 1 ignoring case and selects position 2.
            // The view model's spinnerPosition is kept in step.
            for ((index, gender) in arrayOf("M", "F", "O").withIndex()) {
                if (gender.equals(userData.gender, true)) {
                    binding.genderSpinner.setSelection(index + 1)
                    viewModel.spinnerPosition = index + 1
                    break
                }
            }
        }
    }

    private fun setupObserver(observable: Observable) {
        observable.addObserver(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Each onCreate builds a new view model, so resetting here, including on configuration
        // changes, ties its state to this instance.
        viewModel.reset()
    }

}
