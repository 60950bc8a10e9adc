/*
 * Runs queued printing tasks on the client tick, in two separate lanes: one Dik task and one Beta
 * task at a time. onClientTick calls processDikTasks and then processBetaTasks. Each clears a
 * finished current task, polls the next one and aims the player at its first step through
 * RotationManager, then acts on the task's state: PLACING places at most one block after the
 * configured delay, BREAKING hands the task to BreakAssistanceHandler, and FAILED drops it. A
 * placement switches the selected slot, sends the use with isPlacing set, restores the slot,
 * advances the step and aims at the next one.
 */
package com.torravo.diprinter.printing;

import com.torravo.diprinter.config.Configs;
import com.torravo.diprinter.printing.Tasks.PrintingBetaTask;
import com.torravo.diprinter.printing.Tasks.PrintingDikTask;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1268;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3965;

/**
 * Executes placement tasks with delay between placements.
 * Handles PrintingDikTask and PrintingBetaTask.
 */
@Environment(EnvType.CLIENT)
public class PlacementExecutor {

    // Set while this class is placing a block, so KeyInputHandler ignores
    // the use-block event caused by our own placement.
    public static volatile boolean isPlacing = false;

    /**
     * FIFO queues that tasks leave only by poll in the process methods or by clearAllQueues.
     * ArrayDeque has no synchronization, so enqueueing and ticking must run on the same thread.
     */
    private static final Queue<PrintingDikTask> dikQueue = new ArrayDeque<>();
    private static final Queue<PrintingBetaTask> betaQueue = new ArrayDeque<>();

    /**
     * The task each lane is working on, or null; each lane holds at most one. A stalled lane does
     * not hold up the other one.
     */
    private static PrintingDikTask currentDikTask;
    private static PrintingBetaTask currentBetaTask;

    public static void enqueueDikTask(PrintingDikTask task) {
        dikQueue.add(task);
    }

    public static void enqueueBetaTask(PrintingBetaTask task) {
        betaQueue.add(task);
    }

    /**
     * True while anything is queued or in progress in either lane. A task already handed to
     * BreakAssistanceHandler no longer counts.
     */
    public static boolean isBusy() {
        return currentDikTask != null || currentBetaTask != null ||
               !dikQueue.isEmpty() || !betaQueue.isEmpty();
    }

    /**
     * Leaves the rotation target and any task already passed to BreakAssistanceHandler untouched.
     */
    public static void clearAllQueues() {
        dikQueue.clear();
        betaQueue.clear();
        currentDikTask = null;
        currentBetaTask = null;
    }

    public static void onClientTick(class_310 client) {
        // Ticks without a player, level or interaction manager are skipped, and queued tasks wait
        // rather than being dropped.
        if (client.field_1724 == null || client.field_1687 == null || client.field_1761 == null) {
            return;
        }
        processDikTasks(client);
        processBetaTasks(client);
    }

    private static void processDikTasks(class_310 client) {
        // A task that reports complete is cleared first, so the next queued task can be taken in
        // the same tick.
        if (currentDikTask != null && currentDikTask.isComplete()) {
            currentDikTask = null;
        }
        if (currentDikTask == null && !dikQueue.isEmpty()) {
            // The player starts turning toward the first step as soon as the task is taken.
            // Placement does not wait for the turn to finish, since isRotating is never checked
            // here.
            currentDikTask = dikQueue.poll();
            if (currentDikTask != null && currentDikTask.hasMorePlacements()) {
                PrintingDikTask.PlacementStep firstStep = currentDikTask.getCurrentPlacementStep();
                if (firstStep != null) {
                    RotationManager.lookAt(firstStep.pos(), client.field_1724.method_33571());
                }
            }
        }

        if (currentDikTask == null) return;

        // BREAKING is set by processPlacement when the steps run out; the task then moves to
        // BreakAssistanceHandler and the lane is freed. FAILED just frees the lane. Any other
        // state keeps the task until isComplete reports it done.
        if (currentDikTask.state == PrintingDikTask.State.PLACING) {
            processPlacement(client, currentDikTask);
        } else if (currentDikTask.state == PrintingDikTask.State.BREAKING) {
            BreakAssistanceHandler.enqueueDikTask(currentDikTask);
            currentDikTask = null;
        } else if (currentDikTask.state == PrintingDikTask.State.FAILED) {
            currentDikTask = null;
        }
    }

