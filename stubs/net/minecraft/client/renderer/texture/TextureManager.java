// Stand-in of Minecraft's TextureManager: loads a bound texture from the class path.
package net.minecraft.client.renderer.texture;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
	public final Map<ResourceLocation, BufferedImage> textures = new HashMap<>();

	/**
	 * A missing file throws here; Minecraft instead uses its missing texture.
	 */
	public void func_110577_a(ResourceLocation location) {
		try {
			if (!textures.containsKey(location))
				textures.put(location, ImageIO.read(TextureManager.class.getResource("/assets/" + location.toString().replace(':', '/'))));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
