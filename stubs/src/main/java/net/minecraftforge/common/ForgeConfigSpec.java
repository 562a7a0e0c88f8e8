// Stand-in for Forge 47's ForgeConfigSpec.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.*;
import com.electronwill.nightconfig.core.file.FileConfig;

import java.util.*;
import java.util.function.Supplier;

public class ForgeConfigSpec {
  private final Config values;
  private final List<ConfigValue<?>> all;
  private FileConfig config;

  private ForgeConfigSpec(Config values, List<ConfigValue<?>> all) {
    this.values = values;
    this.all = all;
  }

  public UnmodifiableConfig getValues() { return values; }

  public void setConfig(FileConfig config) {
    this.config = config;
    for (ConfigValue<?> value : all) {
      Object raw = config.get(value.path);
      if (raw == null || !value.defaultValue.getClass().isInstance(value.convert(raw))) config.set(value.path, value.defaultValue);
    }
    save();
  }

  public void save() { config.save(); }

  public static class Builder {
    private final Config values = Config.of(LinkedHashMap::new, InMemoryFormat.withUniversalSupport());
    private final List<ConfigValue<?>> all = new ArrayList<>();
    private final List<String> group = new ArrayList<>();

    public Builder push(String name) {
      group.add(name);
      return this;
    }

    public Builder pop() {
      group.remove(group.size() - 1);
      return this;
    }

    public BooleanValue define(String name, boolean defaultValue) { return add(new BooleanValue(path(name), defaultValue)); }

    /**
     * min and max are ignored, so out-of-range values are neither rejected nor corrected, unlike
     * Forge.
     */
    public IntValue defineInRange(String name, int defaultValue, int min, int max) {
      return add(new IntValue(path(name), defaultValue));
    }

    /**
     * min and max are ignored here too.
     */
    public DoubleValue defineInRange(String name, double defaultValue, double min, double max) {
      return add(new DoubleValue(path(name), defaultValue));
    }

    public ForgeConfigSpec build() {
      ForgeConfigSpec spec = new ForgeConfigSpec(values, all);
      all.forEach(v -> v.spec = spec);
      return spec;
    }

    private List<String> path(String name) {
      List<String> path = new ArrayList<>(group);
      path.add(name);
      return path;
    }

    private <V extends ConfigValue<?>> V add(V value) {
      values.set(value.path, value);
      all.add(value);
      return value;
    }
  }

  public static class ConfigValue<T> implements Supplier<T> {
    final List<String> path;
    final T defaultValue;
    private ForgeConfigSpec spec;

    ConfigValue(List<String> path, T defaultValue) {
      this.path = path;
      this.defaultValue = defaultValue;
    }

    /**
     * Before a config is set this returns the default; Forge throws instead.
     */
    public T get() {
      Object raw = spec == null || spec.config == null ? null : spec.config.get(path);
      return raw == null ? defaultValue : convert(raw);
    }

    public void set(T value) { spec.config.set(path, value); }

    @SuppressWarnings("unchecked")
    T convert(Object raw) {
      if (raw instanceof Number n && defaultValue instanceof Integer) return (T) (Integer) n.intValue();
      if (raw instanceof Number n && defaultValue instanceof Double) return (T) (Double) n.doubleValue();
      return (T) raw;
    }
  }

  public static class BooleanValue extends ConfigValue<Boolean> {
    BooleanValue(List<String> path, Boolean defaultValue) { super(path, defaultValue); }
  }

  public static class IntValue extends ConfigValue<Integer> {
    IntValue(List<String> path, Integer defaultValue) { super(path, defaultValue); }
  }

  public static class DoubleValue extends ConfigValue<Double> {
    DoubleValue(List<String> path, Double defaultValue) { super(path, defaultValue); }
  }
}
