// Stand-in for the task chain library, which no registry here serves.
package com.gregmarut.android.commons.task.chain;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Runs its tasks one after another. A paused chain runs no further task; a cancelled one stops and
 * tells its listener. After the last task the listener is told that the chain completed.
 */
public class TaskChain {

    private final TaskChainListener listener;
    private final Queue<ChainTask> tasks = new ArrayDeque<>();
    private boolean paused;
    private boolean canceled;

    public TaskChain(TaskChainListener listener) {
        this.listener = listener;
    }

    public void addTask(ChainTask task) {
        tasks.add(task);
    }

    public void start() {
        runNextTask();
    }

    public void pause() {
        paused = true;
    }

    public void cancel() {
        canceled = true;
        tasks.clear();
        listener.taskChainCanceled();
    }

    void taskCompleted() {
        if (!paused && !canceled) {
            runNextTask();
        }
    }

    private void runNextTask() {
        final ChainTask task = tasks.poll();
        if (task == null) {
            listener.taskChainCompleted();
        } else {
            task.start(this);
        }
    }
}
