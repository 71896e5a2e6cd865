// Stand-in for Minecraft 1.7.10's net.minecraft.client.Minecraft: one window, one screen, plain frame loop.
package net.minecraft.client;

import java.io.File;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import cpw.mods.fml.common.FMLCommonHandler;
import cpw.mods.fml.common.gameevent.InputEvent;
import cpw.mods.fml.common.gameevent.TickEvent;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.KeyBinding;
import net.minecraft.util.ChatComponentText;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraftforge.client.ClientCommandHandler;
import org.lwjgl.LWJGLException;
import org.lwjgl.input.Keyboard;
import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.Display;
import org.lwjgl.opengl.DisplayMode;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.PixelFormat;

public class Minecraft {
    private static Minecraft instance;

    public GuiScreen field_71462_r;
    public EntityClientPlayerMP field_71439_g;
    public int field_71443_c;
    public int field_71440_d;

    private final File gameDir;
    private final String username;
    private final TextureManager textureManager = new TextureManager();
    private final Queue<String> chatLines = new ConcurrentLinkedQueue<>();
    private static final long TICK_NANOS = 50_000_000L;
    private long nextTick = System.nanoTime();

    public Minecraft(File gameDir, String username, int width, int height) {
        this.gameDir = gameDir;
        this.username = username;
        this.field_71443_c = width;
        this.field_71440_d = height;
        instance = this;
    }

    public static Minecraft func_71410_x() {
        return instance;
    }

    /** displayGuiScreen: null closes the open screen. */
    public void func_147108_a(GuiScreen screen) {
        // Unlike the game, the previous screen gets no close call, no GuiOpenEvent is posted, and
        // null never falls back to the main menu; a new screen gets only its size and its init
        // call.
        field_71462_r = screen;
        if (screen != null) {
            ScaledResolution res = new ScaledResolution(this, field_71443_c, field_71440_d);
            screen.width = res.func_78326_a();
            screen.height = res.func_78328_b();
            screen.func_73866_w_();
        }
    }

    public TextureManager func_110434_K() {
        return textureManager;
    }

    public void startGame() {
        try {
            Display.setDisplayMode(new DisplayMode(field_71443_c, field_71440_d));
            Display.setTitle("Minecraft 1.7.10");
            Display.create(new PixelFormat().withDepthBits(24));
            if (!Mouse.isCreated()) Mouse.create();
            if (!Keyboard.isCreated()) Keyboard.create();
        } catch (LWJGLException e) {
            throw new RuntimeException("Cannot open the window", e);
        }
        setupGui();
        // The game makes its player only on joining a world, so at the main menu it is null; here
        // a player exists from startup, before mods load.
        field_71439_g = new EntityClientPlayerMP(new World(new WorldProvider(0, "Overworld")), username);
        FMLCommonHandler.instance().loadMods(new File(gameDir, "config"));
    }

    /** One frame on the GL thread: the ticks due (20 a second, as the game's clock), then drawing. */
    public void runFrame() {
        for (int i = 0; i < 10 && System.nanoTime() >= nextTick; i++) {
            runTick();
            nextTick += TICK_NANOS;
        }
        if (System.nanoTime() >= nextTick) nextTick = System.nanoTime();

        ScaledResolution res = setupGui();
        // Only the open screen is drawn, with no world or in-game overlay beneath it, and its
        // partial tick is always 0.
        if (field_71462_r != null) {
            int mouseX = Mouse.getX() * res.func_78326_a() / field_71443_c;
            int mouseY = res.func_78328_b() - Mouse.getY() * res.func_78328_b() / field_71440_d - 1;
            field_71462_r.func_73863_a(mouseX, mouseY, 0F);
        }
        Display.update();
    }

    /** One tick: chat lines, then input between the START and END tick events. */
    private void runTick() {
        String line;
        while ((line = chatLines.poll()) != null) runChat(line);

        FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        while (Mouse.next()) {
            if (field_71462_r != null) field_71462_r.func_146274_d();
        }
        while (Keyboard.next()) {
            if (!Keyboard.getEventKeyState()) continue;
            if (field_71462_r != null) {
                field_71462_r.handleKeyInput();
            } else {
                KeyBinding.onKeyPressed(Keyboard.getEventKey());
                FMLCommonHandler.instance().bus().post(new InputEvent.KeyInputEvent());
            }
        }
        FMLCommonHandler.instance().bus().post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    /** Clears the window and sets the GUI state: ortho projection of the scaled resolution, origin top left. */
    private ScaledResolution setupGui() {
        ScaledResolution res = new ScaledResolution(this, field_71443_c, field_71440_d);
        GL11.glViewport(0, 0, field_71443_c, field_71440_d);
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        GL11.glOrtho(0, res.func_78326_a(), res.func_78328_b(), 0, 1000, 3000);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        GL11.glTranslatef(0, 0, -2000);
        GL11.glClearColor(0.1F, 0.1F, 0.12F, 1F);
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | GL11.GL_DEPTH_BUFFER_BIT);
        // As in the game: later and nearer (higher z) drawing covers what lies below it.
        GL11.glEnable(GL11.GL_DEPTH_TEST);
        GL11.glDepthFunc(GL11.GL_LEQUAL);
        GL11.glEnable(GL11.GL_ALPHA_TEST);
        GL11.glAlphaFunc(GL11.GL_GREATER, 0.1F);
        GL11.glDisable(GL11.GL_LIGHTING);
        GL11.glDisable(GL11.GL_SCISSOR_TEST);
        GL11.glEnable(GL11.GL_TEXTURE_2D);
        GL11.glEnable(GL11.GL_BLEND);
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
        GL11.glColor4f(1F, 1F, 1F, 1F);
        return res;
    }

    /** startGame, then frames at about 60 per second until the window closes. */
    public void run() {
        try {
            startGame();
            while (!Display.isCloseRequested()) {
                runFrame();
                Display.sync(60);
            }
        } finally {
            Display.destroy();
        }
    }

    /** Queues a chat line from any thread; runFrame runs it on the client thread. */
    public void sendChat(String line) {
        chatLines.add(line);
    }

    private void runChat(String line) {
        if (line.startsWith("/")) {
            // Lines no client command takes, and plain chat below, are answered locally, where the
            // game sends them to the server.
            if (!ClientCommandHandler.instance.execute(field_71439_g, line))
                field_71439_g.func_145747_a(new ChatComponentText("Unknown command"));
        } else {
            field_71439_g.func_145747_a(new ChatComponentText("<" + username + "> " + line));
        }
    }
}
