// Stand-in for a foreground service's notifier: the binder last notified under each notification id.
package notifications;

import java.util.HashMap;
import java.util.Map;

import services.ServiceBinder;

public final class Notifier {
    public final Map<Integer, ServiceBinder> notified = new HashMap<>();

    public void notifyBinder(ServiceBinder binder, int id) {
        notified.put(id, binder);
    }
}
