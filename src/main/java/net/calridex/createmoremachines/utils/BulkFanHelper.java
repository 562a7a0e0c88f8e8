/*
 * Turns a whole fan-processed stack into its outputs in one step rather than item by item.
 * process() finds a recipe through findRecipe, which uses Create's splashing and haunting types
 * or, via findVanilla, the vanilla recipe manager. It then either scales a guaranteed output,
 * samples each chance output with sampleBinomial and combines them with merge, or scales a
 * non-Create recipe's output. A null return tells the caller to use its normal handling, while an
 * empty list means the stack processes into nothing.
 */
package net.calridex.createmoremachines.utils;

import com.simibubi.create.AllRecipeTypes;
import com.simibubi.create.content.kinetics.fan.processing.AllFanProcessingTypes;
import com.simibubi.create.content.kinetics.fan.processing.FanProcessingType;
import com.simibubi.create.content.processing.recipe.ProcessingOutput;
import com.simibubi.create.content.processing.recipe.ProcessingRecipe;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.wrapper.RecipeWrapper;

/**
 * 风扇（洗涤/缠魂/烟熏/冶炼）的超大堆整堆处理，仅对数量超过 32768 的堆生效。
 *
 * <ul>
 *   <li>ProcessingRecipe 只有一个必定产出的结果时：输出按堆数量放大。</li>
 *   <li>ProcessingRecipe 有概率产出时：每个结果按二项式（大数量时用正态近似）采样后合并。</li>
 *   <li>原版烟熏/高炉配方：结果按堆数量放大。</li>
 * </ul>
 * 含液体的配方或找不到配方时返回 {@code null}，由调用方走原有处理。
 */
public class BulkFanHelper {
    public static List<ItemStack> process(ItemStack stack, Level level, FanProcessingType type) {
        int count = stack.m_41613_();
        // Stacks at or below 32768 are left to the caller's normal path by returning null.
        if (count <= 32768) return null;

        Recipe<?> recipe = findRecipe(stack, level, type);
        if (recipe == null) return null;

        if (recipe instanceof ProcessingRecipe<?> pr) {
            if (!pr.getFluidIngredients().isEmpty() || !pr.getFluidResults().isEmpty()) return null;
            List<ProcessingOutput> outs = pr.getRollableResults();
            if (outs.isEmpty()) return new ArrayList<>();
            // A single guaranteed output is scaled exactly. For example, 2 per roll with a count
            // of 40000 gives one stack of 80000.
            if (outs.size() == 1 && outs.get(0).getChance() >= 1.0f) {
                ItemStack out = outs.get(0).getStack();
                // The product is computed as a long and then clamped to Integer.MAX_VALUE, so for
                // example 64 × 40,000,000 becomes 2,147,483,647 rather than overflowing.
                long total = (long) out.m_41613_() * count;
                List<ItemStack> one = new ArrayList<>();
                one.add(BigItemHelper.copyWithCount(out, (int) Math.min(Integer.MAX_VALUE, total)));
                return one;
            }
            List<ItemStack> results = new ArrayList<>();
            for (ProcessingOutput po : outs) {
                float chance = po.getChance();
                if (chance <= 0f) continue;
                // k is the number of successful rolls out of count at this output's chance. Each
                // output is sampled independently, so its total is k times the output's per-roll
                // size.
                int k = sampleBinomial(count, chance, level.f_46441_);
                if (k <= 0) continue;
                ItemStack out = po.getStack();
                long total = (long) out.m_41613_() * k;
                results.add(BigItemHelper.copyWithCount(out, (int) Math.min(Integer.MAX_VALUE, total)));
            }
            // Outputs of the same kind are combined into one stack.
            return merge(results);
        } else {
            // Any other recipe, here the vanilla smoking or blasting ones, gives one output stack
            // scaled per input item. Fluid checks do not apply to this branch.
            ItemStack out = recipe.m_8043_(level.m_9598_());
            if (out.m_41619_()) return new ArrayList<>();
            long total = (long) out.m_41613_() * count;
            List<ItemStack> one = new ArrayList<>();
            one.add(BigItemHelper.copyWithCount(out, (int) Math.min(Integer.MAX_VALUE, total)));
            return one;
        }
    }

    private static Recipe<?> findRecipe(ItemStack stack, Level level, FanProcessingType type) {
        // The whole stack is placed in a one-slot handler so that Create's and vanilla's
        // inventory-based recipe matching can be used. Unknown fan types give null.
        ItemStackHandler handler = new ItemStackHandler(1);
        handler.setStackInSlot(0, stack);
        RecipeWrapper wrapper = new RecipeWrapper(handler);

        if (type instanceof AllFanProcessingTypes.SplashingType) {
            return AllRecipeTypes.SPLASHING.find(wrapper, level).orElse(null);
        } else if (type instanceof AllFanProcessingTypes.HauntingType) {
            return AllRecipeTypes.HAUNTING.find(wrapper, level).orElse(null);
        } else if (type instanceof AllFanProcessingTypes.SmokingType) {
            return findVanilla(level, RecipeType.f_44110_, wrapper);
        } else if (type instanceof AllFanProcessingTypes.BlastingType) {
            return findVanilla(level, RecipeType.f_44109_, wrapper);
        }
        return null;
    }

    private static Recipe<?> findVanilla(Level level, RecipeType<?> type, RecipeWrapper wrapper) {
        // The raw cast lets the wildcard RecipeType be passed to the recipe manager's lookup.
        Optional<?> found = level.m_7465_().m_44015_((RecipeType) type, wrapper, level);
        // A recipe rejected by CAN_BE_AUTOMATED returns null, so the caller falls back.
        if (found.isPresent() && found.get() instanceof Recipe<?> r && AllRecipeTypes.CAN_BE_AUTOMATED.test(r)) {
            return r;
        }
        return null;
    }

    // n 较小时逐次抽样，较大时用正态分布近似
    private static int sampleBinomial(int n, float p, RandomSource rng) {
        if (p <= 0f) return 0;
        if (p >= 1f) return n;
        if (n <= 1024) {
            int k = 0;
            for (int i = 0; i < n; i++) if (rng.m_188501_() < p) k++;
            return k;
        }
        // With n=40000 and p=0.25, the mean is 10000 and sd is √(10000×0.75)≈86.6. A draw of 1.0
        // gives 10086.6, which rounds to 10087 and is then clamped to [0, n].
        double mean = (double) n * p;
        double sd = Math.sqrt(mean * (1.0 - p));
        double x = rng.m_188583_() * sd + mean;
        return (int) Math.max(0, Math.min(n, Math.round(x)));
    }

    /**
     * The first stack of each kind stays in the result and its count is raised. Later stacks that
     * m_150942_ reports as matching are not added.
     */
    private static List<ItemStack> merge(List<ItemStack> results) {
        List<ItemStack> merged = new ArrayList<>();
        for (ItemStack stack : results) {
            boolean added = false;
            for (ItemStack m : merged) {
                if (ItemStack.m_150942_(m, stack)) {
                    long total = (long) m.m_41613_() + stack.m_41613_();
                    // The sum is clamped to Integer.MAX_VALUE, so merging two near-maximum stacks
                    // caps the count instead of wrapping negative.
                    m.m_41764_((int) Math.min(Integer.MAX_VALUE, total));
                    added = true;
                    break;
                }
            }
            if (!added) merged.add(stack);
        }
        return merged;
    }
}
