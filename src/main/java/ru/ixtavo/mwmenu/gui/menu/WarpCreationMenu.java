/*
 * Builds a fixed-size menu for creating or editing a warp. It lays out text fields for the name,
 * description and teleport price, a six-icon selector, a background-selection button, live preview
 * widgets, currency labels and a creation-price display. Typing in the name and description fields
 * is mirrored into the preview widgets through value listeners, and choosing an icon updates both
 * the preview and the iconId field. The create or edit button checks that the name is not empty,
 * then sends a request carrying a Warp built from the fields, the iconId, backgroundId and
 * widgetColor values and a location from LocationMapper. Server replies go through
 * handleWarpCreateResponse or handleWarpEditResponse, which show a message. Most setters and the
 * currency callbacks dereference widgets that only createComponents creates, so that method must
 * run before them.
 */
package ru.ixtavo.mwmenu.gui.menu;

import net.minecraft.client.Minecraft;

import ru.ixtavo.mwmenu.gui.Alignment;
import ru.ixtavo.mwmenu.gui.elements.SImage;
import ru.ixtavo.mwmenu.gui.elements.SImageButton;
import ru.ixtavo.mwmenu.gui.elements.SLabel;
import ru.ixtavo.mwmenu.gui.elements.SMultilineLabel;
import ru.ixtavo.mwmenu.gui.elements.SMultilineTextField;
import ru.ixtavo.mwmenu.gui.elements.STextField;
import ru.ixtavo.mwmenu.gui.layout.SBasicSelectableLayout;
import ru.ixtavo.mwmenu.gui.layout.STableSelectableLayout;
import ru.ixtavo.mwmenu.gui.utils.FontRenderers;
import ru.ixtavo.mwmenu.gui.utils.MenuProvider;
import ru.ixtavo.mwmenu.gui.utils.SColors;
import ru.ixtavo.mwmenu.gui.widget.common.MessageWidget;
import ru.ixtavo.mwmenu.gui.widget.warp.MoneyWidget;
import ru.ixtavo.mwmenu.gui.widget.warp.WarpBackgroundWidget;
import ru.ixtavo.mwmenu.gui.widget.warp.WarpIconWidget;
import ru.ixtavo.mwmenu.gui.widget.warp.WarpInfoWidget;
import ru.ixtavo.mwmenu.listener.ICurrencyListener;
import ru.ixtavo.mwmenu.network.warp.CreateWarpRequest;
import ru.ixtavo.mwmenu.network.warp.EditWarpRequest;
import ru.ixtavo.mwmenu.network.warp.FetchWarpCreationPrice;
import ru.ixtavo.mwmenu.network.warp.Warp;
import ru.ixtavo.mwmenu.util.GuiCache;
import ru.ixtavo.mwmenu.util.LocationMapper;

/**
 * Implements ICurrencyListener so balance changes refresh both GuiCache and the two currency
 * labels on this screen.
 */
public class WarpCreationMenu extends SBasicSelectableLayout implements ICurrencyListener {
    protected SLabel moneyLabel;
    protected SLabel mythLabel;

    /**
     * iconId and backgroundId start at 0, so the first icon is preselected and backgroundId 0 is
     * sent unless a caller changes them.
     */
    protected int iconId = 0;
    protected int backgroundId = 0;
    /**
     * Starts at -1 and is copied unchanged into every create or edit request unless setWidgetColor
     * is called first.
     */
    protected int widgetColor = -1;

    protected STextField warpNameField;
    protected STextField warpPriceField;
    protected SMultilineTextField warpDescField;

    protected MoneyWidget creationPriceWidget;
    protected WarpBackgroundWidget warpBackgroundWidget;
    protected SMultilineLabel warpDescText;
    protected WarpInfoWidget warpInfoWidget;

    protected SBasicSelectableLayout warpTextFieldsLayout;
    protected STableSelectableLayout warpIconSelectorLayout;

    /**
     * Fixed at construction; createComponents reads it to add either the edit button or the create
     * button, never both.
     */
    protected final boolean isEditMode;

