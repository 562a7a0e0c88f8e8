// Stand-in for Forge 47's @Mod and @Mod.EventBusSubscriber.
package net.minecraftforge.fml.common;

import java.lang.annotation.*;

import net.minecraftforge.api.distmarker.Dist;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mod {
  String value();

  @Retention(RetentionPolicy.RUNTIME)
  @Target(ElementType.TYPE)
  @interface EventBusSubscriber {
    String modid() default "";

    Bus bus() default Bus.FORGE;

    /**
     * Forge defaults to both CLIENT and DEDICATED_SERVER.
     */
    Dist[] value() default {Dist.CLIENT};

    enum Bus {
      FORGE, MOD
    }
  }
}
