/*
 * Bound service that scans for BLE devices named in a schedule entry and, on a match, submits the
 * student's attendance through MyRxSearchPresenter. onCreate injects and attaches the presenter,
 * reads the school, class and student ids from the stored user info, and registers a state
 * listener that starts a scan once Bluetooth turns on. Clients bind through MySearchBinder, set
 * the listener and the schedule entry, then call startSearch. The OnSearchListener gets false
 * whenever a scan stops, and true or false from the presenter's loadSuccess or loadError.
 */
package com.selvono.rxb.home.attendance.student;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.View;

import cn.droidlover.xdroidmvp.MyApplication;

import com.inuker.bluetooth.library.connect.listener.BluetoothStateListener;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;
import com.selvono.rxb.base.mvp.dagger2.DaggerDaggerCompcoent;
import com.selvono.rxb.base.mvp.dagger2.IViewInterface;
import com.selvono.rxb.home.ClientManager;
import com.selvono.rxb.login.UserInfoReturnValue;
import com.selvono.rxb.util.SharePareUtil;
import com.selvono.rxb.util.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

import javax.inject.Inject;

public class MyRxSearch extends Service implements IViewInterface.IMyRxSearchView {

    /**
     * Filled through DaggerDaggerCompcoent in mPresenterCreate, so it stays null until onCreate
     * has run.
     */
    @Inject
    MyRxSearchPresenter myRxSearchPresenter;
    private OnSearchListener searchListener;
    private BluetoothStateListener mListener;
    /**
     * Allowed device names, split from the entry's comma-separated Bluetooth name. The field is
     * null until setBlueStr runs, and the state listener checks it before starting a scan.
     */
    private Set<String> blueStr;
    private String schoolId;
    private String classId;
    private String studentId;
    /**
     * Schedule entry whose times, ids and names are sent with the attendance request.
     */
    private StudentSchedeuleAllDayBean.ReturnValuebean attendanceBean;
    private Disposable searchDisposable;

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * Must run before the presenter is used: it injects the field and also returns it.
     */
    protected MyRxSearchPresenter mPresenterCreate() {
        DaggerDaggerCompcoent.builder().appCompcoent( ((MyApplication) getApplication()).getAppCompcoent() )
                .build().inject( this );
        return myRxSearchPresenter;
    }

    @Override
    public void onCreate() {
        mPresenterCreate();
        if (!myRxSearchPresenter.isViewAttached()) {
            myRxSearchPresenter.attachV( this );
        }
        UserInfoReturnValue userInfo = SharePareUtil.INSTANCE.getUserInfo( getApplicationContext() );
        // Appending an empty string turns each id into its string form for the attendance request.
        schoolId = userInfo.getSchoolId() + "";
        classId = userInfo.getSchoolClassVo().getClassId() + "";
        studentId = userInfo.getStudentId() + "";
        mListener = new BluetoothStateListener() {
            @Override
            public void onBluetoothStateChanged(boolean openOrClosed) {
                // A scan starts only when Bluetooth has just turned on and setBlueStr has supplied
                // both the names and the entry. This is how the openBluetooth branch of
                // startSearch ends in a scan.
                if (openOrClosed && blueStr != null && attendanceBean != null) {
                    doInBackground();
                }
            }
        };
        ClientManager.getClient().registerBluetoothStateListener( mListener );
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        // Teardown mirrors onCreate. Disposing the subscription stops further stop events reaching
        // searchListener, and stopSearch ends any scan still running.
        myRxSearchPresenter.detachV();
        ClientManager.getClient().unregisterBluetoothStateListener( mListener );
        if (searchDisposable != null) {
            searchDisposable.dispose();
        }
        ClientManager.getClient().stopSearch();
        super.onDestroy();
    }

    @Override
    public int getOptionsMenuId() {
        return 0;
    }

    @Override
    public void bindUI(View rootView) {

    }

    @Override
    public void showLoodingView(Object data) {

    }

    @Override
    public void showNoNetworkView(Object data) {

    }

    @Override
    public void showErrorView(Object data) {

    }

    @Override
    public void showEmptyView(Object data) {

    }

    @Override
    public void showContentView(Object data) {

    }

