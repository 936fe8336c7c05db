// Stand-in for androidx.lifecycle's Lifecycle (not served here): its current state and its observers.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class Lifecycle {
    public LifecycleStage state;
    public final List<Object> observers = new ArrayList<>();

    public void addObserver(Object observer) {
        observers.add(observer);
    }
}
