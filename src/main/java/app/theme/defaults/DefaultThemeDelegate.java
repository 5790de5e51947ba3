package app.theme.defaults;

import app.theme.core.ThemeDelegate;

/** NightMode's default delegate. */
public class DefaultThemeDelegate implements ThemeDelegate {
}
