package com.torvetia.app.sdk;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Timer that keeps named, repeating tasks which can be activated, paused and cancelled
 */
class TaskScheduler extends Timer
{
    /**
     * Creates a new timer
     *
     * @param logger Class that enables logging
     */
    public TaskScheduler(SdkLogger logger)
    {
        // mTasks starts empty; the logger is used only by registerTask to report names, delays and
        // periods it refuses.
        mLogger = logger;
        mTasks = new HashMap<>();
    }

    /**
     * Retrieves an existing timer task
     *
     * @param name A name for the timer task
     * @return The timer task object of the timer. Null if not found.
     */
    public final DurationTask getTask(String name)
    {
        return mTasks.get(name);
    }

    /**
     * Reactivates a timer task that was paused.
     *
     * @param name A name for the timer task
     */
    public final void activateTask(String name)
    {
        DurationTask task = mTasks.get(name);

        if (task != null) {
            // Only the flag changes. The task has stayed on the timer since registration, so
            // onTick resumes at its next period. Unknown names are ignored.
            synchronized(task.mLock) {
                if (!task.mActive) task.mActive = true;
            }
        }
    }

    /**
     * Cancels a timer task and removes its entry in the tasks map.
     *
     * @param name A name for the timer task
     */
    public final void cancelTask(String name)
    {
        DurationTask task = mTasks.get(name);

        if (task != null) {
            // run() holds the same lock, so this waits for any tick already inside onTick. Any
            // later run() sees mActive false and skips onTick.
            synchronized(task.mLock) {
                task.mActive = false;
                task.cancel();
            }

            // cancel() does not remove the registration of the task,
            // so we remove it from the MAP
            mTasks.remove(name);
            // purge() drops cancelled tasks from the timer queue, so they are not held until their
            // next due time.
            purge();
        }
    }

    /**
     * Class that creates the timer task
     */
    public abstract class DurationTask extends TimerTask
    {
        public boolean mActive;
        public final Object mLock;

        /**
         * Creates a timer task with a default name of
         * AppTaskDcrStaticDurationTimer
         *
         * @param period Sets the period of the timer task
         */
        public DurationTask(long period)
        {
            // Tasks start inactive. The timer fires from registration on, but onTick is skipped
            // until activateTask is called.
            mActive = false;
            mLock = new Object();
            String name = "AppTaskDcrStaticDurationTimer";
            // The first tick comes one period after creation. With period 5000 it fires at 5000
            // ms, then every 5000 ms.
            long delay = period;
            registerTask(delay, name, period);
        }

        /**
         * Creates a timer task with a custom name
         *
         * @param name   A name for the timer task
         * @param delay  Sets the delay of the timer task
         * @param period Sets the period of the timer task
         */
        public DurationTask(String name, long delay, long period)
        {
            mActive = false;
            mLock = new Object();
            registerTask(delay, name, period);
        }

        /**
         * Registers the task under its name, replacing any task of that name, and schedules it
         *
         * @param delay  Sets the delay of the timer task
         * @param name   A name for the timer task
         * @param period Sets the period of a timer task
         */
        public final void registerTask(long delay, String name, long period)
        {
            try {
                // A null name throws here, and the catch below logs it.
                if (!name.isEmpty()) {
                    if ((delay >= 0) && (period > 0)) {
                        // Replacing by name keeps one task per name. An older task left scheduled
                        // would keep firing with no map entry to cancel it by.
                        cancelTask(name);
                        mTasks.put(name, this);
                        // Timer.schedule rejects a period of 0, so the check above refuses it
                        // before the task enters the map.
                        schedule(this, delay, period);
                    } else {
                        mLogger.log('E', "Cannot add task (%s). Period/Delay invalid. Period = %d Delay = %d", name, period, delay);
                    }
                } else {
                    mLogger.log('E', "Cannot add task. Invalid name");
                }
            } catch (Exception e) {
                mLogger.logException(e, 'E', "Exception while initializing scheduler name(%s)", name);
            }
        }

        /**
         * Runs the specified task while the timer task is active
         */
        @Override
        public final void run()
        {
            synchronized(mLock) {
                if (mActive) {
                    if (!onTick()) {
                        // The task stays scheduled while inactive; activateTask turns its ticks
                        // back on.
                        mActive = false;
                    }
                }
            }
        }

        /**
         * Performs one tick of the task
         *
         * @return False to deactivate the task
         */
        public abstract boolean onTick();
    }

    /**
     * Holds at most one task per name; in this class only cancelTask removes entries.
     */
    public       HashMap<String, DurationTask> mTasks;
    public final SdkLogger                     mLogger;
}
