package app.catalog;

import android.content.SharedPreferences;

import app.utilities.PrefsUtils;

import com.stampclub.stamp.CatalogScreen;

import java.util.Calendar;

import o.t.b.h_2;

public final class TokenListener<TResult> implements c.h.a.b.k.d<c.h.c.l.t> {
    public final CatalogScreen screen;

    @Override
    public final void a(c.h.a.b.k.i_2<c.h.c.l.t> task) {
        h_2.e(task, "task");
        if (task.p()) {
            Object result = task.l();
            h_2.d(result, "task.result");
            String str = ((c.h.c.l.t) result).a;
            SharedPreferences preferences = PrefsUtils.getPreferences(this.screen);
            PrefsUtils.putValue(preferences, "user_token", str);
            Calendar instance = Calendar.getInstance();
            h_2.d(instance, "Calendar.getInstance()");
            // The time is stored as Date.toString() text, not as milliseconds, so anything reading
            // it must parse that format.
            PrefsUtils.putValue(preferences, "user_token_time", instance.getTime().toString());
        }
    }

    public TokenListener(CatalogScreen screen) {
        this.screen = screen;
    }
}
