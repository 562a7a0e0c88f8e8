// Stand-in for Create 6's CombinedTankWrapper.
package com.simibubi.create.foundation.fluid;

import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;

public class CombinedTankWrapper implements IFluidHandler {
  private final IFluidHandler[] handlers;

  public CombinedTankWrapper(IFluidHandler... handlers) { this.handlers = handlers; }

  private Object[] locate(int tank) {
    for (IFluidHandler handler : handlers) {
      if (tank < handler.getTanks()) return new Object[]{handler, tank};
      tank -= handler.getTanks();
    }
    throw new IndexOutOfBoundsException("tank");
  }

  public int getTanks() {
    int tanks = 0;
    for (IFluidHandler handler : handlers) tanks += handler.getTanks();
    return tanks;
  }

  public FluidStack getFluidInTank(int tank) {
    Object[] at = locate(tank);
    return ((IFluidHandler) at[0]).getFluidInTank((int) at[1]);
  }

  public int getTankCapacity(int tank) {
    Object[] at = locate(tank);
    return ((IFluidHandler) at[0]).getTankCapacity((int) at[1]);
  }

  public boolean isFluidValid(int tank, FluidStack stack) {
    Object[] at = locate(tank);
    return ((IFluidHandler) at[0]).isFluidValid((int) at[1], stack);
  }

  /**
   * Fills handlers strictly in array order; Create's wrapper first offers the fluid to a handler
   * already holding it.
   */
  public int fill(FluidStack resource, FluidAction action) {
    FluidStack rest = resource.copy();
    for (IFluidHandler handler : handlers) {
      if (rest.isEmpty()) break;
      rest.shrink(handler.fill(rest, action));
    }
    return resource.getAmount() - rest.getAmount();
  }

  public FluidStack drain(FluidStack resource, FluidAction action) {
    int drained = 0;
    for (IFluidHandler handler : handlers) {
      if (drained >= resource.getAmount()) break;
      drained += handler.drain(new FluidStack(resource, resource.getAmount() - drained), action).getAmount();
    }
    return drained == 0 ? FluidStack.EMPTY : new FluidStack(resource, drained);
  }

  public FluidStack drain(int maxDrain, FluidAction action) {
    for (int tank = 0; tank < getTanks(); tank++) {
      FluidStack fluid = getFluidInTank(tank);
      if (!fluid.isEmpty()) return drain(new FluidStack(fluid, maxDrain), action);
    }
    return FluidStack.EMPTY;
  }
}
