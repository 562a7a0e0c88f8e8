/*
 * Ordered machine tiers. Each tier supplies the name parts used for block ids and config groups,
 * and its ordinal sets the growth exponent for config defaults, so reordering the constants
 * changes every default.
 */
package net.calridex.createmoremachines.api.registry;

import java.util.Locale;

import net.calridex.createmoremachines.CMMConfig;

public enum CMMTier {
    BRASS, NETHERITE, END, BEYOND, CREATIVE;

    /** "brass": the start of the tier's block ids and config keys. */
    public String getPrefix() {
        return name().toLowerCase(Locale.ROOT);
    }

    /** "BrassTier": the tier's config group. */
    public String getGroup() {
        // For NETHERITE this gives 'N' + "etherite" + "Tier" = "NetheriteTier".
        return name().charAt(0) + getPrefix().substring(1) + "Tier";
    }

    /**
     * Each getter reads the live config value on every call.
     */
    public int getItemCapability() {
        return CMMConfig.tierValue(this, "item_capability");
    }

    public int getFluidCapability() {
        return CMMConfig.tierValue(this, "fluid_capability");
    }

    public int getProcessingMultiple() {
        return CMMConfig.tierValue(this, "processing_multiple");
    }

    public int getDeployerProcessingMultiple() {
        return CMMConfig.tierValue(this, "deployer_processing_multiple");
    }
}