    public WarpCreationMenu(boolean isEditMode) {
        // Every child placed below uses coordinates inside this 1076 by 588 area, and the
        // background image is sized to match it through getWidth and getHeight.
        super(SBasicSelectableLayout.builder().size(1076, 588));
        this.isEditMode = isEditMode;
    }

    /**
     * The no-argument form opens the screen in creation mode.
     */
    public WarpCreationMenu() { this(false); }

    @Override
    public void init() {
        // Only asks the server for the price; the price widget keeps its initial state until
        // handleWarpCreationPrice is called.
        new FetchWarpCreationPrice().sendToServer();
    }

    @Override
    public void onMoneyChanged(double money) {
        // The cache is written first, so labels built later from GuiCache show the new value. The
        // int cast truncates, so 1234.9 is displayed as "1234". moneyLabel is null until
        // createComponents has run.
        GuiCache.getInstance().setMoneyCount(money);
        moneyLabel.setText(String.valueOf((int)money));
    }

    @Override
    public void onMythChanged(double myth) {
        // Same order and truncation as onMoneyChanged, applied to the myth balance and mythLabel.
        GuiCache.getInstance().setMythCount(myth);
        mythLabel.setText(String.valueOf((int)myth));
    }

    @Override
    public void createComponents() {
        super.createComponents();

        // Depth 0 with the full menu size; the other components use getDepth() plus an offset.
        addComponent(SImage.builder()
            .id("warp-image-background")
            .texture("textures/gui/menu/warp/background.png")
            .depth(0)
            .at(0, 0)
            .size(getWidth(), getHeight())
            .build());

        addComponent(SImage.builder()
            .id("warp-banner-name")
            .texture("textures/gui/menu/warp/create/banner/name.png")
            .size(152, 33)
            .at(81, 32)
            .depth(getDepth()+1)
            .build());

        addComponent(SImageButton.builder()
            .id("warp-button-list")
            .texture("textures/gui/menu/warp/create/button/list.png")
            .onClick(b -> MenuProvider.open(new WarpListMenu()))
            .size(82, 33)
            .at(249, 32)
            .depth(getDepth()+1)
            .build());

        // The two action buttons differ in texture, size (144 versus 131 wide), x position and the
        // method their click runs.
        if(isEditMode) {
            addComponent(SImageButton.builder()
                .id("warp-button-edit")
                .texture("textures/gui/menu/warp/create/button/edit.png")
                .onClick(b -> editWarp())
                .size(144, 35)
                .at(906, 521)
                .depth(getDepth()+1)
                .build());
        } else {
            addComponent(SImageButton.builder()
                .id("warp-button-create")
                .texture("textures/gui/menu/warp/create/button/create.png")
                .onClick(b -> createWarp())
                .size(131, 35)
                .at(913, 521)
                .depth(getDepth()+1)
                .build());
        }

        // backgroundId is read only at build time, so a setBackgroundId call made after
        // createComponents changes the field but not this widget.
        warpBackgroundWidget = WarpBackgroundWidget.builder()
                .id("warp-widget-background")
                .ownerName(Minecraft.func_71410_x().field_71439_g.getDisplayName())
                .backgroundId(backgroundId)
                .size(428, 356)
                .at(32, 102)
                .depth(getDepth()+1)
                .build();

        addComponent(warpBackgroundWidget);

        // Placed inside the background preview area; warpDescField's value listener keeps its text
        // equal to the typed description.
        warpDescText = SMultilineLabel.builder()
            .id("warp-label-back")
            .fontRenderer(FontRenderers.MONSERAT_MEDIUM)
            .color(SColors.WHITE)
            .text("")
            .size(391, 325)
            .at(48, 118)
            .depth(getDepth()+1)
            .build();
        addComponent(warpDescText);

        // Hands this menu instance to the background-selection menu, at a higher depth offset than
        // the preview it sits on.
        addComponent(SImageButton.builder()
            .id("warp-button-background_select")
            .texture("textures/gui/menu/warp/create/button/background_select.png")
            .onClick(b -> MenuProvider.open(new WarpSelectBackgroundMenu(this)))
            .size(24, 24)
            .at(47, 419)
            .depth(getDepth()+10)
            .build());

        addComponent(SLabel.builder()
            .id("warp-label-name")
            .text("Название")
            .fontRenderer(FontRenderers.MONSERAT_MEDIUM)
            .color(SColors.WHITE)
            .size(73, 17)
            .at(484, 102)
            .depth(getDepth()+2)
            .build());

        addComponent(SLabel.builder()
            .id("warp-label-description")
            .text("Описание")
            .fontRenderer(FontRenderers.MONSERAT_MEDIUM)
            .color(SColors.WHITE)
            .size(76, 17)
            .at(484, 176)
            .depth(getDepth()+2)
            .build());

        warpInfoWidget = WarpInfoWidget.builder()
                .id("warp-widget-info")
                .warpName("")
                .ownerName(Minecraft.func_71410_x().field_71439_g.getDisplayName())
                .warpVisitCount(0)
                .at(32, 472)
                .depth(getDepth()+3)
                .build();
        addComponent(warpInfoWidget);

        addComponent(SLabel.builder()
            .id("warp-label-icon")
            .text("Иконка")
            .fontRenderer(FontRenderers.MONSERAT_MEDIUM)
            .color(SColors.WHITE)
            .size(60, 17)
            .at(484, 301)
            .depth(getDepth()+2)
            .build());

        // The cast is valid because only WarpIconWidget instances are added to this layout below.
        // The handler updates both the preview icon and the iconId field that createWarp and
        // editWarp read.
        warpIconSelectorLayout = STableSelectableLayout.builder()
            .id("warp-layout-selector")
            .onSelected(s -> {
                final int iconId = ((WarpIconWidget)s).getIconId();
                warpInfoWidget.setIconId(iconId);
                this.iconId = iconId;
            })
            .xPadding(6)
            .yPadding(6)
            .size(400, 90)
            .at(484, 339)
            .depth(getDepth()+1)
            .build();

        // Adds six icons with ids 0 to 5. The one equal to the current iconId is marked selected,
        // so with iconId 3 the fourth icon starts selected; an iconId outside 0..5 leaves none
        // selected.
        for (int id = 0; id <= 5; id++) {
            final WarpIconWidget icon = WarpIconWidget.builder()
                .id("warp-widget-icon" + id)
                .iconId(id)
                .build();
            warpIconSelectorLayout.addComponent(icon);
            if(id == iconId) warpIconSelectorLayout.setSelectedItem(icon);
        }
        addComponent(warpIconSelectorLayout);

        addComponent(SLabel.builder()
            .id("warp-label-price")
            .text("Стоимость телепортации")
            .fontRenderer(FontRenderers.MONSERAT_MEDIUM)
            .color(SColors.WHITE)
            .size(200, 17)
            .at(484, 435)
            .depth(getDepth()+2)
            .build());

        warpTextFieldsLayout = SBasicSelectableLayout.builder()
            .id("warp-layout-textfields")
            .size(560, 382)
            .at(484, 127)
            .depth(getDepth()+2)
            .build();

        // Each change to the name is pushed into warpInfoWidget, keeping the preview name in step
        // with the field.
        warpNameField = STextField.builder()
            .id("warp-field-name")
            .backgroundTexture("textures/gui/menu/warp/textfield/name_field.png")
            .valueListener(name -> warpInfoWidget.setWarpName(name))
            .fontRenderer(FontRenderers.MONSERAT_MEDIUM)
            .color(SColors.WHITE)
            .size(180, 26)
            .depth(getDepth()+5)
            .build();
        warpTextFieldsLayout.addComponent(warpNameField);

        warpDescField = SMultilineTextField.builder()
            .id("warp-field-desc")
            .backgroundTexture("textures/gui/menu/warp/textfield/desc_field.png")
            .filter(c -> !Character.isISOControl(c) && FontRenderers.MONSERAT_MEDIUM.getFont().canDisplay(c))
            .valueListener(s -> warpDescText.setText(s))
            .fontRenderer(FontRenderers.MONSERAT_MEDIUM)
            .color(SColors.WHITE)
            .size(560, 100)
            .at(0, 76)
            .depth(getDepth()+5)
            .build();
        warpTextFieldsLayout.addComponent(warpDescField);

        // maxSize(6) limits the text to six characters, and the numeric filter governs which
        // characters are accepted; getWarpPrice parses whatever remains.
        warpPriceField = STextField.builder()
            .id("warp-field-price")
            .backgroundTexture("textures/gui/menu/warp/textfield/money_field.png")
            .maxSize(6)
            .filter(STextField::isNumeric)
            .fontRenderer(FontRenderers.MONSERAT_MEDIUM)
            .color(SColors.WHITE)
            .size(100, 24)
            .at(0, 333)
            .depth(getDepth()+5)
            .build();
        warpTextFieldsLayout.addComponent(warpPriceField);

        // Must follow the creation of warpPriceField, since it writes into that field; the price
        // field therefore starts as "0" rather than empty.
        setWarpTPPrice(0);

        addComponent(warpTextFieldsLayout);

        addComponent(SImageButton.builder()
            .id("warp-button-back")
            .texture("textures/gui/common/button/back.png")
            .onClick(b -> MenuProvider.open(new MainMenu()))
            .size(33, 33)
            .at(33, 33)
            .depth(getDepth()+1)
            .build());

        addComponent(SImageButton.builder()
            .id("warp-button-close")
            .texture("textures/gui/common/button/close.png")
            .onClick(b -> MenuProvider.close())
            .size(20, 20)
            .at(1024, 45)
            .depth(getDepth()+1)
            .build());

        addComponent(SImage.builder()
            .id("warp-asset-mythic")
            .texture("textures/gui/common/asset/mythic.png")
            .size(20, 20)
            .at(724, 45)
            .depth(getDepth()+1)
            .build());
        addComponent(SImage.builder()
            .id("warp-asset-money")
            .texture("textures/gui/common/asset/money.png")
            .size(20, 20)
            .at(818, 45)
            .depth(getDepth()+1)
            .build());

        // Both currency labels are seeded from GuiCache, so they show the last cached balances
        // before any currency callback arrives.
        mythLabel = SLabel.builder()
            .id("warp-label-myth")
            .fontRenderer(FontRenderers.MONSERAT_MEDIUM)
            .color(SColors.WHITE)
            .text(GuiCache.getInstance().getMythCountAsString())
            .size(70, 20)
            .at(752, 45)
            .depth(getDepth()+1)
            .build();
        addComponent(mythLabel);

        moneyLabel = SLabel.builder()
            .id("warp-label-money")
            .fontRenderer(FontRenderers.MONSERAT_MEDIUM)
            .color(SColors.WHITE)
            .text(GuiCache.getInstance().getMoneyCountAsString())
            .size(70, 20)
            .at(846, 45)
            .depth(getDepth()+1)
            .build();
        addComponent(moneyLabel);

        // Starts without a price; handleWarpCreationPrice sets it.
        creationPriceWidget = MoneyWidget.builder()
            .id("warp-widget-price")
            .size(109, 36)
            .at(800, 521)
            .depth(getDepth()+3)
            .build();

        addComponent(creationPriceWidget);
    }

