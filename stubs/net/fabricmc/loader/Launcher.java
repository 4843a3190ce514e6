// Stand-in for the mod loader: it reads fabric.mod.json from the class path, applies the mod's
// mixin configs with sponge-mixin in a transforming class loader, creates the entrypoints and
// hands them out by key, calls "main" then "client", and runs the game console inside that
// class loader. Not the loader's code.
package net.fabricmc.loader;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public class Launcher extends ClassLoader {
    /** Packages loaded as they are, from the class path. */
    private static final String[] UNTRANSFORMED = {"java.", "javax.", "jdk.", "sun.", "com.sun.", "org.spongepowered.",
            "org.objectweb.asm.", "com.google.", "org.junit.", "org.slf4j.", "net.fabricmc.loader."};

    static Launcher gameLoader;
    private static IMixinTransformer transformer;
    private static final Map<String, List<Object>> entrypoints = new HashMap<>();

    private Launcher(ClassLoader parent) {
        super(parent);
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        for (String prefix : UNTRANSFORMED) {
            if (name.startsWith(prefix)) return super.loadClass(name, resolve);
        }
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded == null) {
                byte[] bytes;
                try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
                    if (in == null) throw new ClassNotFoundException(name);
                    bytes = transformer.transformClassBytes(name, name, in.readAllBytes());
                } catch (IOException e) {
                    throw new ClassNotFoundException(name, e);
                }
                loaded = defineClass(name, bytes, 0, bytes.length);
            }
            if (resolve) resolveClass(loaded);
            return loaded;
        }
    }

    /** Starts the mod once a process and gives the class loader of the game. */
    public static synchronized ClassLoader start() throws ReflectiveOperationException {
        if (gameLoader != null) return gameLoader;
        ClassLoader classPath = Launcher.class.getClassLoader();
        JsonObject mod = new JsonParser().parse(new InputStreamReader(
                classPath.getResourceAsStream("fabric.mod.json"), StandardCharsets.UTF_8)).getAsJsonObject();

        MixinBootstrap.init();
        for (JsonElement config : mod.getAsJsonArray("mixins")) {
            Mixins.addConfiguration(config.getAsString());
        }
        MixinService.phaseConsumer.accept(MixinEnvironment.Phase.DEFAULT);
        transformer = (IMixinTransformer) MixinService.transformerFactory.createTransformer();
        gameLoader = new Launcher(classPath);

        for (Map.Entry<String, JsonElement> key : mod.getAsJsonObject("entrypoints").entrySet()) {
            for (JsonElement type : key.getValue().getAsJsonArray()) {
                entrypoints.computeIfAbsent(key.getKey(), k -> new ArrayList<>())
                        .add(gameLoader.loadClass(type.getAsString()).getConstructor().newInstance());
            }
        }
        for (Object entrypoint : getEntrypoints("main")) entrypoint.getClass().getMethod("onInitialize").invoke(entrypoint);
        for (Object entrypoint : getEntrypoints("client")) entrypoint.getClass().getMethod("onInitializeClient").invoke(entrypoint);
        return gameLoader;
    }

    public static List<Object> getEntrypoints(String key) {
        return entrypoints.getOrDefault(key, List.of());
    }

    /** Starts the mod if it is not yet started, then plays the console's commands from in. */
    public static void run(BufferedReader in, PrintStream out) throws ReflectiveOperationException {
        start().loadClass("net.minecraft.GameConsole").getMethod("run", BufferedReader.class, PrintStream.class)
                .invoke(null, in, out);
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        run(new BufferedReader(new InputStreamReader(System.in)), System.out);
    }
}
