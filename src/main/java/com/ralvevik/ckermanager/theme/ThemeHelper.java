package com.ralvevik.ckermanager.theme;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the dark-theme flag in SharedPreferences, so every screen reads the same choice.
 */
public class ThemeHelper {

    public SharedPreferences preferences;

    public ThemeHelper(Context context) {
        preferences = context.getSharedPreferences("theme", Context.MODE_PRIVATE);
    }

    public boolean isDarkTheme() {
        return preferences.getBoolean("dark_theme", false);
    }

    public void setDarkTheme(boolean darkTheme) {
        preferences.edit().putBoolean("dark_theme", darkTheme).apply();
    }
}
