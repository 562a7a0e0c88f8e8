// Stand-in for Forge 47's RecipeWrapper.
package net.minecraftforge.items.wrapper;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;

/**
 * Forge's version also maps size, set, remove and clear.
 */
public class RecipeWrapper implements Container {
  protected final IItemHandlerModifiable inv;

  public RecipeWrapper(IItemHandlerModifiable inv) { this.inv = inv; }

  public ItemStack getItem(int slot) { return inv.getStackInSlot(slot); }
}
