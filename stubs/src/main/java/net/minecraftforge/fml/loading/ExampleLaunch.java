// The README's example: starts the mods through the stand-in loader and prints what they registered.
package net.minecraftforge.fml.loading;

import com.simibubi.create.api.registry.CreateBuiltInRegistries;
import com.simibubi.create.content.kinetics.mechanicalArm.ArmInteractionPointType;

import java.nio.file.Path;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

public class ExampleLaunch {
  public static void main(String[] args) throws Exception {
    Path configDir = ModHost.load();
    for (Block block : ForgeRegistries.BLOCKS) System.out.println("block: " + ForgeRegistries.BLOCKS.getKey(block));
    for (BlockEntityType<?> type : ForgeRegistries.BLOCK_ENTITY_TYPES) {
      BlockEntityRendererProvider<?> renderer = BlockEntityRenderers.PROVIDERS.get(type);
      System.out.println("block entity type: " + ForgeRegistries.BLOCK_ENTITY_TYPES.getKey(type)
          + (renderer == null ? "" : ", rendered by " + renderer.create(new BlockEntityRendererProvider.Context()).getClass().getName()));
    }
    for (ArmInteractionPointType type : CreateBuiltInRegistries.ARM_INTERACTION_POINT_TYPE) {
      System.out.println("arm interaction point type: " + CreateBuiltInRegistries.ARM_INTERACTION_POINT_TYPE.getKey(type));
    }
    ModLoadingContext.get().configs.keySet().forEach(name -> System.out.println("config file: " + configDir.resolve(name)));
    ModLoadingContext.get().getCustomExtension(ConfigScreenHandler.ConfigScreenFactory.class).ifPresent(factory -> System.out.println(
        "config screen: " + factory.screenFunction().apply(Minecraft.getInstance(), null).getClass().getName()));
  }
}
