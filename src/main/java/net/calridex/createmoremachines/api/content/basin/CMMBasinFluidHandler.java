/*
 * Routes fluid into a basin's input tanks, while drains and tank queries go through one combined
 * view of the input and output handlers. The constructor wraps both capabilities in a
 * CombinedTankWrapper, so tank indices cover the input tanks first and then the output tanks.
 * `fill` does not use that wrapper. It picks a single input segment: first one already holding the
 * same fluid with space left, otherwise an empty one. On execution it notifies that segment and
 * syncs the behaviour. The tank inside each segment is read from a private field by reflection.
 */
package net.calridex.createmoremachines.api.content.basin;

import com.simibubi.create.foundation.blockEntity.behaviour.fluid.SmartFluidTankBehaviour;
import com.simibubi.create.foundation.fluid.CombinedTankWrapper;
import com.simibubi.create.foundation.fluid.SmartFluidTank;

import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.templates.FluidTank;
import net.calridex.createmoremachines.utils.ReflectionUtil;

public class CMMBasinFluidHandler implements IFluidHandler {
    private final SmartFluidTankBehaviour input;
    private final IFluidHandler combined;

    public CMMBasinFluidHandler(SmartFluidTankBehaviour input, SmartFluidTankBehaviour output) {
        this.input = input;
        IFluidHandler in = (input == null) ? null : input.getCapability().orElse(null);
        IFluidHandler out = (output == null) ? null : output.getCapability().orElse(null);
        // An absent handler is replaced by a zero-capacity FluidTank, so the wrapper is always
        // built from two parts and the input-then-output index layout holds even when one
        // behaviour is null.
        this.combined = new CombinedTankWrapper(in != null ? in : new FluidTank(0), out != null ? out : new FluidTank(0));
    }

    public int fill(FluidStack resource, FluidAction action) {
        if (input == null || resource == null || resource.isEmpty()) return 0;

        SmartFluidTank chosen = null;
        SmartFluidTankBehaviour.TankSegment chosenSegment = null;

        boolean hasSameFluidListed = false;
        for (SmartFluidTankBehaviour.TankSegment segment : input.getTanks()) {
            SmartFluidTank tank = tankOf(segment);
            if (tank == null || tank.getFluid().isEmpty()) continue;

            if (tank.getFluid().isFluidEqual(resource)) {
                hasSameFluidListed = true;
                if (tank.getSpace() > 0) {
                    chosen = tank;
                    chosenSegment = segment;
                    break;
                }
            }
        }

        // Empty segments are tried only when no segment holds this fluid at all, so one fluid is
        // never split over two segments. For example, with segments [water with no space, empty],
        // filling water returns 0 instead of starting the empty one.
        if (!hasSameFluidListed) {
            for (SmartFluidTankBehaviour.TankSegment segment : input.getTanks()) {
                SmartFluidTank tank = tankOf(segment);
                if (tank == null) continue;

                if (tank.getFluid().isEmpty()) {
                    chosen = tank;
                    chosenSegment = segment;
                    break;
                }
            }
        }

        if (chosen == null) return 0;

        int filled = chosen.fill(resource, action);
        // Only a real fill that moved fluid notifies the segment and sends data at once;
        // simulations and zero fills leave the behaviour untouched.
        if (filled > 0 && action == FluidAction.EXECUTE && chosenSegment != null) {
            chosenSegment.onFluidStackChanged();
            input.sendDataImmediately();
        }
        return filled;
    }

    public FluidStack drain(FluidStack resource, FluidAction action) {
        return combined.drain(resource, action);
    }

    public FluidStack drain(int maxDrain, FluidAction action) {
        return combined.drain(maxDrain, action);
    }

    public int getTanks() {
        return combined.getTanks();
    }

    public FluidStack getFluidInTank(int tank) {
        return combined.getFluidInTank(tank);
    }

    public int getTankCapacity(int tank) {
        return combined.getTankCapacity(tank);
    }

    public boolean isFluidValid(int tank, FluidStack stack) {
        return combined.isFluidValid(tank, stack);
    }

    /**
     * Pulls the private "tank" field out of the segment through ReflectionUtil; callers skip a
     * segment when this gives null.
     */
    private static SmartFluidTank tankOf(SmartFluidTankBehaviour.TankSegment segment) {
        return ReflectionUtil.getPrivateField("tank", SmartFluidTank.class, segment, SmartFluidTankBehaviour.TankSegment.class);
    }

}
