/*
 * Subclassing TypeToken keeps the List<? extends Category> element type available at runtime
 * through getType().
 */
package app.themes;

import app.category.Category;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ThemeListType extends TypeToken<List<? extends Category>> {
    public ThemeListType() {
    }
}
