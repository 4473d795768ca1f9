// Stand-in for FML's mod loading (Minecraft 1.7.10 host, not the real FML): finds the @Mod class, fills its
// @SidedProxy fields for the side, then calls its @Mod.EventHandler methods with the pre-init, then the init event.
package standin;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.relauncher.Side;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import net.minecraft.util.StatCollector;

public final class Fml {
    private Fml() {
    }

    /** The class marked @Mod in a mod jar that is on the classpath. */
    public static Class<?> findMod(File jar) throws IOException, ClassNotFoundException {
        try (JarFile file = new JarFile(jar)) {
            for (JarEntry entry : Collections.list(file.entries())) {
                String name = entry.getName();
                if (name.endsWith(".class")) {
                    Class<?> type = Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, Fml.class.getClassLoader());
                    if (type.isAnnotationPresent(Mod.class)) {
                        return type;
                    }
                }
            }
        }
        throw new ClassNotFoundException("No @Mod class in " + jar);
    }

    /** Loads the mod for the side, with configDir as its configuration directory. */
    public static void load(Class<?> modClass, Side side, File configDir) throws ReflectiveOperationException {
        FMLCommonHandler.instance().setSide(side);
        // Proxies are filled before the mod is constructed here; FML constructs it first.
        for (Field field : modClass.getDeclaredFields()) {
            SidedProxy proxy = field.getAnnotation(SidedProxy.class);
            if (proxy != null) {
                field.setAccessible(true);
                field.set(null, Class.forName(side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide()).newInstance());
            }
        }
        String modId = modClass.getAnnotation(Mod.class).modid();
        StatCollector.load(modId);
        // @Mod.Instance fields are not filled here, unlike FML.
        Object mod = modClass.newInstance();
        fire(mod, new FMLPreInitializationEvent(modId, configDir));
        // No post-init event follows here, unlike FML.
        fire(mod, new FMLInitializationEvent());
    }

    private static void fire(Object mod, Object event) throws ReflectiveOperationException {
        for (Method method : mod.getClass().getMethods()) {
            if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                method.invoke(mod, event);
            }
        }
    }
}
