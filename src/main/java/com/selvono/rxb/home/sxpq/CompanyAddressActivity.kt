/*
 * Shows one company's position on a map. initData reads the coordinates and name, then either
 * marks the point or notes that no position is known. The activity's lifecycle callbacks are
 * forwarded to the MapView, which needs them to draw and to release its resources.
 */
package com.selvono.rxb.home.sxpq

import android.os.Bundle
import android.widget.TextView
import cn.droidlover.xdroidmvp.mvp.layout.BaseActivity
import com.amap.api.maps2d.CameraUpdateFactory
import com.amap.api.maps2d.MapView
import com.amap.api.maps2d.model.LatLng
import com.amap.api.maps2d.model.MarkerOptions
import com.selvono.rxb.R

/**
 * Where a company is: a map centred on the extras "latitude"/"longitude" (0.0 = unknown) with a
 * marker there, and the "companyName" above it. Opened from the job, company and company
 * application details; read-only (every caller passes "changeable" 0).
 */
class CompanyAddressActivity : BaseActivity() {

    private var mapView: MapView? = null

    override fun getLayoutId(): Int = R.layout.activity_company_address

    override fun initData(savedInstanceState: Bundle?) {
        showStatusBar()
        val latitude = intent.getDoubleExtra("latitude", 0.0)
        val longitude = intent.getDoubleExtra("longitude", 0.0)
        val companyName = intent.getStringExtra("companyName")
        findViewById<TextView>(R.id.text_id).text = "公司位置"
        mapView = findViewById(R.id.map)
        // The MapView must get onCreate with the saved state before its map is used below.
        mapView?.onCreate(savedInstanceState)
        // Only the exact pair 0.0, 0.0 counts as unknown; for example latitude 0.0 with longitude
        // 116.4 still gets a marker.
        if (latitude == 0.0 && longitude == 0.0) {
            findViewById<TextView>(R.id.tv_company_name).text = "${companyName ?: ""}（暂无公司位置）"
            return
        }
        findViewById<TextView>(R.id.tv_company_name).text = companyName
        val point = LatLng(latitude, longitude)
        mapView?.map?.let { map ->
            map.addMarker(MarkerOptions().anchor(0.5f, 1f)).position = point
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(point, 16f))
        }
    }

    override fun setListener() {
        findViewById<TextView>(R.id.text_id).setOnClickListener { finish() }
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView?.onSaveInstanceState(outState)
    }

    override fun onDestroy() {
        // The map is destroyed before the activity's own onDestroy runs.
        mapView?.onDestroy()
        super.onDestroy()
    }
}
