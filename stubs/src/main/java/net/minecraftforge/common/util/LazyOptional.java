// Stand-in for Forge 47's LazyOptional.
package net.minecraftforge.common.util;

import java.util.function.Supplier;

public class LazyOptional<T> {
  private Supplier<? extends T> supplier;
  private T value;

  private LazyOptional(Supplier<? extends T> supplier) { this.supplier = supplier; }

  public static <T> LazyOptional<T> of(Supplier<? extends T> supplier) { return new LazyOptional<>(supplier); }

  public static <T> LazyOptional<T> empty() { return new LazyOptional<>(null); }

  private T resolve() {
    if (supplier != null) {
      // A null from the supplier makes it empty here; Forge throws instead.
      value = supplier.get();
      supplier = null;
    }
    return value;
  }

  public boolean isPresent() { return resolve() != null; }

  public T orElse(T other) {
    T resolved = resolve();
    return resolved != null ? resolved : other;
  }

  @SuppressWarnings("unchecked")
  public <X> LazyOptional<X> cast() { return (LazyOptional<X>) this; }
}
