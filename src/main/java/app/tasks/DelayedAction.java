package app.tasks;

/**
 * Runs one delayed step chosen by kind: 7 for ViewPagerFullActivity, 8 for CategoryFragment and
 * 9 for DetailFragment.
 */
public final class DelayedAction implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
        }
    }
}
