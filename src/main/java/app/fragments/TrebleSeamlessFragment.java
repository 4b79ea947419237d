/*
 * Reports whether the device supports Treble and seamless (A/B) updates by reading system
 * properties with getprop and turning the output into a boolean. Both results are cached in static
 * fields, so each property is read at most once per process and later screens reuse the cached
 * answer. Around that it applies the stored theme, loads two banner ads and sets the result text,
 * icon and tint for each check. runCommand captures the command's output and parseBooleanOutput
 * maps that text to true or false.
 */
package app.fragments;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.ImageViewCompat;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.ralvevik.ckermanager.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import com.ralvevik.ckermanager.theme.ThemeHelper;

public class TrebleSeamlessFragment extends Fragment {

    /**
     * These are static, so all instances share them for the life of the process. Each checked flag
     * guards the one-time lookup of its supported flag.
     */
    public static boolean trebleSupported,
            trebleChecked,
            seamlessSupported,
            seamlessChecked;
    public TextView trebleResultText;
    public TextView seamlessResultText;
    public TextView seamlessInfoText;
    public ImageView trebleResultImage;
    public ImageView seamlessResultImage;
    public ThemeHelper themeHelper;

    /**
     * Restarts the host activity by launching its own class and finishing the current instance, so
     * a newly stored theme takes effect.
     */
    public void recreate() {
        Intent intent = new Intent(getActivity().getApplicationContext(), getActivity().getClass());
        startActivity(intent, null);
        getActivity().finish();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        final View view = inflater.inflate(R.layout.fragment_treble, container, false);


        // Reads the stored theme preference.
        themeHelper = new ThemeHelper(getActivity());

        if (themeHelper.isDarkTheme())
            getActivity().setTheme(R.style.darktheme);
        else
            getActivity().setTheme(R.style.AppTheme);


        //ADS CODE START
        MobileAds.initialize(getActivity(), getString(R.string.banner));

        //ADS
        AdView adView1 = (AdView) view.findViewById(R.id.adView1);
        AdView adView = (AdView) view.findViewById(R.id.adView);

        // A single request object is shared by both banners.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView1.loadAd(adRequest);

        //ADS CODE END

        final CompoundButton.OnCheckedChangeListener themeSwitchListener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged (CompoundButton buttonView,boolean isChecked){

                // Both branches store the choice and then restart the activity.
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


        trebleResultText         = (TextView) view.findViewById(R.id.fragment_treble_result_textView);
        TextView trebleInfoText  = (TextView) view.findViewById(R.id.fragment_treble_info_textView);
        trebleResultImage        = (ImageView) view.findViewById(R.id.fragment_treble_result_imageView);

        seamlessResultText       = (TextView) view.findViewById(R.id.fragment_seamless_result_textView);
        seamlessInfoText         = (TextView) view.findViewById(R.id.fragment_seamless_info_textview);
        seamlessResultImage      = (ImageView) view.findViewById(R.id.fragment_seamless_result_imageView);


        // The flag is set before the lookup, so the property is read at most once even when the
        // view is created again.
        if (!trebleChecked) {
            trebleChecked = true;
            // The SDK test short-circuits the lookup. On SDK 25 the result is false and no command
            // runs, while on SDK 28 an output of "true" gives true.
            trebleSupported = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && parseBooleanOutput(runCommand("getprop ro.treble.enabled"));
        }

        if (trebleSupported) {
            trebleResultText.setText(R.string.support_treble_yes);
            trebleResultImage.setImageResource(R.drawable.ic_check_circle_24dp);
            ImageViewCompat.setImageTintList(trebleResultImage, ColorStateList.valueOf(Color.parseColor("#4CAF50")));
        } else {
            trebleResultText.setText(R.string.support_treble_no);
            trebleResultImage.setImageResource(R.drawable.ic_cancel_circle_24dp);
            ImageViewCompat.setImageTintList(trebleResultImage, ColorStateList.valueOf(Color.parseColor("#F44336")));
        }

        // make links in the info text clickable
        seamlessInfoText.setMovementMethod(LinkMovementMethod.getInstance());

        // Cached the same way as the Treble result.
        if (!seamlessChecked) {
            seamlessChecked = true;
            // The property value "true" marks seamless support, and any other text, including an
            // empty result, counts as unsupported.
            seamlessSupported = parseBooleanOutput(runCommand("getprop ro.build.ab_update"));
        }

        if (seamlessSupported) {
            seamlessResultText.setText(R.string.support_seamless_yes);
            seamlessResultImage.setImageResource(R.drawable.ic_check_circle_24dp);
            ImageViewCompat.setImageTintList(seamlessResultImage, ColorStateList.valueOf(Color.parseColor("#4CAF50")));
        } else {
            seamlessResultText.setText(R.string.support_seamless_no);
            seamlessResultImage.setImageResource(R.drawable.ic_cancel_circle_24dp);
            ImageViewCompat.setImageTintList(seamlessResultImage, ColorStateList.valueOf(Color.parseColor("#F44336")));
        }

        return view;
    }

    /**
     * Boolean.parseBoolean returns true only for "true" in any letter case. It returns false for
     * everything else, including "1", an empty string or null.
     */
    public static boolean parseBooleanOutput(String str) {
        try {
            return Boolean.parseBoolean(str);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Runtime.exec(String) splits the command on whitespace and runs it directly, without a shell.
     * The method waits for the process to exit, reads its standard output one char at a time, then
     * removes the last char. For example, getprop printing "true\n" becomes "true".
     */
    public static String runCommand(String command) {
        Process process;
        StringBuffer sb = new StringBuffer();
        try {
            process = Runtime.getRuntime().exec(command);
            process.waitFor();
            BufferedReader in = new BufferedReader(new
                    InputStreamReader(process.getInputStream()));
            int read;
            while ((read = in.read()) != -1){
                sb.append((char)read);
            }
            in.close();
            // The process is destroyed only after its whole output has been read.
            process.destroy();
            // drop the trailing newline
            sb.deleteCharAt(sb.length()-1);
        } catch (IOException e) {

            // On an I/O failure the stack trace is printed and whatever was collected is returned.
            // If exec itself fails, that is an empty string, which parseBooleanOutput turns into
            // false.
            e.printStackTrace();
        } catch (InterruptedException e) {

            // An interrupted wait is handled the same way, and no output is read in that case.
            e.printStackTrace();
        }
        // Returns the output with its last char removed, or the partial or empty text left after a
        // failure.
        return sb.toString();
    }
}
