/*
 * Lets the user pick a company address on a 2D AMap: tapping the map reverse-geocodes the point to
 * a city, then searches for "公司" points of interest within 100 m of it and lists them. Control
 * runs from onMapClick through getFromLocationAsyn and onRegeocodeSearched into doSearchQuery, and
 * the results come back in onPoiSearched. The first location fix from the AMapLocationClient seeds
 * city and clickLatLng, which the tap path and the search screen opened by the "other" button both
 * read. A chosen list item, or an OK result from the search screen, finishes this activity with
 * the address as its result. Location permission is requested on each resume, and the location
 * client is stopped on each pause.
 */
package com.selvono.sxpq.home.company_manager.activity

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.core.app.ActivityOptionsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.droidlover.xdroidmvp.log.XLog
import cn.droidlover.xdroidmvp.mvp.CommenView
import cn.droidlover.xdroidmvp.mvp.CommonPresenter
import cn.droidlover.xdroidmvp.mvp.layout.BaseMVPActivity
import cn.droidlover.xdroidmvp.router.Router
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps2d.AMap
import com.amap.api.maps2d.LocationSource
import com.amap.api.maps2d.MapView
import com.amap.api.maps2d.model.BitmapDescriptorFactory
import com.amap.api.maps2d.model.CameraPosition
import com.amap.api.maps2d.model.LatLng
import com.amap.api.maps2d.model.Marker
import com.amap.api.maps2d.model.MarkerOptions
import com.amap.api.maps2d.model.MyLocationStyle
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.core.SuggestionCity
import com.amap.api.services.geocoder.GeocodeResult
import com.amap.api.services.geocoder.GeocodeSearch
import com.amap.api.services.geocoder.RegeocodeQuery
import com.amap.api.services.geocoder.RegeocodeResult
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.chad.library.adapter.base.BaseViewHolder
import com.ds.permission.PermissionConfig
import com.ds.permission.PermissionManager
import com.ds.permission.ResultCall
import com.selvono.rxb.AppApplication
import com.selvono.rxb.R
import com.selvono.rxb.base.MyBaseRecyclerAdapter
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent
import com.selvono.rxb.util.ToastUtil
import kotlinx.android.synthetic.main.locationsource_activity.*
import javax.inject.Inject

/**
 * The activity registers itself as the map's location source and as the listener for map clicks,
 * camera changes, POI search and geocoding, so every callback named in setUpMap and doSearchQuery
 * lands on this instance.
 */
