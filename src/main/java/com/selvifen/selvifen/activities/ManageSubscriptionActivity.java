/*
 * Shows the user's current plan and the other plans they could switch to, based on the account
 * JSON stored under UserInfo in shared preferences. onCreate decides which of the three plan cards
 * to hide and how to label their buttons. Every plan button leads to the same call, which asks the
 * server for a session URL and opens it in an external viewer.
 */
package com.selvifen.selvifen.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import com.selvifen.selvifen.R;
import com.selvifen.selvifen.common.AppSharedRef;
import com.selvifen.selvifen.model.v2.Account.Account;
import com.selvifen.selvifen.model.v2.Oauth;
import com.selvifen.selvifen.model.v2.StripeSession;
import com.selvifen.selvifen.network.BDApiClient;
import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ManageSubscriptionActivity extends AppCompatActivity implements View.OnClickListener {
    private LinearLayoutCompat subscriptionHeader;
    private TextView currentPlan;
    private TextView nextBillDate;
    private CardView patronCard;
    private CardView collectorCard;
    private CardView freeCard;

    private Button freeSubscribeBtn;
    private Button collectorSubscribeBtn;
    private Button patronSubscribeBtn;

    private ImageButton back;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_subscription);

        subscriptionHeader = findViewById(R.id.subscription_header);
        currentPlan = findViewById(R.id.current_plan);
        nextBillDate = findViewById(R.id.next_bill_date);

        freeCard = findViewById(R.id.free_card);
        collectorCard = findViewById(R.id.collector_card);
        patronCard = findViewById(R.id.patron_card);

        freeSubscribeBtn = findViewById(R.id.free_subscribe);
        collectorSubscribeBtn = findViewById(R.id.collector_subscribe);
        patronSubscribeBtn = findViewById(R.id.patron_subscribe);

        back = findViewById(R.id.subscription_back);

        AppSharedRef prefs = AppSharedRef.getInstance(getApplicationContext());
        String prefsUserInfo = prefs.getString("UserInfo");
        // Gson turns the stored JSON back into an Account, so whatever was last saved under
        // UserInfo decides which plan is shown.
        Account account = new Gson().fromJson(prefsUserInfo, Account.class);

        // Types are compared ignoring case: full shows Patron, free shows Member with Free as the
        // bill line, and NFT_ONLY shows Collector. The card of the current plan is hidden and the
        // others are relabeled; a type that matches none of these leaves the layout's defaults
        // untouched.
        if (account.getSubscription() != null){
            String subscriptionType = account.getSubscription().getSubscriptionType();

            if (subscriptionType.equalsIgnoreCase("full")) {
                currentPlan.setText("Patron");
                patronCard.setVisibility(View.GONE);

                collectorCard.setVisibility(View.VISIBLE);
                freeCard.setVisibility(View.VISIBLE);

                collectorSubscribeBtn.setText("Downgrade now");
                freeSubscribeBtn.setText("Downgrade now");
            } else if (subscriptionType.equalsIgnoreCase("free")) {
                currentPlan.setText("Member");
                nextBillDate.setText("Free");

                patronCard.setVisibility(View.VISIBLE);
                collectorCard.setVisibility(View.VISIBLE);

                freeCard.setVisibility(View.GONE);
                collectorSubscribeBtn.setText("Subscribe now");
                patronSubscribeBtn.setText("Subscribe now");
            } else if (subscriptionType.equalsIgnoreCase("NFT_ONLY")) {
                currentPlan.setText("Collector");

                patronCard.setVisibility(View.VISIBLE);
                collectorCard.setVisibility(View.GONE);
                freeCard.setVisibility(View.VISIBLE);

                freeSubscribeBtn.setText("Downgrade now");
                patronSubscribeBtn.setText("Upgrade now");
            }
        }else {
            patronCard.setVisibility(View.VISIBLE);
            collectorCard.setVisibility(View.VISIBLE);
            freeCard.setVisibility(View.VISIBLE);

            freeSubscribeBtn.setText("Subscribe now");
            collectorSubscribeBtn.setText("Subscribe now");
            patronSubscribeBtn.setText("Subscribe now");
        }

        freeSubscribeBtn.setOnClickListener(this);
        collectorSubscribeBtn.setOnClickListener(this);
        patronSubscribeBtn.setOnClickListener(this);
        back.setOnClickListener(this);
    }

    /**
     * Requests a session with the stored auth token and, on success, opens its session URL with
     * ACTION_VIEW so the system picks an app to show it. No plan choice is sent, so which button
     * was tapped does not change the request.
     */
    private void manageSubscription() {
        Oauth auth = Oauth.getOauth(this);
        String token = auth.getAuthenticationToken();

        BDApiClient.getClient().getStripeSession(token).enqueue(new Callback<StripeSession>() {
            @Override
            public void onFailure(Call<StripeSession> call, Throwable t) {
                Toast.makeText(ManageSubscriptionActivity.this, "Error getting Stripe Session", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(Call<StripeSession> call, Response<StripeSession> response) {
                // isSuccessful is true only for 2xx codes; a 4xx or 5xx reply shows the same error
                // toast as a network failure instead of opening a page.
                if (response.isSuccessful()) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(response.body().getSessionUrl()));
                    startActivity(intent);
                } else {
                    Toast.makeText(ManageSubscriptionActivity.this, "Error getting Stripe Session", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * All three plan buttons share one path; only the back button differs, and it closes this
     * screen.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.subscription_back:
                finish();
                break;
            case R.id.free_subscribe:
            case R.id.collector_subscribe:
            case R.id.patron_subscribe:
                manageSubscription();
                break;
        }
    }
}
