/*
 * Each client tick, while Dik Aura or Beta Aura is on and a block item is in the main hand, looks
 * for another player within AURA_RADIUS and queues one print task on the top of the block below
 * them. Tasks go to PlacementExecutor, whose pending queues are read first so that only one aura
 * task waits at a time. The scan ends as soon as one task is queued.
 */
package com.torravo.diprinter.printing;

import com.torravo.diprinter.config.Configs;
import com.torravo.diprinter.printing.Tasks.PrintingBetaTask;
import com.torravo.diprinter.printing.Tasks.PrintingDikTask;

import java.util.stream.Stream;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_742;
import net.minecraft.class_746;

/**
 * Prints under other players who come within AURA_RADIUS, as if the block under their feet were
 * clicked on its top.
 */
@Environment(EnvType.CLIENT)
public class AuraHandler {

    public static void onClientTick(class_310 client) {
        boolean dikAura = Configs.Construction.DIK_AURA.getBooleanValue();
        boolean betaAura = Configs.Construction.BETA_AURA.getBooleanValue();
        if ((!dikAura && !betaAura) || client.field_1724 == null || client.field_1687 == null) {
            return;
        }

        class_746 player = client.field_1724;
        class_638 level = client.field_1687;
        class_1799 heldItem = player.method_6047();
        // Only a block item can be printed; any other item or an empty hand ends the tick.
        if (heldItem.method_7960() || !(heldItem.method_7909() instanceof class_1747)) {
            return;
        }
        // One aura task at a time: the next waits until the pending one has been printed.
        if (Stream.concat(PlacementExecutor.getPendingDikTasks().stream(), PlacementExecutor.getPendingBetaTasks().stream())
                .anyMatch(task -> task.fromAura)) {
            return;
        }

        // Dik is chosen when only Dik Aura is on, or when both are on and Print Dik First is set.
        // With Beta Aura alone, or both on and Print Dik First off, a Beta task is made.
        boolean dik = dikAura && (!betaAura || Configs.Misc.PRINT_DIK_FIRST_WHEN_BOTH_ENABLED.getBooleanValue());
        for (class_742 other : level.method_18456()) {
            // A distance equal to the radius still counts; only players strictly farther away are
            // skipped.
            if (other == player || player.method_5739(other) > Configs.Misc.AURA_RADIUS.getIntegerValue()) {
                continue;
            }
            class_2338 clickedPos = other.method_24515().method_10074();
            class_1799 buildingBlock = heldItem.method_7972();
            int buildingBlockSlot = player.method_31548().field_7545;
            KeyInputHandler.Helper helper = KeyInputHandler.chooseHelper(player, buildingBlock, buildingBlockSlot);
            // The task uses this to start the figure in the clicked position itself rather than
            // one block above it.
            boolean replaceClicked = level.method_8320(clickedPos).method_45474();

            if (dik) {
                PrintingDikTask task = new PrintingDikTask(clickedPos, class_2350.field_11036, player.method_5735(),
                        buildingBlock, buildingBlockSlot, helper.block(), helper.slot(), true, replaceClicked);
                // A task that does not fit is dropped and the next player is tried. The first one
                // that fits is queued and ends the tick, so at most one task is added per tick.
                if (task.isValid(level)) {
                    PlacementExecutor.enqueueDikTask(task);
                    return;
                }
            } else {
                PrintingBetaTask task = new PrintingBetaTask(clickedPos, class_2350.field_11036, player.method_5735(),
                        buildingBlock, buildingBlockSlot, helper.block(), helper.slot(), true, replaceClicked);
                if (task.isValid(level)) {
                    PlacementExecutor.enqueueBetaTask(task);
                    return;
                }
            }
        }
    }
}
