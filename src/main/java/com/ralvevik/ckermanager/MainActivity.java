/*
 * Hosts the main screen. It applies the saved light or dark theme, builds a four-tab pager of
 * checker fragments tied to a TabLayout, and runs a repeating timer that shows an interstitial ad
 * whenever one has loaded. The timer lives on one background thread but hands each tick to the UI
 * thread, and onDestroy stops it. The options menu leads to AboutActivity.
 */
package com.ralvevik.ckermanager;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.ralvevik.ckermanager.about.AboutActivity;
import app.fragments.BusyBoxFragment;
import app.fragments.DeviceInfoFragment;
import app.fragments.InfoFragment;
import app.fragments.TrebleSeamlessFragment;
import com.ralvevik.ckermanager.theme.ThemeHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class MainActivity extends AppCompatActivity {


    public TabLayout tabs;
    public Toolbar toolbar;
    public ViewPager viewPager;
    public InterstitialAd interstitialAd;
    public ThemeHelper themeManager;
    /**
     * Owns the single thread that drives the ad timer. It is created in onCreate and shut down in
     * onDestroy, so onDestroy assumes onCreate got that far.
     */
    public ScheduledExecutorService scheduler;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        themeManager = new ThemeHelper(this);
        // setTheme must run before super.onCreate and setContentView; otherwise the layout is
        // inflated with the manifest theme instead of the stored choice.
        setTheme(themeManager.isDarkTheme() ? R.style.darktheme : R.style.AppTheme);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);


        toolbar = findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);
        // Zero elevation removes the action bar shadow.
        getSupportActionBar().setElevation(0.0f);

        viewPager = findViewById(R.id.viewpager);
        // Fragments and titles are added in matching pairs. Page n uses fragments.get(n) and
        // titles.get(n), so the order here is the tab order. Both lists are filled before
        // setAdapter.
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        adapter.fragments.add(new DeviceInfoFragment());
        adapter.titles.add("Root Checker");
        adapter.fragments.add(new BusyBoxFragment());
        adapter.titles.add("Busybox Checker");
        adapter.fragments.add(new TrebleSeamlessFragment());
        adapter.titles.add("Treble Checker");
        adapter.fragments.add(new InfoFragment());
        adapter.titles.add("Info");
        viewPager.setAdapter(adapter);

        tabs = findViewById(R.id.tabs);
        // setupWithViewPager creates one tab per adapter page and takes each label from
        // getPageTitle.
        tabs.setupWithViewPager(viewPager);


        MobileAds.initialize(this, "YOUR_AD_UNIT_ID_MAIN");
        // The first ad is requested up front so that one may be ready by the first timer tick, 20
        // seconds later.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_AD_UNIT_ID_MAIN");
        interstitialAd.loadAd(new AdRequest.Builder().build());
        // Tries to show the interstitial after 20 seconds, then every 50 seconds, until onDestroy
        scheduler = Executors.newSingleThreadScheduledExecutor();
        scheduler.scheduleAtFixedRate(new Runnable() {
            public void run() {
                // The ad show and load calls run on the UI thread, so the background tick only
                // posts this work.
                runOnUiThread(new Runnable() {
                    public void run() {
                        if (interstitialAd.isLoaded()) {
                            interstitialAd.show();
                            // The next ad is requested right after showing, so a later tick has
                            // one to show. If none has loaded by then, that tick only logs.
                            interstitialAd.loadAd(new AdRequest.Builder().build());
                        } else {
                            Log.d("TAG", "The interstitial wasn't loaded yet.");
                        }
                    }
                });
            }
        }, 20, 50, TimeUnit.SECONDS);

    }

    @Override
    public void onDestroy() {
        // shutdownNow cancels future ticks, but a tick already posted to the UI thread may still
        // run after this.
        scheduler.shutdownNow();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        Intent intent;

        // The menu item with id paylas opens AboutActivity, and returning true marks the event
        // handled. Any other item falls through to the default handling.
        if (id == R.id.paylas) {
            intent = new Intent(this, AboutActivity.class);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Pager adapter backed by two public parallel lists. Callers must keep both lists the same
     * length, because getCount follows fragments and getPageTitle throws IndexOutOfBoundsException
     * for a page with no title.
     */
    public class TabPagerAdapter extends FragmentPagerAdapter {

        public final List<Fragment> fragments = new ArrayList<>();
        public final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
