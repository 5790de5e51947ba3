package app.theme.core;

/** The hook NightMode keeps for theming; NightMode calls nothing on it. */
public interface ThemeDelegate {
}
