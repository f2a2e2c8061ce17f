/*
 * Lets a signed-in user set a new password. A tap on save checks that all three fields are filled,
 * that the new password passes isValidatedPassword and that it matches its repeat. Only then does
 * it send a request through BDApiClient with the stored token and the user id from the saved
 * "UserInfo" JSON. A successful reply wipes the stored data and opens LoginActivity flagged
 * "after_logout", so the user must sign in again.
 */
package com.selvifen.selvifen.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.selvifen.selvifen.R;
import com.selvifen.selvifen.common.AppSharedRef;
import com.selvifen.selvifen.model.v2.Account.Account;
import com.selvifen.selvifen.model.v2.ChangePasswordBody;
import com.selvifen.selvifen.model.v2.Oauth;
import com.selvifen.selvifen.network.BDApiClient;
import com.google.gson.Gson;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordActivity extends AppCompatActivity {

    /**
     * Kept as a field so the network callbacks can re-enable it after a request ends.
     */
    private Button save;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);

        EditText currentPwd = findViewById(R.id.current_password);
        EditText newPwd = findViewById(R.id.new_password);
        EditText repeatPwd = findViewById(R.id.repeat_new_password);
        save = findViewById(R.id.change_password);
        ImageButton back = findViewById(R.id.change_password_back);

        // The account is parsed once, when the screen opens, so the user id sent is the one stored
        // at that moment.
        String userInfo = AppSharedRef.getInstance(this).getString("UserInfo");
        Account account = new Gson().fromJson(userInfo, Account.class);

        save.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Disabled at the start of each tap to block repeat taps while the inputs
                        // are checked.
                        save.setClickable(false);
                        String current = currentPwd.getText().toString();
                        String newPassword = newPwd.getText().toString();
                        String repeatPassword = repeatPwd.getText().toString();

                        // Blank fields are caught before the strength rules, so an empty form gets
                        // one "fill all the fields" message rather than a password error.
                        if (!current.isEmpty()
                                && !newPassword.isEmpty()
                                && !repeatPassword.isEmpty()) {
                            if(isValidatedPassword(newPassword)) {
                                if(newPassword.equals(repeatPassword)) {
                                    // The repeat value is sent along with the new one; the current
                                    // password is only checked for being non-empty and is not
                                    // passed on.
                                    changePassword(newPassword, repeatPassword, account.getUser().getId());
                                } else {
                                    Toast.makeText(ChangePasswordActivity.this, "New Password and Repeat New Password should match.", Toast.LENGTH_SHORT).show();
                                }
                            }
                            // Runs as soon as the request is enqueued, so the button is clickable
                            // again before the reply arrives; both callbacks also set it
                            // clickable.
                            save.setClickable(true);
                        } else {
                            Toast.makeText(ChangePasswordActivity.this, "Please fill all the fields", Toast.LENGTH_LONG).show();
                            save.setClickable(true);
                        }
                    }
                }
        );

        back.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
        });
    }

    private void changePassword(String newPassword,
                                String confirmNewPassword,
                                String userId) {
        ChangePasswordBody body = new ChangePasswordBody();
        body.setPassword(newPassword);
        body.setPasswordAgain(confirmNewPassword);

        String token = Oauth.getOauth(this).getAuthenticationToken();
        BDApiClient
                .getClient().changePassword(token, userId, body)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if(response.isSuccessful()) {
                            Toast.makeText(ChangePasswordActivity.this, "Account password updated", Toast.LENGTH_SHORT).show();
                            // Clearing stored data drops the saved session, and "after_logout"
                            // makes LoginActivity open on sign in and mark the app as past its
                            // first run.
                            AppSharedRef.getInstance(getApplicationContext()).clearData();
                            Intent intent = new Intent(ChangePasswordActivity.this, LoginActivity.class);
                            intent.putExtra("after_logout", true);
                            startActivity(intent);
                            finish();
                        } else {
                            Toast.makeText(ChangePasswordActivity.this, "Failed", Toast.LENGTH_SHORT).show();
                        }
                        save.setClickable(true);
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // A network failure and a non-success HTTP status show the same "Failed"
                        // toast and leave the user on this screen.
                        save.setClickable(true);
                        Toast.makeText(ChangePasswordActivity.this, "Failed", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Returns true only when every check passes, with a toast for the first one that fails. For
     * example, "Abcdef1@" passes with a digit, lower and upper case, "@" and eight characters.
     * "Abcdefg1" fails the pattern because it has no symbol. "Ab1@" matches the pattern but is
     * then rejected as too short.
     */
    private boolean isValidatedPassword(String password) {
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(ChangePasswordActivity.this, "Password is missing", Toast.LENGTH_LONG).show();
            return false;
        }
        // Requires a digit, a lower case letter, an upper case letter and one of @#$%^&+=
        if (!password.matches("^(?=.*[0-9])(?=.*[a-z])(?=.*[A-Z])(?=.*[@#$%^&+=]).{4,}$")) {
            Toast.makeText(ChangePasswordActivity.this, "Password must contain at least one upper case, one lower case, and a number.", Toast.LENGTH_LONG).show();
            return false;
        }
        // The pattern accepts as few as four characters, so this check sets the real minimum of
        // eight.
        if (password.length() < 8) {
            Toast.makeText(ChangePasswordActivity.this, "Password is too short", Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }
}
