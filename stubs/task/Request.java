// Stand-in for the library request a task.Provider answers.
package task;

public class Request {
}
