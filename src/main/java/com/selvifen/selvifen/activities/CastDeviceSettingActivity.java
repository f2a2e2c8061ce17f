/*
 * Shows the cast device settings layout and nothing more; no state, listeners or data loading are
 * set up here.
 */
package com.selvifen.selvifen.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.selvifen.selvifen.R;

public class CastDeviceSettingActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cast_device_setting);
    }
}
