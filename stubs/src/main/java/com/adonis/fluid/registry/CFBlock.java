// Stand-in for the pipette mod's CFBlock registry.
package com.adonis.fluid.registry;

import net.minecraft.world.item.*;

public class CFBlock {
  public static final CFBlock PIPETTE = new CFBlock();

  private final Item item = new Item(new Item.Properties().stacksTo(1));

  public Item asItem() { return item; }

  public boolean isIn(ItemStack stack) { return stack.getItem() == item; }
}
