package com.selvifen.selvifen.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import com.selvifen.selvifen.R;

/**
 * One page of the overview slides.
 *
 */
public class ScreenSlidePageFragment extends Fragment{

    // Identifies current position
    private int position;

    // Constructors: the fragment manager recreates a page (after a rotation) with the no-arg one
    // and gives it back the arguments set here

    public ScreenSlidePageFragment(){
    }

    public ScreenSlidePageFragment(int position){
        // Fixed at construction; it picks which slide's text and background are shown.
        Bundle args = new Bundle();
        args.putInt("position", position);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        position = requireArguments().getInt("position");

        // Set layout resource to overview
        View root = inflater.inflate(R.layout.over_view, container, false);

        // Reference views
        TextView title = root.findViewById(R.id.overview_title);
        TextView body = root.findViewById(R.id.overview_body);
        RelativeLayout bg = root.findViewById(R.id.overview_bg);

        // Only 0 and 1 pick the first two slides. Every other value, negatives included, shows the
        // third.
        if( position == 0){
            // first page
            title.setText(getString(R.string.overview_title_1));
            body.setText(getString(R.string.overview_text_1));

            // A null theme loads the drawable without applying theme attributes.
            bg.setBackground(
                    ResourcesCompat.getDrawable(getResources(), R.drawable.overview_1, null)
            );
        }
        else if (position == 1){
            // second page
            title.setText(getString(R.string.overview_title_2));
            body.setText(getString(R.string.overview_text_2));

            bg.setBackground(
                    ResourcesCompat.getDrawable(getResources(), R.drawable.overview_2, null)
            );
        }
        else {
            // any other page
            title.setText(getString(R.string.overview_title_3));
            body.setText(getString(R.string.overview_text_3));

            bg.setBackground(
                    ResourcesCompat.getDrawable(getResources(), R.drawable.overview_3, null)
            );
        }
    
        return root;
    }

}
