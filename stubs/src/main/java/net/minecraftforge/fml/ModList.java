// Stand-in for Forge 47's ModList.
package net.minecraftforge.fml;

import java.util.*;

public class ModList {
  private static final ModList INSTANCE = new ModList();
  /**
   * Empty until setLoadedMods is called, so isLoaded is false for every id; Forge fills its list
   * from the mods it loads.
   */
  private Set<String> loaded = Set.of();

  public static ModList get() { return INSTANCE; }

  public void setLoadedMods(Collection<String> modIds) { loaded = Set.copyOf(modIds); }

  public boolean isLoaded(String modId) { return loaded.contains(modId); }
}
