// Stand-in for Minecraft 1.20.1's Items.
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * This stub registers only these five vanilla items, while Minecraft's Items declares every
 * vanilla item.
 */
public class Items {
  public static final Item IRON_INGOT = register("iron_ingot");
  public static final Item GOLD_INGOT = register("gold_ingot");
  public static final Item COBBLESTONE = register("cobblestone");
  public static final Item GRAVEL = register("gravel");
  public static final Item FLINT = register("flint");

  private static Item register(String id) {
    return Registry.m_122965_(ForgeRegistries.ITEMS, new ResourceLocation("minecraft", id), new Item(new Item.Properties()));
  }
}
