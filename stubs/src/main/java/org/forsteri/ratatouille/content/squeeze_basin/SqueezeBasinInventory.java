// Stand-in for Ratatouille's SqueezeBasinInventory.
package org.forsteri.ratatouille.content.squeeze_basin;

import net.minecraftforge.items.ItemStackHandler;

public class SqueezeBasinInventory extends ItemStackHandler {
  public SqueezeBasinInventory(int slots, SqueezeBasinBlockEntity be) { super(slots); }
}
