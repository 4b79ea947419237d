package app.fragments;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.MobileAds;
import com.ralvevik.ckermanager.R;

import a.b.d.j.b_2;
import a.b.g.a.d_2;
import com.ralvevik.ckermanager.theme.ThemeHelper;
import shell.ShellUtils;

/**
 * Shows root status and the device's build properties in one layout. Every field is filled again
 * each time the view is created.
 */
public class DeviceInfoFragment extends d_2 {

    public ThemeHelper themeHelper;

    public void recreate() {
        Intent intent = new Intent(e().getApplicationContext(), DeviceInfoFragment.class);
        a(intent, null);
        e().finish();
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Inflated with attachToRoot false, so container is not the parent here. The view returned
        // from this method is the root of this layout.
        final View view = inflater.inflate(R.layout.root_fragment, container, false);


        // The theme preference is read on every view creation, so a change shows up the next time
        // this view is built.
        themeHelper = new ThemeHelper(e());

        if (themeHelper.isDarkTheme())
            e().setTheme(R.style.darktheme);
        else
            e().setTheme(R.style.AppTheme);


        //ADS CODE START
        MobileAds.a(e(), a(R.string.banner));

        //ADS
        BaseAdView  adView1 = (AdView)view. findViewById(R.id.adView1);
        BaseAdView  adView = (AdView)view. findViewById(R.id.adView);

        // One request is built and passed to both banners.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView1.loadAd(adRequest);

        //ADS CODE END

        final CompoundButton.OnCheckedChangeListener themeSwitchListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged (CompoundButton buttonView,boolean isChecked){

                if (isChecked) {
                    // Enabled dark theme
                    themeHelper.setDarkTheme(true);
                    recreate();
                } else {
                    // Enabled light theme
                    themeHelper.setDarkTheme(false);
                    recreate();
                }
            }

        };

        rootStatusText = (TextView) view.findViewById(R.id.is_root_available);
        rootStatusImage = (ImageView) view.findViewById(R.id.fragment_treble_result_imageView);

        Log.d("on detail create view", "created");

        // Any entry found for "su" counts as rooted, and an empty result means not rooted. Unlike
        // the checks in TrebleSeamlessFragment, nothing is cached, so this runs on every view
        // creation.
        int rootStatus = ShellUtils.findBinary("su").size();
        boolean isRooted = rootStatus > 0;
        if (isRooted) {
            rootStatusText.setText("Device is rooted");
            rootStatusImage.setImageResource(R.drawable.ic_check_circle_24dp);
            // Icon and tint change together: the check icon goes with #4CAF50 and the cancel icon
            // with #F44336. TrebleSeamlessFragment uses the same pairing for its results.
            b_2.a(rootStatusImage, ColorStateList.valueOf(Color.parseColor("#4CAF50")));
        } else {
            rootStatusText.setText("Device is not rooted");
            rootStatusImage.setImageResource(R.drawable.ic_cancel_circle_24dp);
            b_2.a(rootStatusImage, ColorStateList.valueOf(Color.parseColor("#F44336")));
        }


        // each build value is shown and then copied to the clipboard
        boardText       = (TextView)    view.findViewById(R.id.board);
        boardText.setText(Build.BOARD);
        ((ClipboardManager) e().getSystemService(Context.CLIPBOARD_SERVICE)).setText(boardText.getText());

        brandText = (TextView) view.findViewById(R.id.brand);
        brandText.setText(Build.BRAND);
        ((ClipboardManager) e().getSystemService(Context.CLIPBOARD_SERVICE)).setText(brandText.getText());

        cpuAbiText = (TextView) view.findViewById(R.id.cpuabi);
        cpuAbiText.setText(Build.CPU_ABI);
        ((ClipboardManager) e().getSystemService(Context.CLIPBOARD_SERVICE)).setText(cpuAbiText.getText());

        deviceText = (TextView) view.findViewById(R.id.device);
        deviceText.setText(Build.DEVICE);
        ((ClipboardManager) e().getSystemService(Context.CLIPBOARD_SERVICE)).setText(deviceText.getText());

        displayText = (TextView) view.findViewById(R.id.display);
        displayText.setText(Build.DISPLAY);
        ((ClipboardManager) e().getSystemService(Context.CLIPBOARD_SERVICE)).setText(displayText.getText());

        fingerprintText = (TextView) view.findViewById(R.id.fingerprint);
        fingerprintText.setText(Build.FINGERPRINT);
        ((ClipboardManager) e().getSystemService(Context.CLIPBOARD_SERVICE)).setText(fingerprintText.getText());

        hardwareText = (TextView) view.findViewById(R.id.hardware);
        hardwareText.setText(Build.HARDWARE);
        ((ClipboardManager) e().getSystemService(Context.CLIPBOARD_SERVICE)).setText(hardwareText.getText());

