// Shim for androidx.lifecycle.MutableLiveData under its shrunk name: `j` is setValue, `d` getValue.
package i.p;

import androidx.lifecycle.MutableLiveData;

public class u<T> extends MutableLiveData<T> {
    public void j(T value) {
        setValue(value);
    }

    public T d() {
        return getValue();
    }
}
