/*
 * Base for the app's screens that applies a theme name stored in preferences and shows one
 * reusable dialog. onCreate reads the theme name and applies it. onResume compares the stored name
 * with the one applied and recreates the activity when they differ, which is also how changeTheme
 * takes effect. showCommonDialog builds the dialog on first use, then on every call rewrites its
 * texts and listeners and routes taps to a CommonDialogActionListener.
 */
package com.tp.trailingblaze.view

import android.app.Dialog
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.RelativeLayout
import com.tp.trailingblaze.R
import com.tp.trailingblaze.constants.Constants
import com.tp.trailingblaze.constants.PrefKeys
import com.tp.trailingblaze.utils.PrefUtil
import com.tp.trailingblaze.utils.ThemeUtil
import com.tp.trailingblaze.utils.listeners.CommonDialogActionListener
import kotlinx.android.synthetic.main.common_dialog.*

/**
 * Base activity for all the activity
 */
open class BaseActivity : AppCompatActivity() {
    // Built on the first showCommonDialog call and kept for later calls, so each activity has at
    // most one dialog.
    private var commonDialog: Dialog? = null
    private lateinit var currentTheme: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme must be set before any subclass inflates its layout, and the name is kept so
        // onResume can detect a change.
        currentTheme = PrefUtil.getInstance(this).getStringValue(PrefKeys.CURRENT_THEME, Constants.THEME.THEME_BLUE)!!
        setTheme(ThemeUtil.getThemeByName(currentTheme))
    }

    override fun onResume() {
        super.onResume()
        val selectedTheme = PrefUtil.getInstance(this).getStringValue(PrefKeys.CURRENT_THEME, Constants.THEME.THEME_BLUE)
        // Example: the activity was created with blue and the preference now holds another name,
        // so it is recreated and onCreate applies the new theme.
        if (currentTheme != selectedTheme) {
            recreate()
        }
    }

    /**
     * Function to change the app theme
     */
    fun changeTheme(theme: String) {
        PrefUtil.getInstance(this).setStringValue(PrefKeys.CURRENT_THEME, theme)
        // Calling onResume directly makes the new theme apply at once by recreating the activity.
        onResume()
    }

    /**
     * Function to get the common dialog for entire application
     * @param title title of the dialog
     * @param message dialog message
     * @param negBtnTxt negative button text
     * @param posBtnTxt posistive button text
     * @param listener on click listener of buttons and dialog
     */
    fun showCommonDialog(
            title: Int?,
            message: Int,
            negBtnTxt: Int?,
            posBtnTxt: Int,
            listener: CommonDialogActionListener
    ) {

        if (isFinishing) {
            return
        }

        // Later calls reuse this dialog and overwrite its texts and listeners, so only the most
        // recent listener gets events.
        if (commonDialog == null) {
            commonDialog = Dialog(this, android.R.style.Theme_Translucent)
            commonDialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            commonDialog!!.setContentView(R.layout.common_dialog)
        }

        val viewParent = commonDialog!!.findViewById<View>(R.id.ll_mainLayout) as RelativeLayout

        // A tap that reaches the root layout reports a cancel and closes the dialog; dismiss does
        // not fire the cancel listener set below, so onCancelled runs once.
        viewParent.setOnClickListener(View.OnClickListener {
            if (commonDialog == null) {
                if (!commonDialog!!.isShowing) {
                    return@OnClickListener
                }
            }
            listener.onCancelled()
            commonDialog?.dismiss()

        })

        if (title != null) {
            commonDialog!!.tvTitle.text = resources.getString(title)
            commonDialog!!.tvTitle.visibility = View.VISIBLE
        } else {
            commonDialog!!.tvTitle.visibility = View.GONE
        }

        commonDialog!!.tvMessage.text = resources.getString(message)

        val btnNegative = commonDialog!!.findViewById<View>(R.id.dialog_helper_negative_button) as Button?
        val btnPositive = commonDialog!!.findViewById<View>(R.id.dialog_helper_positive_button) as Button?

        commonDialog!!.setCancelable(true)
        commonDialog!!.setCanceledOnTouchOutside(true)
        // The buttons are set up after show; their views already exist because the content view
        // was set when the dialog was built.
        commonDialog!!.show()

        if (negBtnTxt != null) {
            btnNegative?.text = resources.getString(negBtnTxt)
            btnNegative?.visibility = View.VISIBLE
        } else {
            btnNegative?.visibility = View.GONE
        }
        btnPositive!!.text = resources.getString(posBtnTxt)
        // Button clicks do not close the dialog; the listener receives it and decides whether to
        // dismiss.
        btnNegative?.setOnClickListener {
            if (isFinishing) {
                return@setOnClickListener
            }
            listener.onNegativeClick(commonDialog!!)

        }

        btnPositive.setOnClickListener {
            if (isFinishing) {
                return@setOnClickListener
            }
            listener.onPositiveClick(commonDialog!!)

        }
        // Because the dialog is cancelable, a back press or a touch outside cancels it, and this
        // reports that unless the activity is finishing.
        commonDialog!!.setOnCancelListener {
            if (isFinishing) {
                return@setOnCancelListener
            }
            listener.onCancelled()

        }
    }

}