    /**
     * Same flow as processDikTasks for the Beta lane. The two lanes share only isPlacing and the
     * player's slot and rotation.
     */
    private static void processBetaTasks(class_310 client) {
        if (currentBetaTask != null && currentBetaTask.isComplete()) {
            currentBetaTask = null;
        }
        if (currentBetaTask == null && !betaQueue.isEmpty()) {
            currentBetaTask = betaQueue.poll();
            if (currentBetaTask != null && currentBetaTask.hasMorePlacements()) {
                PrintingBetaTask.PlacementStep firstStep = currentBetaTask.getCurrentPlacementStep();
                if (firstStep != null) {
                    RotationManager.lookAt(firstStep.pos(), client.field_1724.method_33571());
                }
            }
        }

        if (currentBetaTask == null) return;

        if (currentBetaTask.state == PrintingBetaTask.State.PLACING) {
            processPlacement(client, currentBetaTask);
        } else if (currentBetaTask.state == PrintingBetaTask.State.BREAKING) {
            BreakAssistanceHandler.enqueueBetaTask(currentBetaTask);
            currentBetaTask = null;
        } else if (currentBetaTask.state == PrintingBetaTask.State.FAILED) {
            currentBetaTask = null;
        }
    }

    private static void processPlacement(class_310 client, PrintingDikTask task) {
        long now = System.currentTimeMillis();
        float delaySeconds = Configs.Misc.PLACEMENT_DELAY.getFloatValue();
        // Example: a PLACEMENT_DELAY of 0.25 gives 250 ms, so with the last placement at t=1000 ms
        // every call before t=1250 returns early. A lastPlaceTime of 0 means nothing has been
        // placed yet, so the first step is never delayed. The delay uses wall-clock time and
        // placement runs at most once per tick, so delays shorter than a tick still give one
        // placement per tick.
        long delayMs = (long) (delaySeconds * 1000);

        if (task.lastPlaceTime > 0 && now - task.lastPlaceTime < delayMs) {
            return;
        }

        // Running out of steps switches the task to BREAKING, and the lane acts on that on its
        // next tick.
        if (!task.hasMorePlacements()) {
            task.state = PrintingDikTask.State.BREAKING;
            return;
        }

        PrintingDikTask.PlacementStep step = task.getCurrentPlacementStep();
        if (step == null) return;

        // Helper steps use the helper block and slot chosen at click time; all other steps use the
        // building block and its slot.
        int targetSlot = step.isHelper() ? task.helperBlockSlot : task.buildingBlockSlot;
        class_1799 requiredItem = step.isHelper() ? task.helperBlock : task.buildingBlock;

        // The check passes if the item is anywhere in the hotbar, not only in targetSlot, and the
        // first hotbar slot holding it is then used. If it is missing, the whole task fails.
        if (!hasItem(client.field_1724.method_31548(), requiredItem, targetSlot)) {
            task.state = PrintingDikTask.State.FAILED;
            return;
        }
        // Example: the building block was recorded in slot 2 but now sits in slot 5, so targetSlot
        // becomes 5.
        if (client.field_1724.method_31548().field_7547.get(targetSlot).method_7909() != requiredItem.method_7909()) {
            targetSlot = findSlotForItem(client.field_1724.method_31548(), requiredItem);
        }

        class_3965 hitResult = findHitResult(client.field_1687, step.pos(),
                                                  task.originalClickedPos, task.originalDirection);
        // A step with no block to click against is skipped but still sets lastPlaceTime, so the
        // next step waits a full delay.
        if (hitResult == null) {
            task.advancePlacement();
            task.lastPlaceTime = now;
            setRotationForNextStep(client, task);
            return;
        }

        // The selected slot is changed only around the use call and set back right after, so
        // afterwards the player has the slot they had before.
        int originalSlot = client.field_1724.method_31548().field_7545;
        client.field_1724.method_31548().field_7545 = targetSlot;

        // The finally clears the flag even if the call throws; a flag left set would make
        // KeyInputHandler ignore every later click.
        isPlacing = true;
        try {
            client.field_1761.method_2896(client.field_1724, class_1268.field_5808, hitResult);
        } finally {
            isPlacing = false;
        }

        client.field_1724.method_31548().field_7545 = originalSlot;

        // The step advances after the call whatever its result, because the return value of
        // interactBlock is not read.
        task.advancePlacement();
        task.lastPlaceTime = now;
        setRotationForNextStep(client, task);
    }

    /**
     * Same steps as the Dik overload, using the Beta task's fields and states.
     */
    private static void processPlacement(class_310 client, PrintingBetaTask task) {
        long now = System.currentTimeMillis();
        float delaySeconds = Configs.Misc.PLACEMENT_DELAY.getFloatValue();
        long delayMs = (long) (delaySeconds * 1000);

        if (task.lastPlaceTime > 0 && now - task.lastPlaceTime < delayMs) {
            return;
        }

        if (!task.hasMorePlacements()) {
            task.state = PrintingBetaTask.State.BREAKING;
            return;
        }

        PrintingBetaTask.PlacementStep step = task.getCurrentPlacementStep();
        if (step == null) return;

        int targetSlot = step.isHelper() ? task.helperBlockSlot : task.buildingBlockSlot;
        class_1799 requiredItem = step.isHelper() ? task.helperBlock : task.buildingBlock;

        if (!hasItem(client.field_1724.method_31548(), requiredItem, targetSlot)) {
            task.state = PrintingBetaTask.State.FAILED;
            return;
        }
        if (client.field_1724.method_31548().field_7547.get(targetSlot).method_7909() != requiredItem.method_7909()) {
            targetSlot = findSlotForItem(client.field_1724.method_31548(), requiredItem);
        }

        class_3965 hitResult = findHitResult(client.field_1687, step.pos(),
                                                  task.originalClickedPos, task.originalDirection);
        if (hitResult == null) {
            // No block to place against, skip this step
            task.advancePlacement();
            task.lastPlaceTime = now;
            setRotationForNextStep(client, task);
            return;
        }

        int originalSlot = client.field_1724.method_31548().field_7545;
        client.field_1724.method_31548().field_7545 = targetSlot;

        isPlacing = true;
        try {
            client.field_1761.method_2896(client.field_1724, class_1268.field_5808, hitResult);
        } finally {
            isPlacing = false;
        }

        client.field_1724.method_31548().field_7545 = originalSlot;

        task.advancePlacement();
        task.lastPlaceTime = now;
        setRotationForNextStep(client, task);
    }

