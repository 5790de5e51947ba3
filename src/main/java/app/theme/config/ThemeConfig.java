package app.theme.config;

/** One of NightMode's themes (light, dark, auto, active); NightMode only holds them. */
public class ThemeConfig {
}
