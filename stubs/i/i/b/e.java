// Shim for androidx.lifecycle.Transformations and ViewModelKt under one shrunk name: `L` is
// switchMap, `w` the view model's viewModelScope.
package i.i.b;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import g.a.y;
import kotlinx.coroutines.CoroutineScope;

public final class e {
    private e() {
    }

    public static <X, Y> LiveData<Y> L(LiveData<X> source, i.c.a.c.a<X, LiveData<Y>> switchMapFunction) {
        return Transformations.switchMap(source, switchMapFunction);
    }

    public static y w(ViewModel viewModel) {
        CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
        return scope::getCoroutineContext;
    }
}
