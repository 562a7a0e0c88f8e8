// Stand-in for Minecraft 1.20.1's BlockEntityRendererProvider.
package net.minecraft.client.renderer.blockentity;

import net.minecraft.world.level.block.entity.BlockEntity;

public interface BlockEntityRendererProvider<T extends BlockEntity> {
  BlockEntityRenderer<T> create(Context context);

  /**
   * This Context is empty, while Minecraft's Context supplies the render dispatchers, item
   * renderer, model set and font.
   */
  class Context {
  }
}