    /**
     * On success a fresh WarpListMenu is opened and the message is attached to it, with its close
     * action removing the widget from that menu. On failure the message is added to this form, so
     * the entered values stay available for another attempt.
     */
    private void showMessageWidget(boolean isOk, final String message) {
        if(isOk) {
            final WarpListMenu menu = new WarpListMenu();
            MenuProvider.open(menu);
            menu.addComponent(MessageWidget.builder()
                .id("warp-widget-message")
                .depth(getDepth() + 100)
                .close(menu::removeComponent)
                .message(message)
                .build(), Alignment.CENTERED);
        } else {
            addComponent(MessageWidget.builder()
                .id("warp-widget-message")
                .depth(getDepth() + 100)
                .close(this::removeComponent)
                .message(message)
                .build(), Alignment.CENTERED);
        }
    }

    /**
     * Routes a creation reply to the shared message handling; isOk decides which menu shows the
     * message.
     */
    public void handleWarpCreateResponse(boolean isOk, final String message) {
        showMessageWidget(isOk, message);
    }

    /**
     * Edit replies are handled exactly like creation replies.
     */
    public void handleWarpEditResponse(boolean isOk, final String message) {
        showMessageWidget(isOk, message);
    }

    /**
     * Only an empty name is rejected, so a name of spaces passes. The request always sends an
     * empty ownerName, visitCount 0 and publicWarp true, whatever the edited warp held before.
     */
    private void editWarp() {
        if(warpNameField.getValue().isEmpty()) {
            addComponent(MessageWidget.builder()
                .id("warp-widget-message")
                .depth(getDepth() + 100)
                .close(this::removeComponent)
                .message("Варп должен иметь имя!")
                .build(), Alignment.CENTERED);
            return;
        }
        // The location comes from LocationMapper at click time, not from when the menu was opened.
        EditWarpRequest.builder()
            .warp(Warp.builder()
                .name(getWarpName())
                .description(getWarpDesc())
                .price(getWarpPrice())
                .location(LocationMapper.toLocation(Minecraft.func_71410_x().field_71439_g))
                .ownerName("")
                .iconId(iconId)
                .backgroundId(backgroundId)
                .widgetColor(widgetColor)
                .visitCount(0)
                .publicWarp(true)
                .build())
        .build().sendToServer();
    }

