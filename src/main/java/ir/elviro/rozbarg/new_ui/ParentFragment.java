/*
 * Base fragment that passes WebServiceIFace calls on to its host when the host is a
 * ParentActivity. It does nothing when the host is some other activity or when the fragment is
 * detached. EventBus registration lasts from onStart to onStop.
 */
package ir.elviro.rozbarg.new_ui;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import ir.elviro.rozbarg.new_ui.service.web_service.WebServiceIFace;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;

public abstract class ParentFragment extends Fragment implements WebServiceIFace {

    @Override
    public void onStart() {
        super.onStart();
        try {
            // Fragments without @Subscribe methods are refused by EventBus.
            EventBus.getDefault().register(this);
        } catch (EventBusException ignore) {
        }
    }

    @Override
    public void onStop() {
        // Pairs with onStart so that a restarted fragment can register again without a duplicate
        // registration.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    public int getScreenWidth() {
        return getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public void showTryAgainDialog(MutableLiveData<Boolean> tryAgain) {
        // getActivity is null once the fragment is detached, and instanceof is false for null, so
        // the call is skipped in that case.
        if (getActivity() instanceof ParentActivity)
            ((ParentActivity) getActivity()).showTryAgainDialog(tryAgain);
    }

    @Override
    public void handelWebserviceException(Exception e) {
        if (getActivity() instanceof ParentActivity)
            ((ParentActivity) getActivity()).handelWebserviceException(e);
    }

    @Override
    public void showProgress() {
        if (getActivity() instanceof ParentActivity)
            ((ParentActivity) getActivity()).showProgress();
    }

    @Override
    public void hideProgress() {
        if (getActivity() instanceof ParentActivity)
            ((ParentActivity) getActivity()).hideProgress();
    }

    /**
     * Left empty, so a web service request to go back has no effect on a fragment.
     */
    @Override
    public void goBack() {
    }

    @Override
    public Looper getLooper() {
        return Looper.getMainLooper();
    }

    @Override
    public LifecycleOwner getLifecycleOwner() {
        return this;
    }
}
