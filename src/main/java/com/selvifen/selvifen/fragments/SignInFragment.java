/*
 * Sign-in form that checks both fields, then chains two requests through BDApiClient. The first
 * asks for a token; on HTTP 200 the token is stored with Oauth.setOauth and used to fetch the
 * account. If the account request also returns 200, the account JSON and token fields are saved in
 * AppSharedRef, and the app restarts at SplashActivity while this activity finishes. The sign-up
 * and forgot-password links only report their choice to the activity-scoped LoginViewModel through
 * selectAction. One progress dialog spans both requests: it opens before the first and closes on
 * failure or before leaving.
 */
package com.selvifen.selvifen.fragments;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selvifen.selvifen.R;
import com.selvifen.selvifen.activities.SplashActivity;
import com.selvifen.selvifen.common.AppSharedRef;
import com.selvifen.selvifen.model.v2.Account.Account;
import com.selvifen.selvifen.model.v2.LoginBody;
import com.selvifen.selvifen.model.v2.Oauth;
import com.selvifen.selvifen.model.v2.ResponseMessage;
import com.selvifen.selvifen.network.BDApiClient;
import com.selvifen.selvifen.viewModels.LoginViewModel;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignInFragment extends Fragment {

    private Button forgotPwd, signIn;
    private LinearLayout signUp;
    private EditText emailET,passwordET;
    private View rootView;
    private LoginViewModel mViewModel;
    /**
     * Filled by isValidated and read by login, so the check has to run before the request is
     * built.
     */
    private String username,password;
    private ProgressDialog progressDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sign_in,container,false);

        rootView = view.findViewById(R.id.loginActivity);
        emailET = view.findViewById(R.id.login_email);
        passwordET = view.findViewById(R.id.login_password);
        signUp = view.findViewById(R.id.sign_up_btn);
        forgotPwd = view.findViewById(R.id.forgot_password);
        signIn = view.findViewById(R.id.signin_btn);

        mViewModel = new ViewModelProvider(requireActivity()).get(LoginViewModel.class);

        signIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });

        signUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the sign-up string resource as the chosen action. The host activity, which
                // shares this view model, decides what to show.
                mViewModel.selectAction(getResources().getString(R.string.sign_up));
            }
        });

        forgotPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.selectAction(getResources().getString(R.string.forgot_password));
            }
        });

        return view;
    }

    /**
     * Checks the email first, then the password, so only the first empty field is reported. Text
     * is not trimmed and its format is not checked, so a single space counts as filled in.
     */
    private boolean isValidated(){
        username = emailET.getText().toString();
        password = passwordET.getText().toString();
        if(TextUtils.isEmpty(username)){
            Snackbar.make(rootView,"Enter email",Snackbar.LENGTH_LONG).show();
            return false;
        }else if(TextUtils.isEmpty(password)){
            Snackbar.make(rootView,"Enter password",Snackbar.LENGTH_LONG).show();
            return false;
        }

        return true;
    }
    private void login(){
        if(isValidated()){
            // Replaces the progressDialog field with a new dialog on each sign-in attempt. The
            // callbacks below dismiss whichever dialog the field holds.
            showProgressDialog("Authenticating");
            // blocks repeat taps while the token request runs; every reply path of a fragment still
            // in its activity makes the button clickable again
            signIn.setClickable(false);
            LoginBody loginBody = new LoginBody();
            loginBody.setEmail(username);
            loginBody.setPassword(password);

            Call<Oauth> oauthCall = BDApiClient.getClient().getOauthToken(loginBody);
            oauthCall.enqueue(new Callback<Oauth>() {
                @Override
                public void onResponse(Call<Oauth> call, Response<Oauth> response) {
                    // the answer can arrive after the fragment has left its activity
                    if (!isAdded()) return;
                    Log.i("Selvifen","getOauthToken Response Code:"+response.code());
                    // Only exactly 200 counts as success; any other code, including other 2xx
                    // codes, takes the error branch.
                    if (response.code() == 200) {
                        //login success
                        Oauth.setOauth(response.body());
                        // On success the dialog stays open, because getUserDetails closes it when
                        // the account request ends.
                        getUserDetails();
                        String responseString = Oauth.getOauth(getContext()).toString();
                        Log.i("Selvifen", responseString);
                    } else {
                        //login failed
                        try {
                            ResponseBody errorBody = response.errorBody();
                            Log.i("Selvifen",errorBody.toString());
                            Gson gsonObj = new Gson();
                            // string() consumes the body, so it can be read only once; the
                            // toString() log above does not read it
                            // an empty body parses to null, and one that is not JSON (a proxy's
                            // page) throws; neither has a message to show
                            ResponseMessage message = gsonObj.fromJson(errorBody.string(), ResponseMessage.class);
                            if (message != null)
                                Toast.makeText(getActivity(),message.getMessage(),Toast.LENGTH_LONG).show();
                        } catch (IOException | JsonSyntaxException e) {
                            e.printStackTrace();
                        }
                        // This dismiss covers only the error branch of the token reply.
                        progressDialog.dismiss();
                    }
                    signIn.setClickable(true);
                }

                @Override
                public void onFailure(Call<Oauth> call, Throwable t) {
                    signIn.setClickable(true);
                    progressDialog.dismiss();
                }
            });
        }
    }

    /**
     * Reads the authentication token back through Oauth.getOauth, which must therefore already
     * hold what setOauth stored in the token callback.
     */
    private void getUserDetails(){

        String authToken= Oauth.getOauth(getContext()).getAuthenticationToken();

        Call<Account> myInfo = BDApiClient.getClient().getUserData(authToken);

        myInfo.enqueue(new Callback<Account>() {
            @Override
            public void onResponse(Call<Account> call, Response<Account> response) {
                // the answer can arrive after the fragment has left its activity
                if (!isAdded()) return;
                Log.i("Selvifen" , "Login Activity getMyInfo call response code:" +response.code());
                if (response.code() == 200){

                    Log.i("Selvifen", "getMyInfo: "+response.body().toString());

                    // Saves the account as JSON under "UserInfo", plus access_token, token_type,
                    // refresh_token and userId, before SplashActivity starts.
                    AppSharedRef appSharedRef = AppSharedRef.getInstance(getContext());

                    Gson gsonObj = new Gson();
                    String userinfoJson = gsonObj.toJson(response.body());
                    appSharedRef.set("UserInfo" , userinfoJson);
                    appSharedRef.set("access_token" , Oauth.getOauth(getContext()).getAccessToken());
                    appSharedRef.set("token_type" , Oauth.getOauth(getContext()).getTokenType());
                    appSharedRef.set("refresh_token", Oauth.getOauth(getContext()).getRefreshToken());
                    appSharedRef.set("userId",response.body().getUser().getId());
                    if(progressDialog.isShowing())
                        progressDialog.dismiss();
                    Intent i = new Intent(getActivity(),SplashActivity.class);
                    // CLEAR_TOP together with NEW_TASK starts SplashActivity fresh. The "caller"
                    // extra carries this fragment's simple class name.
                    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.putExtra("caller",SignInFragment.this.getClass().getSimpleName());
                    startActivity(i);
                    // Finishing the current activity removes the sign-in screen, so back does not
                    // return to it after signing in.
                    getActivity().finish();
                } else {
                    if(progressDialog.isShowing())
                        progressDialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<Account> call, Throwable t) {
                Log.i("Selvifen" , "Login Activity getMyInfo call failed " +t.getStackTrace().toString());
                if(progressDialog.isShowing())
                    progressDialog.dismiss();
            }
        });
    }

    /**
     * The dialog is not cancelable, so back and outside taps cannot close it; only the request
     * callbacks dismiss it.
     */
    private void showProgressDialog(String message){
        progressDialog = new ProgressDialog(getActivity(), R.style.Loading_Dialog_Theme);
        progressDialog.setMessage(message);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
}
