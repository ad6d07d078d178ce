/*
 * Wraps Resources.Theme.rebase, which reapplies the theme's styles against the current
 * configuration.
 */
package app.ui.support;

import android.content.res.Resources;

/**
 * Theme utility methods.
 */
public class ThemeCompat {
    private ThemeCompat() {}
    public static void rebaseTheme(Resources.Theme theme) {
        theme.rebase();
    }

}
