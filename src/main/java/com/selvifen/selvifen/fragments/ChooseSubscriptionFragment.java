/*
 * Shows the subscription choices. Only the join-free button gets a click handler, which restarts
 * the app at SplashActivity and closes the hosting activity.
 */
package com.selvifen.selvifen.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.selvifen.selvifen.R;
import com.selvifen.selvifen.activities.SplashActivity;

public class ChooseSubscriptionFragment extends Fragment {
    private Button joinFree, subscribe2, subscribe1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_choose_subscription, container, false);

        joinFree = view.findViewById(R.id.join_free);
        subscribe1 = view.findViewById(R.id.subscribe1);
        subscribe2 = view.findViewById(R.id.subscribe2);



        joinFree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(getActivity(), SplashActivity.class);
                // With NEW_TASK and CLEAR_TOP, any activities stacked above an existing
                // SplashActivity in its task are removed.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The caller extra carries this class's simple name, which tells SplashActivity
                // where it was started from.
                i.putExtra("caller", ChooseSubscriptionFragment.this.getClass().getSimpleName());
                ChooseSubscriptionFragment.this.startActivity(i);
                // Finishing the host keeps back navigation from returning to the subscription
                // screen.
                ChooseSubscriptionFragment.this.getActivity().finish();
            }
        });


        return view;
    }


}
