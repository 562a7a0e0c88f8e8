/*
 * Pressing behaviour whose tick only drives the press cycle: running ticks climb by the running
 * tick speed and stop at 120 when the head is fully extended. The activation sound plays there,
 * and the cycle ends once ticks pass 240.
 */
package net.calridex.createmoremachines.api.content.mechanical.press;

import com.simibubi.create.AllSoundEvents;
import com.simibubi.create.content.kinetics.belt.behaviour.BeltProcessingBehaviour;
import com.simibubi.create.content.kinetics.press.PressingBehaviour;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.SoundType;

public class CMMPressingBehaviourBridge extends PressingBehaviour {
    public CMMPressingBehaviourBridge(CMMMechanicalPressBlockEntity be) {
        super(be);
        // Both belt callbacks return PASS, so items entering or held on a belt are not processed
        // by this behaviour.
        whenItemEnters((s, i) -> BeltProcessingBehaviour.ProcessingResult.PASS);
        whileItemHeld((s, i) -> BeltProcessingBehaviour.ProcessingResult.PASS);
    }

    @Override
    public void tick() {
        if (!running)
            return;

        prevRunningTicks = runningTicks;
        runningTicks += getRunningTickSpeed();

        // Press fully extended
        if (prevRunningTicks < 120 && runningTicks >= 120)
            runningTicks = 120;

        // The clamp above makes a fast step land exactly on 120, so this equality check is reached
        // instead of being jumped over.
        if (runningTicks == 120 && specifics.getKineticSpeed() != 0) {
            Level level = getWorld();
            BlockPos pos = getPos();

            // Activation sound depends on the block two below the press
            if (level.m_8055_(pos.m_6625_(2)).m_60827_() == SoundType.f_56745_) {
                AllSoundEvents.MECHANICAL_PRESS_ACTIVATION_ON_BELT.playOnServer(level, pos);
            } else {
                // Pitch rises with speed: at 256 RPM it is 0.75 + 256/1024 = 1.0.
                float pitch = .75f + Math.abs(specifics.getKineticSpeed()) / 1024;
                AllSoundEvents.MECHANICAL_PRESS_ACTIVATION.playOnServer(level, pos, .5f, pitch);
            }
        }

        // Past 240 the cycle ends: finished is set, running stops, particles are cleared and
        // sendData pushes the change.
        if (runningTicks > 240) {
            finished = true;
            running = false;
            particleItems.clear();
            blockEntity.sendData();
        }
    }

}
