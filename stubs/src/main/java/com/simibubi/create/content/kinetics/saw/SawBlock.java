// Stand-in for Create 6's SawBlock.
package com.simibubi.create.content.kinetics.saw;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public abstract class SawBlock extends Block {
  public static final Property<Direction> FACING = new Property<>("facing");

  protected SawBlock(Properties properties) { super(properties); }
}
