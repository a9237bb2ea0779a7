// Stand-in for AndroidX Lifecycle's observable value: observers hear the current value, once set,
// when they start observing, and every value set after that.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class y_2 {
    private final List<Observer> observers = new ArrayList<>();
    private Object value;
    private boolean set;

    public void observeForever(Observer observer) {
        this.observers.add(observer);
        if (this.set) {
            observer.onChanged(this.value);
        }
    }

    public void removeObserver(Observer observer) {
        this.observers.remove(observer);
    }

    public void setValue(Object value) {
        this.value = value;
        this.set = true;
        for (Observer observer : this.observers) {
            observer.onChanged(value);
        }
    }

    public Object getValue() {
        return this.value;
    }
}
