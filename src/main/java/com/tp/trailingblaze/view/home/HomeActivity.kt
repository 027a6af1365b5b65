/*
 * Runs the app's home screen, which shows nearby races in a list, a navigation drawer with the
 * user's details, and a toolbar action for picking a location. At creation it inflates the
 * data-bound layout and creates a `HomeViewModel`. It then wires up the drawer, list and
 * pull-to-refresh, asks the view model for races and registers itself as the model's observer. It
 * also starts `RaceDataSyncService` when the device is online. Race data comes back through
 * `update`, which hands the list to `RaceListAdapter` and stops the refresh spinner. Picking a
 * location or pulling to refresh both trigger a new fetch.
 */
package com.tp.trailingblaze.view.home

import android.app.Activity
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.os.Handler
import android.support.design.widget.NavigationView
import android.support.v4.view.GravityCompat
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Menu
import android.view.MenuItem
import android.widget.TextView

import com.google.android.gms.location.places.ui.PlacePicker
import com.google.gson.Gson
import com.tp.trailingblaze.R
import com.tp.trailingblaze.constants.Constants
import com.tp.trailingblaze.constants.PrefKeys
import com.tp.trailingblaze.data.db.AppDB
import com.tp.trailingblaze.databinding.ActivityHomeBinding
import com.tp.trailingblaze.model.home.RaceItem
import com.tp.trailingblaze.utils.PrefUtil
import com.tp.trailingblaze.utils.getUserData
import com.tp.trailingblaze.utils.isInternetAvailable
import com.tp.trailingblaze.utils.setUserData
import com.tp.trailingblaze.utils.shareAppUrl
import com.tp.trailingblaze.utils.showToast
import com.tp.trailingblaze.view.BaseActivity
import com.tp.trailingblaze.view.challenge.ChallengeActivity
import com.tp.trailingblaze.view.editprofile.EditProfileActivity
import com.tp.trailingblaze.view.login.SplashActivity
import com.tp.trailingblaze.view.results.ResultsListActivity
import com.tp.trailingblaze.viewmodel.HomeViewModel
import com.tp.trailingblaze.viewmodel.services.RaceDataSyncService

import java.util.Observable
import java.util.Observer

class HomeActivity : BaseActivity(), Observer {
    private lateinit var binding: ActivityHomeBinding

    companion object {
        const val PLACE_PICKER_REQUEST = 1001
    }

    /**
     * Only notifications from `HomeViewModel` are handled. The cast assumes `setupRaceListView`
     * has already installed a `RaceListAdapter`. Turning off `isRefreshing` ends the spinner that
     * a pull-to-refresh started.
     */
    override fun update(observable: Observable?, arg: Any?) {
        if (observable is HomeViewModel) {
            (binding.listRaces.adapter as RaceListAdapter).setRaceList(observable.getRacesList())
            binding.swipeRefreshHome.isRefreshing = false
        }
    }

    /**
     * Keeps `onResume` from opening `ChallengeActivity` again for a stored race once this activity
     * instance has already sent the user there.
     */
    private var sentToChallengeActivity = false

