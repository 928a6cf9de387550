/*
 * Callbacks that WebServiceCaller uses around a request: progress, error and try-again UI, leaving
 * the screen, and the context, looper and lifecycle owner it needs.
 */
package ir.elviro.rozbarg.new_ui.service.web_service;

import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

public interface WebServiceIFace {
    void showTryAgainDialog(MutableLiveData<Boolean> tryAgain);

    void handelWebserviceException(Exception e);

    void showProgress();

    void hideProgress();

    void goBack();

    Context getContext();
    Looper getLooper();
    LifecycleOwner getLifecycleOwner();
}
