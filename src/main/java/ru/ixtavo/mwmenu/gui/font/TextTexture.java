/*
 * Immutable holder pairing a texture id with its pixel width and height.
 */
package ru.ixtavo.mwmenu.gui.font;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public final class TextTexture {

    private final int width;

    private final int height;

    private final int textureId;

}
