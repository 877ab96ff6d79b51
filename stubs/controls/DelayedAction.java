// Stand-in for a component library class: runs the host's action registered under kind, when dequeued.
package controls;

import components.ComponentHost;

public class DelayedAction implements Runnable {
    private final int kind;
    private final ComponentHost host;

    public DelayedAction(int kind, ComponentHost host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void run() {
        Runnable action = host.actions.get(kind);
        if (action != null) {
            action.run();
        }
    }
}
