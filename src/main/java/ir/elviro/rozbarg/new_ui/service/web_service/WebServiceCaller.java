package ir.elviro.rozbarg.new_ui.service.web_service;

import android.os.Handler;

import androidx.lifecycle.MutableLiveData;

import ir.elviro.rozbarg.R;
import ir.elviro.rozbarg.util.UiUtils;

import java.net.ConnectException;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;

/**
 * Runs a Callable off the calling thread and routes its result, failure or offline state through
 * one WebServiceIFace.
 */
public class WebServiceCaller {

    private static WebServiceCaller webServiceCaller;
    private WebServiceIFace webServiceIFace;

    /**
     * One cached instance is kept. Passing a different WebServiceIFace reference replaces it, and
     * the previous screen's interface is no longer used.
     */
    public static WebServiceCaller getInstance(WebServiceIFace webServiceIFace) {
        if (webServiceCaller == null ||
                webServiceCaller.webServiceIFace != webServiceIFace) {
            webServiceCaller = new WebServiceCaller(webServiceIFace);
        }
        return webServiceCaller;
    }

    private WebServiceCaller(WebServiceIFace webServiceIFace) {
        this.webServiceIFace = webServiceIFace;
    }

    /**
     * this method will call Callable that make api request for you<br/>
     * <p>
     * get the result of api from callback
     *
     * @param callable api caller
     */
    public void call(Callable callable, MutableLiveData<Object> callback) {
        // Defaults: no progress dialog, try-again offered.
        call(callable, callback, false, true);
    }

    /**
     * this method will call Callable that make api request for you<br/>
     * get the result of api from callback
     *
     * @param showProgress flag determine to show progress dialog
     * @param callable     api caller
     */
    public void call(Callable callable, MutableLiveData<Object> callback, boolean showProgress) {
        // Try-again is not offered on this path.
        call(callable, callback, showProgress, false);
    }

    /**
     * this method will call Callable that make api request for you<br/>
     * get the result of api from callback
     *
     * @param callableFunction api caller
     * @param resultLiveData   location to keep result of web api
     * @param showProgress     flag determine to show progress dialog
     * @param canTryAgain      show try again message to user
     */
    public void call(Callable callableFunction, MutableLiveData<Object> resultLiveData, boolean showProgress, boolean canTryAgain) {
        // Each call makes its own single-thread executor. showProgress, hideProgress and
        // handelWebserviceException are called from that worker thread, except on the try-again
        // paths: their dialog and the user's answer run on getLooper's thread.
        ExecutorService service = Executors.newSingleThreadExecutor();
        service.submit(() -> {
            try {
                if (showProgress) {
                    webServiceIFace.showProgress();
                }
                // The network is checked first. When offline, the callable is never invoked.
                if (!UiUtils.isNetworkConnected(webServiceIFace.getContext())) {
                    if (canTryAgain) {
                        // LiveData.observe must run on the main thread, so getLooper has to return
                        // the main looper for this dialog to work.
                        new Handler(webServiceIFace.getLooper()).post(() -> {
                            MutableLiveData<Boolean> tryAgainLiveData = new MutableLiveData<>();
                            tryAgainLiveData.observe(webServiceIFace.getLifecycleOwner(), tryAgain -> {
                                if (tryAgain) {
                                    // The retry keeps both progress and try-again on, so the user
                                    // can refuse again later.
                                    call(callableFunction, resultLiveData, true, true);
                                } else {
                                    webServiceIFace.handelWebserviceException(
                                            new ConnectException(webServiceIFace.getContext().getString(R.string.network_not_connected)));
                                    webServiceIFace.hideProgress();
                                    webServiceIFace.goBack();
                                    // An empty JSONArray is still posted on refusal so the
                                    // caller's observer receives a value.
                                    resultLiveData.postValue(new JSONArray());
                                }
                            });
                            webServiceIFace.showTryAgainDialog(tryAgainLiveData);
                        });
                    } else {
                        webServiceIFace.handelWebserviceException(new ConnectException(""));
                        webServiceIFace.hideProgress();
                        // The same empty JSONArray is posted when try-again is off.
                        resultLiveData.postValue(new JSONArray());
                    }
                    return;
                }
                Object result = callableFunction.call();
                webServiceIFace.hideProgress();
                // Only a successful ResultModel posts data. A failed one reports its message and
                // leaves resultLiveData untouched.
                if (result instanceof ResultModel) {
                    if (((ResultModel) result).isSuccess())
                        resultLiveData.postValue(((ResultModel) result).getData());
                    else
                        webServiceIFace.handelWebserviceException(new Exception(((ResultModel) result).getMessage()));
                } else {
                    // Any return value that is not a ResultModel is treated as a failure.
                    if (canTryAgain) {
                        new Handler(webServiceIFace.getLooper()).post(() -> {
                        MutableLiveData<Boolean> tryAgainLiveData = new MutableLiveData<>();
                        tryAgainLiveData.observe(webServiceIFace.getLifecycleOwner(), tryAgain -> {
                            if (tryAgain) {
                                // The retry uses the three-argument overload, so the retried call
                                // no longer offers try-again.
                                call(callableFunction, resultLiveData, true);
                            } else {
                                if (result instanceof Exception) {
                                    webServiceIFace.handelWebserviceException((Exception) result);
                                } else {
                                    webServiceIFace.handelWebserviceException(new Exception(result.toString()));
                                }
                            }
                        });
                        webServiceIFace.showTryAgainDialog(tryAgainLiveData);
                        });
                    } else {
                        if (result instanceof Exception) {
                            webServiceIFace.handelWebserviceException((Exception) result);
                        } else {
                            webServiceIFace.handelWebserviceException(new Exception(result.toString()));
                        }
                    }
                }
            } catch (Exception e) {
                // A thrown exception follows the same retry rule, and its retry also drops
                // try-again.
                webServiceIFace.hideProgress();
                if (canTryAgain) {
                    new Handler(webServiceIFace.getLooper()).post(() -> {
                    MutableLiveData<Boolean> tryAgainLiveData = new MutableLiveData<>();
                    tryAgainLiveData.observe(webServiceIFace.getLifecycleOwner(), tryAgain -> {
                        if (tryAgain) {
                            call(callableFunction, resultLiveData, true);
                        } else {
                            webServiceIFace.handelWebserviceException(e);
                        }
                    });
                    webServiceIFace.showTryAgainDialog(tryAgainLiveData);
                    });
                } else {
                    e.printStackTrace();
                    webServiceIFace.handelWebserviceException(e);
                }
            }
        });
        service.shutdown();
    }
}
