/*
 * Picks the first screen from stored state. Without an access token, the "isFirstTime" flag
 * chooses between the overview and sign-in. With a token, an asynchronous account call checks the
 * session and the reply decides the route. Every branch ends in open, which starts the next screen
 * and finishes the splash.
 */
package com.selvifen.selvifen.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.selvifen.selvifen.R;
import com.selvifen.selvifen.common.AppSharedRef;
import com.selvifen.selvifen.databinding.ActivitySplashBinding;
import com.selvifen.selvifen.model.v2.Account.Account;
import com.selvifen.selvifen.model.v2.Oauth;
import com.selvifen.selvifen.network.BDApiClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The launcher. A stored session is checked with the account endpoint: 200 refreshes "UserInfo"
 * and opens MainActivity, any other code opens sign-in, and no connection opens
 * ConnectionErrorActivity. Without a stored session, a first run shows the overview slides and
 * later runs open sign-in.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySplashBinding binding = ActivitySplashBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The spinner GIF keeps playing while the account call is pending.
        Glide.with(this).asGif().load(R.drawable.selvifen_spinner_transparent).into(binding.loaderSplashActivity);

        AppSharedRef appSharedRef = AppSharedRef.getInstance(this);
        if (appSharedRef.getString("access_token").isEmpty()) {
            // The flag defaults to true, so a fresh install shows the overview. So does any launch
            // after clearData, since log out removes every key.
            if (appSharedRef.getBoolean("isFirstTime", true)) {
                open(new Intent(this, OverviewActivity.class));
            } else {
                openSignIn();
            }
            return;
        }

        // The value sent with the call comes from Oauth, not from the raw "access_token" string
        // checked above.
        String token = Oauth.getOauth(this).getAuthenticationToken();
        BDApiClient.getClient().getUserData(token).enqueue(new Callback<Account>() {
            @Override
            public void onResponse(Call<Account> call, Response<Account> response) {
                // A 200 with an empty body is handled like a rejected session and leads to
                // sign-in.
                if (response.code() == 200 && response.body() != null) {
                    appSharedRef.set("UserInfo", new Gson().toJson(response.body()));
                    open(new Intent(SplashActivity.this, MainActivity.class));
                } else {
                    openSignIn();
                }
            }

            @Override
            public void onFailure(Call<Account> call, Throwable t) {
                // Retrofit calls onFailure for transport and parsing errors. Any HTTP reply, even
                // a 500, goes to onResponse and ends in sign-in.
                open(new Intent(SplashActivity.this, ConnectionErrorActivity.class));
            }
        });
    }

    private void openSignIn() {
        Intent intent = new Intent(this, LoginActivity.class);
        // Both sign-in routes from the splash set "old_user" to true, while the log-out path in
        // SettingsActivity sets "after_logout".
        intent.putExtra("old_user", true);
        open(intent);
    }

    private void open(Intent intent) {
        startActivity(intent);
        // Finishing keeps the splash out of the back stack, so back from the next screen leaves
        // the app.
        finish();
    }
}
