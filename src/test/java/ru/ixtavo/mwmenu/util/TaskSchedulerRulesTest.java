/*
 * Drives TaskScheduler by hand with client tick events and records in ran, in order, the tasks
 * that ran. A task does not run on a START event and runs once. Delays are counted in 50 ms ticks,
 * and a task scheduled while a tick runs waits for the next tick.
 */
package ru.ixtavo.mwmenu.util;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import cpw.mods.fml.common.gameevent.TickEvent;

public class TaskSchedulerRulesTest {

    private final TaskScheduler scheduler = new TaskScheduler();
    private final List<String> ran = new ArrayList<>();

    private void tick() {
        scheduler.onClientTick(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        scheduler.onClientTick(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    @Test
    public void zeroDelayRunsOnceOnTheFirstEndTick() {
        scheduler.schedule(() -> ran.add("now"), 0, TimeUnit.MILLISECONDS);
        scheduler.onClientTick(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        assertEquals(0, ran.size());
        scheduler.onClientTick(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        assertEquals(Arrays.asList("now"), ran);
        tick();
        assertEquals(Arrays.asList("now"), ran);
    }

    @Test
    public void delayCountsWholeFiftyMillisecondTicks() {
        scheduler.schedule(() -> ran.add("120ms"), 120, TimeUnit.MILLISECONDS);
        scheduler.schedule(() -> ran.add("1s"), 1, TimeUnit.SECONDS);
        tick();
        assertEquals(0, ran.size());
        tick();
        assertEquals(Arrays.asList("120ms"), ran);
        for (int i = 2; i < 19; i++) {
            tick();
        }
        assertEquals(1, ran.size());
        tick();
        assertEquals(Arrays.asList("120ms", "1s"), ran);
    }

    @Test
    public void taskScheduledByATaskWaitsForTheNextTick() {
        scheduler.schedule(() -> {
            ran.add("outer");
            scheduler.schedule(() -> ran.add("inner"), 0, TimeUnit.MILLISECONDS);
        }, 0, TimeUnit.MILLISECONDS);
        tick();
        assertEquals(Arrays.asList("outer"), ran);
        tick();
        assertEquals(Arrays.asList("outer", "inner"), ran);
    }
}
