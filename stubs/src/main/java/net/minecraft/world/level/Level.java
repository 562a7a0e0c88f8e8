// Stand-in for Minecraft 1.20.1's Level.
package net.minecraft.world.level;

import java.util.*;

import net.minecraft.core.*;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class Level {
  /**
   * Fixed seed, so rolls repeat each run, unlike a real level.
   */
  public final RandomSource f_46441_ = RandomSource.create(42L);
  public final List<Entity> entities = new ArrayList<>();
  public final List<BlockPos> blockUpdates = new ArrayList<>();
  private final boolean clientSide;
  private final Map<BlockPos, BlockState> states = new HashMap<>();
  private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
  private final RecipeManager recipeManager = new RecipeManager();
  private final RegistryAccess registryAccess = new RegistryAccess();

  public Level(boolean clientSide) { this.clientSide = clientSide; }

  public boolean isClientSide() { return clientSide; }

  public BlockState getBlockState(BlockPos pos) { return states.getOrDefault(pos, Blocks.AIR.defaultBlockState()); }

  public BlockState m_8055_(BlockPos pos) { return getBlockState(pos); }

  public BlockEntity getBlockEntity(BlockPos pos) { return blockEntities.get(pos); }

  public BlockEntity m_7702_(BlockPos pos) { return getBlockEntity(pos); }

  /**
   * Always returns true and ignores flags, unlike Minecraft, which returns false when nothing
   * changed.
   */
  public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
    BlockState old = states.put(pos, state);
    if (old == null || old.m_60734_() != state.m_60734_()) {
      blockEntities.remove(pos);
      if (state.m_60734_() instanceof EntityBlock entityBlock) {
        BlockEntity be = entityBlock.newBlockEntity(pos, state);
        be.setLevel(this);
        blockEntities.put(pos, be);
      }
    }
    return true;
  }

  public void setBlockEntity(BlockEntity be) {
    be.setLevel(this);
    blockEntities.put(be.getBlockPos(), be);
  }

  /**
   * dropBlock is ignored: no drops or effects, unlike Minecraft.
   */
  public boolean m_46961_(BlockPos pos, boolean dropBlock) { return m_7731_(pos, Blocks.AIR.defaultBlockState(), 3); }

  public boolean addFreshEntity(Entity entity) { return entities.add(entity); }

  public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) { blockUpdates.add(pos); }

  public RecipeManager m_7465_() { return recipeManager; }

  public RegistryAccess m_9598_() { return registryAccess; }
}
