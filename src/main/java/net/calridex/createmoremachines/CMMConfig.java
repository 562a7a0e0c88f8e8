/*
 * Builds the mod's common Forge config: five global settings, then one group per tier holding an
 * int for each TIER_KEYS row, whose default grows geometrically with the tier's ordinal. The spec
 * is assembled once in the static block and exposed as SPEC. CMMTier getters read tier values
 * through tierValue, which looks them up in TIER_VALUES by tier and unprefixed key.
 */
package net.calridex.createmoremachines;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.ForgeConfigSpec;
import net.calridex.createmoremachines.api.registry.CMMTier;

public class CMMConfig {
    /** Each tier key with its brass default and the factor it grows by from one tier to the next. */
    private static final Object[][] TIER_KEYS = {
        {"item_capability", 256, 4}, {"fluid_capability", 4000, 4}, {"fluid_tank_capability", 16000, 4},
        {"processing_multiple", 2, 2}, {"deployer_processing_multiple", 2, 2},
        {"steam_engine_generated_speed", 32, 2}, {"steam_engine_capacity", 2048, 2},
        {"mechanical_press_impact", 8, 2}, {"mechanical_mixer_impact", 8, 2}, {"deployer_impact", 8, 2},
        {"saw_impact", 8, 2}, {"saw_inventory_size", 1, 2},
        {"basin_item_output_multiplier", 1, 2}, {"basin_fluid_output_multiplier", 1, 2}
    };
    /**
     * Filled only during static initialisation, keyed first by tier and then by the key without
     * its tier prefix.
     */
    private static final Map<CMMTier, Map<String, ForgeConfigSpec.IntValue>> TIER_VALUES = new EnumMap<>(CMMTier.class);

    public static final ForgeConfigSpec SPEC;
    public static final ForgeConfigSpec.IntValue PICKUP_RANGE;
    public static final ForgeConfigSpec.DoubleValue STRESS_MULTIPLIER;
    public static final ForgeConfigSpec.BooleanValue DEPOT_PICKUP;
    public static final ForgeConfigSpec.IntValue BELT_STACK_OVERRIDE;
    public static final ForgeConfigSpec.BooleanValue BELT_MERGE_NBT;

    static {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        // The global settings sit at the top level, before any tier group is pushed.
        PICKUP_RANGE = builder.defineInRange("pickup_range", 4, 0, 16);
        STRESS_MULTIPLIER = builder.defineInRange("stress_multiplier", 1.0, 0.0, 8.0);
        DEPOT_PICKUP = builder.define("depot_pickup", true);
        BELT_STACK_OVERRIDE = builder.defineInRange("belt_stack_override", 256, 1, 256);
        BELT_MERGE_NBT = builder.define("belt_merge_nbt", false);
        for (CMMTier tier : CMMTier.values()) {
            // Each tier's keys go inside its group, e.g. "BrassTier". The pop below must pair with
            // this push, or later tiers would nest inside earlier ones.
            builder.push(tier.getGroup());
            Map<String, ForgeConfigSpec.IntValue> values = new HashMap<>();
            for (Object[] key : TIER_KEYS) {
                // Default is the brass default times the factor raised to the ordinal. For
                // item_capability in END (ordinal 2) that is 256 × 4² = 4096, and in CREATIVE it
                // is 256 × 4⁴ = 65536.
                int defaultValue = (int) key[1] * (int) Math.pow((int) key[2], tier.ordinal());
                values.put((String) key[0], builder.defineInRange(tier.getPrefix() + "_" + key[0], defaultValue, 0, Integer.MAX_VALUE));
            }
            TIER_VALUES.put(tier, values);
            builder.pop();
        }
        SPEC = builder.build();
    }

    /** The tier's value of a key named without the tier prefix, e.g. "item_capability". */
    public static int tierValue(CMMTier tier, String key) {
        // A key not listed in TIER_KEYS gives null from the inner map, so the final get throws a
        // NullPointerException.
        return TIER_VALUES.get(tier).get(key).get();
    }

    public static boolean isBetterDropsStack(ItemStack stack) {
        // True only when both checks on the stack hold, the second of them for the
        // BetterDrops_RealCount key.
        return stack.m_41782_() && stack.m_41783_().m_128441_("BetterDrops_RealCount");
    }

    public static int getBeltStackCap(ItemStack stack) {
        // The item's own max stack size is the cap only when the first check holds and
        // BELT_MERGE_NBT is off. Otherwise the configured override, from 1 to 256, applies.
        return stack.m_41782_() && !BELT_MERGE_NBT.get() ? stack.getMaxStackSize() : BELT_STACK_OVERRIDE.get();
    }
}
