/*
 * Runs sign in and sign-up by swapping fragments into one container. onCreate picks the first
 * fragment from the intent extras, then follows actions posted to the shared LoginViewModel. Each
 * action maps to a fragment, a toolbar title and the visibility of the step bar. When a QR scanner
 * started with QRCODE_READER_REQUEST_CODE returns, the scanned value goes to DeviceDetailsFragment
 * as its UID.
 */
package com.selvifen.selvifen.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selvifen.selvifen.R;
import com.selvifen.selvifen.common.AppSharedRef;
import com.selvifen.selvifen.fragments.ChooseSubscriptionFragment;
import com.selvifen.selvifen.fragments.ConnectWalletFragment;
import com.selvifen.selvifen.fragments.DeviceDetailsFragment;
import com.selvifen.selvifen.fragments.ForgotPasswordFragment;
import com.selvifen.selvifen.fragments.PairFragment;
import com.selvifen.selvifen.fragments.SignInFragment;
import com.selvifen.selvifen.fragments.SignUpFragment;
import com.selvifen.selvifen.viewModels.LoginViewModel;
import com.google.android.gms.common.api.CommonStatusCodes;

public class LoginActivity extends AppCompatActivity {
    /**
     * onActivityResult matches this request code to recognise the scanner's result; any other code
     * goes to the default handling.
     */
    public static final int QRCODE_READER_REQUEST_CODE = 1;

    /**
     * Uses replace without adding to the back stack, so the back button leaves the activity rather
     * than returning to an earlier step.
     */
    private void selectFragment(Fragment newFragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.login_container, newFragment, null)
                .commit();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i("Selvifen", "onActivityResult Result Code: " + resultCode);
        if (requestCode == QRCODE_READER_REQUEST_CODE) {
            // Results other than success are only logged; the user sees no message in that case.
            if (resultCode == CommonStatusCodes.SUCCESS) {
                if (data != null) {
                    String barcode = data.getStringExtra("Barcode");
                    Log.i("Selvifen", "QRCode Value: " + barcode);
                    Bundle bundle = new Bundle();
                    // "from_signup" tells the device fragment it was reached during sign-up;
                    // DisplaySettings opens the same fragment without this flag.
                    bundle.putBoolean("from_signup", true);
                    bundle.putString("UID", barcode);
                    Fragment deviceDetailsFragment= new DeviceDetailsFragment();
                    deviceDetailsFragment.setArguments(bundle);
                    // commitAllowingStateLoss is used because this result can arrive after the
                    // activity saved its state, where a plain commit would throw
                    // IllegalStateException.
                    getSupportFragmentManager().beginTransaction().replace(R.id.login_container, deviceDetailsFragment, null).commitAllowingStateLoss();
                } else {
                    Log.i("Selvifen", "No QRCode captured");
                    Toast.makeText(this, "No QR Code detected", Toast.LENGTH_SHORT).show();
                }
            } else {
                Log.i("Selvifen", "ERROR Reading QRCode: " + CommonStatusCodes.getStatusCodeString(resultCode));
            }
        }
        else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        Toolbar toolbar = findViewById(R.id.toolbar);
        TextView title = findViewById(R.id.login_appbar_text);
        LinearLayout steps = findViewById(R.id.steps);
        View line2 = findViewById(R.id.line_2);
        View line3 = findViewById(R.id.line_3);
        View line4 = findViewById(R.id.line_4);

        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        LoginViewModel viewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        AppSharedRef appSharedRef = AppSharedRef.getInstance(this);
        // Bundle.getBoolean returns false for a missing key, so a user without this extra is
        // treated as new.
        Boolean isOldUser = false;
        if (getIntent().getExtras() != null) {
            isOldUser = getIntent().getExtras().getBoolean("old_user");
        }
        // An "old_user" or "after_logout" extra opens sign in with the step bar hidden. Anything
        // else, including no extras at all, opens sign-up with the step bar as laid out.
        if (isOldUser) {
            selectFragment(new SignInFragment());
            steps.setVisibility(View.GONE);
            title.setText("Sign in");
        } else {
            if (getIntent().getExtras() != null) {
                boolean logout = getIntent().getExtras().getBoolean("after_logout");
                if (logout) {
                    selectFragment(new SignInFragment());
                    steps.setVisibility(View.GONE);
                    title.setText("Sign in");
                    // Only the after-logout path records that the app is past its first run; the
                    // "old_user" path leaves that flag as it is.
                    appSharedRef.set("isFirstTime", false);
                } else {
                    selectFragment(new SignUpFragment());
                }
            } else {
                selectFragment(new SignUpFragment());
            }
        }

        // Actions are compared with string resources, so the strings the fragments post must match
        // them exactly; a null or unknown action changes nothing.
        viewModel.getSelectedAction().observe(this, action -> {
            if (action != null) {
                if (action.equals(getResources().getString(R.string.sign_in))) {
                    selectFragment(new SignInFragment());
                    steps.setVisibility(View.GONE);
                    title.setText(action);
                } else if (action.equals(getResources().getString(R.string.sign_up))) {
                    selectFragment(new SignUpFragment());
                    steps.setVisibility(View.VISIBLE);
                    title.setText(action);
                } else if (action.equals(getResources().getString(R.string.forgot_password))) {
                    selectFragment(new ForgotPasswordFragment());
                    steps.setVisibility(View.GONE);
                    title.setText(action);
                } else if (action.equals(getResources().getString(R.string.connect_wallet))) {
                    selectFragment(new ConnectWalletFragment());
                    steps.setVisibility(View.VISIBLE);
                    title.setText(getResources().getString(R.string.sign_up));
                    line2.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_round_corner_pink, null));
                } else if (action.equals(getResources().getString(R.string.pair))) {
                    selectFragment(new PairFragment());
                    steps.setVisibility(View.VISIBLE);
                    title.setText(getResources().getString(R.string.sign_up));
                    line3.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_round_corner_pink,null));
                } else if (action.equals(getResources().getString(R.string.choose_subscription))) {
                    selectFragment(new ChooseSubscriptionFragment());
                    steps.setVisibility(View.VISIBLE);
                    title.setText(getResources().getString(R.string.sign_up));
                    line4.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_round_corner_pink,null));
                }
            }
        });
    }
}
