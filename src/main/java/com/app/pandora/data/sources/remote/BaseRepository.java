package com.app.pandora.data.sources.remote;

import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.quaviro.pandora.data.models.generic.DataViewState;

/**
 * Holds a repository's view state: one LiveData, which the repositories and their screens reach
 * under the names state, stateLiveData and viewStateLiveData. A state set off the main thread is
 * posted to it.
 */
public class BaseRepository {
    public final String TAG = getClass().getSimpleName();

    public final MutableLiveData<DataViewState> state = new MutableLiveData<>();

    /**
     * These are aliases, not copies: the three fields are one object, so an observer on any name
     * sees every state.
     */
    public final MutableLiveData<DataViewState> stateLiveData = state;

    public final MutableLiveData<DataViewState> viewStateLiveData = state;

    public MutableLiveData<DataViewState> getState() {
        return state;
    }

    public void setState(DataViewState newState) {
        // On the main thread, observers run before this returns. From other threads, postValue
        // delivers later, and only the last of several quick posts is seen.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            state.setValue(newState);
        } else {
            state.postValue(newState);
        }
    }

    /**
     * The three methods below only forward to setState, so the same thread rule holds for them.
     */
    public void postState(DataViewState newState) {
        setState(newState);
    }

    public void postViewState(DataViewState newState) {
        setState(newState);
    }

    public void updateState(DataViewState newState) {
        setState(newState);
    }
}