    @Override
    public void showLoodingDialog(Object data) {

    }

    @Override
    public void hideDiaLogView() {

    }

    @Override
    public void showTimeErrorView(Object data) {

    }

    @Override
    public void ToToast(String msg) {

    }

    /**
     * Handle returned by onBind. Its methods write the service's fields directly, so setBlueStr
     * must be called before startSearch or the scan callback has no names or entry to use.
     */
    public class MySearchBinder extends Binder {
        public void unRegest() {
            searchListener = null;
        }

        public void setSrearchListener(OnSearchListener listener) {
            searchListener = listener;
        }

        public void setBlueStr(StudentSchedeuleAllDayBean.ReturnValuebean tempBean) {
            attendanceBean=tempBean;
            // For example, "A,B,A" gives {A, B}: the TreeSet removes duplicates, and spaces around
            // names are kept because split does not trim.
            String[] split = tempBean.getBluethName().split( "," );
            MyRxSearch.this.blueStr = new TreeSet<>( Arrays.asList( split ) );
        } 

        public void startSearch() {
            // When Bluetooth is off this only asks to open it. The scan then starts from the state
            // listener registered in onCreate once the adapter reports that it is on.
            if (!ClientManager.getClient().isBluetoothOpened()) {
                ClientManager.getClient().openBluetooth();
            } else {
                doInBackground();
            }

        }

    }



    @Override
    public IBinder onBind(Intent intent) {
        return new MySearchBinder();
    }

    /**
     * Runs on the calling thread and returns false at once. It builds an Observable whose
     * subscription starts the BLE scan on the io scheduler, and each stop event is passed to
     * searchListener on the main thread. The subscription is kept in searchDisposable so onDestroy
     * can dispose it.
     */
    protected Boolean doInBackground() {
        searchDisposable = Observable.create( new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(final ObservableEmitter<Boolean> booleanObservableEmitter) {
                SearchResponse searchResponse = new SearchResponse() {
                    @Override
                    public void onDeviceFounded(SearchResult device) {
                        // an empty name in the configured list matches any device
                        if (blueStr.contains( device.getName() ) || blueStr.contains( "" )) {
                            // A match sends the attendance request with 1 when isBegainOrEnd is
                            // true and 2 otherwise, then stops the scan. The outcome arrives later
                            // through loadSuccess or loadError.
                            myRxSearchPresenter.studentAttendanceById( attendanceBean.getBeginTime(), attendanceBean.getEndTime(), studentId, schoolId, attendanceBean.isBegainOrEnd() ? 1 : 2, attendanceBean.getTimeSetId(), classId, attendanceBean.getClassName(), attendanceBean.getGradeId()+"", attendanceBean.getGradeName(), attendanceBean.getSchoolName(), attendanceBean.getCourseTypeName() );
                            ClientManager.getClient().stopSearch();
                        }
                    }

                    @Override
                    public void onSearchStopped() {
                        // Emits false each time the scan stops. The emitter is never completed, so
                        // every later stop of this search emits again.
                        booleanObservableEmitter.onNext( false );
                    }

                    @Override
                    public void onSearchCanceled() {

                    }

                    @Override
                    public void onSearchStarted() {

                    }
                };
                SearchRequest request = new SearchRequest.Builder()
                        .searchBluetoothLeDevice( 20000, 2 )
                        .build();
                ClientManager.getClient().search( request, searchResponse );
            }
        } ).subscribeOn( Schedulers.io() )
                .observeOn( AndroidSchedulers.mainThread() ).
                doOnNext(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {

                    }
                }).subscribe( new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                // unRegest may have cleared the listener, and results are dropped while it is
                // null.
                if (searchListener != null) {
                    searchListener.onSearched(aBoolean);
                }
            }
        } );


        return false;
    }

    @Override
    public void loadSuccess(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.INSTANCE.showLong( getApplicationContext(), msg );
        }
        if (searchListener != null) {
            searchListener.onSearched(true);
        }
    }

    @Override
    public void loadError(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.INSTANCE.showLong( getApplicationContext(), msg );
        }
        if (searchListener != null) {
            searchListener.onSearched(false);
        }
    }

    @Override
    public void startRefresh(boolean isShowLoadingView) {

    }
}
