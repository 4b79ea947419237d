package com.ralvevik.ckermanager.theme;

/**
 * Marks a screen that picks darktheme or AppTheme from ThemeHelper's flag.
 */
public interface ThemedActivity {
}
