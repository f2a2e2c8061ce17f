/*
 * Collects an email address and sends a password-reset request for it through BDApiClient,
 * reporting the outcome in toasts. The back button hands the sign-in string to the activity-scoped
 * LoginViewModel through selectAction. The request runs asynchronously. A 200 response shows the
 * body's message and clears the field, any other status shows the message parsed from the error
 * body, and a transport failure shows a generic retry message.
 */
package com.selvifen.selvifen.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.selvifen.selvifen.R;
import com.selvifen.selvifen.model.v2.ResponseMessage;
import com.selvifen.selvifen.network.BDApiClient;
import com.selvifen.selvifen.viewModels.LoginViewModel;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgotPasswordFragment extends Fragment {

    /**
     * Taken from the activity's ViewModelProvider, so it is the same instance that other fragments
     * of that activity get.
     */
    private LoginViewModel mViewModel;
    private EditText email;
    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_forgot_password, container, false);

        Button backButton = view.findViewById(R.id.forgot_pwd_back);
        Button nextButton = view.findViewById(R.id.forgot_pwd_next);
        email = view.findViewById(R.id.forgot_pwd_email);

        mViewModel = new ViewModelProvider(requireActivity()).get(LoginViewModel.class);
        nextButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String emailStr = email.getText().toString();
                        // Only an empty string is rejected; whitespace or a malformed address is
                        // sent as typed.
                        if(emailStr.isEmpty()){
                            Toast.makeText(
                                    requireActivity(), "Please enter email", Toast.LENGTH_LONG
                            ).show();
                        }else{
                            sendForgotPasswordRequest(emailStr);
                        }
                    }
                }
        );


        backButton.setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Go back to the sign-in step
                        mViewModel.selectAction(
                                getResources().getString(R.string.sign_in)
                        );
                    }
                }
        );


        // Return the View for the fragment's UI
        return view;
    }

    /**
     * Retrofit's enqueue runs the call off the main thread and, on Android, delivers both
     * callbacks on the main thread, so they can show toasts and change views directly.
     */
    private void sendForgotPasswordRequest(String email) {
        BDApiClient.getClient().forgotPassword(email)
                .enqueue(
                        new Callback<ResponseMessage>() {
                            @Override
                            public void onResponse(Call<ResponseMessage> call, Response<ResponseMessage> response) {
                                // The answer can arrive after the fragment has left its activity.
                                if (!isAdded()) return;
                                Log.i("Selvifen", "Response code: "+response.code());
                                // Only status 200 counts as success; every other status is handled
                                // through the error body.
                                if(response.code() == 200){
                                    Toast.makeText(
                                            requireActivity(), response.body().getMessage(), Toast.LENGTH_LONG
                                    ).show();
                                    // Qualified with the outer class because the parameter named
                                    // email hides the EditText field.
                                    ForgotPasswordFragment.this.email.setText("");
                                }else{
                                    ResponseBody responseBody = response.errorBody();
                                    // Logs the ResponseBody object's toString, not its content;
                                    // the content is read by string() below, which consumes it.
                                    Log.i("Selvifen", responseBody.toString());
                                    try {
                                        // The error body is read as a string and parsed as a
                                        // ResponseMessage, so the server's own message is shown.
                                        // An empty body parses to null and shows nothing.
                                        String responseString = responseBody.string();
                                        Gson gson = new Gson();
                                        ResponseMessage message = gson.fromJson(responseString, ResponseMessage.class);
                                        if (message != null) {
                                            Toast.makeText(
                                                    requireActivity(), message.getMessage(), Toast.LENGTH_LONG
                                            ).show();
                                        }
                                    } catch (IOException | JsonSyntaxException e) {
                                        // A read failure or a body that is not JSON is only
                                        // logged, and the user sees no message.
                                        e.printStackTrace();
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseMessage> call, Throwable t) {
                                // Same guard as in onResponse: requireActivity would throw once
                                // the fragment is no longer added.
                                if (!isAdded()) return;
                                Toast.makeText(
                                        requireActivity(), "Could not complete your request. Please try again.",
                                        Toast.LENGTH_LONG
                                ).show();
                            }
                        }
                );
    }
}
