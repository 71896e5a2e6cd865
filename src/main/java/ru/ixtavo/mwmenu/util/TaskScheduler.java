/*
 * Runs callbacks after a delay counted in client ticks: schedule wraps each one in a Task, and
 * every end-phase client tick advances all tasks, runs those whose count has reached their delay
 * and drops them.
 */
package ru.ixtavo.mwmenu.util;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.gameevent.TickEvent;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

public class TaskScheduler {
    private static final TaskScheduler INSTANCE = new TaskScheduler();
    /**
     * Copy-on-write, so onClientTick can remove a finished task while its loop walks an unchanged
     * snapshot.
     */
    private final CopyOnWriteArrayList<TaskScheduler.Task> tasks = new CopyOnWriteArrayList<>();

    public void schedule(Runnable task, long delay, TimeUnit unit) {
        this.tasks.add(new Task(task, delay, unit));
    }

    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {
            for (Task task : this.tasks) {
                task.incrementPassedTicks();

                if (task.isFinished()) {
                    task.getTask().run();

                    this.tasks.remove(task);
                }
            }
        }
    }

    public static TaskScheduler getInstance() {
        return INSTANCE;
    }

    @Getter
    @EqualsAndHashCode
    @ToString
    private static final class Task {
        private final Runnable task;
        private final long delayInTicks;
        private long passedTicks = 0L;

        public Task(Runnable task, long delay, TimeUnit timeUnit) {
            this.task = task;

            // Convert the delay into game ticks (50 ms per tick)
            this.delayInTicks = timeUnit.toMillis(delay) / 50L;
        }

        public boolean isFinished() {
            return this.passedTicks >= this.delayInTicks;
        }

        public void incrementPassedTicks() {
            this.passedTicks++;
        }
    }
}
