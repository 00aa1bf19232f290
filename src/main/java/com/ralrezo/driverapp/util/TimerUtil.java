package com.ralrezo.driverapp.util;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Runs a task once after a delay. Each task gets a thread of its own (a new Timer), so a task
 * may call Looper.prepare() and Looper.loop() on it.
 */
public class TimerUtil {

    public interface Task {
        void task();
    }

    public static void schedule(long delayMs, Task task) {
        final Timer timer = new Timer(true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Cancelling here lets the timer's thread end once the task returns.
                timer.cancel();
                task.task();
            }
        }, delayMs);
    }
}
