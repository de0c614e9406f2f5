/*
 * Builds a settings screen with three cards that all open yinsiFragment, each passing a different
 * "canshu" value that YinsiFragment turns into an asset page name. The close button goes back
 * through the activity. onStart hides the bottom navigation, and DashboardFragment shows it again
 * when it starts.
 */
package com.gallabex.koutu.page2

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.gallabex.koutu.MainActivity
import com.gallabex.koutu.R

class SettingFragment : Fragment() {
    private lateinit var yinsiCardView: CardView
    private lateinit var xieyiCardView: CardView
    private lateinit var fankuiCardView: CardView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 加载布局文件
        val view = inflater.inflate(R.layout.fragment_setting, container, false)



        // 初始化 CardView
        yinsiCardView = view.findViewById(R.id.yinsi_card)
        xieyiCardView = view.findViewById(R.id.xieyi_card)
        fankuiCardView = view.findViewById(R.id.fankui_card)

        // 设置点击事件监听器
        yinsiCardView.setOnClickListener {
            // 处理隐私协议卡片的点击事件
            val bundle = Bundle().apply {
                // This value is the page name YinsiFragment loads, so it must match an html file
                // in the assets json folder.
                putString("canshu", "yinsi")
            }
            Log.d("mmm", "yinsi")
            findNavController().navigate(R.id.yinsiFragment,bundle)
        }

        xieyiCardView.setOnClickListener {
            // 处理用户协议卡片的点击事件
            val bundle = Bundle().apply {
                putString("canshu", "xieyi")
            }
            findNavController().navigate(R.id.yinsiFragment,bundle)
        }

        fankuiCardView.setOnClickListener {
            // 处理问题反馈卡片的点击事件
            val bundle = Bundle().apply {
                putString("canshu", "fankui")
            }
            findNavController().navigate(R.id.yinsiFragment,bundle)
        }

        // Hands off to the activity's back handling instead of navigating to a fixed destination.
        val third_close_button2 = view.findViewById<Button>(R.id.third_close_button2)

        // 设置按钮点击事件
        third_close_button2.setOnClickListener {
            requireActivity().onBackPressed()
        }
        return view
    }
    override fun onStart() {
        super.onStart()
        Log.d("mmm", "onStart onStart")

        // Needs a MainActivity host; hiding the bar on each start keeps it hidden while this
        // screen is visible.
        val activity = activity as MainActivity
        activity.hideBottomNavigationView()
    }

}
