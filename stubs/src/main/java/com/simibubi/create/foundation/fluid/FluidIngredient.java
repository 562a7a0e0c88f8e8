// Stand-in for Create 6's FluidIngredient.
package com.simibubi.create.foundation.fluid;

import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.fluids.FluidStack;

public class FluidIngredient {
  private final Fluid fluid;
  private final int amount;

  private FluidIngredient(Fluid fluid, int amount) {
    this.fluid = fluid;
    this.amount = amount;
  }

  public static FluidIngredient fromFluid(Fluid fluid, int amount) { return new FluidIngredient(fluid, amount); }

  public int getRequiredAmount() { return amount; }

  /**
   * Only the fluid is compared; NBT is not checked here.
   */
  public boolean test(FluidStack stack) { return stack.getFluid() == fluid; }
}
