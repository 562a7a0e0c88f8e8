// Stand-in for Forge's mod launcher.
package net.minecraftforge.mixinlauncher;

import java.io.*;
import java.net.URL;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.logging.*;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;
import org.spongepowered.asm.util.IConsumer;

public class AgentMixinService extends MixinServiceAbstract
    implements IClassProvider, IClassBytecodeProvider, ITransformerProvider, IClassTracker {

  private final ClassLoader loader = AgentMixinService.class.getClassLoader();
  private final Set<String> loaded = ConcurrentHashMap.newKeySet();
  private IConsumer<MixinEnvironment.Phase> phaseConsumer;

  void gotoPhase(MixinEnvironment.Phase phase) { phaseConsumer.accept(phase); }

  IMixinTransformer createTransformer() { return getInternal(IMixinTransformerFactory.class).createTransformer(); }

  void classLoaded(String name) { loaded.add(name); }

  public String getName() { return "MixinLauncher (stand-in)"; }

  public boolean isValid() { return true; }

  @SuppressWarnings("deprecation")
  public void wire(MixinEnvironment.Phase phase, IConsumer<MixinEnvironment.Phase> phaseConsumer) {
    super.wire(phase, phaseConsumer);
    this.phaseConsumer = phaseConsumer;
  }

  public IClassProvider getClassProvider() { return this; }

  public IClassBytecodeProvider getBytecodeProvider() { return this; }

  public ITransformerProvider getTransformerProvider() { return this; }

  public IClassTracker getClassTracker() { return this; }

  public IMixinAuditTrail getAuditTrail() { return null; }

  public Collection<String> getPlatformAgents() { return Collections.emptyList(); }

  public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }

  public InputStream getResourceAsStream(String name) { return loader.getResourceAsStream(name); }

  protected ILogger createLogger(String name) { return new StderrLogger(name); }

  @Deprecated
  public URL[] getClassPath() { return new URL[0]; }

  public Class<?> findClass(String name) throws ClassNotFoundException { return Class.forName(name, true, loader); }

  public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException {
    return Class.forName(name, initialize, loader);
  }

  public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException {
    return Class.forName(name, initialize, loader);
  }

  public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException { return getClassNode(name, true); }

  public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException, IOException {
    return getClassNode(name, runTransformers, ClassReader.EXPAND_FRAMES);
  }

  public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags)
      throws ClassNotFoundException, IOException {
    String resource = name.replace('.', '/') + ".class";
    try (InputStream in = loader.getResourceAsStream(resource)) {
      if (in == null) {
        throw new ClassNotFoundException(name);
      }
      ClassNode node = new ClassNode();
      new ClassReader(in.readAllBytes()).accept(node, readerFlags);
      return node;
    }
  }

  public Collection<ITransformer> getTransformers() { return Collections.emptyList(); }

  public Collection<ITransformer> getDelegatedTransformers() { return Collections.emptyList(); }

  public void addTransformerExclusion(String name) {
  }

  public void registerInvalidClass(String className) {
  }

  public boolean isClassLoaded(String className) { return loaded.contains(className); }

  public String getClassRestrictions(String className) { return ""; }

  static final class StderrLogger extends LoggerAdapterAbstract {
    StderrLogger(String id) { super(id); }

    public String getType() { return "stderr"; }

    public void catching(Level level, Throwable t) { log(level, "Catching " + t, t); }

    public void log(Level level, String message, Object... params) {
      FormattedMessage formatted = new FormattedMessage(message, params);
      log(level, formatted.getMessage(), formatted.getThrowable());
    }

    public void log(Level level, String message, Throwable t) {
      if (level.compareTo(Level.WARN) > 0) {
        return;
      }
      System.err.println("[" + getId() + "/" + level + "] " + message);
      if (t != null) {
        t.printStackTrace();
      }
    }

    public <T extends Throwable> T throwing(T t) { return t; }
  }
}
