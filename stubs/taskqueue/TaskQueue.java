// Stand-in for a task queue library class: a Handler that runs enqueued tasks in order on its looper.
package taskqueue;

import android.os.Handler;
import android.os.Looper;

public class TaskQueue extends Handler {
    public TaskQueue(Looper looper) {
        super(looper);
    }

    public void enqueue(Runnable task) {
        post(task);
    }
}
