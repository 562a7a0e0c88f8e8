// Stand-in for Minecraft 1.20.1's ListTag.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
  /**
   * Throws on a bad index, unlike the game.
   */
  public CompoundTag m_128728_(int index) { return get(index) instanceof CompoundTag t ? t : new CompoundTag(); }
}
