package app.shared.util.state;

import androidx.lifecycle.MutableLiveData;

import com.quaviro.pandora.data.models.generic.DataViewState;

/** Small helpers for the screens' view-state LiveData. */
public final class ViewStateUtils {
    private ViewStateUtils() {
    }

    /** Sets a new state with [status] (a DataViewState code) on the main thread. */
    public static void updateStatus(int status, MutableLiveData<DataViewState> viewState) {
        // setValue must be called on the main thread and throws elsewhere. A new DataViewState is
        // made each time, so observers are notified even when the status is the same.
        viewState.setValue(new DataViewState(status));
    }
}
