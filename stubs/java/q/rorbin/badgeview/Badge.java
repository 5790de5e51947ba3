// Stand-in for q.rorbin.badgeview.Badge of the BadgeView library (q.rorbin:badgeview, a jcenter
// library no registry reached here serves): the badge setters the app calls.
package q.rorbin.badgeview;

import android.view.View;

/**
 * The library's Badge also has badge text, padding and drag setters.
 */
public interface Badge {
    Badge bindTarget(View view);

    Badge setBadgeNumber(int badgeNum);

    int getBadgeNumber();

    Badge setExactMode(boolean isExact);

    Badge setShowShadow(boolean showShadow);

    Badge setBadgeBackgroundColor(int color);

    Badge setBadgeTextColor(int color);

    Badge setBadgeTextSize(float size, boolean isSpValue);

    Badge setBadgeGravity(int gravity);

    void hide(boolean animate);
}