class ChooseAddressActivity : BaseMVPActivity<CommenView, CommonPresenter>(), LocationSource,
        AMapLocationListener, AMap.OnMapClickListener,
        AMap.OnMapLongClickListener, AMap.OnCameraChangeListener,
        PoiSearch.OnPoiSearchListener, GeocodeSearch.OnGeocodeSearchListener {
    /**
     * 显示Ui
     */
    private var aMap: AMap? = null
    /**
     * The map view has to get the activity's lifecycle calls, and the matching overrides forward
     * onCreate, onResume, onPause, onSaveInstanceState and onDestroy to it.
     */
    private var mapView: MapView? = null
    /**
     * This is null whenever location is stopped: activate only builds a client while it is null,
     * and deactivate destroys the client and clears it.
     */
    private var mlocationClient: AMapLocationClient? = null
    private var mLocationOption: AMapLocationClientOption? = null
    /**
     * This is the callback the map hands to activate. Location fixes reach the blue-dot layer only
     * while it is non-null, and deactivate clears it.
     */
    private var mListener: LocationSource.OnLocationChangedListener? = null
    private var geocoderSearch: GeocodeSearch? = null
    /**
     * One marker, added once when aMap is first obtained, which onMapClick moves to each tapped
     * point.
     */
    private var locationMarker: Marker? = null

    /**
     * poiSearch
     */
    private var poiSearch: PoiSearch? = null
    /**
     * This holds the latest POI query. onPoiSearched compares each result's query against it, so a
     * reply that arrives for an older search is dropped.
     */
    private var query: PoiSearch.Query? = null
    private var poiResult: PoiResult? = null // poi返回的结果
    /**
     * Each search resets this to 0, so only the first page of 20 results is requested.
     */
    private var currentPage = 0// 当前页面，从0开始计数
    /**
     * Empty until the first location fix or reverse-geocode. The fix only fills it while it is
     * empty, but every tap overwrites it.
     */
    private var city: String? = null
    /**
     * 结果列表
     */
    private val mResultData = ArrayList<PoiItem>()
    /**
     * Centre of the POI search bound, also passed to the search screen. It is set by the first
     * location fix and then by each tap, and stays null until one of them happens.
     */
    private var clickLatLng: LatLng? = null

    private var mResultAdapter: MyBaseRecyclerAdapter<PoiItem>? = null


    override fun initData(savedInstanceState: Bundle?) {
        // onCreate must reach the map view before initLocaltionStyle reads mapView.map.
        mapView = findViewById<View>(R.id.map) as MapView
        mapView?.onCreate(savedInstanceState)// 此方法必须重写
        back.setOnClickListener { finish() }
        other.setOnClickListener { getSearch() }
        initLocaltionStyle()
    }

    private fun getSearch() {
        // Opens the search screen under REQUEST_CODE with a shared-element transition on
        // resultRecycler. The city and clickLatLng it passes may still be null if no fix or tap
        // has happened yet.
        Router.newIntent(this@ChooseAddressActivity)
                .options(
                        ActivityOptionsCompat.makeSceneTransitionAnimation(
                                this@ChooseAddressActivity, resultRecycler,
                                "resultRecyclerView"
                        )
                )
                .putString("city", city)
                .putParcelable("clickLatLng", clickLatLng)
                .to(ChooseAddressSearchActivity::class.java)
                .requestCode(REQUEST_CODE)
                .launch()
    }

    /**
     * 初始化AMap对象
     */
    private fun initLocaltionStyle() {
        // This guard makes the marker and map setup run only once per aMap, while the list setup
        // below runs on every call.
        if (aMap == null) {
            aMap = mapView?.map
            locationMarker = aMap?.addMarker(
                    MarkerOptions().anchor(0.5f, 0.5f)
                            .icon(
                                    BitmapDescriptorFactory
                                            .fromBitmap(
                                                    BitmapFactory.decodeResource(
                                                            this.resources,
                                                            R.drawable.sx_ditu_dingwei_yuan
                                                    )
                                            )
                            )
            )
            setUpMap()
        }
        initResultRecyler()
    }

    private fun initResultRecyler() {
        resultRecycler?.layoutManager = LinearLayoutManager(this.applicationContext)
        mResultAdapter = object : MyBaseRecyclerAdapter<PoiItem>(R.layout.item_company_info, mResultData) {
            override fun convert(holder: BaseViewHolder, item: PoiItem) {
                holder.setText(R.id.title, item.title)
                // The snippet is joined to the city name, district name and the LatLonPoint's
                // string form with no separators between them.
                holder.setText(R.id.content, item.cityName + item.adName + item.snippet + item.latLonPoint)

            }

        }
        // A tap on an item reads that item from mResultData by position and ends the activity
        // through chooseSuccess.
        mResultAdapter?.setOnItemClickListener { _, _, position ->
            val item = mResultData[position]
            val provinceName = item.provinceName
            val cityName = item.cityName
            val companyAddress = item.snippet
            val longitude = item.latLonPoint.longitude
            val latitude = item.latLonPoint.latitude
            chooseSuccess(provinceName, cityName, companyAddress, longitude, latitude)

        }
        resultRecycler?.adapter = mResultAdapter
        resultRecycler?.addOnScrollListener(object : RecyclerView.OnScrollListener() {})
    }

    /**
     * 设置一些amap的属性
     */
    private fun setUpMap() {
        // 自定义系统定位小蓝点
        val myLocationStyle = MyLocationStyle()
        myLocationStyle.myLocationIcon(
                BitmapDescriptorFactory.fromResource(R.drawable.location_marker)
        )// 设置小蓝点的图标
        myLocationStyle.strokeColor(Color.BLACK) // 设置圆形的边框颜色
        // An alpha of 10 out of 255 makes the accuracy circle almost transparent.
        myLocationStyle.radiusFillColor(Color.argb(10, 0, 0, 10))// 设置圆形的填充颜色
        myLocationStyle.strokeWidth(1f) // 设置圆形的边框粗细
        aMap?.myLocationStyle = myLocationStyle
        // Because this instance is the location source, the map calls activate and deactivate on
        // it.
        aMap?.setLocationSource(this)// 设置定位监听
        val uiSettings = aMap?.uiSettings
        uiSettings?.setMyLocationButtonEnabled(true)// 显示默认的定位按钮

        aMap?.isMyLocationEnabled = true// 可触发定位并显示定位层
        aMap?.setOnMapClickListener(this)
        aMap?.setOnCameraChangeListener(this)
        geocoderSearch = GeocodeSearch(this)
        geocoderSearch?.setOnGeocodeSearchListener(this)
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
        // The permission request runs on every resume. If it is denied, the activity finishes and
        // shows a toast.
        mResultAdapter?.loadMoreComplete()
        val config = PermissionConfig.Builder()
                .setShowInstructionDialog(true)
                .setExplanation("1.打开地图需要申请定位权限")
                .addPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                .build()

        PermissionManager.get().inject(this).request(object : ResultCall {
            override fun granted() {
                onPermissionGranted()
            }

            override fun denied(never: Boolean) {
                finish()
                ToastUtil.showLong(context.applicationContext, "地图需要打开定位权限")
            }
        }, config)
    }

    /**
     * On API 23 and above, if the GPS provider is off, a dialog that can't be cancelled offers to
     * open the location settings under REQUEST_CODE_OPEN_GPS, and its cancel button does nothing.
     */
    private fun onPermissionGranted() {
        aMap?.isMyLocationEnabled = true
        if (Build.VERSION.SDK_INT >= 23) {
            if (!checkGPSIsOpen()) {
                AlertDialog.Builder(context)
                        .setTitle(R.string.notifyTitle)
                        .setMessage(R.string.gpsNotifyMsg)
                        .setNegativeButton(R.string.cancel) { dialog, which -> }
                        .setPositiveButton(R.string.setting) { dialog, which ->
                            startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_CODE_OPEN_GPS)
                        }
                        .setCancelable(false)
                        .show()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        mapView?.onPause()
        // Stops location updates while paused by destroying the client, and activate builds a new
        // one later.
        deactivate()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView?.onSaveInstanceState(outState)
    }

    /**
     * Injection has to fill mPresenter before it is returned, because reading the lateinit
     * property earlier would throw.
     */
    override fun mPresenterCreate(): CommonPresenter {
        DaggerDaggerCompcoent.builder().appCompcoent((context.application as AppApplication).appCompcoent)
                .build().inject(this)
        return mPresenter
    }

    @Inject
    lateinit var mPresenter: CommonPresenter

    override fun startRefresh(isShowLoadingView: Boolean) {

    }

    override fun setListener() {

    }

    override fun onDestroy() {
        super.onDestroy()
        mapView?.onDestroy()
    }

    /**
     * 位置发生了改变
     */
    override fun onLocationChanged(amapLocation: AMapLocation?) {
        // The seed only happens while city is empty. If a fix reports an empty city, later fixes
        // keep seeding both fields.
        if (TextUtils.isEmpty(city) && amapLocation != null) {
            clickLatLng = LatLng(amapLocation.latitude, amapLocation.longitude)
            city = amapLocation.city
        }
        if (mListener != null && amapLocation != null) {
            // An error code of 0 means a good fix, and only good fixes are passed to the map.
            // Other codes are logged.
            if (amapLocation.errorCode == 0) {
                mListener?.onLocationChanged(amapLocation) // 显示系统小蓝点
            } else {
                Log.e("AmapErr", "定位失败," + amapLocation.errorCode + ": " + amapLocation.errorInfo)
            }
        }
    }

    /**
     * 激活定位
     */
    override fun activate(listener: LocationSource.OnLocationChangedListener) {
        // The listener is replaced on every call, but a new client is built and started only when
        // none exists.
        mListener = listener
        if (mlocationClient == null) {
            mlocationClient = AMapLocationClient(this)
            mLocationOption = AMapLocationClientOption()
            // 设置定位监听
            mlocationClient?.setLocationListener(this)
            // 设置为高精度定位模式
            mLocationOption?.locationMode =
                    AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
            // 设置定位参数
            mlocationClient?.setLocationOption(mLocationOption)
            mlocationClient?.startLocation()
        }

    }

    /**
     * The client is stopped, then destroyed, then cleared, so the next activate creates a fresh
     * one.
     */
    override fun deactivate() {
        mListener = null
        if (mlocationClient != null) {
            mlocationClient?.stopLocation()
            mlocationClient?.onDestroy()
        }
        mlocationClient = null
    }

    override fun onCameraChange(cameraPosition: CameraPosition) {


    }

    override fun onCameraChangeFinish(cameraPosition: CameraPosition) {


    }

    /**
     * 点击地图
     */
    override fun onMapClick(point: LatLng) {
        // The marker moves at once, but the list updates only after the asynchronous
        // reverse-geocode, which uses a 200 m radius, returns to onRegeocodeSearched.
        clickLatLng = point
        val query = RegeocodeQuery(
                LatLonPoint(
                        point.latitude,
                        point.longitude
                ), 200f, GeocodeSearch.AMAP
        )

        /**
         * 逆编码 根据clickLatLng 获取到city
         */
        geocoderSearch?.getFromLocationAsyn(query)
        locationMarker?.position = point


    }

    override fun onMapLongClick(latLng: LatLng) {
    }

    /**
     * 开始进行poi搜索
     */
    protected fun doSearchQuery() {
        // Each call builds a new Query object, so only the reply to this call passes the equality
        // check in onPoiSearched.
        currentPage = 0
        // 构造PoiSearch对象，并设置监听
        query = PoiSearch.Query("公司", "", city)
        query?.pageSize = 20
        // 设置查询页码
        query?.pageNum = currentPage
        // Without a point the search is skipped entirely, and the previous list stays on screen.
        if (clickLatLng != null) {
            poiSearch = PoiSearch(this, query)
            poiSearch?.setOnPoiSearchListener(this)
            clickLatLng?.let {
                poiSearch?.bound = PoiSearch.SearchBound(
                        LatLonPoint(
                                it.latitude,
                                it.longitude
                        ), 100, true
                )// 设置以某经纬度为中心100米范围搜索
            }
            poiSearch?.searchPOIAsyn()// 异步搜索
        }
    }

    override fun onPoiItemSearched(poiItem: PoiItem, rcode: Int) {

    }

    /**
     * POI信息查询回调方法
     */
    override fun onPoiSearched(result: PoiResult?, rcode: Int) {
        // 1000 is AMap's success code. For any other code, the code itself is shown in a toast.
        if (rcode == 1000) {
            if (result != null && result.query != null) {// 搜索poi的结果
                if (result.query == query) {// 是否是同一条
                    poiResult = result
                    val pois = result.pois// 取得第一页的poiitem数据，页数从数字0开始
                    var suggestionCities: List<SuggestionCity>? = null
                    suggestionCities = poiResult?.searchSuggestionCitys// 当搜索不到poiitem数据时，会返回含有搜索关键字的城市信息

                    // A non-empty page replaces the list and reveals the recycler if it was gone.
                    // An empty page only logs the suggested cities, or does nothing, and leaves
                    // the old list in place.
                    if (pois != null && pois.size > 0) {
                        mResultData.clear()
                        mResultData.addAll(pois)
                        mResultAdapter?.notifyDataSetChanged()
                        if (resultRecycler != null && resultRecycler.visibility == View.GONE) {
                            resultRecycler?.visibility = View.VISIBLE
                        }

                    } else if (suggestionCities != null && suggestionCities.size > 0) {
                        suggestionCities.forEach {
                            XLog.e("推荐城市", it.cityName)
                        }
                    }
                }
            } else {
                ToastUtil.showShort(applicationContext, "没有搜索到")
            }
        } else {
            ToastUtil.showShort(applicationContext, rcode)
        }
    }

    override fun onGeocodeSearched(result: GeocodeResult, rcode: Int) {

    }

    /**
     * 逆地址编码
     */
    override fun onRegeocodeSearched(result: RegeocodeResult?, rcode: Int) {
        // A successful reply updates city and immediately starts the POI search, which completes
        // the chain that started with the tap. Other codes are ignored, so no search runs.
        if (rcode == 1000) {
            if (result != null && result.regeocodeQuery != null) {
                XLog.e(
                        "onRegeocodeSearched",
                        result.regeocodeAddress.city + "   " + result.regeocodeAddress.city
                )
                city = result.regeocodeAddress.city
                doSearchQuery()
            }
        }
    }

    /**
     * Returns the address to the caller under the keys provinceName, cityName, companyAddress,
     * longitude and latitude, then closes the activity.
     */
    fun chooseSuccess(
            provinceName: String,
            cityName: String,
            companyAddress: String,
            longitude: Double?,
            latitude: Double?
    ) {
        val intent = Intent()
        intent.putExtra("provinceName", provinceName)
        intent.putExtra("cityName", cityName)
        intent.putExtra("companyAddress", companyAddress)
        intent.putExtra("longitude", longitude)
        intent.putExtra("latitude", latitude)
        setResult(Activity.RESULT_OK, intent)
        finish()

    }

    /**
     * Results that aren't OK are ignored. An OK result from the search screen is passed on
     * unchanged as this activity's result. An OK result from the GPS settings turns the location
     * layer back on.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE) {
                setResult(Activity.RESULT_OK, data)
                finish()
            } else if (requestCode == REQUEST_CODE_OPEN_GPS) {
                aMap?.isMyLocationEnabled = true
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.locationsource_activity
    }

    override fun getPullRefreshLayoutID(): Int {
        return 0
    }

    override fun getStateLayoutID(): Int {
        return 0
    }

    /**
     * These two request codes separate the replies from the GPS settings screen and from the
     * search screen in onActivityResult.
     */
    private val REQUEST_CODE_OPEN_GPS = 1
    private val REQUEST_CODE = 2

    /** Whether the GPS provider is on; a device without a location service counts as off. */
    private fun checkGPSIsOpen(): Boolean {
        val locationManager = getSystemService(android.content.Context.LOCATION_SERVICE) as? android.location.LocationManager
        return locationManager?.isProviderEnabled(android.location.LocationManager.GPS_PROVIDER) ?: false
    }

}
