// Stand-in for Forge 47's FluidStack.
package net.minecraftforge.fluids;

import net.minecraft.world.level.material.*;

public class FluidStack {
  public static final FluidStack EMPTY = new FluidStack(Fluids.EMPTY, 0);

  private final Fluid fluid;
  private int amount;

  public FluidStack(Fluid fluid, int amount) {
    this.fluid = fluid;
    this.amount = amount;
  }

  public FluidStack(FluidStack stack, int amount) { this(stack.fluid, amount); }

  public Fluid getFluid() { return isEmpty() ? Fluids.EMPTY : fluid; }

  public int getAmount() { return isEmpty() ? 0 : amount; }

  public void setAmount(int amount) { if (this != EMPTY) this.amount = amount; }

  public void grow(int n) { setAmount(amount + n); }

  public void shrink(int n) { setAmount(amount - n); }

  public boolean isEmpty() { return amount <= 0 || fluid == Fluids.EMPTY; }

  public FluidStack copy() { return new FluidStack(fluid, amount); }

  /**
   * Compares fluids only; Forge's also compares NBT tags.
   */
  public boolean isFluidEqual(FluidStack other) { return getFluid() == other.getFluid(); }
}
