/*
 * Attaches a menu layout to the activity's decor view and shows or hides it. setMenuLayout must
 * run before toggle, which dereferences menuView. A second call to setMenuLayout adds a second
 * menu, and toggle then drives only the newer one.
 */
package app.catalog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

/**
 * A side menu over an activity's screen. setMenuLayout adds the menu layout to the activity's
 * window, hidden, so that activity.findViewById finds its rows at once; toggle opens and closes it.
 */
public class SideMenu {
    public final Activity activity;
    public View menuView;

    public SideMenu(Activity activity) {
        this.activity = activity;
    }

    public void setMenuLayout(int layoutId) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        // Inflated with attachToRoot false, so the decor view's layout params are applied, and
        // then added explicitly below.
        menuView = activity.getLayoutInflater().inflate(layoutId, decorView, false);
        menuView.setVisibility(View.GONE);
        decorView.addView(menuView);
    }

    public void toggle() {
        menuView.setVisibility(menuView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }
}