        hostText = (TextView) view.findViewById(R.id.host);
        hostText.setText(Build.HOST);
        ((ClipboardManager) e().getSystemService(Context.CLIPBOARD_SERVICE)).setText(hostText.getText());

        buildIdText = (TextView) view.findViewById(R.id.id);
        buildIdText.setText(Build.ID);
        ((ClipboardManager) e().getSystemService(Context.CLIPBOARD_SERVICE)).setText(buildIdText.getText());

        manufacturerText = (TextView) view.findViewById(R.id.manufacturer);
        manufacturerText.setText(Build.MANUFACTURER);
        ((ClipboardManager) e().getSystemService(Context.CLIPBOARD_SERVICE)).setText(manufacturerText.getText());

        modelText = (TextView) view.findViewById(R.id.model);
        modelText.setText(Build.MODEL);
        ((ClipboardManager) e().getSystemService(Context.CLIPBOARD_SERVICE)).setText(modelText.getText());

        productText = (TextView) view.findViewById(R.id.product);
        productText.setText(Build.PRODUCT);
        ((ClipboardManager) e().getSystemService(Context.CLIPBOARD_SERVICE)).setText(productText.getText());

        serialText = (TextView) view.findViewById(R.id.serial);
        serialText.setText(Build.SERIAL);
        ((ClipboardManager) e().getSystemService(Context.CLIPBOARD_SERVICE)).setText(serialText.getText());

        tagsText = (TextView) view.findViewById(R.id.tags);
        tagsText.setText(Build.TAGS);
        ((ClipboardManager) e().getSystemService(Context.CLIPBOARD_SERVICE)).setText(tagsText.getText());

        typeText = (TextView) view.findViewById(R.id.type);
        typeText.setText(Build.TYPE);
        ((ClipboardManager) e().getSystemService(Context.CLIPBOARD_SERVICE)).setText(typeText.getText());

        userText = (TextView) view.findViewById(R.id.user);
        userText.setText(Build.USER);
        ((ClipboardManager) e().getSystemService(Context.CLIPBOARD_SERVICE)).setText(userText.getText());

        cpuAbi2Text = (TextView) view.findViewById(R.id.cpuabitwo);
        cpuAbi2Text.setText(Build.CPU_ABI2);
        ((ClipboardManager) e().getSystemService(Context.CLIPBOARD_SERVICE)).setText(cpuAbi2Text.getText());

        bootloaderText = (TextView) view.findViewById(R.id.bootloader);
        bootloaderText.setText(Build.BOOTLOADER);
        ((ClipboardManager) e().getSystemService(Context.CLIPBOARD_SERVICE)).setText(bootloaderText.getText());

        codenameText = (TextView) view.findViewById(R.id.codename);
        codenameText.setText(Build.VERSION.CODENAME);
        ((ClipboardManager) e().getSystemService(Context.CLIPBOARD_SERVICE)).setText(codenameText.getText());

        incrementalText = (TextView) view.findViewById(R.id.incremental);
        incrementalText.setText(Build.VERSION.INCREMENTAL);
        ((ClipboardManager) e().getSystemService(Context.CLIPBOARD_SERVICE)).setText(incrementalText.getText());

        releaseText = (TextView) view.findViewById(R.id.release);
        releaseText.setText(Build.VERSION.RELEASE);
        ((ClipboardManager) e().getSystemService(Context.CLIPBOARD_SERVICE)).setText(releaseText.getText());

        sdkText = (TextView) view.findViewById(R.id.sdk);
        // SDK_INT is an int. Passed straight to setText it would be taken as a string resource id,
        // so it is turned into text first.
        sdkText.setText(String.valueOf(Build.VERSION.SDK_INT));
        ((ClipboardManager) e().getSystemService(Context.CLIPBOARD_SERVICE)).setText(sdkText.getText());

        radioText = (TextView) view.findViewById(R.id.radio);
        // getRadioVersion can return null, and TextView then shows empty text.
        radioText.setText(Build.getRadioVersion());
        ((ClipboardManager) e().getSystemService(Context.CLIPBOARD_SERVICE)).setText(radioText.getText());


        return view;
    }


    @Override
    public void a(Bundle savedInstanceState) {

        super.a(savedInstanceState);
    }

    /**
     * These are assigned inside a(LayoutInflater, ViewGroup, Bundle) and stay null until that has
     * run.
     */
    public TextView  boardText,
                                brandText,
                                cpuAbiText,
                                deviceText,
                                displayText,
                                fingerprintText,
                                hardwareText,
                                hostText,
                                buildIdText,
                                manufacturerText,
                                modelText,
                                productText,
                                serialText,
                                tagsText,
                                typeText,
                                userText,
                                cpuAbi2Text,
                                bootloaderText,
                                incrementalText,
                                releaseText,
                                sdkText,
                                radioText,
                                codenameText,
                                rootStatusText;

    public ImageView rootStatusImage;
}
