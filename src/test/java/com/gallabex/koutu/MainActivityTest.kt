/*
 * Launches MainActivity under Robolectric and checks three things through the live navigation
 * controller and the usageCount preference: dashboard taps spend a use or open the pay page, the
 * stored paid flag sets the quota at launch, and the settings cards open their pages and close
 * back. Each case relaunches the activity after editing preferences, because the test expects
 * those values to be read when the activity is created.
 */
package com.gallabex.koutu

import android.content.Context
import android.os.Looper
import android.view.View
import android.webkit.WebView
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Robolectric gives each test a fresh application, so this file starts empty and uses()
     * returns -1 until the app writes a count.
     */
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE)
    private lateinit var activity: MainActivity
    private lateinit var nav: NavController

    private fun launch() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        nav = Navigation.findNavController(activity, R.id.nav_host_fragment)
    }

    private fun tap(id: Int) {
        activity.findViewById<View>(id).performClick()
        // Runs the work that the click posted to the main looper, such as navigation, before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun at() = nav.currentDestination!!.id
    private fun uses() = prefs.getInt("usageCount", -1)
    private fun bar() = activity.findViewById<BottomNavigationView>(R.id.nav_view)

    @Test
    fun unpaidTapSpendsAUseOrOpensPay() {
        launch()
        assertEquals(R.id.dashboardFragment, at())
        assertEquals(View.VISIBLE, bar().visibility)
        tap(R.id.yourButton2)
        // Starting from empty preferences, one tap is expected to leave 49 uses.
        assertEquals(49, uses())
        assertEquals(R.id.touxiangFragment, at())

        prefs.edit().putInt("usageCount", 0).apply()
        launch()
        tap(R.id.yourButton2)
        // At zero the tap opens the pay page, and the count is not driven below zero.
        assertEquals(R.id.payFragment, at())
        assertEquals(0, uses())
    }

    @Test
    fun paidUserGetsAFreshQuota() {
        SharePayed.putString("payed", "1", RuntimeEnvironment.getApplication())
        prefs.edit().putInt("usageCount", 0).apply()
        launch()
        // A paid flag of "1" refills a zero count to 100 on launch, while "2" below leaves it at
        // 0.
        assertEquals(100, uses())
        tap(R.id.yourButton2)
        assertEquals(99, uses())
        assertEquals(R.id.touxiangFragment, at())

        SharePayed.putString("payed", "2", RuntimeEnvironment.getApplication())
        prefs.edit().putInt("usageCount", 0).apply()
        launch()
        assertEquals(0, uses())
        tap(R.id.yourButton2)
        assertEquals(R.id.payFragment, at())
    }

    @Test
    fun settingsCardsOpenTheirPages() {
        launch()
        bar().selectedItemId = R.id.settingFragment
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.settingFragment, at())
        assertEquals(View.GONE, bar().visibility)
        for ((card, page) in listOf(R.id.yinsi_card to "yinsi", R.id.xieyi_card to "xieyi", R.id.fankui_card to "fankui")) {
            tap(card)
            assertEquals(R.id.yinsiFragment, at())
            val webView = activity.findViewById<WebView>(R.id.third_webview)
            assertEquals("file:///android_asset/json/$page.html", shadowOf(webView).lastLoadedUrl)
            // Opening the asset throws if the HTML file is missing, so this checks that the loaded
            // URL points at a real file.
            activity.assets.open("json/$page.html").close()
            tap(R.id.third_close_button)
            assertEquals(R.id.settingFragment, at())
        }
        tap(R.id.third_close_button2)
        assertEquals(R.id.dashboardFragment, at())
        assertEquals(View.VISIBLE, bar().visibility)
    }
}
