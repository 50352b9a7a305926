/*
 * When a Firebase ID token request succeeds, stores the token under user_token and the storing
 * time under user_token_time in the screen's preferences. A failed task writes nothing and leaves
 * earlier values as they were.
 */
package app.catalog;

import android.content.SharedPreferences;

import app.utilities.PrefsUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.GetTokenResult;
import com.stampclub.stamp.CatalogScreen;

import java.util.Calendar;

import o.t.b.h_2;

public final class TokenListener<TResult> implements OnCompleteListener<GetTokenResult> {
    public final CatalogScreen screen;

    @Override
    public final void onComplete(Task<GetTokenResult> task) {
        h_2.e(task, "task");
        if (task.isSuccessful()) {
            Object result = task.getResult();
            h_2.d(result, "task.result");
            String str = ((GetTokenResult) result).getToken();
            SharedPreferences preferences = PrefsUtils.getPreferences(this.screen);
            PrefsUtils.putValue(preferences, "user_token", str);
            Calendar instance = Calendar.getInstance();
            h_2.d(instance, "Calendar.getInstance()");
            // The time is saved as Date.toString text in the default time zone, so readers must
            // parse that form rather than epoch milliseconds.
            PrefsUtils.putValue(preferences, "user_token_time", instance.getTime().toString());
        }
    }

    public TokenListener(CatalogScreen screen) {
        this.screen = screen;
    }
}
