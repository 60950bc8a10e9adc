package com.torravo.diprinter.printing;

import com.torravo.diprinter.Util;
import com.torravo.diprinter.config.Configs;
import com.torravo.diprinter.network.BlockModifyPacket;
import com.torravo.diprinter.printing.Tasks.PrintingBetaTask;
import com.torravo.diprinter.printing.Tasks.PrintingDikTask;
import com.torravo.diprinter.printing.Tasks.PrintingTask;

import java.util.ArrayDeque;
import java.util.Queue;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_1661;
import net.minecraft.class_2338;
import net.minecraft.class_310;

/**
 * Breaks the helper blocks of printed tasks, then marks the tasks complete. A server with this mod
 * breaks them on request; otherwise the client breaks them over several ticks.
 */
@Environment(EnvType.CLIENT)
public class BreakAssistanceHandler {

    /**
     * As in PlacementExecutor, each queue runs one task at a time, its head.
     */
    private static final Queue<PrintingDikTask> dikQueue = new ArrayDeque<>();
    private static final Queue<PrintingBetaTask> betaQueue = new ArrayDeque<>();

    /**
     * The selected slot before the switch to the best tool, or -1 while none was switched.
     */
    private static int originalSlot = -1;

    public static void enqueueDikTask(PrintingDikTask task) {
        dikQueue.add(task);
    }

    public static void enqueueBetaTask(PrintingBetaTask task) {
        betaQueue.add(task);
    }

    public static void onClientTick(class_310 client) {
        if (client.field_1724 == null || client.field_1687 == null || client.field_1761 == null) {
            return;
        }
        // Both queue heads advance on the same tick.
        processQueue(client, dikQueue);
        processQueue(client, betaQueue);
    }

    private static void processQueue(class_310 client, Queue<? extends PrintingTask> queue) {
        PrintingTask task = queue.peek();
        if (task == null) return;

        class_1661 inventory = client.field_1724.method_31548();
        class_2338 pos = task.getNextHelperToBreak(client.field_1687);
        // No helper is left. Put back the slot held before the tool switch, then complete the
        // task. A Dik task has no helper, so it completes on its first tick here.
        if (pos == null) {
            if (originalSlot >= 0) {
                inventory.field_7545 = originalSlot;
                originalSlot = -1;
            }
            task.state = PrintingTask.State.COMPLETE;
            queue.poll();
            return;
        }

        // The request is sent on each tick until the helper is gone. No tool is switched while the
        // server breaks it.
        if (ClientPlayNetworking.canSend(BlockModifyPacket.TYPE)) {
            ClientPlayNetworking.send(new BlockModifyPacket(pos));
            return;
        }

        if (Configs.Misc.BREAKING_ASSISTANCE_BLOCK_WITH_BEST_TOOL.getBooleanValue()) {
            Util.BestToolResult bestTool = Util.findBestTool(client.field_1724, client.field_1687.method_8320(pos));
            // Only the first slot is kept, so later ticks on the same helper don't record the
            // tool's slot as the original.
            if (originalSlot < 0) {
                originalSlot = inventory.field_7545;
            }
            // The tests show a shovel in slot 7 being taken and a tool in slot 20 being left.
            inventory.field_7545 = bestTool.slot();
        }
        // This is repeated on each tick until the block is gone. In the tests, dirt takes 15 ticks
        // by hand and 2 with a diamond shovel.
        client.field_1761.method_2902(pos, task.originalDirection);
    }
}
