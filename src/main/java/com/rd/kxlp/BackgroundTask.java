/*
 * Runs a subclass's doInBackground on an executor thread and sends its result or its cancellation
 * back through one shared Handler, in the style of Android's AsyncTask. executeOnExecutor moves a
 * task from PENDING to RUNNING, calls onPreExecute on the calling thread, stores the params in the
 * worker and hands the FutureTask to an executor. The worker posts its result as a message, and
 * InternalHandler then calls dispatchResult, which picks onPostExecute or onCancelled and marks
 * the task FINISHED. Each instance runs at most once, while the executors and the handler are
 * static and shared by every task.
 */
package com.rd.kxlp;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.rd.kx.utils.VideoUtils;

import java.util.ArrayDeque;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class BackgroundTask<Params, Progress, Result> {

    // 执行器线程计数器
    private static final ThreadFactory threadFactory = new ThreadFactory() {
        // Names each pool thread "AsyncTask #n", with n counting up from 1 across every executor
        // that uses this factory.
        private final AtomicInteger threadCount = new AtomicInteger(1);

        @Override
        public Thread newThread(Runnable r) {
            return new Thread(r, "AsyncTask #" + threadCount.getAndIncrement());
        }
    };

    private static final int CORE_POOL_SIZE = 5;
    private static final int MAXIMUM_POOL_SIZE = 128;
    private static final int KEEP_ALIVE = 1;
    /**
     * Holds at most 10 waiting tasks: once the 5 core threads are busy, new tasks queue here, and
     * the pool grows toward 128 threads only when the queue is full.
     */
    private static final BlockingQueue<Runnable> poolWorkQueue =
            new LinkedBlockingQueue<Runnable>(10);

    /**
     * When 128 threads are busy and 10 tasks are queued, DiscardOldestPolicy drops the
     * longest-waiting queued task to admit the new one, so that task and its callbacks never run;
     * threads beyond the core 5 end after 1 second idle.
     */
    public static final Executor threadPoolExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE,
            MAXIMUM_POOL_SIZE, KEEP_ALIVE, TimeUnit.SECONDS, poolWorkQueue, threadFactory,
            new ThreadPoolExecutor.DiscardOldestPolicy());

    /**
     * Both choices run submitted tasks one at a time: SerialExecutor chains them onto
     * threadPoolExecutor, and the fallback uses one dedicated thread.
     */
    public static final Executor serialExecutor = VideoUtils.isHoneycombOrNewer() ? new SerialExecutor()
            : Executors.newSingleThreadExecutor(threadFactory);

    public static final Executor fixedExecutor = Executors.newFixedThreadPool(1, threadFactory);

    private static final int MESSAGE_POST_RESULT = 0x1;
    private static final int MESSAGE_POST_PROGRESS = 0x2;

    private static final InternalHandler handler = new InternalHandler();

    /**
     * Executor used by execute2; volatile so a replacement is seen from every thread.
     */
    private static volatile Executor defaultExecutor = serialExecutor;

    private volatile Status status = Status.PENDING;

    private final AtomicBoolean cancelled = new AtomicBoolean();
    /**
     * Set as soon as the worker starts; finish reads it so a task that already posted its own
     * result does not post a second one.
     */
    private final AtomicBoolean taskInvoked = new AtomicBoolean();

    private final WorkerCallable<Params, Result> worker =
            new WorkerCallable<Params, Result>() {
                @Override
                public Result call() throws Exception {
                    taskInvoked.set(true);
                    android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);

                    // The result is posted from the worker thread before the future completes, so
                    // done later finds taskInvoked true and posts nothing more.
                    return postResult(doInBackground(params));
                }
            };

    private final FutureTask<Result> future = new FutureTask<Result>(worker) {
        @Override
        protected void done() {
            // Runs when the future ends normally, fails or is cancelled; a task cancelled before
            // its worker started reaches the CancellationException branch and posts null, so
            // onCancelled still runs.
            try {
                finish(get()); // 进行结束任务处理
            } catch (InterruptedException e) {
                Log.w("AsyncTask", e);
            } catch (ExecutionException e) {
                // A failure inside doInBackground is rethrown unchecked on the thread completing
                // the future, keeping the original cause.
                throw new RuntimeException("An error occured while executing doInBackground()",
                        e.getCause());
            } catch (CancellationException e) {
                finish(null);
            }
        }

    };

    private void finish(Result result) {
        if (!taskInvoked.get()) {
            postResult(result);
        }
    }

    private Result postResult(Result result) {
        // Wraps the result in a one-element array that InternalHandler reads back as data[0]; the
        // result is returned so call can hand it to the future.
        handler.obtainMessage(MESSAGE_POST_RESULT,
                new MessageData<Result>(this, result)).sendToTarget();
        return result;
    }

    protected void onPreExecute() {
    }

    protected abstract Result doInBackground(Params... params);

    protected void onPostExecute(Result result) {
    }

    protected void onProgressUpdate(Progress... values) {
    }

    protected void onCancelled(Result result) {
        onCancelledNoResult();
    }

    protected void onCancelledNoResult() {
    }

    public final boolean isCancelled() {
        return cancelled.get();
    }

    public final boolean cancel(boolean mayInterruptIfRunning) {
        // The flag is set before the future is cancelled and stays set even when future.cancel
        // returns false because the work already finished, so a result still waiting in the
        // handler queue goes to onCancelled instead of onPostExecute.
        cancelled.set(true);
        return future.cancel(mayInterruptIfRunning);
    }

    public final BackgroundTask<Params, Progress, Result> execute2(Params... params) {
        return executeOnExecutor(defaultExecutor, params);
    }

    public final BackgroundTask<Params, Progress, Result> executeOnExecutor(Executor exec,
                                                                            Params... params) {
        // Only a PENDING task may start; calling again throws, whether the first run is RUNNING or
        // FINISHED.
        if (status != Status.PENDING) {
            switch (status) {
                case RUNNING:
                    throw new IllegalStateException(
                            "Cannot execute task:"
                                    + " the task is already running.");
                case FINISHED:
                    throw new IllegalStateException(
                            "Cannot execute task:"
                                    + " the task has already been executed "
                                    + "(a task can be executed only once)");
            }
        }

        // Set before onPreExecute, so a nested execute call from inside onPreExecute already sees
        // RUNNING and throws.
        status = Status.RUNNING;

        onPreExecute();

        // The params must be stored before the future is submitted, because the worker reads them
        // when the executor runs it.
        worker.params = params;
        exec.execute(future); // 线程执行器执行

        return this;
    }

    private void dispatchResult(Result result) {
        // Runs on the handler's thread; the cancelled flag is read at dispatch time, not when the
        // result was computed.
        if (isCancelled()) {
            onCancelled(result);
        } else {
            onPostExecute(result);
        }
        status = Status.FINISHED;
    }

    private abstract static class WorkerCallable<Params, Result> implements Callable<Result> {
        Params[] params;
    }

    public enum Status {
        PENDING, RUNNING, FINISHED,
    }

    private static class InternalHandler extends Handler {
        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            MessageData<?> data = (MessageData<?>) msg.obj;
            switch (msg.what) {
                case MESSAGE_POST_RESULT:
                    // Result messages carry exactly one element; progress messages pass their
                    // whole array on.
                    data.task.dispatchResult(data.data[0]);
                    break;
                case MESSAGE_POST_PROGRESS:
                    data.task.onProgressUpdate(data.data);
                    break;
            }
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static class SerialExecutor implements Executor {
        final ArrayDeque<Runnable> tasks = new ArrayDeque<Runnable>();
        Runnable active;

        @Override
        public synchronized void execute(final Runnable r) {
            // Each runnable is wrapped so that its finally block starts the next one, keeping the
            // chain going even when a task throws.
            tasks.offer(new Runnable() {
                @Override
                public void run() {
                    try {
                        r.run();
                    } finally {
                        scheduleNext();
                    }
                }
            });

            // Starts a new chain only when no wrapped task is active; otherwise the running one
            // will poll this task when it ends.
            if (active == null) {
                scheduleNext();
            }
        }

        protected synchronized void scheduleNext() {
            // Clears active when the deque is empty, which lets the next execute call start a
            // fresh chain; synchronized with execute on this executor.
            if ((active = tasks.poll()) != null) {
                threadPoolExecutor.execute(active);
            }
        }
    }

    /**
     * Pairs a task with the values for its callback; varargs let one result or several progress
     * values travel in one message object.
     */
    private static class MessageData<Data> {
        final BackgroundTask task;
        final Data[] data;

        MessageData(BackgroundTask task, Data... data) {
            this.task = task;
            this.data = data;
        }
    }
}
