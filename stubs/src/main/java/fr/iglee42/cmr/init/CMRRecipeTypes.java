// Stand-in for the cmr mod's CMRRecipeTypes.
package fr.iglee42.cmr.init;

import fr.iglee42.cmr.recipes.BlockSpoutingRecipe;

import net.minecraft.world.item.crafting.RecipeType;

public enum CMRRecipeTypes {
  BLOCK_SPOUTING;

  private final RecipeType<BlockSpoutingRecipe> type = new RecipeType<>("cmr:block_spouting");

  public RecipeType<BlockSpoutingRecipe> getType() { return type; }
}
