package com.quaviro.pandora.ui_fragments.app_options;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.quaviro.pandora.R;
import com.quaviro.pandora.databinding.FragmentParentalControlBinding;

import app.options.binding.ParentalControlListener;

/**
 * The parental filter setting: one switch, starting from the activity preference that
 * ParentalControlListener writes (and MainActivity reads at start-up).
 */
public final class ParentalControlFragment extends Fragment {
    public FragmentParentalControlBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        // Passing true would make the inflater return the container instead.
        binding = FragmentParentalControlBinding.bind(inflater.inflate(R.layout.fragment_parental_control, container, false));
        binding.toolbar.setTitle(R.string.parental_control);
        binding.toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        binding.toolbar.setNavigationOnClickListener(view -> NavHostFragment.findNavController(this).navigateUp());
        // Mode 0 is MODE_PRIVATE, the activity's own preferences file. With no saved value the
        // switch starts off.
        boolean filterOn = requireActivity().getPreferences(0).getBoolean(getString(R.string.parental_control_key), false);
        // Set before the listener, so showing the saved state writes nothing.
        binding.filterSwitch.setChecked(filterOn);
        // Every toggle made by the user after this point goes through the listener, which is given
        // this fragment.
        binding.filterSwitch.setOnCheckedChangeListener(new ParentalControlListener(this));
        return binding.getRoot();
    }
}