    /**
     * Same validation and Warp fields as editWarp, but the Warp is wrapped in a CreateWarpRequest.
     */
    private void createWarp() {
        if(warpNameField.getValue().isEmpty()) {
            addComponent(MessageWidget.builder()
                .id("warp-widget-message")
                .depth(getDepth() + 100)
                .close(this::removeComponent)
                .message("Варп должен иметь имя!")
                .build(), Alignment.CENTERED);
            return;
        }
        CreateWarpRequest.builder()
            .warp(Warp.builder()
                .name(getWarpName())
                .description(getWarpDesc())
                .price(getWarpPrice())
                .location(LocationMapper.toLocation(Minecraft.func_71410_x().field_71439_g))
                .ownerName("")
                .iconId(iconId)
                .backgroundId(backgroundId)
                .publicWarp(true)
                .widgetColor(widgetColor)
                .visitCount(0)
                .build())
            .build().sendToServer();
    }

    public String getWarpName() {
        return warpNameField.getValue();
    }

    public String getWarpDesc() {
        return warpDescField.getValue();
    }

    /**
     * An empty field yields 0 instead of a parse error; for example "250" parses to 250.
     */
    public int getWarpPrice() {
        return warpPriceField.getValue().isEmpty() ? 0 : Integer.parseInt(warpPriceField.getValue());
    }

