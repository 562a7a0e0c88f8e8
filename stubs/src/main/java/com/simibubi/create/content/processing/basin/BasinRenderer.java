// Stand-in for Create 6's BasinRenderer.
package com.simibubi.create.content.processing.basin;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.blockentity.*;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.items.IItemHandlerModifiable;

public abstract class BasinRenderer implements BlockEntityRenderer<BasinBlockEntity> {
  public BasinRenderer(BlockEntityRendererProvider.Context context) {
  }

  public void render(BasinBlockEntity basin, float partialTicks, PoseStack ms, MultiBufferSource buffer, int light, int overlay) {
    renderFluids(basin, partialTicks, ms, buffer, light, overlay);
    IItemHandlerModifiable inv = basin.getInputInventory();
    for (int slot = 0; slot < inv.getSlots(); slot++) {
      if (!inv.getStackInSlot(slot).isEmpty()) renderItem(ms, buffer, light, overlay, inv.getStackInSlot(slot));
    }
  }

  /**
   * Abstract in this stub; Create's BasinRenderer is a concrete renderer that draws the fluids
   * itself.
   */
  protected abstract float renderFluids(BasinBlockEntity basin, float partialTicks, PoseStack ms, MultiBufferSource buffer, int light, int overlay);

  protected void renderItem(PoseStack ms, MultiBufferSource buffer, int light, int overlay, ItemStack stack) {
    buffer.itemScales.add(ms.last());
  }
}
