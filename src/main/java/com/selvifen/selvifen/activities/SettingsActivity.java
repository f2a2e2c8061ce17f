/*
 * Fills the settings screen from the account JSON stored under "UserInfo" and from the build's
 * version name, and opens a screen from each row. The "open app in collection" switch reads and
 * writes one preference key, so its state carries over between visits. Log out wipes the stored
 * data and starts sign-in in a new task.
 */
package com.selvifen.selvifen.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.selvifen.selvifen.BuildConfig;
import com.selvifen.selvifen.common.AppSharedRef;
import com.selvifen.selvifen.databinding.ActivitySettingsBinding;
import com.selvifen.selvifen.model.v2.Account.Account;

/**
 * The account and app settings reached from Home. Help, privacy, terms and restore purchases
 * have no destination yet.
 */
public class SettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySettingsBinding binding = ActivitySettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        AppSharedRef appSharedRef = AppSharedRef.getInstance(this);

        // Parses the Account that SplashActivity stored as JSON after the account check succeeded.
        Account account = new Gson().fromJson(appSharedRef.getString("UserInfo"), Account.class);
        binding.userEmail.setText(account.getUser().getEmail());
        binding.appVersion.setText(BuildConfig.VERSION_NAME);

        binding.appSettingsBack.setOnClickListener(view -> finish());
        binding.changePwd.setOnClickListener(view -> startActivity(new Intent(this, ChangePasswordActivity.class)));
        binding.manageSubscription.setOnClickListener(view -> startActivity(new Intent(this, ManageSubscriptionActivity.class)));
        binding.manageWallets.setOnClickListener(view -> startActivity(new Intent(this, ManageWalletsActivity.class)));
        binding.digitalCanvas.setOnClickListener(view -> startActivity(new Intent(this, CastDeviceSettingActivity.class)));

        binding.openAppInCollection.setChecked(appSharedRef.getBoolean("OPEN_APP_IN_COLLECTION", false));
        // The listener is attached after setChecked, so showing the stored value does not write it
        // straight back.
        binding.openAppInCollection.setOnCheckedChangeListener((button, checked) -> appSharedRef.set("OPEN_APP_IN_COLLECTION", checked));

        binding.lodOut.setOnClickListener(view -> {
            appSharedRef.clearData();
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("after_logout", true);
            // NEW_TASK with CLEAR_TASK removes every activity in the task, so back from sign-in
            // cannot reach screens of the account that just logged out.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        });
    }
}
