package net.calridex.createmoremachines.utils;

import com.simibubi.create.foundation.recipe.RecipeApplier;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.Level;

/**
 * 超量堆叠的整堆配方应用。
 *
 * <p>数量不超过 32768 时直接交给 {@code RecipeApplier.applyRecipeOn}；超过时先对 1 件应用一次配方，
 * 若恰好得到一个结果，则把该结果按数量放大；否则对 32768 件应用配方，产物等比放大。</p>
 */
public class BulkRecipeHelper {
    /**
     * @param max 本次可处理的物件数上限。
     * @return 对 min(总量, max) 件整堆应用配方后的产物列表（调用方负责清空/退回剩余）。
     */
    public static List<ItemStack> applyRecipeOn(Level level, ItemStack stack, Recipe<?> recipe, int max) {
        // Only max items are processed. The caller deals with whatever remains.
        int count = Math.min(stack.m_41613_(), max);
        if (count <= 32768) {
            return RecipeApplier.applyRecipeOn(level, BigItemHelper.copyWithCount(stack, count), recipe);
        }
        // 先对单件应用配方，单一结果时按数量放大。
        List<ItemStack> single = RecipeApplier.applyRecipeOn(level, BigItemHelper.copyWithCount(stack, 1), recipe);
        // Unless there is exactly one result, the recipe runs on 32768 items, and their results
        // are scaled up to all count items.
        if (single.size() != 1) {
            // 多结果或无结果：对 32768 件应用配方，产物按总量等比放大。
            List<ItemStack> sample = RecipeApplier.applyRecipeOn(level, BigItemHelper.copyWithCount(stack, 32768), recipe);
            sample.replaceAll(out -> BigItemHelper.copyWithCount(out, (int) Math.min(Integer.MAX_VALUE, (long) out.m_41613_() * count / 32768)));
            return sample;
        }
        ItemStack rolled = single.get(0);
        // Chances rolled once for a single item apply to the whole batch. The long product is then
        // clamped to Integer.MAX_VALUE.
        long total = (long) rolled.m_41613_() * count;
        List<ItemStack> result = new ArrayList<>();
        result.add(BigItemHelper.copyWithCount(rolled, (int) Math.min(Integer.MAX_VALUE, total)));
        return result;
    }
}
