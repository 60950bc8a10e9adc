package com.torravo.diprinter.printing;

import com.torravo.diprinter.config.Configs;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;

/**
 * The print tasks. Both print the same figure: a shaft of DIK_LENGTH blocks going out from the
 * clicked face, with one block on each side of its first block. A Dik task prints it on the
 * clicked face; a Beta task prints it one block further out, on a helper block that is placed first
 * and broken once the figure stands.
 */
@Environment(EnvType.CLIENT)
public class Tasks {

    /**
     * What both tasks share: their blocks and slots, their steps and how far the print has got.
     */
    @Environment(EnvType.CLIENT)
    public abstract static class PrintingTask {
        public enum State { PLACING, BREAKING, COMPLETE, FAILED }

        /**
         * isHelper marks the Beta helper, which is broken after the figure stands.
         */
        public record PlacementStep(class_2338 pos, boolean isHelper) {}

        public final class_2338 originalClickedPos;
        public final class_2350 originalDirection;
        public final class_1799 buildingBlock;
        public final int buildingBlockSlot;
        public final class_1799 helperBlock;
        public final int helperBlockSlot;
        public final boolean fromAura;
        public State state = State.PLACING;
        /**
         * When the last step was placed or skipped; 0 before the first.
         */
        public long lastPlaceTime;
        /**
         * List order is placement order: the helper, then the shaft going outwards, then the two
         * sides.
         */
        private final List<PlacementStep> steps = new ArrayList<>();
        /**
         * Index of the next step. It equals steps.size() once every step is done.
         */
        private int currentStep;

        protected PrintingTask(class_2338 clickedPos, class_2350 direction, class_2350 facing,
                               class_1799 buildingBlock, int buildingBlockSlot,
                               class_1799 helperBlock, int helperBlockSlot,
                               boolean fromAura, boolean replaceClicked, boolean onHelper) {
            this.originalClickedPos = clickedPos;
            this.originalDirection = direction;
            this.buildingBlock = buildingBlock;
            this.buildingBlockSlot = buildingBlockSlot;
            this.helperBlock = helperBlock;
            this.helperBlockSlot = helperBlockSlot;
            this.fromAura = fromAura;

            // A replaceable clicked block, such as grass, is printed over.
            class_2338 origin = replaceClicked ? clickedPos : clickedPos.method_10093(direction);
            // For Beta, the helper takes the first block and the whole figure moves one block
            // further out.
            if (onHelper) {
                this.steps.add(new PlacementStep(origin, true));
                origin = origin.method_10093(direction);
            }
            // A vertical shaft takes its sides from the player's facing, a horizontal one from its own
            // direction.
            class_2350 side = (direction.method_10166() == class_2350.class_2351.field_11052 ? facing : direction).method_10170();
            class_2338 pos = origin;
            // DIK_LENGTH is read when the task is built, so changing it later leaves queued tasks
            // as they are. Length 4 clicked up on 0 0 0 gives 0 1 0 to 0 4 0. Length 0 leaves only
            // the two sides.
            for (int i = 0; i < Configs.Misc.DIK_LENGTH.getIntegerValue(); i++) {
                this.steps.add(new PlacementStep(pos, false));
                pos = pos.method_10093(direction);
            }
            // The sides sit beside the origin, which is the shaft's first block.
            this.steps.add(new PlacementStep(origin.method_10093(side), false));
            this.steps.add(new PlacementStep(origin.method_10093(side.method_10153()), false));
        }

        /**
         * Every step's position must be free to place in.
         */
        public boolean isValid(class_1937 level) {
            // The helper is checked too. A glass block at 0 3 0 rejects a length-3 Dik clicked up
            // on 0 0 0.
            return this.steps.stream().allMatch(step -> level.method_8320(step.pos()).method_45474());
        }

        public boolean hasMorePlacements() {
            return this.currentStep < this.steps.size();
        }

        public PlacementStep getCurrentPlacementStep() {
            return hasMorePlacements() ? this.steps.get(this.currentStep) : null;
        }

        public void advancePlacement() {
            this.currentStep++;
        }

        public List<PlacementStep> getRemainingSteps() {
            // min keeps the start index at the end or before it. Once every step is done, the list
            // is empty.
            return this.steps.subList(Math.min(this.currentStep, this.steps.size()), this.steps.size());
        }

        /**
         * The first helper position that still holds a block, or null when none is left.
         */
        public class_2338 getNextHelperToBreak(class_1937 level) {
            // The world is read on each call, so a helper broken by anyone counts as gone. A Dik
            // task always returns null.
            for (PlacementStep step : this.steps) {
                if (step.isHelper() && !level.method_8320(step.pos()).method_26215()) {
                    return step.pos();
                }
            }
            return null;
        }

        public boolean isComplete() {
            return this.state == State.COMPLETE;
        }
    }

    @Environment(EnvType.CLIENT)
    public static class PrintingDikTask extends PrintingTask {
        public PrintingDikTask(class_2338 clickedPos, class_2350 direction, class_2350 facing,
                               class_1799 buildingBlock, int buildingBlockSlot,
                               class_1799 helperBlock, int helperBlockSlot,
                               boolean fromAura, boolean replaceClicked) {
            // No helper, so the figure stands on the clicked face.
            super(clickedPos, direction, facing, buildingBlock, buildingBlockSlot, helperBlock, helperBlockSlot,
                    fromAura, replaceClicked, false);
        }
    }

    @Environment(EnvType.CLIENT)
    public static class PrintingBetaTask extends PrintingTask {
        public PrintingBetaTask(class_2338 clickedPos, class_2350 direction, class_2350 facing,
                                class_1799 buildingBlock, int buildingBlockSlot,
                                class_1799 helperBlock, int helperBlockSlot,
                                boolean fromAura, boolean replaceClicked) {
            // The helper goes first and the figure stands one block further out.
            super(clickedPos, direction, facing, buildingBlock, buildingBlockSlot, helperBlock, helperBlockSlot,
                    fromAura, replaceClicked, true);
        }
    }
}
