/*
 * Shows an animated splash with the logo and app title, then hands off to LoginActivity.
 */
package com.tp.trailingblaze.view.login

import android.content.Intent
import android.graphics.Color
import com.daimajia.androidanimations.library.Techniques
import com.splasher.lib.SplasherActivity
import com.splasher.models.SplasherConfig
import com.tp.trailingblaze.R
import com.tp.trailingblaze.utils.convertDpToPixel

class SplashActivity: SplasherActivity() {
    override fun initSplasher(config: SplasherConfig?) {
        // If config is null the safe-call chain stops and no setting is applied; the logo width is
        // converted from 128 dp to pixels for the current screen.
        config?.setReveal_start(5)
                ?.setAnimationDuration(3000)
                ?.setLogo(R.drawable.ic_logo)
                ?.setLogo_animation(Techniques.BounceIn)
                ?.setAnimationLogoDuration(1500)
                ?.setLogoWidth(convertDpToPixel(128, this))
                ?.setTitle(resources.getString(R.string.app_name))
                ?.setTitleColor(Color.parseColor("#ffffff"))
                ?.setTitleAnimation(Techniques.Bounce)
                ?.setTitleSize(40)
    }

    override fun onSplasherFinished() {
        // finish removes the splash, so Back from the login screen does not return to it.
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }
}
