/*
 * Shows a bundled HTML page, chosen by the "canshu" argument, in a WebView with JavaScript
 * enabled, plus a close button that goes back through the activity.
 */
package com.gallabex.koutu.page2

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import androidx.fragment.app.Fragment
import com.gallabex.koutu.MainActivity
import com.gallabex.koutu.R

class YinsiFragment : Fragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 加载布局文件
        val view = inflater.inflate(R.layout.fragment_yinsi, container, false)
        // Without arguments the WebView stays empty; if the canshu key is missing, the string
        // template puts "null" into the path, giving null.html.
        if (arguments != null) {
            val canshu = arguments?.getString("canshu")
            // For example, canshu "xieyi" selects xieyi.html in the assets json folder.
            val thirdWebview = view.findViewById<WebView>(R.id.third_webview)

            // 设置允许访问文件
            thirdWebview.settings.allowFileAccess = true
            thirdWebview.settings.allowContentAccess = true

            // 启用 JavaScript
            thirdWebview.settings.javaScriptEnabled = true


            // 加载assets文件夹下的html文件
            thirdWebview.loadUrl("file:///android_asset/json/$canshu.html")

        }

        // 设置关闭按钮点击事件
        val closeButton = view.findViewById<Button>(R.id.third_close_button)
        closeButton.setOnClickListener {
            // 关闭 Fragment
            activity?.onBackPressed()
        }

        return view
    }
    override fun onStart() {
        super.onStart()
        Log.d("mmm", "onStart onStart")

        // Needs a MainActivity host; keeps the bottom navigation hidden each time this page
        // starts.
        val activity = activity as MainActivity
        activity.hideBottomNavigationView()
    }
}
