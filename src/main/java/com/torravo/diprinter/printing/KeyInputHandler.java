/*
 * Turns a use on a block, while holding a block item in the main hand, into a queued printing
 * task. register adds onUseBlock to the use-block event once. onUseBlock ignores events raised
 * while PlacementExecutor is placing and passes the rest to handleClientUseBlock. That method
 * reads which construction modes are on, captures the clicked position and face, a horizontal
 * facing, the building block and its slot, and a helper from chooseHelper, then builds a Dik or
 * Beta task. A task that passes isValid is queued in PlacementExecutor and the click is consumed;
 * otherwise a message is shown and the click passes through.
 */
package com.torravo.diprinter.printing;

import com.torravo.diprinter.ClientUtil;
import com.torravo.diprinter.config.Configs;
import com.torravo.diprinter.printing.Tasks.PrintingBetaTask;
import com.torravo.diprinter.printing.Tasks.PrintingDikTask;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3965;

@Environment(EnvType.CLIENT)
public class KeyInputHandler {

    /**
     * A second call to register returns early, so each click reaches one callback and queues one
     * task, not two.
     */
    private static boolean registered;

    public static void register() {
        if (registered) {
            return;
        }
        registered = true;

        // Register use block callback
        UseBlockCallback.EVENT.register(KeyInputHandler::onUseBlock);
    }

    /**
     * Returns field_5814 only when a task was queued and field_5811 in every other case. The
     * isPlacing check keeps the executor's own placement from being turned into another task.
     */
    private static class_1269 onUseBlock(class_1657 player, class_1937 level, class_1268 hand, class_3965 hitResult) {
        if (level.method_8608() && !PlacementExecutor.isPlacing) {
            if (handleClientUseBlock(player, level, hand, hitResult)) {
                return class_1269.field_5814;
            }
        }
        return class_1269.field_5811;
    }

    /**
     * Returns true only when a task was queued; every early exit returns false so the click is
     * handled as usual.
     */
    private static boolean handleClientUseBlock(class_1657 player, class_1937 level, class_1268 hand, class_3965 hitResult) {
        class_310 client = class_310.method_1551();
        // Without a player or interaction manager nothing can be placed, so the click is left
        // unconsumed.
        if (client.field_1724 == null || client.field_1761 == null) {
            return false;
        }

        boolean dikEnabled = Configs.Construction.DIK_CONSTRUCTION.getBooleanValue();
        boolean betaEnabled = Configs.Construction.BETA_CONSTRUCTION.getBooleanValue();

        if (!dikEnabled && !betaEnabled) {
            return false;
        }

        class_1799 heldItem = player.method_5998(hand);
        // Only a non-empty main-hand stack whose item is a block item starts a task, since the
        // executor places from the selected slot. An off-hand use is left to the game.
        if (hand != class_1268.field_5808 || heldItem.method_7960() || !(heldItem.method_7909() instanceof class_1747)) {
            return false;
        }

        class_2338 clickedPos = hitResult.method_17777();
        class_2350 direction = hitResult.method_17780();

        class_2350 facing = player.method_5735();
        // When the facing is vertical (up or down), north is used instead.
        if (facing.method_10166() == class_2350.class_2351.field_11052) {
            facing = class_2350.field_11043;
        }

        class_1799 buildingBlock = heldItem.method_7972();
        int buildingBlockSlot = player.method_31548().field_7545;

        // The helper is chosen before the mode, so whichever task type is built gets the same
        // helper block and slot.
        Helper helper = chooseHelper(player, buildingBlock, buildingBlockSlot);
        class_1799 helperBlock = helper.block();
        int helperBlockSlot = helper.slot();

        boolean printDikFirst = Configs.Misc.PRINT_DIK_FIRST_WHEN_BOTH_ENABLED.getBooleanValue();
        boolean replaceClicked = level.method_8320(clickedPos).method_45474();

        boolean success;
        // When both modes are on, PRINT_DIK_FIRST_WHEN_BOTH_ENABLED picks exactly one of them. If
        // that one fails isValid, the other is not tried.
        if (dikEnabled && betaEnabled) {
            if (printDikFirst) {
                success = enqueueDik(clickedPos, direction, facing, buildingBlock, buildingBlockSlot,
                        helperBlock, helperBlockSlot, level, replaceClicked);
            } else {
                success = enqueueBeta(clickedPos, direction, facing, buildingBlock, buildingBlockSlot,
                        helperBlock, helperBlockSlot, level, replaceClicked);
            }
        } else if (dikEnabled) {
            success = enqueueDik(clickedPos, direction, facing, buildingBlock, buildingBlockSlot,
                    helperBlock, helperBlockSlot, level, replaceClicked);
        } else {
            success = enqueueBeta(clickedPos, direction, facing, buildingBlock, buildingBlockSlot,
                    helperBlock, helperBlockSlot, level, replaceClicked);
        }

        // Any isValid failure is reported with the same insufficient-space message, whichever mode
        // was tried.
        if (!success) {
            client.field_1724.method_7353(class_2561.method_43471("diprinter.message.insufficientSpace"), true);
            return false;
        }

        return true;
    }

    /**
     * The helper block and its slot, also chosen this way for the aura.
     */
    record Helper(class_1799 block, int slot) {}

    /**
     * If ASSISTANCE_BLOCK_EASY_TO_BREAK is on and ClientUtil reports a slot of 0 or more, the
     * helper is a new stack of that block's item, paired with that slot. Otherwise, for example
     * when the option is off or the slot is -1, the helper is the building block in its own slot,
     * so helper steps place the building block too.
     */
    static Helper chooseHelper(class_1657 player, class_1799 buildingBlock, int buildingBlockSlot) {
        if (Configs.Misc.ASSISTANCE_BLOCK_EASY_TO_BREAK.getBooleanValue()) {
            ClientUtil.SoftestBlockResult softest = ClientUtil.getSoftestBlockWithSlot(player);
            if (softest.slot() >= 0) {
                return new Helper(new class_1799(softest.block().method_8389()), softest.slot());
            }
        }
        return new Helper(buildingBlock.method_7972(), buildingBlockSlot);
    }

    /**
     * The task is built with false as its eighth argument and checked against the level first. A
     * task that fails the check is dropped and never reaches the executor.
     */
    private static boolean enqueueDik(class_2338 clickedPos, class_2350 direction, class_2350 facing,
                                       class_1799 buildingBlock, int buildingBlockSlot,
                                       class_1799 helperBlock, int helperBlockSlot,
                                       class_1937 level, boolean replaceClicked) {
        PrintingDikTask task = new PrintingDikTask(
                clickedPos, direction, facing,
                buildingBlock, buildingBlockSlot,
                helperBlock, helperBlockSlot,
                false, replaceClicked);

        if (!task.isValid(level)) {
            return false;
        }

        PlacementExecutor.enqueueDikTask(task);
        return true;
    }

    /**
     * Mirrors enqueueDik for the Beta task type and the Beta queue.
     */
    private static boolean enqueueBeta(class_2338 clickedPos, class_2350 direction, class_2350 facing,
                                        class_1799 buildingBlock, int buildingBlockSlot,
                                        class_1799 helperBlock, int helperBlockSlot,
                                        class_1937 level, boolean replaceClicked) {
        PrintingBetaTask task = new PrintingBetaTask(
                clickedPos, direction, facing,
                buildingBlock, buildingBlockSlot,
                helperBlock, helperBlockSlot,
                false, replaceClicked);

        if (!task.isValid(level)) {
            return false;
        }

        PlacementExecutor.enqueueBetaTask(task);
        return true;
    }
}
