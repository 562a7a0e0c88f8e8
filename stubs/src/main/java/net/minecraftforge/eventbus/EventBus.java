// Stand-in for Forge 47's event bus.
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.*;

import net.minecraftforge.eventbus.api.*;

public class EventBus implements IEventBus {
  private record Listener(Object target, Method method) {
  }

  private final List<Listener> listeners = new ArrayList<>();

  public void register(Object target) {
    boolean statics = target instanceof Class;
    Class<?> type = statics ? (Class<?>) target : target.getClass();
    for (Method method : type.getDeclaredMethods()) {
      if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == statics) {
        method.setAccessible(true);
        listeners.add(new Listener(statics ? null : target, method));
      }
    }
  }

  public boolean post(Event event) {
    for (Listener listener : List.copyOf(listeners)) {
      // Stops at the first cancellation; Forge keeps calling listeners that receive canceled
      // events.
      if (event.isCanceled()) break;
      if (!listener.method.getParameterTypes()[0].isInstance(event)) continue;
      try {
        listener.method.invoke(listener.target, event);
      } catch (InvocationTargetException e) {
        throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
      } catch (IllegalAccessException e) { throw new IllegalStateException(e); }
    }
    return event.isCanceled();
  }
}
