/*
 * Lists the themes stored as a string under total_themes in the app's private preferences.
 * onViewCreated opens those preferences and converts the string to a list using the lazily
 * resolved j_2 and ThemeListType's type. It then shows the list in a single-column grid through
 * ThemesAdapter. Tapping a theme opens ThemeScreen with the theme's name as the theme extra, and
 * views come from an id cache that onDestroyView empties.
 */
package app.themes;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import app.billing.util.CoroutineHelper;
import app.category.Category;
import app.ui.base.BaseFragment;

import com.stampclub.R;
import com.stampclub.theme.ThemeScreen;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;

import o.t.b.h_2;

public final class ThemesFragment extends BaseFragment {
    public HashMap _$_findViewCache;
    public final int layoutId = R.layout.fragment_themes;
    /**
     * NONE means no locking; the j_2 is first resolved in onViewCreated, which runs on the main
     * thread.
     */
    public final kotlin.Lazy gson$delegate = CoroutineHelper.lazy(kotlin.LazyThreadSafetyMode.NONE, new GsonProvider(this, null, null));
    /**
     * This is set in onViewCreated and is null before then.
     */
    public SharedPreferences sharedPrefs;
    public final ThemesAdapter.OnThemeClickListener themeClickListener = new ThemesAdapter.OnThemeClickListener() {
        @Override
        public void onThemeClick(Category category) {
            h_2.e(category, "theme");
            Intent intent = new Intent(getContext(), ThemeScreen.class);
            // Only the name travels in the intent, under the key theme.
            intent.putExtra("theme", category.getName());
            startActivity(intent);
        }
    };
    public final ThemesAdapter adapter = new ThemesAdapter(this.themeClickListener);

    @Override
    public int getLayoutId() {
        return this.layoutId;
    }

    /**
     * Per-id cache of found views. With no root view it returns null without caching. A null
     * lookup result is stored but searched again on the next call.
     */
    public View getCachedView(int i2) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i2));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i2);
            this._$_findViewCache.put(Integer.valueOf(i2), view);
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after teardown stops the cache handing out views of the old hierarchy once the
        // view is recreated.
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        h_2.e(view, "view");
        // requireActivity throws if the fragment is not attached, so the preferences are always
        // opened from the host activity's context.
        Context context = requireActivity();
        h_2.d(context, "requireActivity()");
        h_2.e(context, "context");
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.stampclub.prefs", Context.MODE_PRIVATE);
        h_2.d(sharedPreferences, "context.getSharedPrefere\u2026ME, Context.MODE_PRIVATE)");
        this.sharedPrefs = sharedPreferences;
        // ThemeListType's type carries the Category element type into the gson.c call below.
        Type type = new ThemeListType().getType();
        h_2.d(type, "object : TypeToken<List<Theme?>?>() {}.type");
        c.h.d.j_2 gson = (c.h.d.j_2) this.gson$delegate.getValue();
        SharedPreferences sharedPreferences2 = this.sharedPrefs;
        if (sharedPreferences2 != null) {
            // If nothing is stored, the empty-list default is parsed. The cast below requires
            // the parse to yield an ArrayList.
            String string = sharedPreferences2.getString("total_themes", "[]");
            Object c2 = gson.c(string, type);
            h_2.d(c2, "gson.fromJson(sharedPref\u2026total_themes\", \"\"], type)");
            ArrayList arrayList = (ArrayList) c2;
            RecyclerView recyclerView = (RecyclerView) getCachedView(R.id.recycler_view);
            // One vertical span gives a single column, and with no gap handling items are not
            // shifted to fill holes.
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL);
            staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
            recyclerView.setLayoutManager(staggeredGridLayoutManager);
            // getDimensionPixelSize turns R.dimen.sixteen into whole pixels, passed as the spacing
            // for the grid mode.
            CoroutineHelper.addItemSpacing(recyclerView, "grid", recyclerView.getResources().getDimensionPixelSize(R.dimen.sixteen));
            // Keeps three off-screen item views ready for reuse before they are sent to the shared
            // recycled pool.
            recyclerView.setItemViewCacheSize(3);
            // This second lookup of the same id is served from the cache.
            RecyclerView recyclerView2 = (RecyclerView) getCachedView(R.id.recycler_view);
            h_2.d(recyclerView2, "recycler_view");
            recyclerView2.setAdapter(this.adapter);
            // The whole stored list is submitted once per view creation, so later changes to
            // total_themes show only after onViewCreated runs again.
            this.adapter.submitList(arrayList);
        } else {
            h_2.j("sharedPrefs");
            throw null;
        }
    }
}
