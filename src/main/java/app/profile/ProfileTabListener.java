/*
 * Scrolls a profile tab's item list back to its first row when that tab is tapped again. On
 * reselection it reads the screen's pager adapter, maps the tab position to a fragment tag, and
 * finds the fragment through the adapter's fragment manager. For an ItemListFragment, it reads the
 * first visible row from the layout manager of that fragment's recycler view. Lists scrolled far
 * down jump close to the top, and a smooth scroll then covers the rest.
 */
package app.profile;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.tabs.TabLayout;
import com.stampclub.R;
import com.stampclub.profile.ProfileScreen;

import app.main.ui.list.ItemListFragment;

import java.util.NoSuchElementException;

public final class ProfileTabListener implements TabLayout.OnTabSelectedListener {
    /**
     * Screen whose pager adapter is read afresh on every reselection, so an adapter assigned after
     * this listener is built is still picked up.
     */
    public final ProfileScreen screen;

    public ProfileTabListener(ProfileScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        ProfileScreen.ProfilePagerAdapter adapter = this.screen.fragmentPagerAdapter;
        // Without an adapter there is no tag list to look in, so this branch ends by throwing
        // instead of scrolling.
        if (adapter == null) {
            o.t.b.h_2.j("fragmentPagerAdapter");
            throw null;
        }
        // A null tab counts as position 0. The tag at that position names the fragment, and a tag
        // with no attached fragment yields null.
        Fragment found = adapter.fragmentManager.findFragmentByTag(adapter.fragmentTags.get(tab != null ? tab.getPosition() : 0));
        // Only list fragments are scrolled; any other fragment, or none at all, makes reselection
        // do nothing.
        ItemListFragment fragment = found instanceof ItemListFragment ? (ItemListFragment) found : null;
        if (fragment != null) {
            // Scrolls the fragment's list back to the top
            RecyclerView recyclerView = (RecyclerView) fragment.findCachedViewById(R.id.recycler_view);
            o.t.b.h_2.d(recyclerView, "recycler_view");
            o.t.b.h_2.e(recyclerView, "$this$scrollToTop");
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager != null) {
                // Stays -1 for any other kind of layout manager, which skips the jump below and
                // leaves only the smooth scroll.
                int firstVisible = -1;
                if (layoutManager instanceof LinearLayoutManager) {
                    firstVisible = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                } else if (layoutManager instanceof GridLayoutManager) {
                    firstVisible = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    StaggeredGridLayoutManager staggeredManager = (StaggeredGridLayoutManager) layoutManager;
                    // Each span reports one position.
                    int[] positions = staggeredManager.findFirstVisibleItemPositions(null);
                    int[] firstPositions = positions;
                    o.t.b.h_2.d(firstPositions, "findFirstVisibleItemPositions(null)");
                    o.t.b.h_2.e(firstPositions, "$this$first");
                    // The first span's position stands for the whole list; an empty array throws
                    // rather than falling back to -1.
                    if (!(firstPositions.length == 0)) {
                        firstVisible = firstPositions[0];
                    } else {
                        throw new NoSuchElementException("Array is empty.");
                    }
                }
                // Bounds the animated distance: if row 40 is first visible, the list jumps to row
                // 6 and then animates six rows up. From row 4 it animates straight to 0.
                if (firstVisible > 6) {
                    recyclerView.scrollToPosition(6);
                }
                recyclerView.smoothScrollToPosition(0);
                // The staggered manager then lays its spans out afresh.
                if (layoutManager instanceof StaggeredGridLayoutManager) {
                    StaggeredGridLayoutManager staggeredManager = (StaggeredGridLayoutManager) layoutManager;
                    staggeredManager.invalidateSpanAssignments();
                }
            }
        }
    }

    /**
     * First selection and unselection need no action; only a repeated tap scrolls.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }
}
