// Stand-in for the task chain library, which no registry here serves.
package com.gregmarut.android.commons.task.chain;

/**
 * A task that a {@link TaskChain} runs. It calls {@link #complete()} when it is done, on the main
 * thread, and the chain then goes on.
 */
public abstract class ChainTask {

    private TaskChain taskChain;

    final void start(TaskChain taskChain) {
        this.taskChain = taskChain;
        execute();
    }

    protected abstract void execute();

    protected final void complete() {
        taskChain.taskCompleted();
    }
}
