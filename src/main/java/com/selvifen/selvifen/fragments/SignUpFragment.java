/*
 * Drives the sign-up screen. The next button runs local checks on the email and password, then
 * registers the account, logs in with the same credentials and fetches the account before moving
 * on. Each step is started from inside the Retrofit callback of the one before, and only after a
 * code 200, so the order is register, then token, then account. The progress dialog and the next
 * button are shared by those callbacks: both are set up in register, and any failing branch brings
 * the button back and dismisses the dialog. Screen changes go through the activity-scoped
 * LoginViewModel's selectAction with a string resource.
 */
package com.selvifen.selvifen.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selvifen.selvifen.R;
import com.selvifen.selvifen.common.AppSharedRef;
import com.selvifen.selvifen.model.UserInfo;
import com.selvifen.selvifen.model.v2.Account.Account;
import com.selvifen.selvifen.model.v2.LoginBody;
import com.selvifen.selvifen.model.v2.Oauth;
import com.selvifen.selvifen.network.BDApiClient;
import com.selvifen.selvifen.viewModels.LoginViewModel;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpFragment extends Fragment {

    private LinearLayout signIn;
    private Button next;
    private EditText email, password, repeatPwd;
    /**
     * Assigned in onCreateView from ViewModelProvider(requireActivity()), so it is the instance
     * shared by the host activity; the callbacks rely on the view having been created first.
     */
    private LoginViewModel mViewModel;
    /**
     * Null until showProgressDialog runs, and replaced by a new dialog on each call, which is why
     * the callbacks dismiss through this field.
     */
    private ProgressDialog progressDialog;

    public SignUpFragment() {
        // Required empty public constructor
    }

    /**
     * Last step of the chain, relying on login having called Oauth.setOauth first. On code 200 it
     * stores the account as JSON, the three token values and the user id in AppSharedRef, then
     * asks the view model for the wallet-connect screen. Any other code or a failure shows the
     * next button again and closes the dialog so the user can retry.
     */
    private void getUserDetails() {
        String jwtAuth = Oauth.getOauth(getContext()).getAuthenticationToken();
        BDApiClient.getClient().getUserData(jwtAuth).enqueue(new Callback<Account>() {
            @Override
            public void onResponse(Call<Account> call, Response<Account> response) {
                // The answer can arrive after the fragment has left its activity.
                if (!isAdded()) return;
                Log.i("Selvifen", "Login Activity getMyInfo call response code:" + response.code());
                if (response.code() == 200) {
                    Log.i("Selvifen", "getMyInfo: " + response.body().toString());
                    // save the user data to shared preferences
                    AppSharedRef sharedPref = AppSharedRef.getInstance(getContext());
                    // The token values below come from Oauth.getOauth, not from this account
                    // response.
                    sharedPref.set("UserInfo", new Gson().toJson(response.body()));
                    sharedPref.set("access_token", Oauth.getOauth(getContext()).getAccessToken());
                    sharedPref.set("token_type", Oauth.getOauth(getContext()).getTokenType());
                    sharedPref.set("refresh_token", Oauth.getOauth(getContext()).getRefreshToken());
                    sharedPref.set("userId", response.body().getUser().getId());

                    if (progressDialog.isShowing() && progressDialog != null) {
                        progressDialog.dismiss();
                    }

                    // Runs after the values are stored and the dialog is closed, so the screen
                    // change comes last.
                    mViewModel.selectAction(getResources().getString(R.string.connect_wallet));
                } else {
                    next.setVisibility(View.VISIBLE);
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<Account> call, Throwable t) {
                Log.i("Selvifen", "Login Activity getMyInfo call failed " + t.getStackTrace().toString());

                next.setVisibility(View.VISIBLE);
                if (progressDialog.isShowing() && progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Stops at the first failing check, each with its own Toast: empty email, no match for
     * Patterns.EMAIL_ADDRESS, the rules in isValidatedPassword, then equality with the repeat
     * field. Only input that passes all four reaches register. Example: a valid email with
     * Abcdefg1 and repeat Abcdefg2 passes the first three checks and stops at the mismatch.
     */
    private void handleSignUp() {
        final String emailText = email.getText().toString();
        String passwordText = password.getText().toString();
        String repeatText = repeatPwd.getText().toString();

        if (emailText.isEmpty()) {
            Toast.makeText(getContext(), "Please enter email address", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!Patterns.EMAIL_ADDRESS.matcher(emailText).matches()) {
            Toast.makeText(getContext(), "enter a valid email address", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!isValidatedPassword(passwordText)) return;

        if (!passwordText.equals(repeatText)) {
            Toast.makeText(getContext(), "Password and Repeat Password should match.", Toast.LENGTH_SHORT).show();
            return;
        }
        register(emailText, passwordText);
    }

    /**
     * Returns false with a long Toast for the first rule broken: empty (TextUtils.isEmpty also
     * counts null), missing a lower case letter, upper case letter or digit, then fewer than 8
     * characters. The character rule runs first, so abc gets the character message, not the length
     * one. Passw0rd passes all three and returns true.
     */
    private boolean isValidatedPassword(String pwd) {
        if (TextUtils.isEmpty(pwd)) {
            Toast.makeText(getContext(), "Password is missing", Toast.LENGTH_LONG).show();
            return false;
        }
        // Check password contains a lower case letter, an upper case letter and a digit
        if (!pwd.matches("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d).+$")) {
            Toast.makeText(getContext(), "Password must contain at least one upper case, one lower case, and a number", Toast.LENGTH_LONG).show();
            return false;
        }
        // Check password length
        if (pwd.length() < 8) {
            Toast.makeText(getContext(), "Password is too short", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    /**
     * Trades the new email and password for an Oauth object. The button is unclickable only while
     * this request is pending and is made clickable again on every outcome. On a non-200 answer or
     * a failure, the dialog also closes here. On success the dialog stays open for getUserDetails
     * to close.
     */
    private void login(final String email, final String password) {
        // login
        LoginBody body = new LoginBody();
        body.setEmail(email);
        body.setPassword(password);

        next.setClickable(false);
        BDApiClient.getClient().getOauthToken(body).enqueue(new Callback<Oauth>() {
            @Override
            public void onResponse(Call<Oauth> call, Response<Oauth> response) {
                if (response.code() == 200) {
                    // Must come before getUserDetails, which reads the token back through
                    // Oauth.getOauth.
                    Oauth.setOauth(response.body());
                    getUserDetails();
                    Log.i("Selvifen", Oauth.getOauth(getContext()).toString());
                } else {
                    next.setVisibility(View.VISIBLE);
                    // Dismiss Progress Dialog
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }

                next.setClickable(true);
            }

            @Override
            public void onFailure(Call<Oauth> call, Throwable t) {
                next.setClickable(true);
                next.setVisibility(View.VISIBLE);
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * First network step: opens the Registering dialog and hides and disables next so the form
     * cannot be sent twice. It calls createUser with only email and password, passing null for the
     * seven remaining arguments.
     */
    private void register(final String email, final String password) {
        // show loading dialog
        showProgressDialog("Registering");

        next.setVisibility(View.GONE);
        next.setClickable(false);
        BDApiClient.getClient().createUser(email, password, null, null, null, null, null, null, null).enqueue(new Callback<UserInfo>() {
            @Override
            public void onResponse(Call<UserInfo> call, Response<UserInfo> response) {
                // The answer can arrive after the fragment has left its activity.
                if (!isAdded()) return;
                next.setClickable(true);

                // On success the dialog stays open and the button stays hidden, and both are
                // handed on to login, which disables the button again.
                if (response.code() == 200) {
                    Toast.makeText(getContext(), "Successfully Registered. Logging you in", Toast.LENGTH_SHORT).show();
                    login(email, password);
                } else {
                    next.setVisibility(View.VISIBLE);
                    Log.i("Selvifen", "Response Code: " + response.code());
                    Toast.makeText(getContext(), "FAILED", Toast.LENGTH_LONG).show();
                    // Dismiss the progress dialog
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<UserInfo> call, Throwable t) {
                // Restore the button and close the dialog so the user can retry
                next.setClickable(true);
                next.setVisibility(View.VISIBLE);
                if (progressDialog != null) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Builds a new spinner dialog with setCancelable(false), so the user cannot cancel it and it
     * stays until a callback dismisses it.
     */
    private void showProgressDialog(String msg) {
        progressDialog = new ProgressDialog(getContext(), R.style.Loading_Dialog_Theme);
        progressDialog.setMessage(msg);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Inflates sign_up_fragment and looks up the fields that every other method reads, so this
     * must run before any click. It wires sign-in to ask the view model for the sign-in screen,
     * and next to run handleSignUp.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.sign_up_fragment, container, false);

        signIn = view.findViewById(R.id.sign_in_btn);




        next = view.findViewById(R.id.signup_next);
        email = view.findViewById(R.id.signup_email);
        password = view.findViewById(R.id.signup_password);
        repeatPwd = view.findViewById(R.id.signup_repeat_password);

        mViewModel = new ViewModelProvider(requireActivity()).get(LoginViewModel.class);



        signIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.selectAction(getResources().getString(R.string.sign_in));
            }
        });


        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleSignUp();
            }
        });



        return view;
    }
}
