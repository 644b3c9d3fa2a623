// Stand-in for the task chain library, which no registry here serves.
package com.gregmarut.android.commons.task.chain;

public interface TaskChainListener {
    void taskChainCompleted();

    void taskChainCanceled();
}
