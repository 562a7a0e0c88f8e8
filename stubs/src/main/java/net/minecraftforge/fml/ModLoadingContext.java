// Stand-in for Forge 47's ModLoadingContext.
package net.minecraftforge.fml;

import java.util.*;
import java.util.function.Supplier;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
  private static final ModLoadingContext INSTANCE = new ModLoadingContext();
  public final Map<String, ForgeConfigSpec> configs = new LinkedHashMap<>();
  private final Map<Class<?>, Supplier<?>> extensionPoints = new HashMap<>();

  public static ModLoadingContext get() { return INSTANCE; }

  /**
   * The type is ignored here; Forge uses it to decide when the file loads.
   */
  public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec, String fileName) { configs.put(fileName, spec); }

  public <T extends IExtensionPoint<T>> void registerExtensionPoint(Class<? extends T> point, Supplier<T> extension) {
    extensionPoints.put(point, extension);
  }

  public <T> Optional<T> getCustomExtension(Class<T> point) {
    return Optional.ofNullable(extensionPoints.get(point)).map(s -> point.cast(s.get()));
  }
}