    /**
     * Writes the field, places the cursor after the last character and sets the preview name
     * directly. It returns this so setter calls can be chained after createComponents.
     */
    public WarpCreationMenu setWarpName(String name) {
        warpNameField.setValue(name);
        warpNameField.setCursorPos(name.length());
        warpInfoWidget.setWarpName(name);
        return this;
    }

    /**
     * Mirrors setWarpName for the description: the field, the cursor position and the preview
     * label are all updated.
     */
    public WarpCreationMenu setWarpDesc(String desc) {
        warpDescField.setValue(desc);
        warpDescField.setCursorPos(desc.length());
        warpDescText.setText(desc);
        return this;
    }

    /**
     * For example, 150 becomes "150", and the cursor is placed at position 3, after the last
     * digit.
     */
    public WarpCreationMenu setWarpTPPrice(int price) {
        final String value = Integer.toString(price);
        warpPriceField.setValue(value);
        warpPriceField.setCursorPos(value.length());
        return this;
    }

    /**
     * Displays only the first argument, truncated by the int cast, so 99.99 is shown as 99.
     */
    public void handleWarpCreationPrice(double warpCreationPrice, double privateWarpCreationPrice) {
        creationPriceWidget.setPrice((int) warpCreationPrice);
    }

    /**
     * The setters below only replace the stored reference; the new widget is not added to the menu
     * and the old one stays on screen.
     */
    public void setMoneyLabel(SLabel moneyLabel) {
        this.moneyLabel = moneyLabel;
    }

