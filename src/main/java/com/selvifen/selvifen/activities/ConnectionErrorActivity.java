/*
 * Full-screen error page shown when the app cannot connect; its retry button restarts the startup
 * flow at SplashActivity and closes this page.
 */
package com.selvifen.selvifen.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.selvifen.selvifen.R;

public class ConnectionErrorActivity extends AppCompatActivity {
    private Button retryButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connection_error);
        // Hides the status bar so the error page fills the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        retryButton = findViewById(R.id.retry);

        retryButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // go back to Splash Screen
                        Intent i = new Intent(ConnectionErrorActivity.this, SplashActivity.class);
                        startActivity(i);
                        // Finishing keeps the error page off the back stack, so pressing back from
                        // the splash screen does not return here.
                        finish();
                    }
        });
    }
}
