package task;

/**
 * The type parameter of runTask follows the Task2 it receives.
 */
public interface TaskRunner {

    <T> T runTask(Task2<T> task2);

    /**
     * Work unit handed to runTask; its type sets runTask's return type.
     */
    interface Task2<T> {
        T execute();
    }
}