    private lateinit var viewModel: HomeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initDataBinding()
        // Background race syncing is only started when a connection is available; offline launches
        // skip it.
        if (isInternetAvailable(this@HomeActivity)) {
            startService(
                Intent(
                    this@HomeActivity,
                    RaceDataSyncService::class.java
                )
            )
        }
    }

    private fun initDataBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home)
        // The view model is handed to the binding before the other setup steps, so layout
        // expressions can read it as soon as views are wired.
        viewModel = HomeViewModel(this)
        binding.mainViewModel = viewModel
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_menu)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setupNavDrawer()
        setupRaceListView(binding.listRaces)
        setupSwipeRefreshLayout(binding.swipeRefreshHome)
        viewModel.fetchRacesList()
        setupObserver(viewModel)
    }

    private fun setupNavDrawer() {
        val userData = getUserData(this@HomeActivity)
        binding.navView.getHeaderView(0).findViewById<TextView>(R.id.tvName).text = userData.name
        binding.navView.getHeaderView(0).findViewById<TextView>(R.id.tvEmail).text =
            userData.emailId
        binding.navView.getHeaderView(0).findViewById<TextView>(R.id.tvPhone).text =
            userData.msisdn
        // Item 0 is marked as the current screen; the handler below restores this mark after any
        // other item is tapped.
        binding.navView.menu.getItem(0).isChecked = true
        binding.navView.setNavigationItemSelectedListener(object :
            NavigationView.OnNavigationItemSelectedListener {
            override fun onNavigationItemSelected(item: MenuItem): Boolean {
                when (item.itemId) {
                    R.id.nav_profile -> {
                        EditProfileActivity.startActivity(this@HomeActivity)
                    }
                    R.id.nav_share -> {
                        shareAppUrl(this@HomeActivity)
                    }
                    R.id.nav_results -> {
                        ResultsListActivity.startActivity(this@HomeActivity)
                    }
                    R.id.nav_theme -> {
                        showThemeSelectionDialog()
                    }
                    // Logout wipes the local database and all stored preferences before returning
                    // to the splash screen. `finish` removes home from the back stack, so Back
                    // cannot return to it.
                    R.id.nav_logout -> {
                        AppDB.deleteDB(this@HomeActivity)
                        PrefUtil.getInstance(this@HomeActivity).clearAllData()
                        startActivity(Intent(this@HomeActivity, SplashActivity::class.java))
                        finish()
                    }
                }

                binding.drawerLayout.closeDrawers()

                // After 500 ms the check mark goes back to item 0, so reopening the drawer still
                // shows home as selected whatever was tapped.
                Handler().postDelayed(Runnable {
                    binding.navView.menu.getItem(0).isChecked = true
                }, 500)

                return true
            }
        })
    }

    private fun showThemeSelectionDialog() {
        // The array order fixes the dialog indices. If the stored theme is not one of these three,
        // `indexOf` gives -1 and no row starts checked.
        val themes = arrayOf(Constants.THEME.THEME_BLUE, Constants.THEME.THEME_MINT, Constants.THEME.THEME_LILIC)
        val selectedTheme = PrefUtil.getInstance(this@HomeActivity)
            .getStringValue(PrefKeys.CURRENT_THEME, Constants.THEME.THEME_BLUE)
        val dialogBuilder = AlertDialog.Builder(this@HomeActivity)
        dialogBuilder.setTitle(R.string.nav_theme)
        dialogBuilder.setSingleChoiceItems(themes, themes.indexOf(selectedTheme)) { dialogInterface, i ->
            dialogInterface.dismiss()
            // The dialog is dismissed before `changeTheme` runs, so it is not left showing while
            // the theme is switched.
            changeTheme(themes[i])
        }
        dialogBuilder.create().show()
    }

    override fun onResume() {
        super.onResume()
        val startedRaceString =
            PrefUtil.getInstance(this@HomeActivity).getStringValue(PrefKeys.STARTED_RACE_DATA, "")
        // Resumes an in-progress race. A non-blank stored JSON string is parsed into a `RaceItem`
        // and re-serialized into the intent. The null check skips text that Gson parses to null,
        // such as "null".
        if (!startedRaceString.isNullOrBlank() && !sentToChallengeActivity) {
            val raceData = Gson().fromJson(startedRaceString, RaceItem::class.java)
            if (raceData != null) {
                val intent = Intent(this@HomeActivity, ChallengeActivity::class.java)
                intent.putExtra(Constants.COMMON.INTENT_DATA, Gson().toJson(raceData))
                startActivity(intent)
                sentToChallengeActivity = true
            }
        }
        // The drawer header is refilled on every resume, so edits made in `EditProfileActivity`
        // show up on return.
        val userData = getUserData(this@HomeActivity)
        binding.navView.getHeaderView(0).findViewById<TextView>(R.id.tvName).text = userData.name
        binding.navView.getHeaderView(0).findViewById<TextView>(R.id.tvEmail).text =
            userData.emailId
        binding.navView.getHeaderView(0).findViewById<TextView>(R.id.tvPhone).text =
            userData.msisdn
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.home_menu, menu);
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.pick_location -> {
                val builder = PlacePicker.IntentBuilder()
                // The result comes back to `onActivityResult` under `PLACE_PICKER_REQUEST`.
                startActivityForResult(builder.build(this), PLACE_PICKER_REQUEST)
                true
            }
            android.R.id.home -> {
                binding.drawerLayout.openDrawer(GravityCompat.START)
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == PLACE_PICKER_REQUEST) {
            // A cancelled pick, or one with no data, is silently ignored. Only request codes other
            // than the place picker's reach `super`.
            if (resultCode == Activity.RESULT_OK && data != null) {
                val place = PlacePicker.getPlace(this@HomeActivity, data)
                val userData = getUserData(this@HomeActivity)
                // The picked coordinates overwrite the stored user location. The race list is then
                // refetched and a confirmation toast is shown.
                userData.lat = place.latLng.latitude
                userData.lng = place.latLng.longitude
                setUserData(this@HomeActivity, userData)
                viewModel.fetchRacesList()
                showToast(this@HomeActivity, R.string.location_updated_success, false)
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }


    private fun setupSwipeRefreshLayout(swipeRefreshHome: SwipeRefreshLayout) {
        // The spinner started here is switched off in `update` once the view model reports new
        // data.
        swipeRefreshHome.setOnRefreshListener {
            viewModel.fetchRacesList()
        }
    }

    private fun setupRaceListView(listRaces: RecyclerView) {
        listRaces.adapter = RaceListAdapter(this)
        listRaces.layoutManager = LinearLayoutManager(this)
    }

    private fun setupObserver(observable: Observable) {
        observable.addObserver(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the view model when the activity is destroyed.
        viewModel.reset()
    }
}
