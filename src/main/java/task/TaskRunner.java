package task;

/**
 * The type parameter of runTask follows the Task it receives.
 */
public interface TaskRunner {

    <T> T runTask(Task<T> task);

    /**
     * Work unit handed to runTask; its type sets runTask's return type.
     */
    interface Task<T> {
        T execute();
    }
}
