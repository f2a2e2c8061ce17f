/*
 * Hosts the first-run slides in a ViewPager2 whose pages are built on demand from their index. It
 * links the dot indicator to that pager and leaves for sign-in when the button is pressed.
 */
package com.selvifen.selvifen.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.selvifen.selvifen.databinding.ActivityOverviewBinding;
import com.selvifen.selvifen.fragments.ScreenSlidePageFragment;

/**
 * The first-run overview: three slides with dots, then get started opens sign-up.
 */
public class OverviewActivity extends AppCompatActivity {
    private static final int NUM_PAGES = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityOverviewBinding binding = ActivityOverviewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.overviewViewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // FragmentStateAdapter may call this again for a page it had dropped, so each page
                // is rebuilt from its position alone, 0 to NUM_PAGES - 1.
                return new ScreenSlidePageFragment(position);
            }

            @Override
            public int getItemCount() {
                return NUM_PAGES;
            }
        });
        binding.dot1.setViewPager2(binding.overviewViewPager);

        binding.getStarted.setOnClickListener(view -> {
            startActivity(new Intent(this, LoginActivity.class));
            // finish() takes the overview off the back stack, so back from sign-in does not return
            // to the slides.
            finish();
        });
    }
}
