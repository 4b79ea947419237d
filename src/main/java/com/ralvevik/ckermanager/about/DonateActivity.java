/*
 * Shows the donate screen with card options. Four handlers pass this activity and a product id to
 * billingProcessor.a, and a fifth shows an interstitial ad when one has loaded. The c_2 instance
 * is created in onCreate with a callback object and receives every onActivityResult first. Its
 * service connection is unbound in onDestroy. The Up button returns to AboutActivity.
 */
package com.ralvevik.ckermanager.about;

import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import c.b.a.a.a.c_2;
import c.b.a.a.a.g;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.ralvevik.ckermanager.R;
import com.ralvevik.ckermanager.theme.ThemeHelper;
import com.ralvevik.ckermanager.theme.ThemedActivity;

public class DonateActivity extends AppCompatActivity implements ThemedActivity {
    public Toolbar toolbar;
    public ThemeHelper themeManager;
    /**
     * Created in onCreate. onActivityResult uses it without a null check and relies on onCreate
     * having run, while onDestroy does check for null.
     */
    public c_2 billingProcessor;
    public boolean donationReady;

    public InterstitialAd interstitialAd;


    @Override
    public void onDestroy() {
        // Unbinds the billing service if it was connected
        if (billingProcessor != null && billingProcessor.c()) {
            ServiceConnection connection = billingProcessor.i;
            if (connection != null) {
                try {
                    billingProcessor.a_5.unbindService(connection);
                } catch (Exception e) {
                    Log.e("iabv3", "Error in release", e);
                }
                billingProcessor.b = null;
            }
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // billingProcessor.a sees the result first; the superclass gets it only when that call
        // returns false.
        if (!billingProcessor.a(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        themeManager = new ThemeHelper(this);
        setTheme(themeManager.isDarkTheme() ? R.style.darktheme : R.style.AppTheme);
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_donate);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setElevation(0.0f);

        MobileAds.initialize(this, "YOUR_AD_UNIT_ID_DONATE");
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID_DONATE");
        interstitialAd.loadAd(new AdRequest.Builder().build());



        CardView cookie = findViewById(R.id.cookie);
        CardView coffee = findViewById(R.id.coffee);
        CardView fastfoot = findViewById(R.id.fastfoot);
        CardView gift = findViewById(R.id.gift);
        CardView video = findViewById(R.id.video);







        // c_2.a(this) is called before the constructor below. The callback passed in implements
        // two overloads of a: one takes an error code and a Throwable, the other a product id and
        // a g value.
        c_2.a(this);
        billingProcessor = new c_2(this,"", new c_2.c_3() {
            @Override
            public void a(int errorCode, Throwable error) {
            }

            @Override
            public void a(String productId, g details) {

                productId.equals("com.root_checker.managerer.xxx");
                productId.equals("com.root_checker.managerer.xxx");
                productId.equals("com.root_checker.managerer.xxx");
                productId.equals("com.root_checker.managerer.xxx");

            }
        });




    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up opens AboutActivity and finishes this screen rather than returning through the back
        // stack.
        if (item.getItemId() == android.R.id.home) {
            Intent intent = new Intent(this,
                    AboutActivity.class);
            startActivity(intent);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
          public void setCoffee(View v){
        // Each purchase handler calls billingProcessor.a with this activity and a product id
        // string, and all four pass the same string.
        billingProcessor.a(this,"com.root_checker.managerer.xxx");
           }
          public void setCookie(View v){
        billingProcessor.a(this,"com.root_checker.managerer.xxx");
           }
          public void setFastfoot(View v){
        billingProcessor.a(this,"com.root_checker.managerer.xxx");
          }
         public void setGift(View v){
        billingProcessor.a(this,"com.root_checker.managerer.xxx");
             }
          public void setVideo(View v){
              // Follows the same pattern as the main screen timer: show the ad when loaded, then
              // request the next one; otherwise only log.
              if (interstitialAd.isLoaded()) {
                  interstitialAd.show();
                  interstitialAd.loadAd(new AdRequest.Builder().build());
              } else {
                  Log.d("TAG", "The interstitial wasn't loaded yet.");
              }
          }
}
