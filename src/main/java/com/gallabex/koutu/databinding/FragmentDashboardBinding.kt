// Written by hand: the view binding that the Android Gradle build would generate from
// res/layout/fragment_dashboard.xml, with only the members that DashboardFragment uses.
package com.gallabex.koutu.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.gallabex.koutu.R

/**
 * Instances come only from inflate, since the constructor is private.
 */
class FragmentDashboardBinding private constructor(val root: View) {
    companion object {
        /**
         * When attachToParent is true, LayoutInflater returns parent itself, so root is then the
         * parent; parent may be null when nothing is attached.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentDashboardBinding(inflater.inflate(R.layout.fragment_dashboard, parent, attachToParent))
    }
}
