// Stand-in for the cmr mod's BlockSpoutingRecipe.
package fr.iglee42.cmr.recipes;

import com.simibubi.create.content.processing.recipe.*;
import com.simibubi.create.foundation.fluid.FluidIngredient;
import fr.iglee42.cmr.init.CMRRecipeTypes;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockSpoutingRecipe extends ProcessingRecipe<Container> {
  private final Block block;
  private final BlockState result;

  public BlockSpoutingRecipe(ResourceLocation id, Block block, FluidIngredient fluid, BlockState result, List<ProcessingOutput> drops) {
    super(CMRRecipeTypes.BLOCK_SPOUTING.getType(), id, null, drops, List.of(fluid), List.of());
    this.block = block;
    this.result = result;
  }

  public boolean testBlock(BlockState state) { return state.getBlock() == block; }

  public BlockState transformBlock(BlockState state) { return result; }

  public FluidIngredient getRequiredFluid() { return getFluidIngredients().get(0); }
}
