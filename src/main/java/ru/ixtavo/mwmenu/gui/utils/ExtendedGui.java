/*
 * Hosts one SBasicLayout as a screen and converts the mouse to ScalerGui design coordinates before
 * passing draw, key and mouse events to it. The constructor builds the layout's components; the
 * setup override refreshes ScalerGui's resolution, centers the layout, initializes it, and asks
 * the server for currency when the layout listens for it. Each frame caches the mouse position and
 * draws; mouse events then go to press, release, scroll, drag or move handlers. The initialClick
 * flag, set on press and cleared on release, decides whether motion counts as a drag.
 */
package ru.ixtavo.mwmenu.gui.utils;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.item.ItemStack;

import org.lwjgl.input.Mouse;
import org.lwjgl.opengl.GL11;

import ru.ixtavo.mwmenu.gui.layout.SBasicLayout;
import ru.ixtavo.mwmenu.listener.ICurrencyListener;
import ru.ixtavo.mwmenu.network.common.FetchCurrencyRequest;

public class ExtendedGui extends GuiScreen {
    protected SBasicLayout layout;
    protected boolean initialClick;

    protected int mouseX, mouseY;

    public ExtendedGui(SBasicLayout layout) {
        this.layout = layout;
        layout.createComponents();
    }

    @Override
    public void func_73866_w_() {
        super.func_73866_w_();
        // ScalerGui's conversions read the resolution stored here, so it must be refreshed before
        // the layout is placed or drawn.
        ScalerGui.updateResolution();
        // Centers in design space, e.g. an 800x600 layout in 1920x1080 sits at (560, 240).
        this.layout.pos((ScalerGui.DEFAULT_WIDTH - this.layout.getWidth()) / 2, (ScalerGui.DEFAULT_HEIGHT - this.layout.getHeight()) / 2);
        this.layout.init();
        if (layout instanceof ICurrencyListener) {
            new FetchCurrencyRequest().sendToServer();
        }
    }

    @Override
    public void func_73863_a(int originalMouseX, int originalMouseY, float partialTicks) {
        super.func_73863_a(originalMouseX, originalMouseY, partialTicks);
        // Cached here, and at each drag event, so press, release and drag handlers share the last
        // known position.
        this.mouseX = ScalerGui.mouseX();
        this.mouseY = ScalerGui.mouseY();

        GL11.glPushMatrix();
        layout.draw(RenderContext.builder()
                .mouseX(this.mouseX)
                .mouseY(this.mouseY)
                .partialTicks(partialTicks)
                .extendedGui(this)
                .build(), this.layout.intersects(mouseX, mouseY));
        GL11.glPopMatrix();
    }

    @Override
    protected void func_73869_a(char typedChar, int keyCode) {
        super.func_73869_a(typedChar, keyCode);
        this.layout.onKeyPressed(typedChar, keyCode);
    }

    @Override
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) {
        super.func_73864_a(mouseX, mouseY, mouseButton);
        this.layout.onMousePressed(this.mouseX, this.mouseY, mouseButton);
        this.initialClick = true;
    }

    @Override
    public boolean func_73868_f() {
        return false;
    }

    @Override
    protected void func_146286_b(int mouseX, int mouseY, int mouseButton) {
        super.func_146286_b(mouseX, mouseY, mouseButton);
        this.layout.onMouseReleased(this.mouseX, this.mouseY, mouseButton);
        this.initialClick = false;
    }

    public void drawItemTooltip(ItemStack stack, int mouseX, int mouseY, int depth) {
        GL11.glPushMatrix();
        // Pushes the tooltip along z by depth; the pop undoes it so later drawing keeps its own
        // depth.
        GL11.glTranslatef(0F, 0F, depth);
        this.func_146285_a(stack, mouseX, mouseY);
        GL11.glPopMatrix();
    }

    @Override
    public void func_146274_d() {
        super.func_146274_d();
        int mouseX = ScalerGui.mouseX();
        int mouseY = ScalerGui.mouseY();
        // LWJGL reports -1 here for events with no button, such as motion or wheel.
        int mouseButton = Mouse.getEventButton();
        // Every event reaches this generic handler before the specific one below.
        this.layout.onMouseInput(mouseX, mouseY, mouseButton);
        int scrolled = Mouse.getEventDWheel();
        // A wheel event is never also a move or drag. Motion with no button down becomes a drag
        // while a press is active, and the delta is measured from the position cached at the last
        // frame or drag event, whichever came later.
        if (scrolled != 0) this.layout.onMouseScrolled(mouseX, mouseY, scrolled);
        else if (!Mouse.getEventButtonState()) {
            if (this.initialClick) {
                // E.g. cached (100, 50) and event (110, 45) give a delta of (10, -5); updating the
                // cache makes the next delta relative to this event.
                this.layout.onMouseDragged(mouseX, mouseY, mouseButton, mouseX - this.mouseX, mouseY - this.mouseY);
                this.mouseX = mouseX;
                this.mouseY = mouseY;
            } else this.layout.onMouseMoved(mouseX, mouseY);
        }
    }

    public SBasicLayout getLayout() {
        return layout;
    }
}
