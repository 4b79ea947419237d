/*
 * Builds a screen that reports whether BusyBox answers a shell call, and shows a banner ad.
 * onCreateView inflates the layout, applies the stored light or dark theme to the host activity
 * and loads the ad. It then runs the shell check once and uses the result to set the status text,
 * the icon, its tint and the installer card's visibility. A theme switch handler saves the new
 * choice and restarts the host activity through restartActivity, so the theme is applied from
 * scratch.
 */
package app.fragments;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.ImageViewCompat;
import android.support.v7.widget.CardView;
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

import com.ralvevik.ckermanager.theme.ThemeHelper;
import shell.ShellUtils;

public class BusyBoxFragment extends Fragment {
    public ThemeHelper themeSettings;
    public TextView statusText;
    public ImageView statusIcon;

    /**
     * Starts a fresh instance of the host activity's own class and then finishes the current one,
     * so a theme change takes effect when the activity is recreated. The fragment must be
     * attached, because getActivity() is dereferenced without a null check.
     */
    public void restartActivity() {
        Intent main = new Intent(getActivity().getApplicationContext(), getActivity().getClass());
        startActivity(main, null);
        getActivity().finish();
    }

    @Override
    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        View view = layoutinflater.inflate(R.layout.fragment_busy_box, viewgroup, false);
        themeSettings = new ThemeHelper(getActivity());
        if (themeSettings.isDarkTheme())
        {
            getActivity().setTheme(R.style.darktheme);
        } else
        {
            getActivity().setTheme(R.style.AppTheme);
        }
        MobileAds.initialize(getActivity(), getString(R.string.banner));
        ((AdView)view.findViewById(R.id.adView)).loadAd(new AdRequest.Builder().build());
        // Saves the toggle's state as the dark-theme setting before restarting, so the recreated
        // activity reads the new value when onCreateView runs again.
        CompoundButton.OnCheckedChangeListener oncheckedchangelistener = new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton compoundbutton, boolean flag)
            {
                themeSettings.setDarkTheme(flag);
                restartActivity();
            }
        };
        statusText = (TextView)view.findViewById(R.id.is_busy_box_installed);
        statusIcon = (ImageView)view.findViewById(R.id.fragment_treble_result_imageView);
        CardView cardview = (CardView)view.findViewById(R.id.busyboxinstaller);
        // Counts BusyBox as installed when running the busybox command returns at least one entry.
        // Any empty result takes the not-installed branch, which shows the cancel icon and leaves
        // the installer card visible.
        boolean installed = ShellUtils.run("busybox").size() > 0;
        if (installed)
        {
            statusText.setText("Busy Box is installed");
            statusIcon.setImageResource(R.drawable.ic_check_circle_24dp);
            ImageViewCompat.setImageTintList(statusIcon, ColorStateList.valueOf(Color.parseColor("#4CAF50")));
        } else
        {
            statusText.setText("Busy Box is not installed");
            statusIcon.setImageResource(R.drawable.ic_cancel_circle_24dp);
            ImageViewCompat.setImageTintList(statusIcon, ColorStateList.valueOf(Color.parseColor("#F44336")));
        }
        // Hide the installer card (INVISIBLE) once BusyBox is present
        // INVISIBLE still reserves the card's layout space, unlike GONE.
        cardview.setVisibility(installed ? View.INVISIBLE : View.VISIBLE);
        return view;
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
    }
}
