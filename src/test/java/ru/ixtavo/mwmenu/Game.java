package ru.ixtavo.mwmenu;

import static org.junit.Assert.fail;

import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.IntPredicate;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.Display;

import ru.ixtavo.mwmenu.gui.elements.SBasicElement;
import ru.ixtavo.mwmenu.gui.elements.SLabel;
import ru.ixtavo.mwmenu.gui.layout.SBasicLayout;
import ru.ixtavo.mwmenu.gui.utils.MenuProvider;
import ru.ixtavo.mwmenu.gui.utils.ScalerGui;
import standin.server.ServerData;
import standin.server.StandInServer;

/**
 * The game the job tests play: the stand-in client with the mod, started once per JVM on the
 * calling (GL) thread, beside the stand-in server; input goes in as real X events through a Robot.
 */
public final class Game {

    /** The config the game starts with: a height other than the default, so reading it shows. */
    public static final int SEEDED_HEIGHT = 1000;

    private static Minecraft mc;
    private static File dir;
    private static Robot robot;
    private static StandInServer server;
    private static String loadedSize;
    private static String loadedConfig;
    private static final List<String> chat = new CopyOnWriteArrayList<>();

    /** Before each test: a fresh server, no screen, replies of the previous test drained. */
    public static void start() throws Exception {
        if (mc == null) launch();
        server = StandInServer.start(copyData());
        ScalerGui.DEFAULT_WIDTH = 1920;
        ScalerGui.DEFAULT_HEIGHT = SEEDED_HEIGHT;
        MenuProvider.close();
        idle(300);
        Files.deleteIfExists(openedUrlsFile().toPath());
        chat.clear();
    }

    private static void launch() throws Exception {
        dir = Files.createTempDirectory("mwmenu-game").toFile();
        File config = new File(dir, "config/mwmenu.cfg");
        config.getParentFile().mkdirs();
        Files.write(config.toPath(), ("GUI {\n    I:MONITOR_HEIGHT=" + SEEDED_HEIGHT + "\n}\n").getBytes(StandardCharsets.UTF_8));
        new File("src/test/bin/xdg-open").setExecutable(true);
        PrintStream console = System.out;
        System.setOut(new PrintStream(new OutputStream() {
            private final ByteArrayOutputStream line = new ByteArrayOutputStream();

            @Override
            public synchronized void write(int b) {
                console.write(b);
                if (b != '\n') {
                    line.write(b);
                    return;
                }
                String text = new String(line.toByteArray(), StandardCharsets.UTF_8);
                line.reset();
                if (text.startsWith("[CHAT] ")) chat.add(text.substring(7));
            }
        }, true, "UTF-8"));
        mc = new Minecraft(dir, "Player", 1280, 720);
        mc.startGame();
        loadedSize = ScalerGui.DEFAULT_WIDTH + "x" + ScalerGui.DEFAULT_HEIGHT;
        loadedConfig = config();
        robot = new Robot();
        robot.mouseMove(Display.getX() + 640, Display.getY() + 360);
        idle(300);
    }

    private static File copyData() throws IOException {
        File data = new File(dir, "data.json");
        Files.copy(new File("stubs/server/data.json").toPath(), data.toPath(), StandardCopyOption.REPLACE_EXISTING);
        return data;
    }

    public static Minecraft mc() {
        return mc;
    }

    /** The GUI size the mod had right after loading, as "WxH". */
    public static String loadedSize() {
        return loadedSize;
    }

    /** mwmenu.cfg as the mod left it right after loading. */
    public static String loadedConfig() {
        return loadedConfig;
    }

    /** mwmenu.cfg now. */
    public static String config() throws IOException {
        return new String(Files.readAllBytes(new File(dir, "config/mwmenu.cfg").toPath()), StandardCharsets.UTF_8);
    }

    public static ServerData data() {
        return server.getData();
    }