    public void setMythLabel(SLabel mythLabel) {
        this.mythLabel = mythLabel;
    }

    /**
     * Changes only the value sent in requests; the icon selector and preview are updated only when
     * createComponents runs again or an icon is clicked.
     */
    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    /**
     * Like setIconId, this changes only the value sent in requests unless it is called before
     * createComponents builds the background preview.
     */
    public void setBackgroundId(int backgroundId) {
        this.backgroundId = backgroundId;
    }

    /**
     * The stored colour is forwarded as-is in create and edit requests.
     */
    public void setWidgetColor(int widgetColor) {
        this.widgetColor = widgetColor;
    }

    public void setWarpNameField(STextField warpNameField) {
        this.warpNameField = warpNameField;
    }

    public void setWarpPriceField(STextField warpPriceField) {
        this.warpPriceField = warpPriceField;
    }

    public void setWarpDescField(SMultilineTextField warpDescField) {
        this.warpDescField = warpDescField;
    }

    public void setCreationPriceWidget(MoneyWidget creationPriceWidget) {
        this.creationPriceWidget = creationPriceWidget;
    }

    public void setWarpBackgroundWidget(WarpBackgroundWidget warpBackgroundWidget) {
        this.warpBackgroundWidget = warpBackgroundWidget;
    }

    public void setWarpDescText(SMultilineLabel warpDescText) {
        this.warpDescText = warpDescText;
    }

    public void setWarpInfoWidget(WarpInfoWidget warpInfoWidget) {
        this.warpInfoWidget = warpInfoWidget;
    }

    public void setWarpTextFieldsLayout(SBasicSelectableLayout warpTextFieldsLayout) {
        this.warpTextFieldsLayout = warpTextFieldsLayout;
    }

    public void setWarpIconSelectorLayout(STableSelectableLayout warpIconSelectorLayout) {
        this.warpIconSelectorLayout = warpIconSelectorLayout;
    }

    public SLabel getMoneyLabel() {
        return moneyLabel;
    }

    public SLabel getMythLabel() {
        return mythLabel;
    }

    public int getIconId() {
        return iconId;
    }

    public int getBackgroundId() {
        return backgroundId;
    }

    public int getWidgetColor() {
        return widgetColor;
    }

    public STextField getWarpNameField() {
        return warpNameField;
    }

    public STextField getWarpPriceField() {
        return warpPriceField;
    }

    public SMultilineTextField getWarpDescField() {
        return warpDescField;
    }

    public MoneyWidget getCreationPriceWidget() {
        return creationPriceWidget;
    }

    public WarpBackgroundWidget getWarpBackgroundWidget() {
        return warpBackgroundWidget;
    }

    public SMultilineLabel getWarpDescText() {
        return warpDescText;
    }

    public WarpInfoWidget getWarpInfoWidget() {
        return warpInfoWidget;
    }

    public SBasicSelectableLayout getWarpTextFieldsLayout() {
        return warpTextFieldsLayout;
    }

    public STableSelectableLayout getWarpIconSelectorLayout() {
        return warpIconSelectorLayout;
    }

    /**
     * Exposes the mode fixed at construction, which decides whether the edit or create action is
     * wired.
     */
    public boolean isEditMode() {
        return isEditMode;
    }
}
