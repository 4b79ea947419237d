/*
 * Shows a themed splash layout and runs "su" through ShellUtils. After about 1.5 seconds, a
 * background thread opens MainActivity and finishes this activity.
 */
package com.ralvevik.ckermanager;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import shell.ShellUtils;

import com.ralvevik.ckermanager.theme.ThemeHelper;

public class SplashActivity extends AppCompatActivity {

    public ThemeHelper themeManager;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        themeManager = new ThemeHelper(this);
        setTheme(themeManager.isDarkTheme() ? R.style.darktheme : R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);


        // Runs "su" once before the main screen is opened
        ShellUtils.run("su");
        // wait needs the thread's own monitor, hence the synchronized block on the anonymous
        // Thread. An interrupt only ends the wait early; the finally block still opens
        // MainActivity and finishes.
        Thread splashThread = new Thread() {

            public void run() {
                try {
                    synchronized(this){
                        wait(1500);
                    }
                }
                catch (InterruptedException ignored) {}

                finally {
                    Intent mainIntent = new Intent(getApplicationContext(), MainActivity.class);
                    startActivity(mainIntent);
                    finish();
                }
            }
        };
        splashThread.start();
    }
}
