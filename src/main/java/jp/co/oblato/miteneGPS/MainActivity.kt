/*
 * Reads launch intent data into an activity-scoped view model before inflating, then wires the
 * toolbar to the navigation controller found in the host fragment. The payload comes from the
 * intent extras. The mail address comes only from a data URI whose host is "registration". Showing
 * and hiding progress run as coroutines on the activity's lifecycle scope, and views are looked up
 * by id through a cache.
 */
package jp.co.oblato.miteneGPS

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import app.dallelor.PushPayloadViewModel
import app.tellenex.notification.PushNotificationService
import app.delegates.HideProgressAction
import app.delegates.ShowProgressAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The app's single activity: a drawer, a toolbar and the navigation host that shows every screen.
 * The "payload" extra of a tapped push notification and the address of an opened sign-up mail link
 * are handed to the splash through [PushPayloadViewModel].
 */
class MainActivity : AppCompatActivity() {

    /**
     * Caches findViewById results by id. A null result is looked up again on the next call,
     * because getOrPut treats a stored null as absent.
     */
    private val viewCache = HashMap<Int, View?>()

    private val pushPayloadViewModel: PushPayloadViewModel by viewModels()

    private lateinit var navController: NavController

    // the entrance and the map top have no Up button
    private val appBarConfiguration =
        AppBarConfiguration(setOf(R.id.nav_splash, R.id.nav_launch, R.id.nav_registration_top, R.id.nav_gps_top))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every onCreate, including recreation, from the intent the activity holds. A
        // launch without extras stores null.
        pushPayloadViewModel.payload = intent.extras?.let { PushNotificationService.extractPayload(it) }
        // Another host, no URI or no such query parameter leaves mailAddress null.
        pushPayloadViewModel.mailAddress = intent.data?.takeIf { it.host == "registration" }?.getQueryParameter("mailAddress")
        setContentView(R.layout.activity_main)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        // The cast assumes activity_main holds a NavHostFragment under this id; it throws
        // otherwise.
        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHost.navController
        // This must follow setSupportActionBar, since it drives the title and Up button of the
        // action bar just set.
        setupActionBarWithNavController(navController, appBarConfiguration)
    }

    /** Up leaves the screen as the graph says; the back key stays with the screens (BaseFragment's callback). */
    override fun onSupportNavigateUp(): Boolean =
        navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()

    @Suppress("UNCHECKED_CAST")
    fun showProgress(message: Int?) {
        // ShowProgressAction runs as the coroutine body; the cast lets it be passed as launch's
        // block.
        lifecycleScope.launch(block = ShowProgressAction(this, message, null) as suspend CoroutineScope.() -> Unit)
    }

    @Suppress("UNCHECKED_CAST")
    fun hideProgress() {
        // HideProgressAction runs the same way, on the same lifecycle scope.
        lifecycleScope.launch(block = HideProgressAction(this, null) as suspend CoroutineScope.() -> Unit)
    }

    fun findCachedViewById(id: Int): View? = viewCache.getOrPut(id) { findViewById(id) }

    /**
     * The same cached lookup under another name.
     */
    fun findCachedView(id: Int): View? = findCachedViewById(id)
}
