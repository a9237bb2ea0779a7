// Stand-in for AndroidX Lifecycle's observer of a value.
package androidx.lifecycle;

public interface Observer {
    void onChanged(Object value);
}
