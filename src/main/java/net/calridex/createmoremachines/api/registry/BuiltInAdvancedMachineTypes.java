package net.calridex.createmoremachines.api.registry;

import java.util.List;

/**
 * Machines with per-tier config values. {@link #getName()} is the stem of their keys; the tiers
 * in which the mod makes the machine are its enabled tiers.
 */
public enum BuiltInAdvancedMachineTypes {
    SAW("saw", CMMTier.values()),
    STEAM_ENGINE("steam_engine"),
    FLUID_TANK("fluid_tank");

    private final String name;
    private final List<CMMTier> enableTiers;

    BuiltInAdvancedMachineTypes(String name, CMMTier... enableTiers) {
        this.name = name;
        this.enableTiers = List.of(enableTiers);
    }

    public String getName() {
        return name;
    }

    public List<CMMTier> getEnableTiers() {
        return enableTiers;
    }
}
