/*
 * Race screen that holds a partial wake lock while it exists and hands map and location work to a
 * ChallengeViewModel. onCreate parses the race from the launch intent, sets up data binding and
 * the view model, then checks location permissions through PermissionsActivity after a one second
 * delay. Results from that screen and from the location settings prompt come back in
 * onActivityResult, which starts the maps or location updates, or closes the screen. Lifecycle
 * calls are forwarded to the view model, and back presses are blocked while a race is running.
 */
package com.tp.trailingblaze.view.challenge

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.PowerManager
import android.widget.Toast
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.SupportMapFragment
import com.google.gson.Gson
import com.tp.trailingblaze.R
import com.tp.trailingblaze.constants.Constants
import com.tp.trailingblaze.databinding.ActivityChallengeBinding
import com.tp.trailingblaze.model.home.RaceItem
import com.tp.trailingblaze.utils.showToast
import com.tp.trailingblaze.view.BaseActivity
import com.tp.trailingblaze.view.permission.PermissionsActivity
import com.tp.trailingblaze.view.permission.PermissionsChecker
import com.tp.trailingblaze.viewmodel.ChallengeViewModel
import com.tp.trailingblaze.viewmodel.HomeViewModel
import java.util.Observable
import java.util.Observer

class ChallengeActivity : BaseActivity(), Observer {
    /**
     * Parsed from the launch intent and read by initDataBinding, so the screen needs the
     * INTENT_DATA extra.
     */
    private lateinit var raceItem: RaceItem


    private lateinit var binding: ActivityChallengeBinding
    private lateinit var viewModel: ChallengeViewModel

    var wakeLock: PowerManager.WakeLock? = null

    @SuppressLint("WakelockTimeout")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (intent != null && intent.extras != null) {
            raceItem = Gson().fromJson(intent.extras.getString(Constants.COMMON.INTENT_DATA, ""), RaceItem::class.java)
        }

        initDataBinding()
        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        // Keeps the CPU running while the screen is off; it is acquired without a timeout and
        // released only in onDestroy.
        wakeLock = powerManager
                .newWakeLock(PowerManager.PARTIAL_WAKE_LOCK,
                        "ClueRace::ChallengeActivity")
        wakeLock!!.acquire()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    override fun onBackPressed() {
        // Back leaves the screen only before the race starts or after it ends; during a race a
        // message is shown instead.
        if (!viewModel.isRaceStarted || viewModel.isRaceEnded) {
            //Race is not started or Finished
            super.onBackPressed()
        } else {
            //Race in progress
            showToast(this, R.string.back_press_msg, true)
        }
    }

    companion object {
        /**
         * Request codes that tell onActivityResult which flow a result comes from.
         */
        const val LOCATION_PERMISSION_REQUEST = 1002
        const val REQUEST_CHECK_SETTINGS = 1003

        val PERMISSIONS = arrayOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WAKE_LOCK
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            LOCATION_PERMISSION_REQUEST -> {

                // Denied closes the screen and granted starts the maps; any other result code does
                // nothing.
                if (PermissionsActivity.PERMISSIONS_DENIED == resultCode) {
                    Toast.makeText(this, "Required Permissions Denied", Toast.LENGTH_LONG).show()
                    finish()
                } else if (resultCode == PermissionsActivity.PERMISSIONS_GRANTED) {
                    //Try to initialize maps
                    viewModel.initMaps()
                }
            }
            REQUEST_CHECK_SETTINGS -> {
                // The user accepted the location settings prompt, so updates are first set up and
                // then started.
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.initLocationUpdates()
                    viewModel.startLocationUpdates()
                }
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }


    private lateinit var fusedLocationClient: FusedLocationProviderClient
    /**
     * Created on the main thread during construction and used for the delayed permission check;
     * onDestroy clears it.
     */
    private val handler = Handler()

    private fun initDataBinding() {
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        // The content view must be set before the map fragment can be found in it, and the view
        // model needs both that fragment and the race.
        binding = DataBindingUtil.setContentView<ActivityChallengeBinding>(this, R.layout.activity_challenge)
        val mapFragment = supportFragmentManager.findFragmentById(R.id.challengeMap) as SupportMapFragment

        viewModel = ChallengeViewModel(this, mapFragment, raceItem)
        binding.mainViewModel = viewModel
        setupObserver(viewModel)

        // The permission check runs one second after the layout is set, on the main thread,
        // unless the screen is destroyed first.
        handler.postDelayed({ checkPermissionsAndPerformAction() }, 1000)
    }

    private fun setupObserver(observable: Observable) {
        // Registers this activity for notifications from the view model's Observable.
        observable.addObserver(this)
    }

    private fun checkPermissionsAndPerformAction() {
        val checker = PermissionsChecker(applicationContext)

        // Before Android 6.0 permissions are granted at install time, so the maps start at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checker.lacksPermissions(*PERMISSIONS)) {
                PermissionsActivity.startActivityForResult(
                        this, LOCATION_PERMISSION_REQUEST, PERMISSIONS
                )
            } else {
                viewModel.initMaps()
            }
        } else {
            viewModel.initMaps()
        }
    }

    override fun update(o: Observable?, arg: Any?) {
        when (o) {
            is HomeViewModel -> {

            }
        }
    }

    /**
     * Drops a permission check still pending, releases the lock taken in onCreate and lets the
     * view model clear its race state.
     */
    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacksAndMessages(null)
        wakeLock!!.release()
        viewModel.reset()
    }
}
