/*
 * Allows opening touxiangFragment only while a stored use counter is above zero, and sends the
 * user to payFragment once it runs out. onCreateView reads the payed flag through SharePayed and,
 * for a paid user with no uses left, seeds usageCount in APP_PREFERENCES. onViewCreated runs after
 * it and relies on that flag. Each click then lowers the stored count before navigating. onStart
 * brings back the bottom navigation that the settings screens hide.
 */
package com.gallabex.koutu.page2

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.gallabex.koutu.MainActivity
import com.gallabex.koutu.R
import com.gallabex.koutu.SharePayed
import com.gallabex.koutu.databinding.FragmentDashboardBinding

class DashboardFragment : Fragment() {
    private var _binding: FragmentDashboardBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; reading it after _binding is cleared
     * throws.
     */
    private val binding get() = _binding!!
    private lateinit var dashboardViewModel: DashboardViewModel
    /**
     * Set in onCreateView and read later by onViewCreated and the click listener; true only when
     * the stored flag equals "1".
     */
    var payed: Boolean = false


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        dashboardViewModel =
            ViewModelProvider(this).get(DashboardViewModel::class.java)

        _binding = FragmentDashboardBinding.inflate(inflater, container, false)
        val root: View = binding.root

        dashboardViewModel.text.observe(viewLifecycleOwner) {
        }
        // Null, blank or any value other than "1" all count as unpaid below.
        val response = SharePayed.getString("payed", requireContext())

        Log.d("aaa", response.toString())
        if (response.isNullOrBlank()) {
            Log.d("aaa", "没付费")
            payed = false
        }
        else if (response=="1"){
            Log.d("aaa", "付费了")
            payed = true
        }
        else {
            Log.d("aaa", "没付费")
            payed = false
        }

        val sharedPreferences = requireActivity().getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE)
        // Defaults to 0 here, so a paid user with no stored count is given 100 just below.
        var usageCount = sharedPreferences.getInt("usageCount", 0)

        // A paid user with no remaining uses gets a fresh quota
        if (payed == true && usageCount <= 0) {
            usageCount = 100
            val editor = sharedPreferences.edit()
            editor.putInt("usageCount", usageCount)
            editor.apply()
        }

        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val sharedPreferences = requireActivity().getSharedPreferences("APP_PREFERENCES",
        Context.MODE_PRIVATE)
        // Used when no count is stored yet: a first-time unpaid user starts at 50, so the first
        // click stores 49 and opens touxiangFragment.
        val defaultCount = if (payed) 100 else 50
        // The click listener captures this local copy, and the re-read at its end refreshes it
        // after each click.
        var usageCount = sharedPreferences.getInt("usageCount", defaultCount)

        view.findViewById<Button>(R.id.yourButton2).setOnClickListener {
            if (payed==true){
                if (usageCount <= 0) {
                    val editor = sharedPreferences.edit()
                    editor.apply()
                    // A paid user who has used up the quota is marked unpaid again before going to
                    // payFragment.
                    SharePayed.putString("payed","0",requireContext())
                    findNavController().navigate(R.id.payFragment)
                } else {
                    val editor = sharedPreferences.edit()
                    editor.putInt("usageCount", usageCount - 1)
                    editor.apply()

                    findNavController().navigate(R.id.touxiangFragment)
                }
            }
            else{
                if (usageCount <= 0) {
                    findNavController().navigate(R.id.payFragment)
                } else {
                    val editor = sharedPreferences.edit()
                    // The stored count drops by one for each opening, so 3 becomes 2; once it
                    // reaches 0, the next click goes to payFragment instead.
                    editor.putInt("usageCount", usageCount - 1)
                    editor.apply()

                    findNavController().navigate(R.id.touxiangFragment)
                }
            }

            usageCount = sharedPreferences.getInt("usageCount", defaultCount)

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onStart() {
        super.onStart()

        // Hard cast: the host activity must be MainActivity, or this throws.
        val activity = activity as MainActivity
        if (!activity.isShowing()) {
            activity.showBottomNavigationView()
        }
    }

}
