// Stand-in for Minecraft 1.20.1's Block.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.*;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraftforge.registries.ForgeRegistries;

public class Block {
  final SoundType soundType;
  private final BlockState defaultState;

  public Block(Properties properties) {
    this.soundType = properties.soundType;
    this.defaultState = new BlockState(this, java.util.Map.of());
  }

  public BlockState defaultBlockState() { return defaultState; }

  public String getDescriptionId() { return "block." + String.valueOf(ForgeRegistries.BLOCKS.getKey(this)).replace(':', '.'); }

  public SoundType getSoundType() { return soundType; }

  public InteractionResult use(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
    return InteractionResult.PASS;
  }

  /**
   * Spawns even client-side or for an empty stack, at the exact centre; Minecraft skips those
   * cases and offsets randomly.
   */
  public static void m_49840_(Level level, BlockPos pos, ItemStack stack) {
    level.addFreshEntity(new ItemEntity(level, pos.getX() + .5, pos.getY() + .5, pos.getZ() + .5, stack));
  }

  public static class Properties {
    private SoundType soundType;

    public static Properties of() { return new Properties(); }

    public Properties sound(SoundType soundType) {
      this.soundType = soundType;
      return this;
    }
  }
}
