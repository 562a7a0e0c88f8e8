// Stand-in for Create 6's SmartFluidTank.
package com.simibubi.create.foundation.fluid;

import java.util.function.Consumer;

import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.capability.templates.FluidTank;

public class SmartFluidTank extends FluidTank {
  private final Consumer<FluidStack> updateCallback;

  public SmartFluidTank(int capacity, Consumer<FluidStack> updateCallback) {
    super(capacity);
    this.updateCallback = updateCallback;
  }

  /**
   * setFluid does not fire the callback here, unlike Create's tank.
   */
  protected void onContentsChanged() { updateCallback.accept(getFluid()); }
}
