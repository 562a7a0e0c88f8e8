// Stand-in for Forge's mod launcher.
package net.minecraftforge.mixinlauncher;

import java.lang.instrument.*;
import java.security.ProtectionDomain;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public final class MixinAgent {

  public static final List<Throwable> FAILURES = new CopyOnWriteArrayList<>();

  private static final String[] SKIPPED = {
    "java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/", "org/objectweb/asm/",
    "net/minecraftforge/mixinlauncher/", "org/junit/", "org/opentest4j/", "org/apiguardian/", "org/apache/maven/"
  };

  public static void premain(String args, Instrumentation inst) {
    MixinBootstrap.init();
    MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
    if (args != null && !args.isBlank()) {
      Mixins.addConfiguration(args.trim());
    }
    AgentMixinService service = (AgentMixinService) MixinService.getService();
    service.gotoPhase(MixinEnvironment.Phase.INIT);
    service.gotoPhase(MixinEnvironment.Phase.DEFAULT);
    IMixinTransformer transformer = service.createTransformer();
    inst.addTransformer(new Transformer(transformer, service));
  }

  private static final class Transformer implements ClassFileTransformer {
    private final IMixinTransformer transformer;
    private final AgentMixinService service;

    Transformer(IMixinTransformer transformer, AgentMixinService service) {
      this.transformer = transformer;
      this.service = service;
    }

    public byte[] transform(ClassLoader loader, String className, Class<?> redefined,
                ProtectionDomain domain, byte[] bytes) {
      if (loader == null || className == null || redefined != null || skipped(className)) {
        return null;
      }
      String name = className.replace('/', '.');
      service.classLoaded(name);
      try {
        byte[] out = transformer.transformClassBytes(name, name, bytes);
        return out == bytes ? null : out;
      } catch (Throwable t) {
        System.err.println("[mixinlauncher] failed to transform " + name + ": " + t);
        t.printStackTrace();
        FAILURES.add(t);
        return null;
      }
    }

    private static boolean skipped(String className) {
      for (String prefix : SKIPPED) {
        if (className.startsWith(prefix)) {
          return true;
        }
      }
      return false;
    }
  }
}
