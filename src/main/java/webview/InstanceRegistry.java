// Instance manager: gives each added instance an id.
package webview;

import java.util.ArrayList;
import java.util.List;

public class InstanceRegistry {
    public final List<Object> instances = new ArrayList<>();

    public synchronized long add(Object instance) {
        instances.add(instance);
        // Ids are list indices starting at 0, and adding the same instance again gives it a new
        // id.
        return instances.size() - 1;
    }

    public synchronized boolean contains(Object instance) {
        return instances.contains(instance);
    }

    public synchronized long id(Object instance) {
        // Gives the earliest id of the instance, or -1 if it is absent.
        return instances.indexOf(instance);
    }
}
