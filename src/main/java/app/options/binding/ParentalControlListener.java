/*
 * Handles toggles of the parental-control switch. It sets the static AnimeSettings.filterEnabled
 * flag at once, then stores the same value in the host activity's preferences under the
 * parental_control_key string.
 */
package app.options.binding;

import android.app.Activity;
import android.content.SharedPreferences;
import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;

import com.quaviro.pandora.R;
import com.quaviro.pandora.ui_fragments.app_options.ParentalControlFragment;

import app.di.AnimeSettings;

import java.util.Objects;

public final class ParentalControlListener implements CompoundButton.OnCheckedChangeListener {
    public final ParentalControlFragment fragment;

    public ParentalControlListener(ParentalControlFragment parentalControlFragment) {
        this.fragment = parentalControlFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Fragment parentalControlFragment = this.fragment;
        Objects.requireNonNull(parentalControlFragment);
        // Set before the activity check, so the in-memory flag changes even when there is no
        // activity to persist to.
        AnimeSettings.filterEnabled = isChecked;
        Activity activity = parentalControlFragment.getActivity();
        if (activity != null) {
            // Mode 0 is MODE_PRIVATE. getPreferences returns a file private to this activity.
            SharedPreferences preferences = activity.getPreferences(0);
            if (preferences != null) {
                SharedPreferences.Editor edit = preferences.edit();
                // The key comes from a string resource, so any reader must use the same resource
                // to find the value.
                edit.putBoolean(parentalControlFragment.getString(R.string.parental_control_key), isChecked);
                // commit writes to disk synchronously before returning, on the thread that
                // delivered the toggle.
                edit.commit();
            }
        }
    }
}
