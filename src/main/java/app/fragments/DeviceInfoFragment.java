/*
 * Builds a device information screen: it inflates the layout, applies the stored light or dark
 * theme to the host activity, and loads the same banner ad request into two ad views. It then
 * checks for an "su" binary through ShellUtils to show a root status line with a matching icon and
 * tint. Finally it fills one TextView per platform build property and gives them all a shared
 * listener that copies the tapped value to the clipboard. Every view field is assigned during
 * onCreateView, so nothing reads them before the view exists.
 */
package app.fragments;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.ImageViewCompat;
import android.util.Log;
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

public class DeviceInfoFragment extends Fragment {

    /**
     * Created anew on each onCreateView and used both for picking the activity style and inside
     * the theme switch listener.
     */
    public ThemeHelper themeHelper;

    /**
     * Starts a fresh instance of the host activity's own class, then finishes the current one, so
     * a theme just stored through ThemeHelper is applied when the new activity is created. The
     * intent carries no extras, so nothing from the old activity passes across, and the fragment
     * must be attached because getActivity() is dereferenced three times.
     */
    public void recreate() {
        Intent intent = new Intent(getActivity().getApplicationContext(), getActivity().getClass());
        startActivity(intent, null);
        getActivity().finish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        final View view = inflater.inflate(R.layout.root_fragment, container, false);


        // Reads the stored theme choice from the host activity's context.
        themeHelper = new ThemeHelper(getActivity());

        // Chooses the darktheme style when the stored flag is set, and AppTheme in every other
        // case.
        if (themeHelper.isDarkTheme())
            getActivity().setTheme(R.style.darktheme);
        else
            getActivity().setTheme(R.style.AppTheme);


        //ADS CODE START
        MobileAds.initialize(getActivity(), getString(R.string.banner));

        //ADS
        AdView adView1 = (AdView) view.findViewById(R.id.adView1);
        AdView adView = (AdView) view.findViewById(R.id.adView);

        // One request object is built and passed to both banners.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView1.loadAd(adRequest);

        //ADS CODE END

        final CompoundButton.OnCheckedChangeListener themeSwitchListener = new CompoundButton.OnCheckedChangeListener() {
            // Each toggle stores the new preference and then restarts the activity, so the whole
            // screen is rebuilt under the other style.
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

        // The root status pair of views is filled by the check below.
        rootStatusText = (TextView) view.findViewById(R.id.is_root_available);
        rootStatusImage = (ImageView) view.findViewById(R.id.fragment_treble_result_imageView);

        Log.d("on detail create view", "created");

        // The device counts as rooted when findBinary returns one or more entries for "su", and an
        // empty result shows the not rooted state. The check runs again on every view creation.
        boolean isRooted = ShellUtils.findBinary("su").size() > 0;
        if (isRooted) {
            rootStatusText.setText("Device is rooted");
            rootStatusImage.setImageResource(R.drawable.ic_check_circle_24dp);
            // The check icon gets one fixed tint and the cancel icon below gets another, so the
            // icon tint changes along with the text.
            ImageViewCompat.setImageTintList(rootStatusImage, ColorStateList.valueOf(Color.parseColor("#4CAF50")));
        } else {
            rootStatusText.setText("Device is not rooted");
            rootStatusImage.setImageResource(R.drawable.ic_cancel_circle_24dp);
            ImageViewCompat.setImageTintList(rootStatusImage, ColorStateList.valueOf(Color.parseColor("#F44336")));
        }


        // each build value is shown, and copied to the clipboard when the user taps it
        final View.OnClickListener copyOnTap = new View.OnClickListener() {
            // The cast to TextView holds because this listener is attached only to the TextViews
            // below. Tapping replaces the current clipboard content with exactly the text that
            // view shows.
            @Override
            public void onClick(View v) {
                ((ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE)).setText(((TextView) v).getText());
            }
        };
        // Each of the following blocks follows the same three steps: find the view by id, show one
        // Build value, and attach the shared copy listener.
        boardText       = (TextView)    view.findViewById(R.id.board);
        boardText.setText(Build.BOARD);
        boardText.setOnClickListener(copyOnTap);

        brandText = (TextView) view.findViewById(R.id.brand);
        brandText.setText(Build.BRAND);
        brandText.setOnClickListener(copyOnTap);

        cpuAbiText = (TextView) view.findViewById(R.id.cpuabi);
        cpuAbiText.setText(Build.CPU_ABI);
        cpuAbiText.setOnClickListener(copyOnTap);

        deviceText = (TextView) view.findViewById(R.id.device);
        deviceText.setText(Build.DEVICE);
        deviceText.setOnClickListener(copyOnTap);

        displayText = (TextView) view.findViewById(R.id.display);
        displayText.setText(Build.DISPLAY);
        displayText.setOnClickListener(copyOnTap);

        fingerprintText = (TextView) view.findViewById(R.id.fingerprint);
        fingerprintText.setText(Build.FINGERPRINT);
        fingerprintText.setOnClickListener(copyOnTap);

        hardwareText = (TextView) view.findViewById(R.id.hardware);
        hardwareText.setText(Build.HARDWARE);
        hardwareText.setOnClickListener(copyOnTap);

        hostText = (TextView) view.findViewById(R.id.host);
        hostText.setText(Build.HOST);
        hostText.setOnClickListener(copyOnTap);

        buildIdText = (TextView) view.findViewById(R.id.id);
        buildIdText.setText(Build.ID);
        buildIdText.setOnClickListener(copyOnTap);

        manufacturerText = (TextView) view.findViewById(R.id.manufacturer);
        manufacturerText.setText(Build.MANUFACTURER);
        manufacturerText.setOnClickListener(copyOnTap);

        modelText = (TextView) view.findViewById(R.id.model);
        modelText.setText(Build.MODEL);
        modelText.setOnClickListener(copyOnTap);

        productText = (TextView) view.findViewById(R.id.product);
        productText.setText(Build.PRODUCT);
        productText.setOnClickListener(copyOnTap);

        serialText = (TextView) view.findViewById(R.id.serial);
        serialText.setText(Build.SERIAL);
        serialText.setOnClickListener(copyOnTap);

        tagsText = (TextView) view.findViewById(R.id.tags);
        tagsText.setText(Build.TAGS);
        tagsText.setOnClickListener(copyOnTap);

        typeText = (TextView) view.findViewById(R.id.type);
        typeText.setText(Build.TYPE);
        typeText.setOnClickListener(copyOnTap);

        userText = (TextView) view.findViewById(R.id.user);
        userText.setText(Build.USER);
        userText.setOnClickListener(copyOnTap);

        cpuAbi2Text = (TextView) view.findViewById(R.id.cpuabitwo);
        cpuAbi2Text.setText(Build.CPU_ABI2);
        cpuAbi2Text.setOnClickListener(copyOnTap);

        bootloaderText = (TextView) view.findViewById(R.id.bootloader);
        bootloaderText.setText(Build.BOOTLOADER);
        bootloaderText.setOnClickListener(copyOnTap);

        codenameText = (TextView) view.findViewById(R.id.codename);
        // The fields from here on come from Build.VERSION rather than from Build itself.
        codenameText.setText(Build.VERSION.CODENAME);
        codenameText.setOnClickListener(copyOnTap);

        incrementalText = (TextView) view.findViewById(R.id.incremental);
        incrementalText.setText(Build.VERSION.INCREMENTAL);
        incrementalText.setOnClickListener(copyOnTap);

        releaseText = (TextView) view.findViewById(R.id.release);
        releaseText.setText(Build.VERSION.RELEASE);
        releaseText.setOnClickListener(copyOnTap);

        sdkText = (TextView) view.findViewById(R.id.sdk);
        // SDK_INT is an int, so it is converted to a String first, because setText(int) would
        // treat the number as a resource id.
        sdkText.setText(String.valueOf(Build.VERSION.SDK_INT));
        sdkText.setOnClickListener(copyOnTap);

        radioText = (TextView) view.findViewById(R.id.radio);
        // getRadioVersion is a method call rather than a constant, and it can return null when no
        // radio version is known.
        radioText.setText(Build.getRadioVersion());
        radioText.setOnClickListener(copyOnTap);


        // Returned without attaching to the container, because inflate was called with
        // attachToRoot set to false.
        return view;
    }


    /**
     * Only delegates to the superclass, and all setup happens in onCreateView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    /**
     * These are assigned inside onCreateView and stay null until that has run.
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

    /**
     * It is looked up by the id fragment_treble_result_imageView, the same id the Treble screen
     * uses for its result icon.
     */
    public ImageView rootStatusImage;
}
