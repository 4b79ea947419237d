/*
 * Provides the about screen: a dark-mode switch plus button handlers that open a web page, a
 * feedback email, a share sheet, a store page and DonateActivity. Toggling the switch saves the
 * choice through ThemeHelper and restarts from SplashActivity, so the next screens are created
 * with the new theme. The Up button returns to a new MainActivity.
 */
package com.ralvevik.ckermanager.about;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.ralvevik.ckermanager.MainActivity;
import com.ralvevik.ckermanager.R;
import com.ralvevik.ckermanager.SplashActivity;
import com.ralvevik.ckermanager.theme.ThemeHelper;
import com.ralvevik.ckermanager.theme.ThemedActivity;

public class AboutActivity extends AppCompatActivity implements ThemedActivity {



    public Toolbar toolbar;
    public ThemeHelper themeManager;
    public Switch darkModeSwitch;


    /**
     * Public with a single View parameter, which is the signature a layout onClick attribute
     * requires. The other handlers taking a View follow the same form.
     */
    public void donate(View view) {
        Intent intent = new Intent(this, DonateActivity.class);
        startActivity(intent);
    }



    public void eypcnn(View view) {
        Uri uri = Uri.parse("https://en.wikipedia.org/wiki/Root_(Android)");
        Intent linkIntent = new Intent(Intent.ACTION_VIEW,
                uri);

        // Restricting the intent to one package makes startActivity throw
        // ActivityNotFoundException when that app is absent. The catch below handles that case
        // with an unrestricted intent.
        linkIntent.setPackage("com.instagram.android");

        // Falls back to any handler when the preferred app is not installed
        try {
            startActivity(linkIntent);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://en.wikipedia.org/wiki/Root_(Android)")));
        }
    }

    @SuppressLint("IntentReset")
    public void geribildirim(View v) {
        // Only the view with id geri is handled; a click from any other view does nothing.
        switch (v.getId()) {
            case R.id.geri:
                Intent email = new Intent(android.content.Intent.ACTION_SEND);
    /* Fill it with Data */
                email.setData(Uri.parse("mailto:"));
                email.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{"feedback@example.com"});
                email.putExtra(android.content.Intent.EXTRA_SUBJECT, "Root Checker Uygulamasından Gönderildi");
                // The body leaves blank lines for the user's message. It then appends the Android
                // release, a fixed app version of 1.2, and the device brand, model and
                // manufacturer from Build.
                email.putExtra(android.content.Intent.EXTRA_TEXT,
                        "\n\n----------------------------------\n Cihaz " +
                        "Yazılımı: Android \n" + " Android Sürümü: " + android.os.Build.VERSION.RELEASE + "\n Uygulama Sürümü: " + "1.2\n Cihaz Markas" +
                        "ı: " + android.os.Build.BRAND + "\n Cihaz Modeli: " + android.os.Build.MODEL + "\n Cihaz Üreticisi: " + android.os.Build.MANUFACTURER);

    /* Send it off to the Activity-Chooser */
                email.setType("message/rfc822");
                // The chooser lets the user pick the sending app from those that accept the
                // message/rfc822 type.
                startActivity(Intent.createChooser(email, "Mail Gönder"));

        }
    }

    /**
     * Starts SplashActivity and finishes this one, so the following screens are created again and
     * read the theme in their onCreate.
     */
    public void restartSplash() {
        startActivity(new Intent(getApplicationContext(), SplashActivity.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        themeManager = new ThemeHelper(this);
        setTheme(themeManager.isDarkTheme() ? R.style.darktheme : R.style.AppTheme);
        super.onCreate(savedInstanceState);



        setContentView(R.layout.activity_about);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setElevation(0.0f);

        darkModeSwitch = findViewById(R.id.enabledark);

        // The initial state is set before the listener is attached, so opening the screen in dark
        // mode does not trigger a restart.
        if (themeManager.isDarkTheme()) darkModeSwitch.setChecked(true);
        darkModeSwitch.setOnCheckedChangeListener(new Switch.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The new value is saved before restarting, so the recreated activities read it
                // when they call isDarkTheme.
                themeManager.setDarkTheme(b);
                restartSplash();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up opens a fresh MainActivity and finishes this screen. The return value still comes
        // from the superclass rather than true.
        if (item.getItemId() == android.R.id.home) {
            Intent intent = new Intent(this,
                    MainActivity.class);
            startActivity(intent);
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    public void paylas(View v) {

                // Plain-text share through a chooser, with a fixed subject and a message that ends
                // with the store page link.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_SUBJECT, "Root Checker");
                intent.putExtra(Intent.EXTRA_TEXT, "Az Önce Çok Güzel Bir Uygulama Buldum, Sanada Yararlı Olacağını Düşündüm\nhttps://play.google.com/store/apps/details?id=com.root_checker.managerer");
                startActivity(Intent.createChooser(intent, "Bunlardan Biriyle Paylaş"));
    }

    /**
     * Opens the store page with whichever app handles ACTION_VIEW for that link.
     */
    public void puan(View v) {
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=com.root_checker.managerer")));
    }
}
