// Stand-in for a component library class: a host with its task queue and its actions by kind.
package components;

import android.util.SparseArray;

import taskqueue.TaskQueue;

public class ComponentHost {
    public final TaskQueue taskQueue;
    public final SparseArray<Runnable> actions = new SparseArray<>();

    public ComponentHost(TaskQueue taskQueue) {
        this.taskQueue = taskQueue;
    }
}
