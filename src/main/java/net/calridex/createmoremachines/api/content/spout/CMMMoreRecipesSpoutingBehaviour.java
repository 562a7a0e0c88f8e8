/*
 * Spouting behaviour that turns a block in place using block-spouting recipes from the mod with id
 * cmr, reached entirely by reflection. The constructor resolves the recipe type and the recipe and
 * fluid-ingredient methods only when that mod is loaded. enabled is true only if every lookup
 * succeeded. fillBlock scans recipes of that type for the first whose block test, fluid test and
 * amount check pass. Unless simulating, it then replaces the block and drops the rolled results,
 * and it returns the recipe's required amount.
 */
package net.calridex.createmoremachines.api.content.spout;

import java.lang.reflect.Method;
import java.util.Collection;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fml.ModList;

public enum CMMMoreRecipesSpoutingBehaviour implements CMMBlockSpoutingBehaviour {

    INSTANCE;

    private static final String MOD_ID = "cmr";
    private static final String RECIPE_CLASS = "fr.iglee42.cmr.recipes.BlockSpoutingRecipe";
    private static final String TYPES_CLASS = "fr.iglee42.cmr.init.CMRRecipeTypes";

    private final boolean enabled;
    private final RecipeType<?> recipeType;
    private final Method testBlock;
    private final Method transformBlock;
    private final Method requiredFluid;
    private final Method requiredAmount;
    private final Method testFluid;
    private final Method rollResults;

    CMMMoreRecipesSpoutingBehaviour() {
        RecipeType<?> type = null;
        Method test = null;
        Method transform = null;
        Method fluid = null;
        Method amount = null;
        Method fluidTest = null;
        Method roll = null;
        if (ModList.get().isLoaded(MOD_ID)) {
            try {
                Class<?> recipeClass = Class.forName(RECIPE_CLASS);
                // BLOCK_SPOUTING is a static holder, and its getType result is the RecipeType used
                // to query the recipe manager.
                Object blockSpouting = Class.forName(TYPES_CLASS).getField("BLOCK_SPOUTING").get(null);
                type = (RecipeType<?>) blockSpouting.getClass().getMethod("getType").invoke(blockSpouting);
                test = recipeClass.getMethod("testBlock", BlockState.class);
                transform = recipeClass.getMethod("transformBlock", BlockState.class);
                fluid = recipeClass.getMethod("getRequiredFluid");
                // The ingredient class is taken from getRequiredFluid's return type, so its
                // methods are found without naming that class.
                Class<?> ingredientClass = fluid.getReturnType();
                amount = ingredientClass.getMethod("getRequiredAmount");
                fluidTest = ingredientClass.getMethod("test", FluidStack.class);
                roll = recipeClass.getMethod("rollResults");
            } catch (ReflectiveOperationException ignored) {
            }
        }
        // All seven lookups must succeed; a partial set leaves the behaviour off, and fillBlock
        // then always returns 0.
        this.enabled = type != null && test != null && transform != null && fluid != null && amount != null && fluidTest != null && roll != null;
        this.recipeType = type;
        this.testBlock = test;
        this.transformBlock = transform;
        this.requiredFluid = fluid;
        this.requiredAmount = amount;
        this.testFluid = fluidTest;
        this.rollResults = roll;
    }

    boolean enabled() {
        return enabled;
    }

    @Override
    public int fillBlock(Level level, BlockPos pos, CMMSpoutBlockEntity spout, FluidStack availableFluid, boolean simulate) {
        if (!enabled || availableFluid.isEmpty()) {
            return 0;
        }

        BlockState state = level.m_8055_(pos);
        if (state.m_60795_()) {
            return 0;
        }
        // A position is skipped with 0 if its block has an entry in BY_BLOCK or its block entity
        // type has one in BY_BLOCK_ENTITY.
        if (BY_BLOCK.get(state.m_60734_()) != null
                || level.m_7702_(pos) != null && BY_BLOCK_ENTITY.get(level.m_7702_(pos).m_58903_()) != null) {
            return 0;
        }

        try {
            Collection<Recipe<?>> recipes = level.m_7465_().m_44013_((RecipeType) recipeType);
            // Recipes are tried in the manager's order and the first full match wins. For example,
            // with 250 available and a recipe needing 1000, that recipe is skipped and the next
            // one is tried.
            for (Recipe<?> recipe : recipes) {
                if (!(boolean) testBlock.invoke(recipe, state)) {
                    continue;
                }
                Object ingredient = requiredFluid.invoke(recipe);
                if (!(boolean) testFluid.invoke(ingredient, availableFluid)) {
                    continue;
                }
                int amount = (int) requiredAmount.invoke(ingredient);
                if (availableFluid.getAmount() < amount) {
                    continue;
                }

                // A simulated call changes nothing but returns the same amount, so the caller sees
                // what a real fill would use.
                if (!simulate) {
                    level.m_46961_(pos, false);
                    level.m_7731_(pos, (BlockState) transformBlock.invoke(recipe, state), 3);
                    List<ItemStack> drops = (List<ItemStack>) rollResults.invoke(recipe);
                    for (ItemStack drop : drops) {
                        Block.m_49840_(level, pos, drop);
                    }
                }
                return amount;
            }
        } catch (ReflectiveOperationException ignored) {
            return 0;
        }

        return 0;
    }
}
