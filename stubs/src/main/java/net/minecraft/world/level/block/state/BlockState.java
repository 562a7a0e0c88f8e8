// Stand-in for Minecraft 1.20.1's BlockState.
package net.minecraft.world.level.block.state;

import java.util.*;

import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.state.properties.Property;

public record BlockState(Block getBlock, Map<Property<?>, Object> values) {
  public Block m_60734_() { return getBlock; }

  public boolean m_60795_() { return getBlock == Blocks.AIR; }

  public SoundType m_60827_() { return getBlock.getSoundType(); }

  /**
   * A missing property gives null here, whereas Minecraft throws.
   */
  @SuppressWarnings("unchecked")
  public <T> T m_61143_(Property<T> property) { return (T) values.get(property); }

  public <T> BlockState setValue(Property<T> property, T value) {
    Map<Property<?>, Object> copy = new HashMap<>(values);
    copy.put(property, value);
    return new BlockState(getBlock, Map.copyOf(copy));
  }
}
