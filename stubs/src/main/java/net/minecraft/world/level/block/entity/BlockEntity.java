// Stand-in for Minecraft 1.20.1's BlockEntity.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.LazyOptional;

public class BlockEntity {
  private final BlockEntityType<?> type;
  protected final BlockPos worldPosition;
  private final BlockState blockState;
  protected Level level;

  public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
    this.type = type;
    this.worldPosition = pos;
    this.blockState = state;
  }

  public BlockEntityType<?> m_58903_() { return type; }

  public Level getLevel() { return level; }

  public void setLevel(Level level) { this.level = level; }

  public BlockPos getBlockPos() { return worldPosition; }

  public BlockState getBlockState() { return blockState; }

  /**
   * Does nothing here; Minecraft's marks the chunk unsaved and notifies neighbours.
   */
  public void setChanged() {
  }

  public <T> LazyOptional<T> getCapability(Capability<T> capability, Direction side) { return LazyOptional.empty(); }
}