    /** Runs frames until the condition holds; fails with what was awaited after the timeout. */
    public static void until(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) fail("Timed out waiting for: " + what);
            frame();
        }
    }

    /** Runs frames for the given time (ticks come 20 a second by the clock). */
    public static void idle(int millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) frame();
    }

    private static void frame() {
        mc.runFrame();
        try {
            Thread.sleep(5);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    /** The open menu's layout, null for none. */
    public static SBasicLayout menu() {
        return MenuProvider.getMenu().orElse(null);
    }

    /** Waits for a menu of the type to be open and returns it. */
    public static <T extends SBasicLayout> T menu(Class<T> type) {
        until(type.getSimpleName() + " open", () -> type.isInstance(menu()));
        return type.cast(menu());
    }

    /** The element at the path of ids from the open menu, or null. */
    public static SBasicElement find(String... ids) {
        SBasicElement element = menu();
        for (String id : ids) {
            if (!(element instanceof SBasicLayout)) return null;
            element = ((SBasicLayout) element).getComponent(id);
        }
        return element;
    }

    /** Waits for the element at the path and returns it. */
    public static SBasicElement get(String... ids) {
        until(String.join("/", ids) + " shown", () -> find(ids) != null);
        return find(ids);
    }

    /** The text of the label at the path. */
    public static String text(String... ids) {
        return ((SLabel) get(ids)).getText();
    }

    /** Left-clicks the middle of the element at the path, as a player does. */
    public static void click(String... ids) {
        SBasicElement element = get(ids);
        click(element.getX() + element.getWidth() / 2, element.getY() + element.getHeight() / 2);
    }

    /** Left-clicks a point of the menus' virtual space. */
    public static void click(int x, int y) {
        hover(x, y);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        idle(120);
    }

    /** Moves the pointer to a point of the menus' virtual space and draws a few frames there. */
    public static void hover(int x, int y) {
        robot.mouseMove(screenX(x), screenY(y));
        until("pointer at " + x + "," + y, () -> Math.abs(ScalerGui.mouseX() - x) < 6 && Math.abs(ScalerGui.mouseY() - y) < 6);
        idle(60);
    }

    /** The share of the pixels of a virtual box, as the window shows them, that pass the test. */
    public static double shareOfPixels(int x, int y, int width, int height, IntPredicate rgb) {
        BufferedImage image = robot.createScreenCapture(new Rectangle(screenX(x), screenY(y), ScalerGui.scaleWidthWithFactor(width), ScalerGui.scaleHeightWithFactor(height)));
        int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
        return Arrays.stream(pixels).filter(rgb).count() / (double) pixels.length;
    }

    private static int screenX(int x) {
        return Display.getX() + ScalerGui.scaleWidthWithFactor(x);
    }

    private static int screenY(int y) {
        return Display.getY() + ScalerGui.scaleHeightWithFactor(y);
    }

    /** Presses and releases keys (KeyEvent codes). */
    public static void key(int... keyCodes) {
        for (int keyCode : keyCodes) {
            robot.keyPress(keyCode);
            robot.keyRelease(keyCode);
        }
        idle(120);
    }

    /** Types lower-case letters, digits, spaces and '.'. */
    public static void type(String text) {
        int[] keyCodes = new int[text.length()];
        for (int i = 0; i < keyCodes.length; i++) keyCodes[i] = KeyEvent.getExtendedKeyCodeForChar(text.charAt(i));
        key(keyCodes);
    }

    public static void chat(String line) {
        mc.sendChat(line);
        idle(150);
    }

    /** The chat lines the client printed since the test started. */
    public static List<String> chatLines() {
        return chat;
    }

    /** The URLs the mod handed to xdg-open (the test's fake one, see the pom). */
    public static List<String> openedUrls() {
        File file = openedUrlsFile();
        try {
            return file.exists() ? Files.readAllLines(file.toPath()) : Collections.<String>emptyList();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static File openedUrlsFile() {
        return new File(System.getenv().getOrDefault("MWMENU_OPENED_URLS", "target/opened-urls.txt"));
    }

    private Game() {
    }
}
