// Stand-in for Minecraft 1.20.1's BlockEntityType.
package net.minecraft.world.level.block.entity;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityType<T extends BlockEntity> {
  private final BlockEntitySupplier<? extends T> factory;
  private final Set<Block> validBlocks;

  public BlockEntityType(BlockEntitySupplier<? extends T> factory, Set<Block> validBlocks) {
    this.factory = factory;
    this.validBlocks = validBlocks;
  }

  public T create(BlockPos pos, BlockState state) { return factory.create(pos, state); }

  public boolean isValid(BlockState state) { return validBlocks.contains(state.m_60734_()); }

  public interface BlockEntitySupplier<T extends BlockEntity> {
    T create(BlockPos pos, BlockState state);
  }

  public static final class Builder<T extends BlockEntity> {
    private final BlockEntityType<T> type;

    private Builder(BlockEntityType<T> type) { this.type = type; }

    public static <T extends BlockEntity> Builder<T> of(BlockEntitySupplier<? extends T> factory, Block... blocks) {
      return new Builder<>(new BlockEntityType<>(factory, Set.of(blocks)));
    }

    /**
     * The data type argument is ignored here.
     */
    public BlockEntityType<T> build(Object dataType) { return type; }
  }
}
