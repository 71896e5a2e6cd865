// Stand-in for FML's cpw.mods.fml.common.FMLCommonHandler: the event bus and the host's mod loading.
package cpw.mods.fml.common;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import com.google.common.reflect.ClassPath;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.eventhandler.EventBus;

public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
    /** Packages of libraries and of the host, never scanned for mods. */
    private static final String[] SKIPPED = {"java.", "javax.", "jdk.", "sun.", "com.sun.", "org.lwjgl.", "com.google.",
            "io.netty.", "lombok.", "org.junit.", "junit.", "org.hamcrest.", "org.apache.", "org.codehaus.", "org.slf4j.",
            "org.objectweb.", "kotlin.", "net.minecraft.", "net.minecraftforge.", "cpw.mods.", "hohserg."};

    private final EventBus bus = new EventBus();

    public static FMLCommonHandler instance() {
        return INSTANCE;
    }

    public EventBus bus() {
        return bus;
    }

    /**
     * Host: finds the @Mod classes on the context class path, creates each, fills its @Mod.Instance
     * static fields and calls its @Mod.EventHandler methods: all preInit handlers, then all init handlers.
     */
    public void loadMods(File configDir) {
        try {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            List<Object> mods = new ArrayList<>();
            // Mods come only from the context class path, in scan order; unlike FML, this stub
            // reads no mods folder and does not order mods by their dependencies string.
            for (ClassPath.ClassInfo info : ClassPath.from(loader).getTopLevelClasses()) {
                if (skipped(info.getName())) continue;
                Class<?> type;
                try {
                    type = Class.forName(info.getName(), false, loader);
                } catch (Throwable e) {
                    continue;
                }
                if (!type.isAnnotationPresent(Mod.class)) continue;
                Object mod = type.getDeclaredConstructor().newInstance();
                for (Field field : type.getDeclaredFields()) {
                    if (field.isAnnotationPresent(Mod.Instance.class) && Modifier.isStatic(field.getModifiers())) {
                        field.setAccessible(true);
                        field.set(null, mod);
                    }
                }
                mods.add(mod);
                System.out.println("Loaded mod " + type.getAnnotation(Mod.class).modid());
            }
            configDir.mkdirs();
            // Only these two stages run here, while FML also sends construction,
            // post-initialization and load-complete events.
            for (Object stage : new Object[] {new FMLPreInitializationEvent(configDir), new FMLInitializationEvent()}) {
                for (Object mod : mods) {
                    for (Method method : mod.getClass().getDeclaredMethods()) {
                        if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterCount() == 1
                                && method.getParameterTypes()[0].isInstance(stage)) {
                            method.setAccessible(true);
                            method.invoke(mod, stage);
                        }
                    }
                }
            }
        } catch (Exception e) {
            throw new RuntimeException("Mod loading failed", e);
        }
    }

    private static boolean skipped(String className) {
        for (String prefix : SKIPPED) {
            if (className.startsWith(prefix)) return true;
        }
        return false;
    }
}
