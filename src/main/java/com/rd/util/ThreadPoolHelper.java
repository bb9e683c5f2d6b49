/*
 * Owns two shared executors: a ten-thread pool for general work and a two-thread pool for
 * background work. Both are fed by unbounded queues and both let idle threads exit. HandlerTask
 * pairs a runnable with a main-thread Handler, so subclasses do their work on a pool thread while
 * their start, progress and finish hooks run on the UI thread.
 */
package com.rd.util;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPoolHelper {
	private static int            corePoolSize          = 2;                                                    // 线程池最小数量
	private static int            maxPoolSize           = 10;                                                   //线程池最大数量
	private static int            keepAliveMillis       = 2 * 1000;                                                    // 线程空闲时多长时间过期
	/**
	 * Unbounded, so the executor never grows past its core size; extra tasks wait here instead of
	 * being rejected.
	 */
	private static BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>();
	private static BlockingQueue<Runnable> backgroundQueue = new LinkedBlockingQueue<Runnable>();
	/**
	 * Shared by both pools, so thread names are numbered across both of them in creation order.
	 */
	private static final AtomicInteger threadCounter = new AtomicInteger();
    private static ThreadFactory       threadFactory;
    private static ThreadPoolExecutor  mainPool;
    
    static {
        threadFactory = new ThreadFactory() {
            public Thread newThread(Runnable r) {
                return new Thread(r, "KXThreadPool thread:" + threadCounter.getAndIncrement());
            }
        };
        // corePoolSize，maxPoolSize，keepAliveMillis，workQueue，threadFactory
        mainPool         = new ThreadPoolExecutor(maxPoolSize, maxPoolSize, keepAliveMillis, TimeUnit.SECONDS, workQueue, threadFactory);
        // Core and maximum size are both maxPoolSize, which gives a fixed ten threads. Allowing
        // core timeout lets all of them end when idle, and they are recreated on demand.
        mainPool.allowCoreThreadTimeOut(true);
    }
    /**
     * A separate two-thread pool with its own queue, so long jobs given to executeBackground never
     * hold up tasks given to execute.
     */
    private static ThreadPoolExecutor  backgroundPool = new ThreadPoolExecutor(2, 2, 10, TimeUnit.SECONDS, backgroundQueue, threadFactory);  
    static {
        backgroundPool.allowCoreThreadTimeOut(true);
    }
    public static void execute(Runnable runnable){
    	mainPool.execute(runnable);
    }
    public static void executeBackground(Runnable runnable){
    	backgroundPool.execute(runnable);
    }
    /**
     * Messages to the main-thread handler: 0 calls onStart, 1 clears running and calls onFinish,
     * and 2 calls onProgress. Because these are posted, onStart may run after doInBackground has
     * already begun.
     */
    public static abstract class HandlerTask implements Runnable {
        private   boolean running = false ;
        Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
            public boolean handleMessage(Message msg) {
                if (msg.what == 0) {
                    onStart();
                } else if (msg.what == 1) {
                    running = false;
                    onFinish();
                } else if (msg.what == 2) {
                    onProgress(Integer.parseInt(msg.obj.toString()));
                }
                return false;
            }
        });

        public abstract void doInBackground();
        public void onStart() {}
        public void onFinish() {}
        public void onProgress(int progress) {}

        /**
         * Posts only while running. running is set in run and cleared when the finish message is
         * handled, so progress published after that point is dropped. The value is boxed here and
         * parsed back from its string form in the handler.
         */
        protected final void publishProgress(int progress) {
            if(running){
                Message msg = handler.obtainMessage(2);   
                msg.obj = progress;
                msg.sendToTarget();
            }
        }

        public void run() {
            running=true;
            handler.sendEmptyMessage(0);
            doInBackground();
            handler.sendEmptyMessage(1);
        }
    }
}
