/*
 * Hosts the navigation host fragment, ties the bottom navigation bar to its controller, and lets
 * other screens show, hide or check that bar.
 */
package com.gallabex.koutu

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI
import com.google.android.material.bottomnavigation.BottomNavigationView

class MainActivity : AppCompatActivity() {
    private lateinit var navView: BottomNavigationView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        navView = findViewById(R.id.nav_view)
        // The cast throws if nav_host_fragment is not a NavHostFragment; navView must be set
        // before any visibility call, or lateinit throws.
        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        NavigationUI.setupWithNavController(navView, navHost.navController)
    }

    /**
     * Both GONE and INVISIBLE count as not showing.
     */
    fun isShowing(): Boolean = navView.visibility == View.VISIBLE

    fun showBottomNavigationView() {
        navView.visibility = View.VISIBLE
    }

    fun hideBottomNavigationView() {
        navView.visibility = View.GONE
    }
}
