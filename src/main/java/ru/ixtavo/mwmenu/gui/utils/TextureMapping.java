package ru.ixtavo.mwmenu.gui.utils;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

import net.minecraft.util.ResourceLocation;

/**
 * A texture to bind: a path under assets/mwmenu/ or a location the game already knows, such as a
 * dynamic texture. Cheap to build, so elements may create one every frame.
 */
@Getter
@ToString
@EqualsAndHashCode
public class TextureMapping {

    private final ResourceLocation location;

    public TextureMapping(String path) {
        this(new ResourceLocation("mwmenu", path));
    }

    public TextureMapping(ResourceLocation location) {
        this.location = location;
    }
}
