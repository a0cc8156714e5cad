package net.gardevia.newcitykatechismus.fragments;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

import net.gardevia.newcitykatechismus.R;

/**
 * Shows the switches and page entries of res/xml/preferences.xml on the settings screen.
 */
public class SettingsFragment extends PreferenceFragmentCompat {
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.preferences, rootKey);
    }
}
