/*
 * Hosts DeviceDetailsFragment for a device, passing on the "DEVICE" and "UID" extras it was
 * started with; a back button closes the screen.
 */
package com.selvifen.selvifen.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.selvifen.selvifen.R;
import com.selvifen.selvifen.fragments.DeviceDetailsFragment;

public class DisplaySettings extends AppCompatActivity {
    private ImageButton back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_settings);
        back = findViewById(R.id.settings_back);

        back.setOnClickListener(
                view -> {
                    finish();
                });

        // Both extras are copied unchanged into the fragment arguments. Unlike the QR scan path in
        // LoginActivity, no "from_signup" flag is set here, so the fragment finds that key absent.
        String device = getIntent().getExtras().getString("DEVICE");
        String uid = getIntent().getExtras().getString("UID");
        Bundle bundle = new Bundle();
        bundle.putString("DEVICE", device);
        bundle.putString("UID", uid);
        Fragment deviceDetailsFragment= new DeviceDetailsFragment();
        deviceDetailsFragment.setArguments(bundle);
        FragmentManager manager = getSupportFragmentManager();
        manager.beginTransaction().replace(R.id.display_settings_container, deviceDetailsFragment).commit();
    }
}
