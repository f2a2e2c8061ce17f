/*
 * Shows the followers list layout; the only code wired here is a back button, which finishes the
 * activity and returns to the previous screen.
 */
package com.selvifen.selvifen.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

import com.selvifen.selvifen.R;

public class FollowersListActivity extends AppCompatActivity {
    private ImageButton back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_followers_list);
        back = findViewById(R.id.followers_back);

        back.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                });
    }
}
