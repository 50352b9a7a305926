/*
 * Handles clicks on the profile screen. Kind 0 expands the app bar, which it finds through the
 * screen's cached view lookup. Kinds 1 and 2 select the stamps or wishlist tab through
 * ProfileScreen.selectTab.
 */
package com.stampclub.profile;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.stampclub.R;

// kind 0 expands the app bar, 1 shows the stamps tab, 2 shows the wishlist tab
public final class ProfileClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Cast to ProfileScreen on every click, whatever the kind.
     */
    public final Object target;

    public ProfileClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                if (kind == 2) {
                    ProfileScreen.selectTab((ProfileScreen) this.target, ProfileScreen.Tabs.Tab.WISHLIST);
                    return;
                }
                // Any kind outside 0 to 2 throws a NullPointerException.
                throw null;
            }
            ProfileScreen.selectTab((ProfileScreen) this.target, ProfileScreen.Tabs.Tab.STAMPS);
            return;
        }
        AppBarLayout appBarLayout = (AppBarLayout) ((ProfileScreen) this.target).findCachedViewById(R.id.app_bar);
        // Passing true opens the bar; it does not toggle between states.
        appBarLayout.setExpanded(true);
    }
}
