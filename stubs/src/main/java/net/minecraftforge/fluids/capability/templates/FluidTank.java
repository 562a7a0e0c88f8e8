// Stand-in for Forge 47's FluidTank.
package net.minecraftforge.fluids.capability.templates;

import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.IFluidHandler;

public class FluidTank implements IFluidHandler {
  private final int capacity;
  private FluidStack fluid = FluidStack.EMPTY;

  public FluidTank(int capacity) { this.capacity = capacity; }

  public FluidStack getFluid() { return fluid; }


  public int getFluidAmount() { return fluid.getAmount(); }


  public int getSpace() { return Math.max(0, capacity - fluid.getAmount()); }

  public boolean isEmpty() { return fluid.isEmpty(); }

  protected void onContentsChanged() {
  }

  public int getTanks() { return 1; }

  public FluidStack getFluidInTank(int tank) { return fluid; }

  public int getTankCapacity(int tank) { return capacity; }

  /**
   * Always true in this stub, and fill never checks it; Forge's FluidTank tests the stack against
   * a validator that can be set through its constructor or setValidator.
   */
  public boolean isFluidValid(int tank, FluidStack stack) { return true; }

  public int fill(FluidStack resource, FluidAction action) {
    if (resource.isEmpty() || !fluid.isEmpty() && !fluid.isFluidEqual(resource)) return 0;
    int filled = Math.min(getSpace(), resource.getAmount());
    if (filled > 0 && action.execute()) {
      if (fluid.isEmpty()) fluid = new FluidStack(resource, filled);
      else fluid.grow(filled);
      onContentsChanged();
    }
    return filled;
  }

  public FluidStack drain(FluidStack resource, FluidAction action) {
    if (resource.isEmpty() || !resource.isFluidEqual(fluid)) return FluidStack.EMPTY;
    return drain(resource.getAmount(), action);
  }

  public FluidStack drain(int maxDrain, FluidAction action) {
    int drained = Math.min(maxDrain, fluid.getAmount());
    if (drained <= 0) return FluidStack.EMPTY;
    FluidStack out = new FluidStack(fluid, drained);
    if (action.execute()) {
      fluid.shrink(drained);
      if (fluid.isEmpty()) fluid = FluidStack.EMPTY;
      onContentsChanged();
    }
    return out;
  }
}
