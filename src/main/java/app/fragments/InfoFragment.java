/*
 * Builds an informational screen that applies the stored light or dark theme to the host activity
 * and loads one shared ad request into two banner views. A theme switch handler saves the chosen
 * setting and restarts the host activity through restartActivity, so the theme is applied again.
 */
package app.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.ralvevik.ckermanager.R;

import com.ralvevik.ckermanager.theme.ThemeHelper;

public class InfoFragment extends Fragment {

    public ThemeHelper themeSettings;

    /**
     * Starts a new instance of the host activity's class and finishes the current one, so the
     * recreated activity is rebuilt with the saved theme. getActivity() must be non-null here.
     */
    public void restartActivity() {
        Intent main = new Intent(getActivity().getApplicationContext(), getActivity().getClass());
        startActivity(main, null);
        getActivity().finish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_info, container, false);

        themeSettings = new ThemeHelper(getActivity());
        if(themeSettings.isDarkTheme())
            getActivity().setTheme(R.style.darktheme);
        else
            getActivity().setTheme(R.style.AppTheme);

        MobileAds.initialize(getActivity(), getString(R.string.banner));
        AdView bannerAd = (AdView) rootView.findViewById(R.id.adView);
        AdView bannerAd1 = (AdView) rootView.findViewById(R.id.adView1);
        // One AdRequest is built and passed to both banners, rather than a separate request for
        // each.
        AdRequest request = new AdRequest.Builder().build();
        bannerAd.loadAd(request);
        bannerAd1.loadAd(request);


        CompoundButton.OnCheckedChangeListener listener = new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                themeSettings.setDarkTheme(isChecked);
                restartActivity();
            }
        };




        return rootView;
    }

}
