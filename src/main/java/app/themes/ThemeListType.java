package app.themes;

import app.category.Category;

import java.util.List;

/**
 * Type token that keeps the List<Category> element type available when parsing JSON.
 */
public final class ThemeListType extends c.h.d.d0.a<List<? extends Category>> {
    public ThemeListType() {
    }
}
