/*
 * Turns the player toward a block over several client ticks. lookAt computes a target yaw and
 * pitch from the eye position to the block's center and sets rotating. onClientTick then moves the
 * player's angles at most ROTATION_SPEED degrees per tick toward that target and stops once both
 * are within 0.5 degrees. The target and the flag are shared static state, so a later lookAt
 * replaces a target that has not been reached yet.
 */
package com.torravo.diprinter.printing;

import com.torravo.diprinter.config.Configs;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_310;

/**
 * Handles smooth player rotation towards target blocks.
 */
@Environment(EnvType.CLIENT)
public class RotationManager {

    private static float targetYaw;
    private static float targetPitch;
    private static boolean rotating;
    /**
     * At 8 degrees per tick a 90-degree turn takes 12 ticks: 11 steps of 8 degrees, then a final
     * 2-degree snap.
     */
    private static final float ROTATION_SPEED = 8.0f; // degrees per tick

    /**
     * Set target rotation to look at a block position.
     */
    public static void lookAt(class_2338 targetPos, class_243 eyePos) {
        // With ROTATE_PLAYER off nothing changes, and a rotation already under way keeps its old
        // target.
        if (!Configs.Misc.ROTATE_PLAYER.getBooleanValue()) return;

        double dx = targetPos.method_10263() + 0.5 - eyePos.field_1352;
        double dy = targetPos.method_10264() + 0.5 - eyePos.field_1351;
        double dz = targetPos.method_10260() + 0.5 - eyePos.field_1350;

        double horizontalDist = Math.sqrt(dx * dx + dz * dz);

        // Example: a block center at dx=1, dz=0 gives atan2(-1, 0), which is -90 degrees of yaw,
        // and dx=0, dz=1 gives 0. Pitch is negative for targets above the eye: dy=1 at a
        // horizontal distance of 1 gives -45.
        targetYaw = (float) (Math.atan2(-dx, dz) * (180.0 / Math.PI));
        targetPitch = (float) (-Math.atan2(dy, horizontalDist) * (180.0 / Math.PI));

        rotating = true;
    }

    /**
     * Called each client tick to smoothly rotate the player.
     */
    public static void onClientTick(class_310 client) {
        if (!rotating || client.field_1724 == null) return;

        float currentYaw = client.field_1724.method_36454();
        float currentPitch = client.field_1724.method_36455();

        // Smoothly interpolate towards target
        float newYaw = lerpAngle(currentYaw, targetYaw, ROTATION_SPEED);
        float newPitch = lerp(currentPitch, targetPitch, ROTATION_SPEED);

        client.field_1724.method_36456(newYaw);
        client.field_1724.method_36457(newPitch);

        // Keep previous, body and head rotation in sync
        client.field_1724.field_5982 = newYaw;
        client.field_1724.field_6004 = newPitch;
        client.field_1724.field_6283 = newYaw;
        client.field_1724.field_6220 = newYaw;
        client.field_1724.field_6241 = newYaw;
        client.field_1724.field_6259 = newYaw;

        // Check if we've reached the target
        if (Math.abs(angleDifference(newYaw, targetYaw)) < 0.5f &&
            Math.abs(newPitch - targetPitch) < 0.5f) {
            rotating = false;
        }
    }

    public static boolean isRotating() {
        return rotating;
    }

    /**
     * Steps the shorter way round. Example: current 170 and target -170 give a diff of 20, so the
     * result is 178 rather than a turn the long way. The result is not wrapped, so the next step
     * gives 186.
     */
    private static float lerpAngle(float current, float target, float speed) {
        float diff = angleDifference(current, target);
        if (Math.abs(diff) <= speed) {
            return target;
        }
        return current + Math.signum(diff) * speed;
    }

    /**
     * Wraps b - a into the range -180 to 180. Example: a=10 and b=350 give 340, which wraps to
     * -20.
     */
    private static float angleDifference(float a, float b) {
        float diff = b - a;
        while (diff > 180) diff -= 360;
        while (diff < -180) diff += 360;
        return diff;
    }

    /**
     * Pitch moves in a straight line with no wrapping; a target within one step of speed is
     * reached exactly.
     */
    private static float lerp(float current, float target, float speed) {
        float diff = target - current;
        if (Math.abs(diff) <= speed) {
            return target;
        }
        return current + Math.signum(diff) * speed;
    }
}
