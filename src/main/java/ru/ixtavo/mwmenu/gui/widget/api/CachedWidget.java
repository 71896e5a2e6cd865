package ru.ixtavo.mwmenu.gui.widget.api;

import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;
import lombok.experimental.SuperBuilder;
import ru.ixtavo.mwmenu.gui.elements.SImage;
import ru.ixtavo.mwmenu.gui.utils.RenderContext;
import ru.ixtavo.mwmenu.gui.utils.TextureMapping;

/**
 * An image widget whose texture is built dynamically.
 * <p>
 * While {@link #isShouldRefresh()} is true, the next {@link #draw(RenderContext, boolean)} call
 * rebuilds the texture via {@link #buildCachedImage()} before drawing it.
 */
@Getter
@Setter
@ToString
@EqualsAndHashCode(callSuper = true)
@SuperBuilder
public abstract class CachedWidget extends SImage {

    /**
     * Whether the cached texture should be rebuilt on the next draw.
     */
    @Builder.Default
    protected boolean shouldRefresh = true;

    /**
     * Called by {@link #draw(RenderContext, boolean)} when {@link #isShouldRefresh()} is true.
     * <p>
     * Returns the texture mapping that replaces the current one.
     */
    protected abstract TextureMapping buildCachedImage();

    @Override
    public void draw(RenderContext context, boolean hovered) {
        if (shouldRefresh) {
            // The flag is cleared before the build. A build that sets it again forces another
            // rebuild on the next draw, and a build that throws is not retried.
            shouldRefresh = false;
            setTexture(buildCachedImage());
        }
        // This runs on every draw after any rebuild, so it draws the texture that was just set.
        super.draw(context, hovered);
    }
}
