// Stand-in for Fabric Loader's launch: a Java agent that applies the mod's mixins with the real Mixin and MixinExtras.
package net.fabricmc.loader.launch;

import com.llamalad7.mixinextras.MixinExtrasBootstrap;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.lang.reflect.Method;
import java.security.ProtectionDomain;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;

public class MixinAgent
{
    public static void premain(String args, Instrumentation instrumentation) throws Exception
    {
        MixinBootstrap.init();
        MixinExtrasBootstrap.init();
        for (var config : Knot.modJson().getAsJsonArray("mixins"))
        {
            Mixins.addConfiguration(config.getAsString());
        }
        // The side is fixed to client; Fabric Loader sets it from the environment it launches.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        gotoPhase.setAccessible(true);
        gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
        gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);

        instrumentation.addTransformer(new ClassFileTransformer()
        {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes)
            {
                // Only classes under net/minecraft/ reach Mixin here, whereas Fabric Loader's
                // class loader also hands Mixin the classes of mods.
                if (name == null || !name.startsWith("net/minecraft/"))
                {
                    return null;
                }
                try
                {
                    String className = name.replace('/', '.');
                    return MixinService.transformer.transformClassBytes(className, className, bytes);
                }
                catch (Throwable t)
                {
                    // The JVM drops what a transformer throws, so it is printed first.
                    t.printStackTrace();
                    throw t;
                }
            }
        });
    }
}
