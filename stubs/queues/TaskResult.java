// Stand-in for the arguments a service's stream cancel carries.
package queues;

public final class TaskResult {
}
