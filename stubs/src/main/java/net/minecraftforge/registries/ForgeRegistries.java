// Stand-in for Forge 47's ForgeRegistries.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;

/**
 * Forge declares many more registries than these three.
 */
public class ForgeRegistries {
  public static final Registry<Block> BLOCKS = new Registry<>();
  public static final Registry<Item> ITEMS = new Registry<>();
  public static final Registry<BlockEntityType<?>> BLOCK_ENTITY_TYPES = new Registry<>();
}