    /**
     * Aims at the step that advancePlacement just moved to. When no steps are left it does
     * nothing, and RotationManager keeps its last target.
     */
    private static void setRotationForNextStep(class_310 client, PrintingDikTask task) {
        if (!task.hasMorePlacements()) return;
        PrintingDikTask.PlacementStep nextStep = task.getCurrentPlacementStep();
        if (nextStep != null) {
            RotationManager.lookAt(nextStep.pos(), client.field_1724.method_33571());
        }
    }

    private static void setRotationForNextStep(class_310 client, PrintingBetaTask task) {
        if (!task.hasMorePlacements()) return;
        PrintingBetaTask.PlacementStep nextStep = task.getCurrentPlacementStep();
        if (nextStep != null) {
            RotationManager.lookAt(nextStep.pos(), client.field_1724.method_33571());
        }
    }

    /**
     * Matches on item only, ignoring count and other stack data. The preferred slot is checked
     * first and is bounds-checked, and the loop below covers the hotbar, the slots that can be
     * selected.
     */
    private static boolean hasItem(class_1661 inventory, class_1799 target, int preferredSlot) {
        if (preferredSlot >= 0 && preferredSlot < inventory.field_7547.size()) {
            class_1799 stack = inventory.field_7547.get(preferredSlot);
            if (!stack.method_7960() && stack.method_7909() == target.method_7909()) {
                return true;
            }
        }

        for (class_1799 stack : inventory.field_7547.subList(0, class_1661.method_7368())) {
            if (!stack.method_7960() && stack.method_7909() == target.method_7909()) {
                return true;
            }
        }

        return false;
    }

    /**
     * Find the hit result for placing at placePos.
     */
    public static class_3965 findHitResult(class_1937 level, class_2338 placePos,
                                                class_2338 originalClickedPos, class_2350 originalDirection) {
        // Only the position derived from the original click and face replays that click as it was:
        // the same block and face, with the hit vector at the block's center.
        class_2338 firstPos = originalClickedPos.method_10093(originalDirection);
        if (placePos.equals(firstPos)) {
            return new class_3965(
                class_243.method_24953(originalClickedPos),
                originalDirection,
                originalClickedPos,
                false
            );
        }

        // Otherwise the first neighbour in values() order that is not air is clicked, on the face
        // opposite dir. Returns null when no neighbour qualifies.
        for (class_2350 dir : class_2350.values()) {
            class_2338 adjacent = placePos.method_10093(dir);
            if (!level.method_8320(adjacent).method_26215()) {
                return new class_3965(
                    class_243.method_24953(adjacent),
                    dir.method_10153(),
                    adjacent,
                    false
                );
            }
        }

        return null;
    }

    /**
     * Find the first hotbar slot containing a matching item.
     */
    public static int findSlotForItem(class_1661 inventory, class_1799 target) {
        // Returns -1 when no hotbar slot holds the item. As in hasItem, only the item is compared,
        // not the count.
        for (int i = 0; i < class_1661.method_7368(); i++) {
            class_1799 stack = inventory.field_7547.get(i);
            if (!stack.method_7960() && stack.method_7909() == target.method_7909()) {
                return i;
            }
        }
        return -1;
    }

    // Pending tasks, current task first
    public static List<PrintingDikTask> getPendingDikTasks() {
        // A new list on each call, so changing it does not change the queues. The task objects are
        // shared, and tasks passed to BreakAssistanceHandler are not included.
        List<PrintingDikTask> all = new ArrayList<>();
        if (currentDikTask != null) {
            all.add(currentDikTask);
        }
        all.addAll(dikQueue);
        return all;
    }

    public static List<PrintingBetaTask> getPendingBetaTasks() {
        List<PrintingBetaTask> all = new ArrayList<>();
        if (currentBetaTask != null) {
            all.add(currentBetaTask);
        }
        all.addAll(betaQueue);
        return all;
    }
}
