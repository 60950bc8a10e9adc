/*
 * Draws line outlines in the LAST world-render event each frame. With Preview Structure on, every
 * remaining step of the pending Dik and Beta tasks gets a one-block box, orange for helpers and
 * green for building blocks. With either aura on and Preview Aura set, a blue cube with sides
 * twice AURA_RADIUS long is drawn around the player. All boxes share one line buffer and a matrix
 * that is pushed before the drawing and popped after it.
 */
package com.torravo.diprinter.printing;

import com.torravo.diprinter.config.Configs;
import com.torravo.diprinter.printing.Tasks.PrintingTask;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.minecraft.class_1921;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_761;

/**
 * Outlines the blocks that pending tasks have still to place, and the aura's reach.
 */
@Environment(EnvType.CLIENT)
public class StructurePreviewRenderer {
    /**
     * Colours are red, green and blue parts from 0 to 1, drawn with full alpha.
     */
    private static final float[] BUILDING_COLOR = {0.0F, 1.0F, 0.0F};
    private static final float[] HELPER_COLOR = {1.0F, 0.5F, 0.0F};
    private static final float[] AURA_COLOR = {0.0F, 0.5F, 1.0F};

    public static void register() {
        WorldRenderEvents.LAST.register(StructurePreviewRenderer::render);
    }

    private static void render(WorldRenderContext context) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) return;

        class_4587 matrices = context.matrixStack();
        class_4588 lines = context.consumers().getBuffer(class_1921.method_23594());
        class_243 camera = context.camera().method_19326();
        // Pushed here and popped at the end, so the camera offset does not carry into later
        // rendering.
        matrices.method_22903();
        // Boxes are given in world coordinates; the view is relative to the camera.
        matrices.method_22904(-camera.field_1352, -camera.field_1351, -camera.field_1350);

        if (Configs.Render.PREVIEW_STRUCTURE.getBooleanValue()) {
            // Dik tasks come first, then Beta tasks; adding to the copy leaves the executor's
            // lists unchanged.
            List<PrintingTask> tasks = new ArrayList<>(PlacementExecutor.getPendingDikTasks());
            tasks.addAll(PlacementExecutor.getPendingBetaTasks());
            for (PrintingTask task : tasks) {
                for (PrintingTask.PlacementStep step : task.getRemainingSteps()) {
                    // Steps already placed are left out, so the boxes shrink as the print goes on:
                    // a Beta task starts with 6 boxes and has 5 once its helper is down.
                    drawBox(matrices, lines, new class_238(step.pos()), step.isHelper() ? HELPER_COLOR : BUILDING_COLOR);
                }
            }
        }

        boolean auraOn = Configs.Construction.DIK_AURA.getBooleanValue() || Configs.Construction.BETA_AURA.getBooleanValue();
        if (auraOn && Configs.Render.PREVIEW_AURA.getBooleanValue()) {
            class_243 pos = client.field_1724.method_19538();
            int r = Configs.Misc.AURA_RADIUS.getIntegerValue();
            // For example, a player at 0.5, 1, -2.5 with radius 5 gives a box from -4.5, -4, -7.5
            // to 5.5, 6, 2.5.
            drawBox(matrices, lines, new class_238(pos.field_1352 - r, pos.field_1351 - r, pos.field_1350 - r,
                    pos.field_1352 + r, pos.field_1351 + r, pos.field_1350 + r), AURA_COLOR);
        }

        matrices.method_22909();
    }

    private static void drawBox(class_4587 matrices, class_4588 lines, class_238 box, float[] color) {
        class_761.method_22982(matrices, lines, box, color[0], color[1], color[2], 1.0F);
    }
}
