package cn.droidlover.xdroidmvp.dagger2.rx;

import com.google.gson.JsonParseException;

import java.lang.ref.WeakReference;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import cn.droidlover.xdroidmvp.mvp.IView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.json.JSONException;

/**
 * Receives the reply of an RxApi request (after RxHttpRepouseCompat.compatResult()) for a view
 * (V names the view type the caller works for): onSuccess gets the whole reply text, which the caller checks (status, returnValue); any
 * failure reaches apiError with a code (the HTTP status or one of the codes below) and a message
 * for the user. When isShowLoadingDialog() is true the view shows its loading dialog from the
 * start of the request until it ends. The view is held weakly, so a closed screen is not kept.
 */
public abstract class RxExceptionSubscriber<T, V> implements Observer<T> {

    public static final int CODE_UNKNOWN = 1001;
    public static final int CODE_PARSE = 1002;
    public static final int CODE_NETWORK = 1003;
    public static final int CODE_TIMEOUT = 1004;
    public static final int CODE_UNKNOWN_HOST = 1005;

    private final WeakReference<IView> viewRef;
    private Disposable disposable;

    /** view: the screen that shows the loading dialog (any IView; may be null). */
    public RxExceptionSubscriber(IView view) {
        viewRef = new WeakReference<>(view);
    }

    protected abstract void onSuccess(String t);

    protected abstract void apiError(int code, String errorMsg);

    protected abstract boolean isShowLoadingDialog();

    /** The disposable of the running request; null before it starts. */
    public Disposable getDisposable() {
        return disposable;
    }

    @Override
    public void onSubscribe(Disposable d) {
        disposable = d;
        if (isShowLoadingDialog()) {
            IView view = iView();
            if (view != null) {
                view.showLoodingDialog(null);
            }
        }
    }

    @Override
    public void onNext(T t) {
        onSuccess(t == null ? null : t.toString());
    }

    @Override
    public void onError(Throwable e) {
        hideLoading();
        int code;
        String msg;
        if (e instanceof RxHttpRepouseCompat.ApiException) {
            code = ((RxHttpRepouseCompat.ApiException) e).getCode();
            msg = e.getMessage();
        } else if (e instanceof SocketTimeoutException) {
            code = CODE_TIMEOUT;
            msg = "网络连接超时，请稍后再试";
        } else if (e instanceof UnknownHostException) {
            code = CODE_UNKNOWN_HOST;
            msg = "网络不可用，请检查网络";
        } else if (e instanceof ConnectException) {
            code = CODE_NETWORK;
            msg = "网络连接失败，请稍后再试";
        } else if (e instanceof JsonParseException || e instanceof JSONException) {
            code = CODE_PARSE;
            msg = "数据解析错误";
        } else {
            code = CODE_UNKNOWN;
            msg = e == null || e.getMessage() == null ? "未知错误" : e.getMessage();
        }
        apiError(code, msg);
    }

    @Override
    public void onComplete() {
        hideLoading();
    }

    private void hideLoading() {
        if (isShowLoadingDialog()) {
            IView view = iView();
            if (view != null) {
                view.hideDiaLogView();
            }
        }
    }

    private IView iView() {
        return viewRef.get();
    }
}
