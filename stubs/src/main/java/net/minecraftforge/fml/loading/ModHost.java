// Stand-in for Forge's mod loading.
package net.minecraftforge.fml.loading;

import com.adonis.fluid.handler.PipetteFluidInteractionPointHandler;
import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;
import com.simibubi.create.content.kinetics.mechanicalArm.*;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.stream.Stream;

import net.minecraft.core.Registry;
import net.minecraftforge.common.*;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.*;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.*;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.*;

public final class ModHost {
  private static final List<String> OTHER_MODS = List.of("minecraft", "forge", "create", "fluid", "ratatouille", "createmetallurgy", "cmr");
  private static final String MOD = "Lnet/minecraftforge/fml/common/Mod;";
  private static final String SUBSCRIBER = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;";
  private static Path configDir;

  public static synchronized Path load() throws Exception {
    if (configDir != null) return configDir;
    List<Class<?>> mods = new ArrayList<>();
    List<Class<?>> subscribers = new ArrayList<>();
    for (URL url : Collections.list(ModHost.class.getClassLoader().getResources("META-INF/mods.toml"))) {
      Path root = Path.of(url.toURI()).getParent().getParent();
      try (Stream<Path> files = Files.walk(root)) {
        for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
          String bytes = new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1);
          String name = root.relativize(file).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "");
          if (bytes.contains(MOD) && Class.forName(name).isAnnotationPresent(Mod.class)) mods.add(Class.forName(name));
          if (bytes.contains(SUBSCRIBER) && Class.forName(name).isAnnotationPresent(Mod.EventBusSubscriber.class)) subscribers.add(Class.forName(name));
        }
      }
    }
    List<String> modIds = new ArrayList<>(OTHER_MODS);
    mods.forEach(mod -> modIds.add(mod.getAnnotation(Mod.class).value()));
    ModList.get().setLoadedMods(modIds);

    AllArmInteractionPointTypes.init();
    MinecraftForge.EVENT_BUS.register(ArmInteractionPointHandler.class);
    MinecraftForge.EVENT_BUS.register(PipetteFluidInteractionPointHandler.class);

    IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
    for (Class<?> mod : mods) mod.getConstructor().newInstance();
    for (Class<?> subscriber : subscribers) {
      Mod.EventBusSubscriber annotation = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
      (annotation.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(subscriber);
    }
    // Forge posts RegisterEvent for every registry, not just these three.
    for (Registry<?> registry : List.of(ForgeRegistries.BLOCKS, ForgeRegistries.ITEMS, ForgeRegistries.BLOCK_ENTITY_TYPES)) {
      modBus.post(new RegisterEvent(registry));
    }

    Path dir = Path.of("target", "run", "config").toAbsolutePath();
    Files.createDirectories(dir);
    for (Map.Entry<String, ForgeConfigSpec> config : ModLoadingContext.get().configs.entrySet()) {
      CommentedFileConfig file = CommentedFileConfig.builder(dir.resolve(config.getKey()), TomlFormat.instance()).sync().preserveInsertionOrder().build();
      file.load();
      config.getValue().setConfig(file);
    }

    // Forge posts FMLCommonSetupEvent before client setup; here only client setup is posted.
    modBus.post(new FMLClientSetupEvent());
    return configDir = dir;
  }
}
