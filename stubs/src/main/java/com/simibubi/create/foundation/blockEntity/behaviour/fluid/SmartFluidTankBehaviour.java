// Stand-in for Create 6's SmartFluidTankBehaviour.
package com.simibubi.create.foundation.blockEntity.behaviour.fluid;

import com.simibubi.create.foundation.blockEntity.SmartBlockEntity;
import com.simibubi.create.foundation.blockEntity.behaviour.*;
import com.simibubi.create.foundation.fluid.*;

import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;

public class SmartFluidTankBehaviour extends BlockEntityBehaviour {
  public static final BehaviourType<SmartFluidTankBehaviour> TYPE = new BehaviourType<>();
  public static final BehaviourType<SmartFluidTankBehaviour> INPUT = new BehaviourType<>();
  public static final BehaviourType<SmartFluidTankBehaviour> OUTPUT = new BehaviourType<>();

  private final BehaviourType<SmartFluidTankBehaviour> type;
  private final TankSegment[] tanks;
  private final LazyOptional<IFluidHandler> capability;

  /**
   * enforceVariety is ignored here; in Create it keeps the tanks of one behaviour from holding the
   * same fluid.
   */
  public SmartFluidTankBehaviour(BehaviourType<SmartFluidTankBehaviour> type, SmartBlockEntity be, int tanks, int tankCapacity, boolean enforceVariety) {
    super(be);
    this.type = type;
    this.tanks = new TankSegment[tanks];
    IFluidHandler[] handlers = new IFluidHandler[tanks];
    for (int i = 0; i < tanks; i++) {
      this.tanks[i] = new TankSegment(tankCapacity);
      handlers[i] = this.tanks[i].tank;
    }
    this.capability = LazyOptional.of(() -> new CombinedTankWrapper(handlers));
  }

  public static SmartFluidTankBehaviour single(SmartBlockEntity be, int capacity) {
    return new SmartFluidTankBehaviour(TYPE, be, 1, capacity, false);
  }

  public BehaviourType<?> getType() { return type; }

  public TankSegment[] getTanks() { return tanks; }

  public SmartFluidTank getPrimaryHandler() { return tanks[0].tank; }

  public boolean isEmpty() {
    for (TankSegment segment : tanks) if (!segment.tank.isEmpty()) return false;
    return true;
  }

  public LazyOptional<? extends IFluidHandler> getCapability() { return capability; }

  public void sendDataImmediately() { blockEntity.sendData(); }

  public class TankSegment {
    private final SmartFluidTank tank;

    TankSegment(int capacity) { this.tank = new SmartFluidTank(capacity, fluid -> onFluidStackChanged()); }

    public void onFluidStackChanged() { blockEntity.setChanged(); }

    public FluidStack getRenderedFluid() { return tank.getFluid(); }

    /**
     * Returns the stored amount at once, ignoring partialTicks, whereas Create interpolates the
     * level for rendering.
     */
    public float getTotalUnits(float partialTicks) { return tank.getFluidAmount(); }
  }
}
