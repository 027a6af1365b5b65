/*
 * Runs one race screen for the race in raceItem. It marks the start point on a Google map, follows
 * fused location updates, enables the start button inside the start circle, then loads checkpoints
 * from the server or a local cache and records each one the user reaches. Each location result
 * enters through the callback built in initLocationUpdates and flows on to the speed display,
 * checkpoint detection, camera moves and the crow-flies overlay; these share challengeRes,
 * currentLatLng and the marker list. Each crossing is stored locally as unsynced and posted
 * together with the other unsynced rows when the network is up. The activity calls initMaps first,
 * forwards onResume and onPause, and calls reset at the end.
 */
package com.tp.trailingblaze.viewmodel

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.databinding.ObservableField
import android.databinding.ObservableInt
import android.graphics.Color
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import android.media.MediaPlayer
import android.os.Handler
import android.provider.Settings
import android.support.v7.app.AlertDialog
import android.support.v7.widget.AppCompatImageView
import android.util.Log
import android.view.View
import android.view.Window
import android.widget.ListView
import android.widget.RelativeLayout

import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polyline
import com.google.android.gms.maps.model.PolylineOptions
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.gson.Gson
import com.tp.trailingblaze.R
import com.tp.trailingblaze.TBApplication
import com.tp.trailingblaze.constants.Constants
import com.tp.trailingblaze.constants.PrefKeys
import com.tp.trailingblaze.data.db.AppDB
import com.tp.trailingblaze.model.challenge.ChallengeRes
import com.tp.trailingblaze.model.challenge.CheckPoint
import com.tp.trailingblaze.model.challenge.RaceData
import com.tp.trailingblaze.model.challenge.RaceFlagData
import com.tp.trailingblaze.model.home.ParticipateReq
import com.tp.trailingblaze.model.home.RaceItem
import com.tp.trailingblaze.model.login.RegisterRes
import com.tp.trailingblaze.utils.PrefUtil
import com.tp.trailingblaze.utils.getUserData
import com.tp.trailingblaze.utils.isGpsOn
import com.tp.trailingblaze.utils.parseServerDateTime
import com.tp.trailingblaze.utils.addTimeToDate
import com.tp.trailingblaze.utils.showToast
import com.tp.trailingblaze.utils.isInternetAvailable
import com.tp.trailingblaze.utils.getSimpleDateFromMillis
import com.tp.trailingblaze.utils.convertMeterToKM
import com.tp.trailingblaze.utils.convertAngleToDirection
import com.tp.trailingblaze.utils.getBitmapFromVectorDrawable
import com.tp.trailingblaze.utils.listeners.CommonDialogActionListener
import com.tp.trailingblaze.view.BaseActivity
import com.tp.trailingblaze.view.challenge.ChallengeActivity
import com.tp.trailingblaze.view.challenge.CpInfoAdapter
import com.tp.trailingblaze.view.customviews.ObservableBackground
import com.tp.trailingblaze.view.customviews.ObservableTextColor
import com.tp.trailingblaze.view.results.ResultDetailActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Observable
import kotlin.math.abs
import kotlin.math.ceil

/**
 * Builds a high-accuracy fused location request; with the values used below (1000, 1000, 1f)
 * updates come about once a second and only after the device has moved at least one metre.
 */
fun createLocationRequest(inter: Long, fastInterval: Long, smallestDis: Float): LocationRequest {
    return LocationRequest()
            .apply {
                interval = inter
                fastestInterval = fastInterval
                smallestDisplacement = smallestDis
                priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            }
}

/**
 * One object serves as the map-ready callback, all four camera listeners and the sensor listener.
 * It is also a java.util.Observable whose observers are notified once the race begins in
 * onChallengeDataReceived.
 */
