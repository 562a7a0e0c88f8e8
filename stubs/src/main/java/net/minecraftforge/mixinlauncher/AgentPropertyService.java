// Stand-in for Forge's mod launcher.
package net.minecraftforge.mixinlauncher;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.spongepowered.asm.service.*;

public class AgentPropertyService implements IGlobalPropertyService {

  private record Key(String name) implements IPropertyKey {
  }

  private final Map<IPropertyKey, Object> properties = new ConcurrentHashMap<>();

  public IPropertyKey resolveKey(String name) { return new Key(name); }

  @SuppressWarnings("unchecked")
  public <T> T getProperty(IPropertyKey key) { return (T) properties.get(key); }

  public void setProperty(IPropertyKey key, Object value) {
    if (value == null) {
      properties.remove(key);
    } else {
      properties.put(key, value);
    }
  }

  @SuppressWarnings("unchecked")
  public <T> T getProperty(IPropertyKey key, T defaultValue) {
    Object value = properties.get(key);
    return value != null ? (T) value : defaultValue;
  }

  public String getPropertyString(IPropertyKey key, String defaultValue) {
    Object value = properties.get(key);
    return value != null ? value.toString() : defaultValue;
  }
}