class ChallengeViewModel(
    private val context: Context,
    private val mapFragment: SupportMapFragment,
    private val raceItem: RaceItem
) :
    Observable(),
    OnMapReadyCallback,
    GoogleMap.OnCameraMoveStartedListener,
    GoogleMap.OnCameraMoveListener,
    GoogleMap.OnCameraMoveCanceledListener,
    GoogleMap.OnCameraIdleListener,
    SensorEventListener {

    /**
     * Read once at construction; its userId is written into every stored race row, flag row and
     * checkpoint request.
     */
    private val userData = getUserData(context)
    /**
     * startCheckPoint and endCheckPoint are taken out of the checkpoint list by
     * manageStartEndPoints. currentCheckPoint is the head of the remaining list: it is the only
     * point tested when raceType is 1, and its speedlimit is what updateSpeed compares against.
     */
    var endCheckPoint: CheckPoint? = null
    var startCheckPoint: CheckPoint? = null
    var currentCheckPoint: CheckPoint? = null
    /**
     * Holds the checkpoints still to reach; each crossed point is removed from its list, so an
     * empty list means only the finish remains.
     */
    var challengeRes: ChallengeRes? = null
    /**
     * Set by onChallengeDataReceived and cleared when the finish is reached; it decides whether a
     * location fix runs the race branch or the pre-start branch of the callback.
     */
    var isRaceStarted = false
    var speedLimitBreakRunnable: Runnable? = null
    var speedLimitBreakHandler: Handler? = null
    /**
     * Raised by the delayed runnable from startSpeedLimitBreakCounter, saved into the next
     * checkpoint row, then reset to 0 there.
     */
    var speedLimitBreakCount: Int = 0
    /**
     * Time in ms of the last accelerometer sample that passed the 100 ms gate; starting at 0 lets
     * the first sample through.
     */
    private var lastUpdate: Long = 0
    var mGeomagnetic: FloatArray? = null
    var mGravity: FloatArray? = null
    /**
     * Heading in degrees from onSensorChanged; it stays null until both accelerometer and magnetic
     * readings have arrived, and is only used for the camera bearing on the first fix.
     */
    private var deviceDirection: Float? = null
    private var cpInfoDialog: Dialog? = null
    /**
     * Sensor-side speed value that onSensorChanged lowers by 1 per still sample, down to 0.
     */
    private var currentSpeed = 0f
    private var last_x = 0f
    private var last_y = 0f
    private var last_z = 0f
    /**
     * Upper bound for the scaled accelerometer change below which a sample counts as still.
     */
    private val SHAKE_THRESHOLD = 10

    private var mMap: GoogleMap? = null
    private var crowFliesPolyline: Polyline? = null
    private var crowFliesMarker: Marker? = null
    /**
     * Toggled by the crow-flies button; onCameraMove draws only while it is true.
     */
    var isCrowFliesModeActive = false
    /**
     * Latest fix from the location callback, null until the first one. Bounds building and the
     * crow-flies line read it.
     */
    var currentLatLng: LatLng? = null
    var previousLatLng: LatLng? = null
    var previousTimeStamp: Long? = null
    var currentTimeStamp: Long? = null
    /**
     * Index into Constants.MAP_TYPES, kept so the map-type dialog reopens with the current choice
     * checked.
     */
    var selectedMapType = 0

    private var mSensorManager: SensorManager? = null
    private var mAccelerometer: Sensor? = null
    private var mMagnetic: Sensor? = null
    private var locationCallback: LocationCallback? = null
    /**
     * Both flags keep onResume from restarting location updates once the finish is reached or the
     * time limit has passed.
     */
    var isRaceEnded = false
    var isRaceTimeExceeds = false
    private var googleApiClient: GoogleApiClient? = null
    /**
     * Assigned in onMapReady; reading it before then throws, which stopLocationUpdates catches.
     */
    private lateinit var fusedLocationClient: FusedLocationProviderClient

    // Bindable variables
    var progress = ObservableInt(View.GONE)
    /**
     * All controls start hidden. initMaps shows the start button, and onChallengeDataReceived
     * swaps it for the race controls.
     */
    var startBtnVis = ObservableInt(View.GONE)
    var speedVis = ObservableInt(View.GONE)
    var counterVis = ObservableInt(View.GONE)
    var tvCrowFliesVis = ObservableInt(View.GONE)
    var crowFliesBtnVis = ObservableInt(View.GONE)
    var endRaceBtnVis = ObservableInt(View.GONE)
    var mapTypeBtnVis = ObservableInt(View.GONE)
    var noGpsBtnVis = ObservableInt(View.GONE)
    var progressMsg = ObservableField("")
    var speed = ObservableField("0")
    var counter = ObservableField("0")
    var crowFliesData = ObservableField("")
    var startBtnBg = ObservableBackground()
    var crowFliesBg = ObservableBackground()
    var speedTextColor = ObservableTextColor()
    /**
     * Recomputed by checkForStartBtn on every pre-start fix; onStartClick does nothing useful
     * while it is false.
     */
    var isStartBtnEnabled = false
    var cpInfoVis = ObservableInt(View.GONE)

    /**
     * Collects the network subscriptions. It also serves as the alive flag for the
     * checkForGpsStatus poll, which stops once reset sets it to null.
     */
    private var compositeDisposable: CompositeDisposable? = CompositeDisposable()

    /**
     * The same request is used for the settings check in onMapReady and for the actual updates.
     */
    private var locationRequest: LocationRequest =
        createLocationRequest(1000, 1000, 1f)

    /**
     * Lets only the first fix move the camera to the user at zoom 15.
     */
    var isMapShownFirstTime = true
    /**
     * Every entry is tagged with its CheckPoint, so removeCheckPointMarker and
     * addEndCheckPointMarker can find markers by tag.
     */
    var checkPointMarkersList: MutableList<Marker> = ArrayList()
    /**
     * Each crossed point appears once, the start point included; isAnyCPCrossed scans it to decide
     * when the finish may be detected.
     */
    var crossedCheckPointsList: MutableList<CheckPoint> = ArrayList()
    /**
     * While true, each pre-start fix looks in the database for an interrupted race. It turns false
     * once a check finds nothing to resume, so later fixes skip those queries.
     */
    var isRaceDataFound = true

    /**
     * Entry point called by the activity. It resets the controls, looks up the accelerometer and
     * magnetic sensors, shows progress until the first fix, and requests the map.
     */
    fun initMaps() {
        speedTextColor.setColorResource(R.color.speed_normal)
        startBtnBg.setDrawableResource(R.drawable.ic_btn_start_dis)
        crowFliesBg.setDrawableResource(R.drawable.ic_crow_flies_disabled)
        startBtnVis.set(View.VISIBLE)
        cpInfoVis.set(View.GONE)
        mSensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        mAccelerometer = mSensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        mMagnetic = mSensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        val msg = context.resources.getString(R.string.getting_map_ready)
        showProgress(msg)
        // The map arrives later in onMapReady; everything that needs mMap starts from there.
        mapFragment.getMapAsync(this)
        // Starts the once-a-second poll that keeps the no-GPS button and the checkpoint counter
        // current.
        checkForGpsStatus()
    }

    /**
     * Starts the race only when the user is inside the start circle and GPS is on; otherwise it
     * shows a toast or the GPS dialog.
     */
    fun onStartClick(view: View) {
        if (isStartBtnEnabled) {
            if (isGpsOn(context)) {
                // The race start time must be present; the !! throws otherwise.
                val raceStartTime = raceItem.raceStartTime!!
                val startTime = parseServerDateTime(raceStartTime)
                val endTime = addTimeToDate(startTime, raceItem.startPeriod)
                // Shows the toast when now is before startTime, or after endTime when an endTime
                // exists; otherwise the checkpoints load. The middle clause is false for a null
                // endTime once now is at or after startTime, so a null endTime never reaches the
                // last compareTo. With startTime 10:00 and endTime 10:30, a click at 09:50 or
                // 10:40 toasts and one at 10:10 loads. An unparsable startTime always loads.
                if (startTime != null && (Date().compareTo(startTime) < 0 || endTime != null) &&
                    (Date().compareTo(startTime) < 0 || Date().compareTo(endTime) > 0)
                ) {
                    showToast(context, R.string.race_not_started, true)
                } else {
                    getCheckpoints()
                }
            } else {
                (context as ChallengeActivity).showCommonDialog(
                    null,
                    R.string.turn_on_gps_msg,
                    R.string.cancel,
                    R.string.turn_on,
                    object : CommonDialogActionListener {
                        override fun onPositiveClick(dialog: Dialog?) {
                            if (dialog != null && dialog.isShowing)
                                dialog.dismiss()
                            // Sends the user to the system location settings; onResume rechecks
                            // GPS on return.
                            context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                        }

                        override fun onNegativeClick(dialog: Dialog?) {
                            if (dialog != null && dialog.isShowing)
                                dialog.dismiss()
                        }

                        override fun onCancelled() {
                            // do nothing
                        }
                    }
                )
            }
        } else {
            // The start button is tappable even while disabled, so this toast explains why nothing
            // happens.
            showToast(context, R.string.reach_to_start, true)
        }
    }

    fun onEndRaceClick(view: View) {
        showRaceEndConfirmationDialog(true)
    }

    /**
     * Turning the mode on calls onCameraMove so the line and target appear at once, without
     * waiting for a camera move. Turning it off only hides the polyline and marker, which are kept
     * and reused.
     */
    fun onCrowFliesClick(view: View) {
        if (isCrowFliesModeActive) {
            isCrowFliesModeActive = false
            crowFliesBg.setDrawableResource(R.drawable.ic_crow_flies_disabled)
            tvCrowFliesVis.set(View.GONE)
            disableCrowFlies()
        } else {
            isCrowFliesModeActive = true
            crowFliesBg.setDrawableResource(R.drawable.ic_crow_flies)
            tvCrowFliesVis.set(View.VISIBLE)
            onCameraMove()
        }
    }

    fun onMapTypeClick(view: View) {
        showMapTypeSelectionDialog()
    }

    fun onNoGpsClick(view: View) {
        context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    /**
     * Requires the context to be a ChallengeActivity.
     */
    fun onCpInfoClick(view: View) {
        showCpInfoDialog(context as ChallengeActivity)
    }

    @SuppressLint("MissingPermission")
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        mMap?.isMyLocationEnabled = true
        mMap?.uiSettings!!.isMyLocationButtonEnabled = true
        mMap?.uiSettings!!.isZoomControlsEnabled = true
        mMap?.uiSettings!!.isCompassEnabled = false
        mMap?.setOnCameraIdleListener(this)
        mMap?.setOnCameraMoveStartedListener(this)
        mMap?.setOnCameraMoveListener(this)
        mMap?.setOnCameraMoveCanceledListener(this)

        // Must be set before startLocationUpdates or stopLocationUpdates do any work.
        fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
        builder.setAlwaysShow(true)
        val client = LocationServices.getSettingsClient(context)
        val task = client?.checkLocationSettings(builder.build())
        // initLocationUpdates returns early once the callback exists, so this path and the direct
        // start below share one callback object.
        task?.addOnSuccessListener(object : OnSuccessListener<LocationSettingsResponse> {
            override fun onSuccess(response: LocationSettingsResponse?) {
                Log.e(TAG, response.toString())
                initLocationUpdates()
                startLocationUpdates()
            }
        })

        task?.addOnFailureListener(object : OnFailureListener {
            override fun onFailure(e: Exception) {
                // A resolvable failure shows the system settings dialog, whose result goes to
                // ChallengeActivity under REQUEST_CHECK_SETTINGS; any other failure shows the
                // app's own GPS dialog.
                if (e is ResolvableApiException) {
                    // Location settings are not satisfied, but this can be fixed  by showing the user a dialog.
                    try {
                        // Show the dialog by calling startResolutionForResult().
                        e.startResolutionForResult(context as ChallengeActivity, ChallengeActivity.REQUEST_CHECK_SETTINGS)
                    } catch (sendEx: IntentSender.SendIntentException) {
                        showGpsSettingDialog()
                    }
                } else {
                    showGpsSettingDialog()
                }
            }
        })

        // Does not wait for the asynchronous settings check and starts at once when GPS is already
        // on.
        if (isGpsOn(context)) {
            initLocationUpdates()
            startLocationUpdates()
        } else {
            showGpsSettingDialog()
        }
        // Added last; checkForStartBtn reads startMarker on every pre-start fix.
        addStartCheckPointMarker()
    }

    /**
     * Builds the single location callback. A second call is a no-op, which lets onMapReady and
     * onResume call it freely.
     */
    fun initLocationUpdates() {
        if (locationCallback != null)
            return

        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult?) {
                // Time-limit check: it applies only while a start row exists for this race and no
                // finish row does.
                val raceDataList = AppDB.getInstance(context)?.raceDataDao()?.getStartCheckPoint(raceItem.raceId)
                val endRaceDataList = AppDB.getInstance(context)?.raceDataDao()?.getLastCheckPoint(raceItem.raceId)
                if (raceDataList?.isNotEmpty()!! && endRaceDataList?.isEmpty()!!) {
                    val raceStartTime = raceDataList[0].timeStampLong
                    // The limit is measured from the stored start row, not from the current
                    // session. If addTimeToDate puts endTime at 11:00 for a race started at 10:00,
                    // any fix after 11:00 ends the race here.
                    val endTime = addTimeToDate(Date(raceStartTime!!), raceItem.raceTotalTime)
                    if (endTime != null && Date().compareTo(endTime) > 0) {
                        hideProgress()
                        showToast(context, R.string.race_time_limit_exceeds, false)
                        // Records the time-limit flag locally and on the server.
                        updateChallengeFlags(FLAG_MPL)
                        isRaceTimeExceeds = true
                        try {
                            // Both this call and stopLocationUpdates remove this same callback;
                            // failures are ignored.
                            fusedLocationClient.removeLocationUpdates(this)
                        } catch (e: Exception) {
                            // do nothing
                        }
                        stopLocationUpdates()
                        // Clearing STARTED_RACE_DATA, which onChallengeDataReceived filled with
                        // the race JSON, marks that no race is in progress.
                        PrefUtil.getInstance(context).setStringValue(PrefKeys.STARTED_RACE_DATA, "")
                        try {
                            // Drains every remaining checkpoint and its marker, then shows the
                            // finish marker. If checkpoints were never loaded, the !! throws and
                            // the catch skips the marker work.
                            while (challengeRes!!.checkPoints.size > 0) {
                                val data = challengeRes!!.checkPoints[0]
                                challengeRes?.checkPoints?.remove(data)
                                removeCheckPointMarker(data)
                            }
                            if (challengeRes?.checkPoints!!.size == 0)
                                addEndCheckPointMarker()
                        } catch (e: java.lang.Exception) {
                            // do nothing
                        }
                        // Leaves without processing the locations in this result.
                        return
                    }
                }

                // A result can carry several locations; each is handled in order with the same
                // steps.
                locationResult?.locations?.forEach { location ->
                    currentLatLng = LatLng(location.latitude, location.longitude)
                    currentTimeStamp = Calendar.getInstance().timeInMillis
                    // On the first fix the previous position and time are seeded with the current
                    // ones.
                    if (previousLatLng == null)
                        previousLatLng = LatLng(currentLatLng!!.latitude, currentLatLng!!.longitude)
                    if (previousTimeStamp == null)
                        previousTimeStamp = Calendar.getInstance().timeInMillis

                    hideProgress()
                    if (isMapShownFirstTime) {
                        isMapShownFirstTime = false
                        // The bearing is used only if the compass has produced a heading by the
                        // time of the first fix.
                        if (deviceDirection != null) {
                            val cameraPosition = CameraPosition.Builder().target(currentLatLng).bearing(deviceDirection!!).zoom(15f).build()
                            mMap!!.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition))
                        } else {
                            mMap!!.moveCamera(CameraUpdateFactory.newLatLngZoom(currentLatLng, 15f))
                        }
                    }
                    // The race branch runs speed, checkpoint and crow-flies updates. Before the
                    // start, the branch instead manages the start button and tries to resume a
                    // stored race.
                    if (isRaceStarted) {
                        updateSpeed(location.speed)
                        checkForAnyCheckPointCrossed(location)
                        onCameraMove()
                    } else if (!isRaceEnded) {
                        checkForStartBtn(location)

                        if (isRaceDataFound) {
                            //check already started race
                            val raceDataList = AppDB.getInstance(context)?.raceDataDao()?.getRaceDataByRaceId(raceItem.raceId)
                            // Stored rows for this race mean a run was started earlier.
                            if (raceDataList?.size!! > 0) {
                                val storedCheckPoints = AppDB.getInstance(context)?.challengeDao()?.getChallengeByRaceId(raceItem.raceId)
                                if (storedCheckPoints != null && storedCheckPoints.isNotEmpty()) {
                                    // A stored run with no finish row is rebuilt from cached
                                    // checkpoints. onChallengeDataReceived then sets
                                    // isRaceStarted, so the next fix takes the race branch.
                                    if (!checkIfContainsEndCheckPoint(raceDataList)) {
                                        val challengeResponse = ChallengeRes(Constants.NETWORK_STATUS.SUCCESS)
                                        challengeResponse.message = ""
                                        challengeResponse.checkPoints = storedCheckPoints
                                        onChallengeDataReceived(challengeResponse)
                                    } else {
                                        isRaceDataFound = false
                                    }
                                } else {
                                    isRaceDataFound = false
                                }
                            } else {
                                isRaceDataFound = false
                            }
                        }
                    } else if (isRaceEnded && !isRaceStarted) {
                        // After the finish, any further result just stops the updates.
                        stopLocationUpdates()
                    }

                    // Kept after the branches so the next fix sees this one as previous.
                    previousLatLng = LatLng(currentLatLng!!.latitude, currentLatLng!!.longitude)
                    previousTimeStamp = currentTimeStamp
                }
            }
        }
    }

    /**
     * True when any stored row has target point 1, the finish; the list must not be null.
     */
    private fun checkIfContainsEndCheckPoint(raceDataList: List<RaceData?>?): Boolean {
        raceDataList!!.forEach {
            if (it?.checkPointTargetPoint != null &&
                it.checkPointTargetPoint == 1
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Recentres the camera on the fix, then tests the remaining checkpoints and, once allowed, the
     * finish.
     */
    private fun checkForAnyCheckPointCrossed(currentLocation: Location) {
        if (mMap != null) {
            mMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(currentLocation.latitude, currentLocation.longitude), 13f))

            val builder = CameraPosition.Builder()
                .target(LatLng(currentLocation.latitude, currentLocation.longitude))
                .zoom(mMap!!.cameraPosition.zoom)
                .build()
            mMap?.animateCamera(CameraUpdateFactory.newCameraPosition(builder))
        }

        // Requires checkpoints to be loaded, since the !! on the size throws otherwise.
        if (challengeRes?.checkPoints?.size!! > 0) {
            // For any raceType other than 1, points can be reached in any order; the first one
            // whose circle contains the fix is taken.
            if (raceItem.raceType == null || raceItem.raceType != 1) {
                for (checkPoint in challengeRes?.checkPoints!!) {
                    val distance = getDistance(checkPoint.latitude, checkPoint.longitude, currentLocation)
                    // geoCircle is compared in metres with distanceTo; with a geoCircle of 30, a
                    // distance of 24.6 counts as crossed and 30.2 does not.
                    if (distance <= checkPoint.geoCircle!!.toFloat()) {
                        // Cross Point
                        saveAndSendCPDataToServer(checkPoint)
                        stopSpeedLimitBreakCounter()
                        // saveAndSendCPDataToServer has just removed the point from the list being
                        // iterated, so the loop must not go on over the changed list; at most one
                        // point is crossed per fix.
                        break
                    }
                }
            } else {
                // raceType 1 is sequential: only currentCheckPoint is tested. After a crossing,
                // addAllMarkers draws a marker for the new head of the list.
                val distance = getDistance(
                    currentCheckPoint?.latitude!!,
                    currentCheckPoint?.longitude!!,
                    currentLocation
                )
                if (distance <= currentCheckPoint?.geoCircle!!.toFloat()) {
                    // Cross Point
                    saveAndSendCPDataToServer(currentCheckPoint!!)
                    stopSpeedLimitBreakCounter()
                    addAllMarkers(challengeRes?.checkPoints!!)
                }
            }
        }
        // The finish is tested only after at least one point with target 2 has been crossed. A fix
        // inside the finish circle therefore does not end a race in which no such point has been
        // reached yet.
        if (isAnyCPCrossed()) {
            val distance = getDistance(endCheckPoint?.latitude!!, endCheckPoint?.longitude!!, currentLocation)
            if (distance <= endCheckPoint?.geoCircle!!.toFloat()) {
                saveAndSendCPDataToServer(endCheckPoint!!)
                stopSpeedLimitBreakCounter()
                // Shows the detected-finish dialog, then flags the race as ended and stops updates
                // so later fixes do nothing.
                showRaceEndConfirmationDialog(false)
                isRaceStarted = false
                isRaceEnded = true
                stopLocationUpdates()
            }
        }
    }

    /**
     * Scans the crossed list for a point with target point 2.
     */
    private fun isAnyCPCrossed(): Boolean {
        crossedCheckPointsList.forEach {
            if (it.checkPointTargetPoint != null &&
                it.checkPointTargetPoint == 2 // checkpoint group target point
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Records a crossing: it inserts an unsynced row with the current break count and time, resets
     * the count, and moves the point from the remaining list to the crossed list. It then removes
     * its marker, adds the finish marker when nothing remains, posts unsynced rows if online, and
     * plays a sound and shows a toast.
     */
    private fun saveAndSendCPDataToServer(checkPoint: CheckPoint) {
        val dao = AppDB.getInstance(context)!!.raceDataDao()
        val raceData = RaceData(raceItem.raceId)
        raceData.checkPointTargetPoint = checkPoint.checkPointTargetPoint
        raceData.syncedStatus = 0
        raceData.latLongId = checkPoint.latLongId
        raceData.racerId = userData.userId
        raceData.speedLimitBreakCount = speedLimitBreakCount
        raceData.timeStampLong = Calendar.getInstance().timeInMillis
        dao.insert(raceData)
        if (checkPoint.checkPointTargetPoint != null &&
            checkPoint.checkPointTargetPoint == 1 // race completed target point
        ) {
            // Reaching the finish clears the in-progress race data.
            PrefUtil.getInstance(context).setStringValue(PrefKeys.STARTED_RACE_DATA, "")
        }

        speedLimitBreakCount = 0
        // The contains check keeps a point from being listed twice if it is crossed again.
        if (!crossedCheckPointsList.contains(checkPoint))
            crossedCheckPointsList.add(checkPoint)
        challengeRes?.checkPoints?.remove(checkPoint)
        removeCheckPointMarker(checkPoint)
        if (challengeRes?.checkPoints!!.size == 0)
            addEndCheckPointMarker()
        // Offline crossings stay unsynced in the database; the next send made while online
        // includes them.
        if (isInternetAvailable(context)) {
            sendRaceDataToServer()
        }
        playCheckPointSound()
        showToast(context, checkPoint.locationName + " covered at " + getSimpleDateFromMillis(raceData.timeStampLong!!), true)
    }

    private fun playCheckPointSound() {
        // Plays the checkpoint-cleared sound once per crossing.
        val mediaPlayer = MediaPlayer.create(
            context,
            R.raw.checkpoint_cleared
        )
        mediaPlayer.start()
    }

    /**
     * Finds the marker whose tag equals the point, removes it from the map and the list, and makes
     * the new head of the remaining list current. When the list is empty, currentCheckPoint keeps
     * its old value.
     */
    private fun removeCheckPointMarker(checkPoint: CheckPoint) {
        var index = -1
        for (i in checkPointMarkersList.indices) {
            // Every marker in the list must have a tag; the !! throws on an untagged one.
            if (checkPoint == checkPointMarkersList[i].tag!!) {
                index = i
                break
            }
        }
        if (index >= 0) {
            val marker = checkPointMarkersList[index]
            checkPointMarkersList.removeAt(index)
            marker.remove()
        }
        if (challengeRes?.checkPoints!!.size > 0)
            currentCheckPoint = challengeRes?.checkPoints!![0]
    }

    private fun sendRaceDataToServer() {
        // Posts every unsynced row for this race, not just the newest, so earlier offline rows go
        // out too.
        val postData = AppDB.getInstance(context)?.raceDataDao()?.getRaceDataByRaceIdUnSynced(raceItem.raceId)
        val tbApp = TBApplication().create(context)
        val callRes =
            tbApp.getTBApiService()?.sendRaceData(postData!!)?.subscribeOn(tbApp.subscribeScheduler())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ res ->
                    Log.d("Response", "" + res)
                    hideProgress()
                    // The posted list is passed on so exactly those rows can be marked synced.
                    onResponseSendRaceData(res, postData)
                }, { error ->
                    showNoDataMsg()
                    Log.e("Error", "" + error.message)
                    error.printStackTrace()
                })
        // Requires the API call to have been made; a null service makes the !! throw.
        compositeDisposable?.add(callRes!!)
    }

    /**
     * On success, marks the posted rows synced by their latLongId; on any other status they stay
     * unsynced for the next send.
     */
    private fun onResponseSendRaceData(registerRes: RegisterRes, postData: List<RaceData>) {
        if (registerRes.statusCode == Constants.NETWORK_STATUS.SUCCESS) {
            val dao = AppDB.getInstance(context)!!.raceDataDao()
            val updatedIds = IntArray(postData.size)
            for (i in postData.indices) {
                updatedIds[i] = postData[i].latLongId!!
            }
            dao.updateSyncStatus(updatedIds)
        }
    }

    /**
     * Parses the stored coordinate strings and returns the straight-line distance in metres; both
     * strings must be present.
     */
    private fun getDistance(lat: String?, lng: String?, currentLocation: Location): Float {
        val startingPoint = Location("starting point")
        startingPoint.latitude = lat!!.toDouble()
        startingPoint.longitude = lng!!.toDouble()
        return startingPoint.distanceTo(currentLocation)
    }

    /**
     * Multiplies the location speed by 3 and rounds up before display: 4.2 becomes 12.6, shown as
     * 13. Above the current point's limit, the text turns to the alert colour and the break timer
     * starts; at or below it, the timer stops.
     */
    private fun updateSpeed(speedInMeter: Float) {
        var userspeed = speedInMeter * 3
        userspeed = ceil(userspeed.toDouble()).toFloat()
        speed.set(userspeed.toInt().toString())
        if (currentCheckPoint != null) {
            if (userspeed > currentCheckPoint!!.speedlimit!!) {
                speedTextColor.setColorResource(R.color.speed_alert)
                startSpeedLimitBreakCounter()
            } else {
                stopSpeedLimitBreakCounter()
                speedTextColor.setColorResource(R.color.speed_normal)
            }
        }
    }

    /**
     * Both sides are cut to whole numbers before comparing: with geoCircle 50, a distance of 50.9
     * becomes 50 and enables start, while 51.2 does not.
     */
    private fun checkForStartBtn(currentLocation: Location) {
        val startingPoint = Location("starting point")
        startingPoint.latitude = raceItem.latitude!!.toDouble()
        startingPoint.longitude = raceItem.longitude!!.toDouble()
        val distance = startingPoint.distanceTo(currentLocation)

        if ((raceItem.geoCircle!!.toInt()) >= distance.toInt()) {
            startBtnVis.set(View.VISIBLE)
            cpInfoVis.set(View.GONE)
            startBtnBg.setDrawableResource(R.drawable.ic_btn_start)
            isStartBtnEnabled = true
        } else {
            startBtnVis.set(View.VISIBLE)
            cpInfoVis.set(View.GONE)
            startBtnBg.setDrawableResource(R.drawable.ic_btn_start_dis)
            isStartBtnEnabled = false
        }
        // On every pre-start fix, fits the camera to the user and the start marker with a 200 px
        // margin; startMarker must already exist.
        val builder = LatLngBounds.Builder()
        builder.include(LatLng(currentLocation.latitude, currentLocation.longitude))
        builder.include(startMarker!!.position)
        val padding = 200 // offset from edges of the map in pixels
        val cu = CameraUpdateFactory.newLatLngBounds(builder.build(), padding)
        mMap!!.animateCamera(cu)
    }

    fun onResume() {
        // register this class for listening the events
        if (mSensorManager != null && mAccelerometer != null && mMagnetic != null) {
            mSensorManager?.registerListener(this, mAccelerometer, SensorManager.SENSOR_DELAY_NORMAL)
            mSensorManager?.registerListener(this, mMagnetic, SensorManager.SENSOR_DELAY_NORMAL)
        }
        if (isGpsOn(context)) {
            // Restarts updates only after the map is ready and while the race is neither over nor
            // out of time.
            if (mMap != null && !isRaceTimeExceeds && !isRaceEnded) {
                initLocationUpdates()
                startLocationUpdates()
            }
        } else {
            (context as ChallengeActivity).showCommonDialog(
                null,
                R.string.turn_on_gps_msg,
                R.string.cancel,
                R.string.turn_on,
                object : CommonDialogActionListener {
                    override fun onPositiveClick(dialog: Dialog?) {
                        if (dialog != null && dialog.isShowing)
                            dialog.dismiss()
                        context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                    }

                    override fun onNegativeClick(dialog: Dialog?) {
                        if (dialog != null && dialog.isShowing)
                            dialog.dismiss()
                        // Declining to turn on GPS leaves the screen; openResultPage opens the
                        // results only if a race is under way.
                        if (context != null && !(context as ChallengeActivity).isFinishing) {
                            openResultPage()
                            (context as ChallengeActivity).finish()
                        }
                    }

                    override fun onCancelled() {
                        // do nothing
                    }
                }
            )
        }
    }

    /**
     * Stops sensor events only; location updates keep running in the background of this screen.
     */
    fun onPause() {
        // unregister listener
        try {
            mSensorManager?.unregisterListener(this)
        } catch (ex: Exception) {
            // do nothing
        }
    }

    /**
     * Derives the compass heading from the latest gravity and magnetic readings, and uses
     * accelerometer change to lower the shown speed while the device is still.
     */
    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
            mGravity = event.values
        }

        if (event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
            mGeomagnetic = event.values
        }

        if (mGravity != null && mGeomagnetic != null) {
            val R = FloatArray(9)
            val I = FloatArray(9)
            val success = SensorManager.getRotationMatrix(R, I, mGravity, mGeomagnetic)
            if (success) {
                val orientation = FloatArray(3)
                SensorManager.getOrientation(R, orientation)
                // Converts the azimuth from radians to degrees and negates it: an azimuth of π/2
                // gives -90.
                deviceDirection = -orientation[0] * 360 / (2 * 3.14159f)
            }
        }

        // Update current speed based on Accelerometer
        if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
            val x = event.values[0]
            val y = event.values[1]
            val z = event.values[2]

            val curTime = System.currentTimeMillis()
            // only allow one update every 100ms.
            if ((curTime - lastUpdate) > 100) {
                val diffTime = curTime - lastUpdate
                lastUpdate = curTime

                // The change in the axis sum per ms is scaled by 10000. A change of 0.05 over 200
                // ms gives 2.5, below the threshold of 10, so the value drops by 1.
                val shakeSpeed = abs(x + y + z - last_x - last_y - last_z) / diffTime * 10000
                if (shakeSpeed < SHAKE_THRESHOLD) {
                    if (currentSpeed > 0) {
                        currentSpeed--
                    } else {
                        currentSpeed = 0f
                    }
                    // Writes to the same speed field as updateSpeed, so whichever runs last sets
                    // the shown speed.
                    this.speed.set(DecimalFormat("#.##").format(currentSpeed))
                }
                last_x = x
                last_y = y
                last_z = z
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        // do nothing
    }

    @SuppressLint("MissingPermission")
    fun startLocationUpdates() {
        val msg = context.resources.getString(R.string.getting_your_location)
        showProgress(msg)
        fusedLocationClient.requestLocationUpdates(
            locationRequest,
            locationCallback, null
        )
    }

    fun stopLocationUpdates() {
        // Failures, such as fusedLocationClient not yet assigned, are only printed, so this can be
        // called at any time.
        try {
            fusedLocationClient.removeLocationUpdates(locationCallback)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fetches the checkpoints online. Offline, it falls back to the copy cached by an earlier
     * fetch, and with no cached copy it only shows a toast.
     */
    private fun getCheckpoints() {
        if (isInternetAvailable(context)) {
            fetchCheckpoints()
        } else {
            // check for offline data
            val storedCheckPoints = AppDB.getInstance(context)?.challengeDao()?.getChallengeByRaceId(raceItem.raceId)
            if (storedCheckPoints != null && storedCheckPoints.isNotEmpty()) {
                val challengeResponse = ChallengeRes(Constants.NETWORK_STATUS.SUCCESS)
                challengeResponse.message = ""
                challengeResponse.checkPoints = storedCheckPoints
                onChallengeDataReceived(challengeResponse)
            } else {
                showToast(context, R.string.internet_error_try_later, true)
            }
        }
    }

    /**
     * Requests this race's checkpoints for the user; on error the progress is hidden and nothing
     * else changes.
     */
    private fun fetchCheckpoints() {
        showProgress("")
        val getChallengeReq = ParticipateReq(userData.userId)
        getChallengeReq.raceId = raceItem.raceId

        val tbApp = TBApplication().create(context)
        val callRes =
            tbApp.getTBApiService()?.getCheckpoints(getChallengeReq)?.subscribeOn(tbApp.subscribeScheduler())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ challengeRes ->
                    Log.d("Response", "" + challengeRes)
                    hideProgress()
                    onResponseChallenge(challengeRes)
                }, { error ->
                    showNoDataMsg()
                    Log.e("Error", "" + error.message)
                    error.printStackTrace()
                })
        compositeDisposable?.add(callRes!!)
    }

    private fun onResponseChallenge(challengeRes: ChallengeRes) {
        if (challengeRes.statusCode == Constants.NETWORK_STATUS.SUCCESS) {
            // Caches the checkpoints under the race id for later offline starts and resumes, then
            // starts the race.
            AppDB.getInstance(context)?.challengeDao()?.insert(raceItem.raceId, challengeRes.checkPoints)
            onChallengeDataReceived(challengeRes)
        } else {
            showToast(context, challengeRes.message!!, true)
        }
    }

    /**
     * The flag row is stored unsynced before it is posted. A success response marks it synced,
     * while a failure leaves it unsynced in the database.
     */
    private fun updateChallengeFlags(flag: Int) {
        val postData = RaceFlagData(raceItem.raceId)
        postData.racerId = userData.userId
        postData.statusId = flag
        postData.timeStamp = Date().time
        postData.syncedStatus = 0
        AppDB.getInstance(context)?.raceFlagDataDao()?.insert(postData)
        val tbApp = TBApplication().create(context)
        val callRes =
            tbApp.getTBApiService()?.updateChallengeFlags(postData)?.subscribeOn(tbApp.subscribeScheduler())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe({ res ->
                    Log.d("Response", "" + res)
                    // The response must carry a message; the toast is shown whatever the status.
                    showToast(context, res?.message!!, true)
                    if (res.statusCode == Constants.NETWORK_STATUS.SUCCESS) {
                        postData.syncedStatus = 1
                        AppDB.getInstance(context)?.raceFlagDataDao()?.update(postData)
                    }
                }, { error ->
                    error.printStackTrace()
                })
        compositeDisposable?.add(callRes!!)
    }

    /**
     * Starts or resumes a race. The order matters: sorting makes index 0 the first point, start
     * and finish are split out before filtering and drawing so they get no ordinary marker, and
     * flagRaceStarted needs the startCheckPoint found by manageStartEndPoints.
     */
    private fun onChallengeDataReceived(challengeResponse: ChallengeRes?) {
        startBtnVis.set(View.GONE)
        challengeRes = challengeResponse
        isRaceStarted = true
        // Uses CheckPoint's own ordering.
        challengeRes?.checkPoints!!.sort()
        removeStartMarker()
        manageStartEndPoints()

        filterPreviousRaceData()
        addAllMarkers(challengeRes?.checkPoints!!)

        // The finish marker is shown from the start only when its locationVisible is 1; otherwise
        // it appears once the other points are cleared.
        if (isRaceStarted && endCheckPoint != null && endCheckPoint!!.locationVisible != null && endCheckPoint!!.locationVisible == 1) {
            addEndCheckPointMarker()
        }
        speedVis.set(View.VISIBLE)
        counterVis.set(View.VISIBLE)
        crowFliesBtnVis.set(View.VISIBLE)
        mapTypeBtnVis.set(View.VISIBLE)
        endRaceBtnVis.set(View.VISIBLE)
        cpInfoVis.set(View.VISIBLE)

        // Save race data to preference
        PrefUtil.getInstance(context).setStringValue(
            PrefKeys.STARTED_RACE_DATA,
            Gson().toJson(raceItem)
        )

        // Every call inserts a start row for this race, resumes included.
        flagRaceStarted()
        // java.util.Observable ignores notifyObservers unless setChanged was called first.
        setChanged()
        notifyObservers()
    }

    /**
     * Removes points that already have a stored row for this race, matched by latLongId, so a
     * resumed race shows only what is left. When nothing is left, it either closes as already
     * completed, if a finish row exists, or shows the finish marker.
     */
    private fun filterPreviousRaceData() {
        val raceDataList = AppDB.getInstance(context)?.raceDataDao()?.getRaceDataByRaceId(raceItem.raceId)
        val coveredCheckPoints = ArrayList<CheckPoint>()
        var isEndCPCovered = false
        raceDataList?.forEach { raceData ->
            challengeRes?.checkPoints!!.forEach { checkPoint ->
                if (checkPoint.latLongId == raceData?.latLongId) {
                    coveredCheckPoints.add(checkPoint)
                }
            }
            if (raceData?.checkPointTargetPoint != null &&
                raceData.checkPointTargetPoint == 1 // race completed target point
            ) {
                isEndCPCovered = true
            }
        }
        // With three points and stored rows matching one of them, the sizes differ, that one point
        // is removed and two remain. When every point matched, the list is left unchanged unless
        // it is empty.
        if (challengeRes?.checkPoints!!.size != coveredCheckPoints.size) {
            challengeRes?.checkPoints!!.removeAll(coveredCheckPoints)
            if (challengeRes?.checkPoints!!.size == 0 && isEndCPCovered) {
                showToast(context, R.string.race_already_completed, false)
                openResultPage()
                (context as BaseActivity).finish()
            } else if (challengeRes?.checkPoints!!.size == 0) { // add finish point
                addEndCheckPointMarker()
            }
        } else if (challengeRes?.checkPoints!!.size == 0) {
            // add finish point
            addEndCheckPointMarker()
        }
    }

    /**
     * Stores the start crossing as an unsynced row and marks the start as crossed; startCheckPoint
     * must be set.
     */
    private fun flagRaceStarted() {
        val dao = AppDB.getInstance(context)?.raceDataDao()
        val raceData = RaceData(raceItem.raceId)
        raceData.checkPointTargetPoint = startCheckPoint!!.checkPointTargetPoint
        raceData.syncedStatus = 0
        raceData.latLongId = startCheckPoint!!.latLongId
        raceData.racerId = userData.userId
        raceData.speedLimitBreakCount = 0
        raceData.timeStampLong = Calendar.getInstance().timeInMillis
        dao?.insert(raceData)

        speedLimitBreakCount = 0
        if (!crossedCheckPointsList.contains(startCheckPoint!!))
            crossedCheckPointsList.add(startCheckPoint!!)
        challengeRes?.checkPoints!!.remove(startCheckPoint!!)
        if (isInternetAvailable(context)) {
            sendRaceDataToServer()
        }
    }

    /**
     * Takes the last point with target 0 out as start, then the last point with target 1 out as
     * finish. Targets [0,2,2,1] leave startCheckPoint at the first point, [2,2,1] after its
     * removal, then endCheckPoint at the last point and [2,2] as the list.
     */
    private fun manageStartEndPoints() {
        var startPointIndex = -1
        var endPointIndex = -1

        for (i in challengeRes?.checkPoints!!.indices) {
            if (challengeRes?.checkPoints!![i].checkPointTargetPoint != null &&
                challengeRes?.checkPoints!![i].checkPointTargetPoint!! == 0 // start point
            ) {
                startPointIndex = i
            }
        }

        if (startPointIndex >= 0) {
            startCheckPoint = challengeRes?.checkPoints!![startPointIndex]
            challengeRes?.checkPoints!!.removeAt(startPointIndex)
        }

        for (i in challengeRes?.checkPoints!!.indices) {
            if (challengeRes?.checkPoints!![i].checkPointTargetPoint != null &&
                challengeRes?.checkPoints!![i].checkPointTargetPoint!! == 1 // race completed target point
            ) {
                endPointIndex = i
            }
        }
        if (endPointIndex >= 0) {
            endCheckPoint = challengeRes?.checkPoints!![endPointIndex]
            challengeRes?.checkPoints!!.removeAt(endPointIndex)
        }
    }

    /**
     * Makes the first point current and adds markers. For raceType 1 only the current point gets
     * one; otherwise every point does. The camera is then fitted to the user and the visible
     * markers.
     */
    private fun addAllMarkers(checkPointsList: MutableList<CheckPoint>) {
        if (checkPointsList.isNotEmpty()) {
            currentCheckPoint = checkPointsList[0]
        }

        val builder = LatLngBounds.Builder()

        builder.include(currentLatLng)

        var isNearestCheckPointVisible = true

        // Sequential races show one marker at a time; the next is added in
        // checkForAnyCheckPointCrossed after each crossing.
        if (raceItem.raceType != null && raceItem.raceType == 1 && currentCheckPoint != null && checkPointsList.isNotEmpty()) {
            val marker = mMap!!.addMarker(
                MarkerOptions().position(
                    LatLng(
                        currentCheckPoint?.latitude!!.toDouble(),
                        currentCheckPoint!!.longitude!!.toDouble()
                    )
                )
                    .title(currentCheckPoint!!.locationName)
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED))
                    .alpha(0.8f)
            )
            marker.tag = currentCheckPoint
            marker.showInfoWindow()
            // A locationVisible of 0 hides the marker and keeps it out of the camera bounds; null
            // or any other value shows it.
            if (currentCheckPoint?.locationVisible == null || currentCheckPoint?.locationVisible!! != 0) {
                builder.include(marker.position)
                marker.isVisible = true
            } else {
                marker.isVisible = false
            }
            checkPointMarkersList.add(marker)
        } else {
            checkPointsList.forEach { checkPoint ->
                val marker = mMap!!.addMarker(
                    MarkerOptions().position(
                        LatLng(
                            checkPoint.latitude!!.toDouble(),
                            checkPoint.longitude!!.toDouble()
                        )
                    )
                        .title(checkPoint.locationName)
                        .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED))
                        .alpha(0.8f)
                )
                marker.tag = checkPoint

                // Only the first marker, the nearest in sorted order, opens its info window.
                if (isNearestCheckPointVisible) {
                    isNearestCheckPointVisible = false
                    marker.showInfoWindow()
                }

                if (checkPoint.locationVisible == null || checkPoint.locationVisible!! != 0) {
                    builder.include(marker.position)
                    marker.isVisible = true
                } else {
                    marker.isVisible = false
                }
                checkPointMarkersList.add(marker)
            }
        }
        // The bounds always include the user, so with every marker hidden the camera still fits
        // around the user.
        val padding = 200 // offset from edges of the map in pixels
        val cu = CameraUpdateFactory.newLatLngBounds(builder.build(), padding)
        mMap!!.animateCamera(cu)
    }

    /**
     * Adds the violet finish marker once; later calls find it by tag and do nothing. endCheckPoint
     * must be set.
     */
    private fun addEndCheckPointMarker() {
        var isMarkerAlreadyExist = false
        for (marker in checkPointMarkersList) {
            // The cast holds because only CheckPoint-tagged markers enter this list; the start
            // marker is kept apart.
            if ((marker.tag as CheckPoint) == endCheckPoint) {
                isMarkerAlreadyExist = true
                break
            }
        }
        if (!isMarkerAlreadyExist) {
            val builder = LatLngBounds.Builder()
            builder.include(currentLatLng)
            val marker = mMap!!.addMarker(
                MarkerOptions()
                    .position(
                        LatLng(
                            endCheckPoint!!.latitude!!.toDouble(),
                            endCheckPoint!!.longitude!!.toDouble()
                        )
                    )
                    .title(endCheckPoint!!.locationName + " (Finish Point)")
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_VIOLET))
                    .alpha(0.8f)
            )
            marker.tag = endCheckPoint
            builder.include(marker.position)
            checkPointMarkersList.add(marker)

            val padding = 200 // offset from edges of the map in pixels
            val cu = CameraUpdateFactory.newLatLngBounds(builder.build(), padding)
            // The camera fit runs 1000 ms later through a Handler, and any failure at that point
            // is ignored.
            val r: Runnable = object : Runnable {
                override fun run() {
                    try {
                        mMap!!.animateCamera(cu)
                    } catch (e: java.lang.Exception) {
                        // do nothing
                    }
                }
            }
            val h = Handler()
            h.postDelayed(r, 1000)
        }
    }

    /**
     * Kept outside checkPointMarkersList because its tag is the RaceItem rather than a CheckPoint.
     */
    private var startMarker: Marker? = null

    /**
     * Places the start marker from the race's coordinates and fits the camera to it, together with
     * the user when a fix already exists.
     */
    private fun addStartCheckPointMarker() {
        val builder = LatLngBounds.Builder()
        if (currentLatLng != null)
            builder.include(currentLatLng)
        startMarker = mMap!!.addMarker(
            MarkerOptions()
                .position(
                    LatLng(
                        raceItem.latitude!!.toDouble(),
                        raceItem.longitude!!.toDouble()
                    )
                )
                .title("Start Point")
                .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_VIOLET))
                .alpha(0.8f)
        )
        startMarker!!.tag = raceItem
        builder.include(startMarker!!.position)
        startMarker!!.showInfoWindow()
        val padding = 200 // offset from edges of the map in pixels
        val cu = CameraUpdateFactory.newLatLngBounds(builder.build(), padding)
        mMap!!.animateCamera(cu)
    }

    private fun removeStartMarker() {
        try {
            if (startMarker != null) {
                startMarker!!.remove()
            }
        } catch (e: Exception) {
            // do nothing
        }
    }

    /**
     * Posts a runnable that adds one break after the wait time and uses message 0 as the pending
     * marker. While that marker is present, further calls return false, so a continuous overspeed
     * is not scheduled twice.
     */
    private fun startSpeedLimitBreakCounter(): Boolean {
        if (speedLimitBreakHandler != null && speedLimitBreakHandler!!.hasMessages(0)) {
            return false
        }
        speedLimitBreakRunnable = Runnable { speedLimitBreakCount++ }
        speedLimitBreakHandler = Handler()
        speedLimitBreakHandler!!.postDelayed(speedLimitBreakRunnable, Constants.DEFAULT_SPEED_LIMIT_BREAK_WAIT_TIME)
        speedLimitBreakHandler!!.sendEmptyMessage(0)
        return true
    }

    /**
     * Cancels a pending break count and drops the handler so the next overspeed starts a fresh
     * wait; it is called on each crossing and whenever the speed is back under the limit.
     */
    private fun stopSpeedLimitBreakCounter() {
        if (speedLimitBreakRunnable != null) {
            if (speedLimitBreakHandler != null && speedLimitBreakHandler!!.hasMessages(0)) {
                speedLimitBreakHandler!!.removeCallbacks(speedLimitBreakRunnable)
                speedLimitBreakHandler!!.removeMessages(0)
            }
        }
        speedLimitBreakRunnable = null
        speedLimitBreakHandler = null
    }

    /**
     * Asks the user to enable GPS; declining leaves the screen and opens the results if a race is
     * under way.
     */
    private fun showGpsSettingDialog() {
        (context as BaseActivity).showCommonDialog(
            null,
            R.string.turn_on_gps_msg,
            R.string.cancel,
            R.string.turn_on,
            object : CommonDialogActionListener {
                override fun onPositiveClick(dialog: Dialog?) {
                    if (dialog != null && dialog.isShowing)
                        dialog.dismiss()
                    context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
                }

                override fun onNegativeClick(dialog: Dialog?) {
                    if (dialog != null && dialog.isShowing)
                        dialog.dismiss()
                    if (context != null && !(context as BaseActivity).isFinishing) {
                        openResultPage()
                        (context as BaseActivity).finish()
                    }
                }

                override fun onCancelled() {
                    // do nothing
                }
            }
        )
    }

    /**
     * isForced is true when the user taps End Race and false when the finish was detected. Only
     * the forced form passes a first button; the detected form has a single button.
     */
    private fun showRaceEndConfirmationDialog(isForced: Boolean) {
        var msg: Int
        var btnARes: Int? = null
        var btnBRes: Int
        when {
            isForced -> {
                msg = R.string.confirm_msg_force
                btnARes = R.string.confirm_end_end_race
                btnBRes = R.string.confirm_end_no
            }
            else -> {
                msg = R.string.confirm_msg_detect
                btnBRes = R.string.confirm_end_end_race
            }
        }
        (context as BaseActivity).showCommonDialog(
            R.string.confirm_end_title,
            msg,
            btnARes,
            btnBRes,
            object : CommonDialogActionListener {
                override fun onPositiveClick(dialog: Dialog?) {
                    if (dialog != null && dialog.isShowing)
                        dialog.dismiss()
                    // In the detected form, confirming clears the in-progress data and opens the
                    // results even though the race is already flagged as ended.
                    if (!isForced) {
                        PrefUtil.getInstance(context).setStringValue(PrefKeys.STARTED_RACE_DATA, "")
                        openResultPage(true)
                        (context as BaseActivity).finish()
                    }
                }

                override fun onNegativeClick(dialog: Dialog?) {
                    if (dialog != null && dialog.isShowing)
                        dialog.dismiss()
                    // In the forced form, this handler ends the race: it records the abort flag
                    // and opens the results while the race still counts as running; the other
                    // handler only closes the dialog.
                    if (isForced) {
                        PrefUtil.getInstance(context).setStringValue(PrefKeys.STARTED_RACE_DATA, "")
                        updateChallengeFlags(FLAG_ABORT)
                        openResultPage()
                        (context as BaseActivity).finish()
                    }
                }

                // Cancelling the dialog ends the race in both forms.
                override fun onCancelled() {
                    PrefUtil.getInstance(context).setStringValue(PrefKeys.STARTED_RACE_DATA, "")
                    openResultPage(true)
                    (context as BaseActivity).finish()
                }
            }
        )
    }

    private fun openResultPage(forceOpen: Boolean = false) {
        // && binds tighter than ||, so the results open when forceOpen is true or while a race is
        // running and not yet ended.
        if (isRaceStarted && !isRaceEnded || forceOpen) {
            ResultDetailActivity.startActivity(context, raceItem.raceId)
        }
    }

    private fun showMapTypeSelectionDialog() {
        val dialogBuilder = AlertDialog.Builder(context)
        dialogBuilder.setTitle(context.resources.getString(R.string.map_options_dialog_title))
        // Picks 0 to 3 map to normal, satellite, terrain and hybrid; any other index changes
        // nothing.
        dialogBuilder.setSingleChoiceItems(Constants.MAP_TYPES, selectedMapType) { dialogInterface, i ->
            selectedMapType = i
            when (i) {
                0 -> mMap!!.mapType = GoogleMap.MAP_TYPE_NORMAL
                1 -> mMap!!.mapType = GoogleMap.MAP_TYPE_SATELLITE
                2 -> mMap!!.mapType = GoogleMap.MAP_TYPE_TERRAIN
                3 -> mMap!!.mapType = GoogleMap.MAP_TYPE_HYBRID
                else -> {
                }
            }
            dialogInterface.dismiss()
        }
        val dialog = dialogBuilder.create()
        dialog.show()
    }

    /**
     * Logs the reason and then redraws the crow-flies overlay for every camera move start.
     */
    override fun onCameraMoveStarted(reason: Int) {
        when (reason) {
            GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE -> Log.e(
                TAG,
                "The user gestured on the map."
            )
            GoogleMap.OnCameraMoveStartedListener.REASON_API_ANIMATION -> Log.e(
                TAG,
                "The user tapped something on the map."
            )
            GoogleMap.OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION -> Log.e(
                TAG,
                "The app moved the camera."
            )
            else -> {
            }
        }
        onCameraMove()
    }

    override fun onCameraMoveCanceled() {
        // do nothing
    }

    override fun onCameraIdle() {
        // do nothing
    }

    /**
     * Draws a line from the user to the camera centre with a target marker there, and shows the
     * distance and compass direction between them. It needs a current fix.
     */
    override fun onCameraMove() {
        if (isCrowFliesModeActive) {
            val centerLatLng = mMap!!.cameraPosition.target

            if (crowFliesPolyline == null) {
                crowFliesPolyline =
                    mMap!!.addPolyline(
                        PolylineOptions().add(currentLatLng, centerLatLng)
                            .width(5f)
                            .color(Color.BLACK)
                            .geodesic(true)
                    )
            } else {
                val points = crowFliesPolyline?.points
                val size = points!!.size
                // Reuses the one polyline by replacing its two end points, so no new polyline is
                // added per move.
                if (size > 1) {
                    points.removeAt(0)
                    points.removeAt(0)
                }
                points.add(currentLatLng!!)
                points.add(centerLatLng)
                crowFliesPolyline?.points = points
            }
            enableCrowFlies()
            val startLocation = Location("starting point")
            startLocation.latitude = currentLatLng!!.latitude
            startLocation.longitude = currentLatLng!!.longitude
            val endLocation = Location("ending point")
            endLocation.latitude = centerLatLng.latitude
            endLocation.longitude = centerLatLng.longitude
            // Bearing is in degrees from north and distance in metres, both converted to text by
            // the helpers.
            val bearing = startLocation.bearingTo(endLocation)
            val distance = startLocation.distanceTo(endLocation)
            crowFliesData.set(" ${convertMeterToKM(distance)} ${convertAngleToDirection(bearing)}")
            // The target marker is created once, centred on its bitmap, and moved afterwards.
            if (crowFliesMarker == null) {
                val bitmap = getBitmapFromVectorDrawable(context, R.drawable.ic_target_marker)
                val markerOptions = MarkerOptions().position(centerLatLng)
                    .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                    .anchor(0.5f, 0.5f)

                crowFliesMarker = mMap!!.addMarker(markerOptions)
            } else {
                crowFliesMarker?.position = centerLatLng
            }
        }
    }

    private fun enableCrowFlies() {
        if (crowFliesPolyline != null) {
            crowFliesPolyline?.isVisible = true
        }
        if (crowFliesMarker != null) {
            crowFliesMarker?.isVisible = true
        }
    }

    private fun disableCrowFlies() {
        if (crowFliesPolyline != null) {
            crowFliesPolyline?.isVisible = false
        }
        if (crowFliesMarker != null) {
            crowFliesMarker?.isVisible = false
        }
    }

    private fun showProgress(msg: String) {
        progress.set(View.VISIBLE)
        progressMsg.set(msg)
    }

    private fun hideProgress() {
        progress.set(View.GONE)
    }

    /**
     * Only hides the progress; no message is shown on this screen.
     */
    private fun showNoDataMsg() {
        progress.set(View.GONE)
    }

    private fun showList() {
        progress.set(View.GONE)
    }

    /**
     * The dialog is built once and reused; tapping its main layout or the close icon dismisses it.
     */
    fun showCpInfoDialog(context: BaseActivity) {
        if (context.isFinishing) {
            return
        }
        if (cpInfoDialog == null) {
            cpInfoDialog = Dialog(context, android.R.style.Theme_Translucent)
            cpInfoDialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            cpInfoDialog?.setContentView(R.layout.cp_info_dialog)
        }

        cpInfoDialog?.findViewById<RelativeLayout>(R.id.ll_mainLayout)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (cpInfoDialog == null && !cpInfoDialog?.isShowing!!) {
                    return
                }

                cpInfoDialog?.dismiss()
            }
        })

        cpInfoDialog?.findViewById<AppCompatImageView>(R.id.ivClose)?.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (cpInfoDialog == null && !cpInfoDialog?.isShowing!!) {
                    return
                }

                cpInfoDialog?.dismiss()
            }
        })

        val lvCpInfo = cpInfoDialog?.findViewById<ListView>(R.id.lvCpInfo)
        // Reloads from the local cache on each opening, so the list matches what challengeDao
        // holds at that time; the result must not be null.
        val checkPoints = AppDB.getInstance(context)?.challengeDao()?.getChallengeByRaceId(
            raceItem.raceId,
            2
        )

        val infoAdapter = CpInfoAdapter(context, R.layout.cp_info_dialog, R.id.cpName, checkPoints!!)

        lvCpInfo?.adapter = infoAdapter

        cpInfoDialog?.setCancelable(true)
        cpInfoDialog?.setCanceledOnTouchOutside(true)

        cpInfoDialog?.show()
    }

    /**
     * Updates the no-GPS button and the crossed-point counter, then schedules itself again after
     * 1000 ms. This repeats for the life of the screen until reset nulls compositeDisposable.
     */
    private fun checkForGpsStatus() {
        val isGpsOn = isGpsOn(context)
        if (!isGpsOn) {
            noGpsBtnVis.set(View.VISIBLE)
        } else {
            noGpsBtnVis.set(View.GONE)
        }

        val storedPointIds = AppDB.getInstance(context)?.raceDataDao()?.getDistData(raceItem.raceId)

        // The start row is not counted: four stored ids show 3.
        if (!storedPointIds.isNullOrEmpty()) {
            // remove start check point from count
            counter.set((storedPointIds.size - 1).toString())
        }

        val handler = Handler()
        val runnable = Runnable {
            if (compositeDisposable != null) {
                checkForGpsStatus()
            }
        }
        handler.postDelayed(runnable, 1000)
    }

    private fun unSubscribeFromObservable() {
        if (compositeDisposable != null && !compositeDisposable!!.isDisposed)
            compositeDisposable!!.dispose()
    }

    /**
     * Stops location updates and network calls. Nulling the disposable also ends the
     * checkForGpsStatus loop on its next run.
     */
    fun reset() {
        stopLocationUpdates()
        unSubscribeFromObservable()
        compositeDisposable = null
    }

    /**
     * FLAG values are stored as the statusId of a flag row: FLAG_ABORT when the user ends early,
     * FLAG_MPL when the time limit passes.
     */
    companion object {
        const val TAG = "ChallengeActivity"
        const val zoomLevel = 200
        const val FLAG_START = 1
        const val FLAG_ABORT = 2
        const val FLAG_MPL = 3
    }
}
